/*
 * Shows a paged list fetched by footListPost in a pull-to-refresh layout, with MyCollectAdapter
 * for the rows. Type 0 responses (initial load and refresh, both at page 1) replace the adapter's
 * rows; the adapter is created on the first response and reused afterwards. Type 1 responses
 * append the next page. info keeps the latest paging numbers, which the callback and the load-more
 * listener both use to decide whether another page exists.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.view.asy.AsyViewLayout;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.adapter.MyCollectAdapter;
import com.lanlavio.pyf.conn.FootListPost;
import com.lanlavio.pyf.entity.CollectBean;
import com.lanlavio.pyf.view.AsyActivityView;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class MyFootActivity extends BaseActivity {

    @BindView(R.id.myfoot_recycler_view)
    MyRecyclerview recyclerview;
    @BindView(R.id.myfoot_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private MyCollectAdapter adapter1;
    /**
     * Paging metadata from the latest response; null until the first load succeeds.
     */
    private CollectBean.DataBeanX info;
    private FootListPost footListPost = new FootListPost(new AsyCallBack<CollectBean>() {
        @Override
        public void onSuccess(String toast, int type, CollectBean bean) throws Exception {
            info = bean.getData();
            // Here current_page is already numeric. For example, total 12, page 1 and per_page 10
            // give 12 > 10, so load-more is enabled; on page 2 it turns off.
            smartRefreshLayout.setEnableLoadMore(info.getTotal() > info.getCurrent_page() * info.getPer_page());
            smartRefreshLayout.setEnableRefresh(info.getTotal() != 0);

            if (type == 0) {
                if (adapter1 == null) {
                    // The first response also supplies the cuserv id and name the adapter is built
                    // with; later refreshes keep those and only swap the rows.
                    adapter1 = new MyCollectAdapter(context, bean.getData().getData(), bean.getCuserv_id() + "", bean.cuserv_name);
                } else {
                    adapter1.setData(bean.getData().getData());
                }

                // setList runs on every type 0 response, passing the same adapter after the first.
                setList(adapter1);
                if (bean.getData().getData().size() == 0) {
                    AsyViewLayout.AsyList list = new AsyViewLayout.AsyList();
                    list.comeType = "1";
                    list.list.add(R.mipmap.empty_view);
                    list.list.add(R.string.zwsj);
                    AsyActivityView.nothing(context, FootListPost.class, list);
                }
            } else if (type == 1) {
                adapter1.addData(bean.getData().getData());
            }

        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_my_foot);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.myfoot));
        initRecyclerview(recyclerview);

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When no further page exists, the indicators are stopped here because no request
                // will reach onEnd to stop them.
                if (info != null && (info.getTotal() > info.getCurrent_page() * info.getPer_page())) {
                    footListPost.page++;
                    footListPost.execute(1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1 with type 0, so the rows are replaced rather
                // than appended.
                footListPost.page = 1;
                footListPost.execute(0);
            }
        });

        footListPost.page = 1;
        footListPost.execute(0);
    }
}
