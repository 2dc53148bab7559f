/*
 * Shows a group list fetched by groupListPost with status "2", and rebuilds it from scratch on
 * every response. There is no paging: load-more is turned off and its handler only stops the
 * spinners. An empty result turns off pull-to-refresh and shows a placeholder made of an image and
 * a string resource. A reload happens on the first start, on pull-to-refresh, and on a GrouRefresh
 * event whose type is 1.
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
import com.lanlavio.pyf.adapter.GrouplistTimeAdapter;
import com.lanlavio.pyf.conn.GroupListNoPost;
import com.lanlavio.pyf.entity.GroupListBean;
import com.lanlavio.pyf.eventbus.GrouRefresh;
import com.lanlavio.pyf.view.AsyActivityView;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoGroupListFragment extends BaseFragment implements View.OnClickListener {

    public NoGroupListFragment() {
    }

    @BindView(R.id.rush_good_list)
    MyRecyclerview recyclerView;
    @BindView(R.id.rush_good_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    private VirtualLayoutManager virtualLayoutManager;

    final List<DelegateAdapter.Adapter> adapters = new LinkedList<> ();

    private DelegateAdapter adapter;
    /**
     * The response callback needs adapter and smartRefreshLayout, so onActivityCreated must have
     * run before the first response.
     */
    private GroupListNoPost groupListPost = new GroupListNoPost (new AsyCallBack<GroupListBean> () {
        @Override
        public void onSuccess(String toast, int type, GroupListBean groupList) throws Exception {
            // Clearing first keeps GrouplistTimeAdapters from piling up, because a new one is
            // built for every response.
            adapter.clear ();
            adapter.addAdapter (new GrouplistTimeAdapter (getContext (), groupList.getData (),groupListPost.status));
            // With an empty list pull-to-refresh is off, so after that only a GrouRefresh event of
            // type 1 reloads the data.
            smartRefreshLayout.setEnableRefresh (groupList.getData ().size () != 0);
            if (groupList.getData ().size () == 0) {
                AsyViewLayout.AsyList ad = new AsyViewLayout.AsyList ();
                ad.comeType="1";
                // The placeholder list holds the image resource first and then the text resource,
                // and comeType is "1".
                ad.list.add (R.mipmap.empty_view);
                ad.list.add (R.string.zwsj);
                AsyActivityView.nothing (getContext (), GroupListNoPost.class, ad);
            }

            adapter.notifyDataSetChanged ();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators stop here, whether the request came from pull-to-refresh or from the
            // first load.
            smartRefreshLayout.finishLoadMore ();
            smartRefreshLayout.finishRefresh ();
        }
    });

    @Override
    public void onActivityCreated(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated (savedInstanceState);

        if (!EventBus.getDefault ().isRegistered (this)) EventBus.getDefault ().register (this);

        virtualLayoutManager = new VirtualLayoutManager (getActivity ());
        recyclerView.setLayoutManager (virtualLayoutManager);

        // The fragment gets its own view pool, which keeps up to 10 recycled views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool ();
        recyclerView.setRecycledViewPool (viewPool);
        viewPool.setMaxRecycledViews (0, 10);
        adapter = new DelegateAdapter (virtualLayoutManager);
        recyclerView.setAdapter (adapter);
        adapters.clear ();
        // Paging is off, so the list only ever shows what a single request returns.
        smartRefreshLayout.setEnableLoadMore (false);
        smartRefreshLayout.setOnMultiPurposeListener (new SimpleMultiPurposeListener () {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore ();
                smartRefreshLayout.finishRefresh ();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                groupListPost.execute ();
            }
        });
        // status must be set before the first request, because the adapter built in the callback
        // also receives it.
        groupListPost.status="2";
        groupListPost.execute ();

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GrouRefresh refresh) {

        // Events of any other type are ignored.
        if(refresh.type==1&&groupListPost !=null){
            groupListPost.status="2";
            groupListPost.execute ();
        }

    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_nogroup_list;
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            Log.e ("onFragment: ", "xxxxxxxxx");

        } else {
            Log.e ("onFragment: ", "sasasasa");


        }
    }


    public String tag;
    public String state;

    public static NoGroupListFragment newInstance() {
        return new NoGroupListFragment();
    }

    private Bundle arg;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onActivityCreated.
        EventBus.getDefault ().unregister (this);
    }
}
