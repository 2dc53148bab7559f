/*
 * Shows a paged list of groups from MyGroupListPost, requested with status "1", inside a
 * DelegateAdapter. The first load, pull-to-refresh and GrouRefresh events reset page to 1 and call
 * execute(). Load-more raises page and calls execute with type 1. The response callback treats
 * type 0 as replacing the list and type 1 as appending to it. The info field keeps each response's
 * paging data, and both onSuccess and onLoadMore use it to decide whether another page exists.
 */
package com.lanlavio.pyf.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.view.asy.AsyViewLayout;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.adapter.EmptyView;
import com.lanlavio.pyf.adapter.MyGroupAdapter;
import com.lanlavio.pyf.conn.MyGroupListPost;
import com.lanlavio.pyf.entity.GroupList;
import com.lanlavio.pyf.eventbus.GrouRefresh;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyHasGroupListFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Null until the first successful response; onLoadMore checks this before reading it.
     */
    private GroupList.DataBeanX info;
    private Bundle arg;

    @BindView(R.id.rush_good_list)
    MyRecyclerview recyclerView;

    @BindView(R.id.rush_good_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private DelegateAdapter adapter;
    private VirtualLayoutManager virtualLayoutManager;
    final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    /**
     * Created by the first type 0 response and then reused through setData, so later refreshes
     * keep the same adapter object.
     */
    private MyGroupAdapter groupAdapter;
    private MyGroupListPost groupListPost = new MyGroupListPost(new AsyCallBack<GroupList>() {
        @Override
        public void onSuccess(String toast, int type, GroupList groupList) throws Exception {
            info = groupList.getData();
            // Load-more stays on while total exceeds the items covered so far. Example: total 25
            // with per_page 10 is enabled at page 2 (25 > 20) and disabled at page 3 (25 > 30 is
            // false).
            smartRefreshLayout.setEnableLoadMore(info.getTotal() > info.getCurrent_page() * info.getPer_page());
            // With total 0, pull-to-refresh is switched off as well.
            smartRefreshLayout.setEnableRefresh(info.getTotal() != 0);
            // type 0: refresh, type 1: load more
            if (type == 0) {
                // Removing every sub-adapter also drops an empty view left by an earlier empty
                // load, before groupAdapter is added back.
                adapter.clear();
                if (groupAdapter == null) {
                    groupAdapter = new MyGroupAdapter(getActivity(), groupList.getData().getData());
                } else {
                    groupAdapter.setData(groupList.getData().getData());
                }
                adapter.addAdapter(groupAdapter);
                // An empty page appends an EmptyView with the empty_view image and R.string.zwsj
                // on a white background, below the empty groupAdapter.
                if (groupList.getData().getData().size() == 0) {
                    AsyViewLayout.AsyList emptyList = new AsyViewLayout.AsyList();
                    emptyList.comeType = "1";
                    emptyList.list.add(R.mipmap.empty_view);
                    emptyList.list.add(R.string.zwsj);
                    EmptyView emptyView = new EmptyView(getActivity(), emptyList, getActivity().getResources().getColor(R.color.white));
                    adapter.addAdapter(emptyView);
                }
            } else if (type == 1) {
                // Appending needs a groupAdapter created by an earlier type 0 response.
                groupAdapter.addData(groupList.getData().getData());
            }
        }

        @Override
        public void onEnd(String toast, int type, Object extra) throws Exception {
            // Both indicators are stopped, whichever gesture started the request.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onFragmentFirstVisible() {
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            Log.e("onFragment: ", "xxxxxxxxx");
        } else {
            Log.e("onFragment: ", "sasasasa");
        }
    }

    public static MyHasGroupListFragment newInstance() {
        return new MyHasGroupListFragment();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_hasgroup_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        // The pool is private to this list and keeps up to 10 recycled views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setAdapter(adapter);
        adapters.clear();
        // Off until the first response shows that there is a next page.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Repeats the check from onSuccess, so the page number only increases when total
                // is still larger than page times per_page.
                if (info != null && info.getTotal() > info.getCurrent_page() * info.getPer_page()) {
                    groupListPost.page++;
                    groupListPost.execute(getContext(), false, 1);
                } else {
                    // No further page exists, so the spinner is closed without a request.
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again from page 1; status keeps its last value.
                groupListPost.page = 1;
                groupListPost.execute();
            }
        });
        groupListPost.page = 1;
        groupListPost.status = "1";
        groupListPost.execute();
    }


    /**
     * Delivered on the main thread. It resets to page 1 with status "1", the same as the first
     * load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GrouRefresh event) {
        if (groupListPost != null) {
            groupListPost.page = 1;
            groupListPost.status = "1";
            groupListPost.execute();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * 标签
     */
    public String tag;
    /**
     * 状态
     */
    public String state;
}
