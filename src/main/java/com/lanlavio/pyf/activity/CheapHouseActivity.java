/*
 * Shows a paged list of houses fetched by CheapSearchPost, with its filters taken from intent
 * extras. Pull-to-refresh resets page to 1 and runs with type 0, and load-more raises page and
 * runs with type 1. The callback replaces the adapter's data on type 0 and appends on type 1. info
 * keeps the paging numbers of the last response, which decide whether load-more is enabled and
 * whether another page is requested. onEnd stops both the refresh and load-more spinners after
 * every request.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.view.asy.AsyViewLayout;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.adapter.CheapHouseAdapter;
import com.lanlavio.pyf.conn.CheapSearchPost;
import com.lanlavio.pyf.entity.CheapHouse;
import com.lanlavio.pyf.view.AsyActivityView;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class CheapHouseActivity extends BaseActivity {

    @BindView(R.id.cheaphouse_recycler_view)
    MyRecyclerview recyclerview;
    @BindView(R.id.cheaphouse_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_cheap_house);
    }

    @Override
    public void onAsyLayoutInit(Bundle data) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.cheap_house));
        initRecyclerview(recyclerview);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: total 25 with per_page 10 gives 20 < 25 after page 2, so page 3 is
                // requested; after page 3, 30 >= 25, so the spinner just stops. A null info means
                // no response has arrived yet.
                if (info == null || info.getTotal() <= info.getCurrent_page() * info.getPer_page()) {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }else {
                    // page is raised before the request is sent; onFail lowers it again for type
                    // 1, so a failed load-more retries the same page.
                    searchPost.page++;
                    searchPost.execute(1);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                searchPost.page = 1;
                searchPost.execute(0);
            }
        });
        // An extra that is absent comes back as null and is set on the request as it is.
        searchPost.inter_tag_id = getIntent().getStringExtra("id");
        searchPost.keyword = getIntent().getStringExtra("key");
        searchPost.area = getIntent().getStringExtra("area");
        searchPost.speed = getIntent().getStringExtra("speed");
        searchPost.sales = getIntent().getStringExtra("sales");
        searchPost.measure_min = getIntent().getStringExtra("measure_min");
        searchPost.measure_max = getIntent().getStringExtra("measure_max");
        searchPost.house_type = getIntent().getStringExtra("house_type");
        searchPost.floor = getIntent().getStringExtra("floor");
        searchPost.page=1;
        // The first load uses type 0, so the adapter is created on this path before any append can
        // run.
        searchPost.execute(0);
    }

    private CheapHouse.DataBeanX info;
    private CheapHouseAdapter adapter1;
    private CheapSearchPost searchPost = new CheapSearchPost(new AsyCallBack<CheapHouse>() {
        @Override
        public void onSuccess(String toast, int type, CheapHouse cheapHouse) throws Exception {
            info = cheapHouse.getData();
            // Load-more uses the same rule as onLoadMore, and refresh is turned off when the total
            // is 0.
            smartRefreshLayout.setEnableLoadMore(info.getTotal() > info.getCurrent_page() * info.getPer_page());
            smartRefreshLayout.setEnableRefresh(info.getTotal() != 0);
            if (type == 0) {
                // The adapter is created once and then reused; on later refreshes setData swaps in
                // the new page.
                if (adapter1 == null) {
                    adapter1 = new CheapHouseAdapter(context, cheapHouse.getData().getData());
                } else {
                    adapter1.setData(cheapHouse.getData().getData());
                }
                setList(adapter1);
                // An empty first page shows the empty-state view with the empty_view image and the
                // zwsj string.
                if (cheapHouse.getData().getData().size() == 0) {
                    AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                    asyList.comeType="1";
                    asyList.list.add(R.mipmap.empty_view);
                    asyList.list.add(R.string.zwsj);
                    AsyActivityView.nothing(context, CheapSearchPost.class, asyList);
                }
            } else if (type == 1) {
                adapter1.addData(cheapHouse.getData().getData());
            }
        }

        @Override
        public void onFail(String toast, int type, Object cheapHouse) throws Exception {
            if (type == 1) {
                // Only load-more rolls the page back, because refresh always starts again from
                // page 1.
                searchPost.page--;
            }
        }

        @Override
        public void onEnd(String toast, int type, Object cheapHouse) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

}
