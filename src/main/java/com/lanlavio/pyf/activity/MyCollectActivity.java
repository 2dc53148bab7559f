/*
 * Lists the user's saved items with pull-to-refresh and load-more. onAsyLayoutInit binds views,
 * registers on EventBus and loads page 1; refresh resets to page 1 with role 0, while load-more
 * raises the page and sends role 1. The request callback stores the paging data in info, turns
 * refresh and load-more on or off, then replaces or appends the adapter's data by role; onEnd
 * stops both spinners. A CollectBean posted on the bus reloads page 1.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.view.asy.AsyViewLayout;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.adapter.MyCollectAdapter;
import com.lanlavio.pyf.conn.CollectListPost;
import com.lanlavio.pyf.entity.CollectBean;
import com.lanlavio.pyf.view.AsyActivityView;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCollectActivity extends BaseActivity {
    @BindView(R.id.mycollect_recycler_view)
    MyRecyclerview recyclerview;
    @BindView(R.id.mycollect_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Built on the first role-0 result and reused afterwards, so later refreshes only replace its
     * data.
     */
    private MyCollectAdapter adapter1;
    /**
     * Paging data from the latest response; null until the first one arrives, which the load-more
     * check handles.
     */
    private CollectBean.DataBeanX info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_my_collect);
    }

    @Override
    public void onAsyLayoutInit(Bundle onSavedInstance) {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.mycollection));
        initRecyclerview(recyclerview);

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // More pages exist while total exceeds current_page times per_page: total 25, page
                // 2, 10 per page gives 25 > 20, so page 3 is requested; on page 3, 25 <= 30 just
                // stops the spinners.
                if (info == null || info.getTotal() <= info.getCurrent_page() * info.getPer_page()) {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                } else {
                    // page rises before execute so the request asks for the next page, and role 1
                    // makes the callback append.
                    collectListPost.page++;
                    collectListPost.execute(1);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                collectListPost.page = 1;
                collectListPost.execute(0);
            }
        });
        collectListPost.page = 1;
        collectListPost.execute(0);
    }

    private CollectListPost collectListPost = new CollectListPost(new AsyCallBack<CollectBean>() {
        @Override
        public void onSuccess(String toast, int role, CollectBean collectBean) throws Exception {

            info = collectBean.getData();
            // Uses the same rule as onLoadMore, so load-more switches off at the last page;
            // refresh is disabled when total is 0.
            smartRefreshLayout.setEnableLoadMore(info.getTotal() > info.getCurrent_page() * info.getPer_page());
            smartRefreshLayout.setEnableRefresh(info.getTotal() != 0);
            if (role == 0) {//刷新
                if (adapter1 == null) {

                    adapter1 = new MyCollectAdapter(context, collectBean.getData().getData(), collectBean.getCuserv_id() + "", collectBean.cuserv_name);
                } else {
                    adapter1.setData(collectBean.getData().getData());
                }
                setList(adapter1);
                // An empty first page replaces the list with the empty view, built from an image
                // and a text resource for CollectListPost.
                if (collectBean.getData().getData().size() == 0) {
                    AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                    asyList.comeType = "1";
                    asyList.list.add(R.mipmap.empty_view);
                    asyList.list.add(R.string.zwsj);
                    AsyActivityView.nothing(context, CollectListPost.class, asyList);
                }
            } else if (role == 1) {//加载更多
                // Role 1 expects adapter1 to exist from an earlier role-0 load.
                adapter1.addData(collectBean.getData().getData());
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }

    });


    /**
     * Any part of the program can post a CollectBean to reload page 1 in refresh mode; it runs on
     * the main thread because the callback updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectBean collectBean) {
        //刷新收藏页面
        if (collectListPost != null) {
            collectListPost.page = 1;
            collectListPost.execute(0);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
