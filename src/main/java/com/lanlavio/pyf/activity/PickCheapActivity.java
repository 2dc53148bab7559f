/*
 * Lists discounted houses as a stack of sub-adapters in the shared adapter, with a banner on top,
 * a row of category tabs and a paged item list. onAsyLayoutInit sets up the title bar and the
 * load-more listener, then runs pickBannerPost. Its success clears the stack, adds the banner and
 * tabs, and requests page 1 of the current category through homeHousePost with type 0. A tab
 * selection requests page 1 again with type 1, and load-more raises the page and requests it with
 * type 2. homeHousePost's success shows, replaces or appends items accordingly, and it adds a
 * NoFindBottomView footer once the last page has arrived.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.adapter.HomeTypeAdapter;
import com.lanlavio.pyf.adapter.NoFindBottomView;
import com.lanlavio.pyf.adapter.OneBannerImageView;
import com.lanlavio.pyf.adapter.PickItemListAdapter;
import com.lanlavio.pyf.conn.PickBannerPost;
import com.lanlavio.pyf.conn.PickHousePost;
import com.lanlavio.pyf.entity.ClassilyItem;
import com.lanlavio.pyf.entity.ClassilyTabItem;
import com.lanlavio.pyf.entity.HomeHouse;
import com.lanlavio.pyf.entity.PickCheap;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * 捡便宜
 */
public class PickCheapActivity extends BaseActivity {
    @BindView(R.id.pick_recycler_view)
    MyRecyclerview pickRecyclerView;
    @BindView(R.id.pick_recycler_gotop)
    ImageView pickRecyclerGotop;
    @BindView(R.id.pick_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private HomeTypeAdapter homeTypeAdapter;
    public ClassilyTabItem classilyTabItem;
    /**
     * Default "0" matches the id of the pseudo tab that is built from pick_words.
     */
    public String currentTypeId = "0";
    /**
     * The latest list response; onLoadMore reads its paging numbers to decide whether another page
     * exists.
     */
    public HomeHouse info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_pick_cheap);
    }

    @Override
    public void onRightImgegeClick(View view) {
        // The right title image opens a WebActivity titled "捡便宜", passing "7" as its third
        // argument.
        WebActivity.startActivitys(context, "捡便宜", "7");
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName("捡便宜");
        setTitleImage(R.mipmap.tittle_pick);
        setRightImage(R.mipmap.title_ques);
        initRecyclerview(pickRecyclerView);
        classilyTabItem = new ClassilyTabItem();
        setLinearLayoutManager(getVirtualLayoutManager(), pickRecyclerGotop);
        // Pull-to-refresh is turned off, so only load-more can start a request; onRefresh merely
        // stops the indicators.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // More pages exist while total > current_page × per_page; with total 25 and
                // per_page 10, page 2 gives 25 > 20 and page 3 is loaded, while page 3 gives 25 ≤
                // 30 and loading stops. Before the first response, info is null and loading just
                // finishes.
                if (info != null && info.getData().getTotal() > info.getData().getCurrent_page() * info.getData().getPer_page()) {
                    homeHousePost.page++;
                    homeHousePost.execute(2);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

        });
        pickBannerPost.execute();
    }

    @OnClick({R.id.title_btn_right})
    public void onViewClicked() {

    }

    public PickHousePost homeHousePost = new PickHousePost(new AsyCallBack<HomeHouse>() {
        @Override
        public void onSuccess(String toast, int type, Object otherValue, HomeHouse info) throws Exception {
            PickCheapActivity.this.info = info;
            // Load-more is enabled only when the same page test shows more items beyond this page.
            smartRefreshLayout.setEnableLoadMore(info.getData().getTotal() > info.getData().getCurrent_page() * info.getData().getPer_page());
            // A footer left by an earlier last page is removed from the end of the stack first, so
            // new rows are not placed below it; only the last sub-adapter is checked.
            if (adapter.findAdapterByIndex(adapter.getAdaptersCount() - 1).getClass().equals(NoFindBottomView.class)) {
                adapter.removeAdapter(adapter.getAdaptersCount() - 1);
            }
            // Type 0 follows a banner load that cleared the stack, so adapter1 is added again
            // (created on the first call, reused afterwards).
            if (type == 0) {
                if (adapter1 == null) {
                    adapter1 = new PickItemListAdapter(context, info.getData().getData());
                } else {
                    adapter1.setData(info.getData().getData());
                }

                adapter.addAdapter(adapter1);
                if (info.getData().getTotal() <= info.getData().getCurrent_page() * info.getData().getPer_page()) {
                    adapter.addAdapter(new NoFindBottomView(context, "1"));
                }
            } else if (type == 1) {
                // Type 1 (tab switch) replaces the items; adapter1 is still in the stack, so it is
                // not added again, and it must already exist from a type 0 load.
                adapter1.setData(info.getData().getData());
                if (info.getData().getTotal() <= info.getData().getCurrent_page() * info.getData().getPer_page()) {
                    adapter.addAdapter(new NoFindBottomView(context, "1"));
                }
            } else if (type == 2) {
                // Type 2 (load-more) appends the new page to the items already shown.
                adapter1.addData(info.getData().getData());
                if (info.getData().getTotal() <= info.getData().getCurrent_page() * info.getData().getPer_page()) {
                    adapter.addAdapter(new NoFindBottomView(context, "1"));
                }
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            if (type == 2) {
                // The page raised for this load-more is given back, so the next try asks again.
                homeHousePost.page--;
            }
            UtilToast.show("请检查网络连接");
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {

            // Both indicators stop on every outcome, whether the request succeeded or failed.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    /**
     * Created by the first type 0 response and reused for every later load.
     */
    private PickItemListAdapter adapter1;

    private PickBannerPost pickBannerPost = new PickBannerPost(new AsyCallBack<PickCheap>() {
        @Override
        public void onSuccess(String toast, int type, PickCheap info) throws Exception {
            // Only a response of type 0 is handled; any other type changes nothing.
            if (type == 0) {
                // Clearing removes every sub-adapter, including the tabs and the list, so the
                // whole screen is rebuilt below.
                adapter.clear();
                if (info.getData().getBanner() != null) {
                    addList(new OneBannerImageView(context, info.getData().getBanner()));
                }
                // When pick_words is not empty it becomes a pseudo tab with id "0" at the front,
                // and currentTypeId keeps its value; otherwise the first real category becomes
                // current.
                if (!info.getData().getPick_words().isEmpty()) {
                    ClassilyItem classilyItem = new ClassilyItem();
                    classilyItem.house_classify_id = "0";
                    classilyItem.house_classify_title = info.getData().getPick_words();
                    info.getData().getClassify().add(0, classilyItem);
                } else if (info.getData().getClassify().size() > 0) {
                    currentTypeId = info.getData().getClassify().get(0).house_classify_id;
                }

                // With neither pick_words nor categories, no tabs are built and no list is
                // requested, so only the banner stays.
                if (info.getData().getPick_words().isEmpty() && info.getData().getClassify().size() == 0) {
                    return;
                }
                // The list is refilled in place, so an existing homeTypeAdapter that holds this
                // same object sees the new tabs.
                classilyTabItem.list.clear();
                classilyTabItem.list.addAll(info.getData().getClassify());
                if (homeTypeAdapter == null) {
                    homeTypeAdapter = new HomeTypeAdapter(context, classilyTabItem, currentTypeId, 1, new HomeTypeAdapter.OnTabSelectListener() {
                        @Override
                        public void onSelect(ClassilyItem classilyItem) {
                            // Choosing a tab restarts at page 1 of that category and asks for a
                            // type 1 load, which replaces the items.
                            homeHousePost.page = 1;
                            currentTypeId = homeHousePost.house_classify_id = classilyItem.house_classify_id;
                            homeHousePost.execute(1);
                        }
                    });
                } else {
                    // On later banner loads the existing tab adapter is kept and is only given the
                    // current tabs and selected id.
                    homeTypeAdapter.classilyTabItem = classilyTabItem;
                    homeTypeAdapter.currentID = currentTypeId;
                }

                adapter.addAdapter(homeTypeAdapter);
                // The first page of the current category is requested as type 0, which adds the
                // item list below the tabs.
                homeHousePost.page = 1;
                homeHousePost.house_classify_id = currentTypeId;
                homeHousePost.execute(0);
            }
        }
    });
}
