/*
 * Shows the group-deal page as one vlayout RecyclerView fed by a DelegateAdapter. Every load
 * starts with the banner request. When it succeeds, the adapter is cleared, the banner and header
 * sections are added, and the list request starts at page 1; the list request's success then
 * appends the list section. The first load, pull-to-refresh and each GrouRefresh event all use
 * that same banner request. The refresh indicator stops when the list request ends or when the
 * banner request fails.
 */
package com.lanlavio.pyf.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lanlavio.helper.fragment.AppV4Fragment;
import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.adapter.GroupBannerAdapter;
import com.lanlavio.pyf.adapter.GroupMoreAdapter;
import com.lanlavio.pyf.adapter.GroupMoreListAdapter;
import com.lanlavio.pyf.conn.CheapGroupBannerPost;
import com.lanlavio.pyf.conn.CheapGroupPost;
import com.lanlavio.pyf.entity.CheapGroup;
import com.lanlavio.pyf.entity.CheapGroupBanner;
import com.lanlavio.pyf.eventbus.GrouRefresh;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheapGroupFragment extends AppV4Fragment {

    @BindView(R.id.cheapgroup_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.cheapgroup_recycler_view)
    MyRecyclerview recyclerview;

    private DelegateAdapter adapter;
    private VirtualLayoutManager virtualLayoutManager;
    private GroupMoreListAdapter listAdapter;
    /**
     * List request: on success with type 0 a new list adapter is appended after the banner and
     * header adapters.
     */
    private CheapGroupPost cheapGroupPost=new CheapGroupPost(new AsyCallBack<CheapGroup>() {
        @Override
        public void onSuccess(String toast, int type, CheapGroup cheapGroup) throws Exception {
            // Other types are ignored. The rows are copied into a new ArrayList, which the list
            // adapter then keeps.
            if (type==0){
                listAdapter=new GroupMoreListAdapter(getContext(),new java.util.ArrayList<>(cheapGroup.getData().getData()));
                adapter.addAdapter(listAdapter);
            }
        }
        @Override
        public void onEnd(String toast, int type, Object extra) throws Exception {
            // This runs whether the list request succeeds or fails, and it is what finishes a
            // pull-to-refresh that the banner request started.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
    private CheapGroupBannerPost cheapGroupBannerPost=new CheapGroupBannerPost(new AsyCallBack<CheapGroupBanner>() {
        @Override
        public void onSuccess(String toast, int type, CheapGroupBanner cheapGroupBanner) throws Exception {
            if (type==0){
                // The old sections are removed first, so a reload does not stack a second banner,
                // header and list.
                adapter.clear();
                adapter.addAdapter(new GroupBannerAdapter(getContext(),cheapGroupBanner.getData()));
                adapter.addAdapter(new GroupMoreAdapter(getContext()));
                // Paging is reset so that every reload starts again from the first page.
                cheapGroupPost.page=1;
                cheapGroupPost.execute(0);
            }
        }

        @Override
        public void onFail(String toast, int type, Object extra) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
    @Override
    protected int layoutId() {
        return R.layout.fragment_cheap_group;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The guard matters because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerview.setLayoutManager(virtualLayoutManager);
        // The adapter must exist before the first execute below, because both callbacks write into
        // it.
        adapter=new DelegateAdapter(virtualLayoutManager);
        recyclerview.setAdapter(adapter);

        // Load more is turned off, and onLoadMore only stops the spinners.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                cheapGroupBannerPost.execute(0);
            }
        });
        cheapGroupBannerPost.execute(0);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GrouRefresh grouRefresh){
        if (cheapGroupBannerPost!=null)
            cheapGroupBannerPost.execute(0);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
