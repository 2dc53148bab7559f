/*
 * Shows a paged list of group-buy items under a row of category tabs, all inside the shared
 * composite adapter. groupTypePost loads the tabs first. On success it adds the tab adapter and
 * starts the first cheapGroupPost request, so the item list always comes after the tabs. Each
 * cheapGroupPost result has a type code. Type 0 adds the list adapter, type 1 replaces its data
 * and type 2 appends a page. Tab taps, the GrouRefresh event and load-more all go back through
 * cheapGroupPost, sharing its page and group_classify_id fields.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.service.CountDownService;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.adapter.GroupTypeAdapter;
import com.lanlavio.pyf.adapter.NewGrouplistTimeAdapter;
import com.lanlavio.pyf.adapter.NoFindBottomView;
import com.lanlavio.pyf.conn.CheapGroupPost;
import com.lanlavio.pyf.conn.GroupTypePost;
import com.lanlavio.pyf.entity.CheapGroup;
import com.lanlavio.pyf.entity.ClassilyItem;
import com.lanlavio.pyf.entity.ClassilyTabItem;
import com.lanlavio.pyf.entity.GroupCheap;
import com.lanlavio.pyf.eventbus.GrouRefresh;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 团便宜列表
 */
public class GroupCheapActivity extends BaseActivity {

    @BindView(R.id.pick_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.pick_recycler_view)
    MyRecyclerview pickRecyclerView;
    @BindView(R.id.pick_recycler_gotop)
    ImageView pickRecyclerGotop;
    public ClassilyTabItem classilyTabItem;
    /**
     * Starts at "0", the same id given to the tab built from group_words, so that tab is selected
     * by default.
     */
    public String currentTypeId = "0";
    /**
     * Latest page response, which the load-more listener reads to decide whether another page
     * exists.
     */
    public CheapGroup info;
    public CheapGroupPost cheapGroupPost = new CheapGroupPost(new AsyCallBack<CheapGroup>() {
        @Override
        public void onSuccess(String toast, int type, Object o, CheapGroup info) throws Exception {
            GroupCheapActivity.this.info = info;

            // More pages exist while total exceeds current_page * per_page. For example, total 25
            // with per_page 10 allows loading more on page 2 (25 > 20) but not on page 3 (25 <=
            // 30).
            smartRefreshLayout.setEnableLoadMore(info.getData().getTotal() > info.getData().getCurrent_page() * info.getData().getPer_page());
            // Drops the end-of-list footer if it is the last adapter, so each response adds at
            // most one footer and never stacks them.
            if (adapter.findAdapterByIndex(adapter.getAdaptersCount() - 1).getClass().equals(NoFindBottomView.class)) {
                adapter.removeAdapter(adapter.getAdaptersCount() - 1);
            }
            if (type == 0) {
                // The list adapter is created once, on the first type 0 response, and reused
                // afterwards. Types 1 and 2 depend on it already existing.
                if (adapter1 == null) {
                    adapter1 = new NewGrouplistTimeAdapter(context, info.getData().getData());
                } else {
                    adapter1.setData(info.getData().getData());
                }
                // Added after the tab adapter, which groupTypePost inserts first, so the list
                // sits below the tabs.
                adapter.addAdapter(adapter1);
                // Same end-of-list test as the load-more flag: when the last page has arrived, the
                // footer is appended below the list.
                if (info.getData().getTotal() <= info.getData().getCurrent_page() * info.getData().getPer_page()) {
                    adapter.addAdapter(new NoFindBottomView(context, "1"));
                }

            } else if (type == 1) {
                // Type 1 replaces the list, as after a tab switch or a GrouRefresh event, with
                // page already reset to 1.
                adapter1.setData(info.getData().getData());
                if (info.getData().getTotal() <= info.getData().getCurrent_page() * info.getData().getPer_page()) {
                    adapter.addAdapter(new NoFindBottomView(context, "1"));
                }
            } else if (type == 2) {
                // Type 2 appends the next page fetched by load-more.
                adapter1.addData(info.getData().getData());
                if (info.getData().getTotal() <= info.getData().getCurrent_page() * info.getData().getPer_page()) {
                    adapter.addAdapter(new NoFindBottomView(context, "1"));
                }
            }
        }

        @Override
        public void onFail(String e, int reqCode) throws Exception {
            super.onFail(e, reqCode);
            UtilToast.show("请检查网络连接");
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Stops both indicators whatever the result, so a failed load-more does not leave the
            // spinner running.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
    private NewGrouplistTimeAdapter adapter1;
    private GroupTypeAdapter groupTypeAdapter;
    private GroupTypePost groupTypePost = new GroupTypePost(new AsyCallBack<GroupCheap>() {
        @Override
        public void onSuccess(String toast, int type, GroupCheap info) throws Exception {
            if (type == 0) {
                // Clears every child adapter, so a repeated type 0 load rebuilds the tabs and list
                // from scratch.
                adapter.clear();
                // A non-empty group_words becomes an extra first tab with id "0", and
                // currentTypeId keeps its "0" default. Without it, the first real category becomes
                // the selected tab.
                if (!info.getResult().getGroup_words().isEmpty()) {
                    ClassilyItem item = new ClassilyItem();
                    item.group_classify_id = "0";
                    item.group_classify_title = info.getResult().getGroup_words();
                    info.getResult().getGroup_classify().add(0, item);
                } else if (info.getResult().getGroup_classify().size() > 0) {
                    currentTypeId = info.getResult().getGroup_classify().get(0).group_classify_id;
                }
                // With neither group_words nor any category, nothing is added and no item request
                // is made, so the screen stays empty.
                if (!info.getResult().getGroup_words().isEmpty() || info.getResult().getGroup_classify().size() != 0) {
                    classilyTabItem.list.clear();
                    classilyTabItem.list.addAll(info.getResult().getGroup_classify());
                    if (groupTypeAdapter == null) {
                        groupTypeAdapter = new GroupTypeAdapter(context, classilyTabItem, currentTypeId, 1, new GroupTypeAdapter.OnTabSelectListener() {
                            @Override
                            public void onSelect(ClassilyItem item) {
                                // Switching tabs restarts at page 1 and uses type 1, which
                                // replaces the list instead of appending to it.
                                cheapGroupPost.page = 1;
                                currentTypeId = item.group_classify_id;
                                cheapGroupPost.group_classify_id = item.group_classify_id;
                                cheapGroupPost.execute(1);
                            }
                        });
                    } else {
                        // On later loads the existing tab adapter is reused, with its tab data and
                        // selected id refreshed.
                        groupTypeAdapter.classilyTabItem = classilyTabItem;
                        groupTypeAdapter.currentID = currentTypeId;
                    }
                    adapter.addAdapter(groupTypeAdapter);

                    // Page 1 for the selected category, with type 0 so the success handler adds
                    // the list adapter after the tabs.
                    cheapGroupPost.page = 1;
                    cheapGroupPost.group_classify_id = currentTypeId;
                    cheapGroupPost.execute(0);
                }
            }

        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_group_cheap);
    }
    @Override
    public void onRightImgegeClick(View v) {
        // Opens a web page with the screen title and the argument "5".
        WebActivity.startActivitys(context,"团便宜","5");
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Registers for GrouRefresh events. The registration is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        setTitleName("团便宜");
        CountDownService.StartService(new CountDownService.OnServiceCallBack() {
            @Override
            public void onService(CountDownService countDownService) {

            }
        });
        setTitleImage(R.mipmap.title_group);
        setRightImage(R.mipmap.title_ques);
        initRecyclerview(pickRecyclerView);
        // Must exist before groupTypePost.execute below, since its success fills this list.
        classilyTabItem = new ClassilyTabItem();
        setLinearLayoutManager(getVirtualLayoutManager(), pickRecyclerGotop);

        // Pull-to-refresh is off, and onRefresh below only closes the indicators. Only load-more
        // fetches data.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before the first response, info is null, and after the last page there is
                // nothing to fetch. In both cases the indicator is closed immediately.
                if (info != null && info.getData().getTotal() > info.getData().getCurrent_page() * info.getData().getPer_page()) {
                    // The page is advanced before the request, and type 2 makes the success
                    // handler append the new page.
                    cheapGroupPost.page += 1;
                    cheapGroupPost.execute(2);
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

        groupTypePost.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GrouRefresh grouRefresh) {
        if (cheapGroupPost != null) {
            cheapGroupPost.page = 1;
            cheapGroupPost.execute(1);
        }

    }

    @OnClick({R.id.pick_recycler_gotop})
    public void onViewClicked() {
    }
}
