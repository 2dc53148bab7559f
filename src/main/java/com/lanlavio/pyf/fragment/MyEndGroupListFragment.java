/*
 * Shows a paged list of groups fetched by MyGroupListPost with status "2", with pull-to-refresh
 * and load-more. The request object is built as a field, so it exists before onActivityCreated,
 * which sets up the VirtualLayoutManager and DelegateAdapter and runs the first-page request. Its
 * callback stores the paging info, decides whether refresh and load-more stay enabled, and either
 * rebuilds the list or appends rows. A GrouRefresh event on EventBus reloads the first page, and
 * registration ends in onDestroy.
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

public class MyEndGroupListFragment extends BaseFragment  implements View.OnClickListener {

    public String  state;
    public String  tag;
    @BindView(R.id.rush_good_list)
    MyRecyclerview recyclerView;
    @BindView(R.id.rush_good_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private VirtualLayoutManager virtualLayoutManager;
    private DelegateAdapter adapter;
    final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();


    @Override
    protected int layoutId() {
        return R.layout.fragment_nogroup_list;
    }


    @Override
    protected void onFragmentFirstVisible() {

    }
    /**
     * Holds the paging info from the latest successful response. It stays null until the first
     * request succeeds, and onLoadMore checks for that.
     */
    private GroupList.DataBeanX info;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        virtualLayoutManager = new VirtualLayoutManager(getActivity());

        recyclerView.setLayoutManager(virtualLayoutManager);

        //设置共用缓冲池
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool() ;
        recyclerView.setRecycledViewPool(recycledViewPool);
        // The pool keeps up to 10 recycled views of view type 0.
        recycledViewPool.setMaxRecycledViews(0, 10);
        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setAdapter(adapter);
        adapters.clear();

        // Load-more stays off until a response shows that more pages remain.
        smartRefreshLayout.setEnableLoadMore(false);

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // More pages remain when total exceeds current_page times per_page. With total 25
                // and per_page 10, page 2 gives 25 > 20 and loads page 3, while page 3 gives 25 >
                // 30, which is false.
                if (info != null && info.getTotal() > info.getCurrent_page() * info.getPer_page()) {
                    groupListPost.page = groupListPost.page + 1;
                    // Requests the next page with 1 as the last argument. onSuccess handles type 1
                    // by appending to groupAdapter.
                    groupListPost.execute(getContext(), false, 1);
                } else {
                    // With no info or no further page, both indicators are stopped so the spinner
                    // does not keep running.
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // a refresh reloads the list from the first page
                groupListPost.page = 1;
                groupListPost.execute();
            }
        });
        // The status "2" set here stays on the request for later refresh and load-more calls,
        // which change only the page.
        groupListPost.page = 1;
        groupListPost.status = "2";
        groupListPost.execute();

    }
    private MyGroupAdapter groupAdapter;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GrouRefresh grouRefresh) {
        // Resets both page and status before reloading from the first page.
        if(groupListPost!=null) {
            groupListPost.page = 1;
            groupListPost.status = "2";
            groupListPost.execute();
        }
    }
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if(isVisible){
            Log.e("onFragment: ","xxxxxxxxx");
        }else {
            Log.e("onFragment: ","sasasasa");
        }
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private MyGroupListPost groupListPost = new MyGroupListPost(new AsyCallBack<GroupList>() {
        @Override
        public void onSuccess(String toast, int type, GroupList groupList) throws Exception {
            info = groupList.getData();
            // Load-more uses the same test as onLoadMore, total against current_page times
            // per_page. Refresh is turned off when the response reports zero items.
            smartRefreshLayout.setEnableLoadMore(info.getTotal() > info.getCurrent_page() * info.getPer_page());
            smartRefreshLayout.setEnableRefresh(info.getTotal() != 0);
            // Type 0 rebuilds the list. It clears the delegate adapters, reuses groupAdapter with the
            // new rows, and appends an EmptyView when the page has no rows.
            if (type == 0) {
                adapter.clear();
                if(groupAdapter==null){
                    groupAdapter=new MyGroupAdapter(getActivity(),groupList.getData().getData());
                }else {
                    groupAdapter.setData(groupList.getData().getData());
                }
                adapter.addAdapter(groupAdapter);
                if (groupList.getData().getData().size() == 0) {
                    AsyViewLayout.AsyList emptyBean = new AsyViewLayout.AsyList();
                    emptyBean.comeType = "1";
                    emptyBean.list.add(R.mipmap.empty_view);
                    emptyBean.list.add(R.string.zwsj);
                    // The empty placeholder shows an image and a string resource on a white
                    // background. It is added after groupAdapter, so it sits below the empty list.
                    EmptyView emptyView = new EmptyView(getActivity(), emptyBean, getActivity().getResources().getColor(R.color.white));
                    adapter.addAdapter(emptyView);
                }
            } else if (type == 1) {
                // groupAdapter is created only in the type 0 branch, so an append requires an earlier
                // first-page load.
                groupAdapter.addData(groupList.getData().getData());
            }
        }

        @Override
        public void onEnd(String toast, int action, Object info) throws Exception {
            // Stops both the refresh and load-more indicators, whichever one started the request.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    /**
     * Creates the fragment with no arguments.
     */
    public static MyEndGroupListFragment newInstance() {
        return new MyEndGroupListFragment();
    }

}
