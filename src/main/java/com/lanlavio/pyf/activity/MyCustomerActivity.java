/*
 * Shows a paged list fetched by customListPost inside a pull-to-refresh layout. Its callback
 * either rebuilds the adapter (type 0, page 1) or appends rows (type 1, next page), and each time
 * works out from the returned totals whether another page exists. Page 1 is requested in three
 * cases: the initial load, a pull-to-refresh, or an EventBus CustomeDetail event. Load-more
 * increments page before requesting. info holds the latest paging numbers, which the callback
 * writes and the load-more listener reads.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.helper.view.asy.AsyViewLayout;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.adapter.MyCustomerAdapter;
import com.lanlavio.pyf.conn.CustomListPost;
import com.lanlavio.pyf.entity.CustomList;
import com.lanlavio.pyf.entity.CustomeDetail;
import com.lanlavio.pyf.view.AsyActivityView;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCustomerActivity extends BaseActivity {

    @BindView(R.id.mycustomer_recycler_view)
    MyRecyclerview recyclerview;
    @BindView(R.id.mycustomer_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private MyCustomerAdapter adapter1;
    /**
     * Paging metadata from the latest successful response; null until the first load succeeds,
     * which is why onLoadMore returns early before then.
     */
    private CustomList.DataBeanX info;
    private CustomListPost customListPost = new CustomListPost(new AsyCallBack<CustomList>() {
        @Override
        public void onSuccess(String toast, int type, Object o, CustomList bean) throws Exception {
            info = bean.getData();
            // Another page exists while total exceeds current_page times per_page. For example,
            // total 25, current_page "2" and per_page 10 give 25 > 20, so load-more stays on; at
            // page 3 it turns off. current_page arrives as a string and is parsed here.
            smartRefreshLayout.setEnableLoadMore(info.getTotal() > Integer.parseInt(info.getCurrent_page()) * info.getPer_page());
            smartRefreshLayout.setEnableRefresh(info.getTotal() != 0);
            if (type == 0) {
                // A type 0 response builds a new adapter from this page alone, dropping rows
                // loaded earlier.
                adapter1 = new MyCustomerAdapter(context, bean.getData().getData());
                setList(adapter1);
                // An empty first page shows the empty_view image with the zwsj text for this
                // request class.
                if (bean.getData().getData().size() == 0) {
                    AsyViewLayout.AsyList list = new AsyViewLayout.AsyList();
                    list.comeType = "1";
                    list.list.add(R.mipmap.empty_view);
                    list.list.add(R.string.zwsj);
                    AsyActivityView.nothing(context, CustomListPost.class, list);
                }
            } else if (type == 1) {
                // Appended pages go into the adapter built by the last type 0 response.
                adapter1.list.addAll(bean.getData().getData());
                adapter1.notifyDataSetChanged();
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
        }

        @Override
        public void onEnd(String toast, int type,Object o) throws Exception {
            // Both indicators are stopped at the end of every request, so a failed load does not
            // leave a spinner running.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_my_customer);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Registered so onEvent can reload the list; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.mycustomer));
        initRecyclerview(recyclerview);

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (info == null)
                    return;
                // Same page check as in the callback; page is only advanced when another page
                // exists.
                if (info.getTotal() > Integer.parseInt(info.getCurrent_page()) * info.getPer_page()) {
                    customListPost.page++;
                    customListPost.execute(1);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                customListPost.page = 1;
                customListPost.execute(0);
            }
        });

        customListPost.page = 1;
        customListPost.execute(0);
    }

    /**
     * Any CustomeDetail event, such as the one the detail screen posts after a successful delete,
     * reloads from page 1 on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomeDetail save) {
        customListPost.page = 1;
        customListPost.execute(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
