/*
 * Pages house listings from FindCheapHousePost into a HomeItemListAdapter placed inside the base
 * class's combined adapter. The request's what code selects how each response is applied: 0
 * creates or resets the list, 1 resets it, and any other value, including the 2 sent by load-more,
 * appends to it. info keeps the last response, and both the load-more listener and the success
 * callback use it to decide whether pages remain. An empty view with an image and a string is
 * added or removed depending on whether the returned page is empty.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.helper.view.asy.AsyViewLayout;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.adapter.EmptyView;
import com.lanlavio.pyf.adapter.HomeItemListAdapter;
import com.lanlavio.pyf.conn.FindCheapHousePost;
import com.lanlavio.pyf.entity.ClassilyItem;
import com.lanlavio.pyf.entity.HomeHouse;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class FindCheapActivity extends BaseActivity {

    @BindView(R.id.findcheap_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.findcheap_recycler_view)
    MyRecyclerview recyclerview;

    private HomeItemListAdapter adapter1;
    private ClassilyItem classilyItem;
    /**
     * Holds the latest response; it stays null until the first success, so load-more only finishes
     * until then.
     */
    private HomeHouse info;
    private EmptyView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_find_cheap);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getString(R.string.findcheap));
        initRecyclerview(recyclerview);
        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
        // The empty view is configured with comeType "1", then an image id and a string id in that
        // order, on a white background.
        asyList.comeType = "1";
        asyList.list.add(R.mipmap.empty_view);
        asyList.list.add(R.string.zwsj);
        emptyView = new EmptyView(context, asyList, getResources().getColor(R.color.white));

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pages remain while total > current_page * per_page. For example, with total 25,
                // per_page 10 and current_page 2, 25 > 20 holds, so page 3 is fetched; at page 3,
                // 25 > 30 fails and loading just stops.
                if (info != null && info.getData().getTotal() > info.getData().getCurrent_page() * info.getData().getPer_page()) {
                    // The page number is raised before execute(2), so the callback appends the new
                    // rows.
                    homeHousePost.page++;
                    homeHousePost.execute(2);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });
        // The first load starts from page 1 with what 0.
        homeHousePost.page = 1;
        homeHousePost.execute(0);
    }

    /**
     * Created when the activity is constructed, before the views are bound; its callbacks use
     * smartRefreshLayout and the adapters.
     */
    public FindCheapHousePost homeHousePost=new FindCheapHousePost(new AsyCallBack<HomeHouse>(){
        @Override
        public void onEnd(String toast, int what) throws Exception {
            // onEnd closes both indicators whatever the what code is.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }

        @Override
        public void onSuccess(String toast, int what, Object o, HomeHouse homeHouse) throws Exception {
            info = homeHouse;
            // Load-more is enabled only while the same page test used in onLoadMore still holds.
            smartRefreshLayout.setEnableLoadMore(info.getData().getTotal() > info.getData().getCurrent_page() * info.getData().getPer_page());
            if (what == 0) {
                // adapter1 is reused when it already exists, and setData replaces its rows.
                if (adapter1 == null) {
                    adapter1 = new HomeItemListAdapter(context, homeHouse.getData().getData());
                } else {
                    adapter1.setData(homeHouse.getData().getData());
                }
                adapter.addAdapter(adapter1);

                // An empty page adds the empty view only when the combined adapter reports exactly
                // 3 items; at any other count it is left unchanged.
                if (homeHouse.getData().getData().size() == 0) {
                    if (adapter.getItemCount() == 3) {
                        adapter.addAdapter(emptyView);
                    }
                } else {
                    if (adapter.getItemCount() > 3) {
                        // When rows exist and the count is above 3, the entry at index 4 is
                        // removed only if it is the empty view.
                        if (adapter.findAdapterByIndex(4).equals(emptyView)) {
                            adapter.removeAdapter(emptyView);
                        }
                    }
                }
            } else if (what == 1) {
                // This branch requires adapter1 to have been created by an earlier what 0
                // response.
                adapter1.setData(homeHouse.getData().getData());
                if (homeHouse.getData().getData().size() == 0) {
                    if (adapter.getItemCount() == 3) {
                        adapter.addAdapter(emptyView);
                    }
                } else {
                    if (adapter.getItemCount() > 3) {
                        if (adapter.findAdapterByIndex(4).equals(emptyView)) {
                            adapter.removeAdapter(emptyView);
                        }
                    }
                }
            } else {
                // Appending leaves the empty view untouched.
                adapter1.addData(homeHouse.getData().getData());
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            super.onFail(toast, what);
            // super.onFail runs first, then a fixed message is shown instead of the toast
            // argument.
            UtilToast.show("请检查网络连接");
        }
    });

}
