/*
 * Loads a group list through GroupListPost and shows it as a single GrouplistTimeAdapter inside a
 * DelegateAdapter. onActivityCreated sets up the recycler view, turns off load more, sets the
 * post's status to "1" and runs it. A pull to refresh or a GrouRefresh event of type 0 runs it
 * again. Each success replaces the shown adapter, an empty result disables pull to refresh and
 * shows an empty view, and onEnd stops the animations.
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
import com.lanlavio.pyf.conn.GroupListPost;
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

public class HasGroupListFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.rush_good_list)
    MyRecyclerview recyclerView;

    @BindView(R.id.rush_good_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    public String tag;


    public String state;
    private VirtualLayoutManager virtualLayoutManager;
    private DelegateAdapter adapter;
    final List<DelegateAdapter.Adapter> adapters = new LinkedList();
    private Bundle arg;


    /**
     * Created with the fragment, before the views exist; its callback reads adapter and
     * smartRefreshLayout only when a response arrives, so execute must not run before
     * onActivityCreated builds them.
     */
    private GroupListPost groupListPost = new GroupListPost(new AsyCallBack<GroupListBean>() {
        @Override
        public void onSuccess(String toast, int type, GroupListBean groupList) throws Exception {
            // Clearing first leaves exactly one delegate adapter per response, so repeated loads
            // do not stack lists.
            adapter.clear();
            // The adapter gets groupListPost.status, the status the request was sent with.
            adapter.addAdapter(new GrouplistTimeAdapter(getContext(), groupList.getData(), groupListPost.status));

            // Pull to refresh stays on only when data came back; after an empty result, only a
            // GrouRefresh event reloads in this class.
            smartRefreshLayout.setEnableRefresh(groupList.getData().size()!=0);
            if (groupList.getData().size() == 0) {
                // The empty view is keyed by GroupListPost.class and described by an AsyList of
                // comeType "1" holding an image and a text resource.
                AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                asyList.comeType = "1";
                asyList.list.add(R.mipmap.empty_view);
                asyList.list.add(R.string.zwsj);
                AsyActivityView.nothing(getContext(), GroupListPost.class, asyList);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });


    public static HasGroupListFragment newInstance() {
        return new HasGroupListFragment();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_hasgroup_list;
    }

    @Override
    protected void onFragmentFirstVisible() {

    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        // A pool for this list alone; up to 10 recycled views of view type 0 are kept.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setAdapter(adapter);
        adapters.clear();
        // Load more is turned off; the onLoadMore handler below just ends the animations.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {


            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-runs the request with the status last set, which is "1" after setup.
                groupListPost.execute();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });
        // Set before the first execute, so both the request and GrouplistTimeAdapter see "1".
        groupListPost.status = "1";
        groupListPost.execute();
    }

    /**
     * Delivered on the main thread; type 0 resets the status to "1" and reloads, and other types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GrouRefresh grouRefresh) {
        if (grouRefresh.type == 0) {
            if (groupListPost != null) {
                groupListPost.status = "1";
                groupListPost.execute();
            }
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            Log.e("onFragment: ", "xxxxxxxxx");
        } else {
            Log.e("onFragment: ", "sasasasa");
        }
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Unregisters from EventBus, pairing the guarded registration in onActivityCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
