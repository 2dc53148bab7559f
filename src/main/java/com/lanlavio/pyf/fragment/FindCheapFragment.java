/*
 * Shows a screen with a title, a search icon and a pull-to-refresh list whose DelegateAdapter
 * starts empty. onActivityCreated sets the title, puts a VirtualLayoutManager and DelegateAdapter
 * on the recycler view and installs a refresh listener. Tapping the search icon opens
 * SearchActivity.
 */
package com.lanlavio.pyf.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lanlavio.helper.fragment.AppV4Fragment;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.SearchActivity;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class FindCheapFragment extends AppV4Fragment {

    /**
     * These views are assigned by FindCheapFragment_ViewBinding, so they stay package-visible and
     * are null after unbind.
     */
    @BindView(R.id.title_name)
    TextView titile;
    @BindView(R.id.findcheap_recycler_view)
    MyRecyclerview recyclerView;
    @BindView(R.id.findcheap_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.findcheap_search)
    ImageView findcheapSearch;
    private VirtualLayoutManager virtualLayoutManager;
    /**
     * Starts empty; nothing in this class adds a delegate adapter to it.
     */
    public DelegateAdapter adapter;

    @Override
    protected int layoutId() {
        return R.layout.fragment_find_cheap;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titile.setText(R.string.pyfysl);
        // The DelegateAdapter must use the same VirtualLayoutManager as the recycler view, so both
        // are built from one instance.
        virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setAdapter(adapter);
        // Both handlers only stop the header and footer animations, so a pull to refresh or load
        // more ends at once without loading data.
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });

    }


    /**
     * Invoked by the binding class through a debounced click listener on the search icon.
     */
    @OnClick(R.id.findcheap_search)
    public void onViewClicked() {
        startActivity(new Intent(getContext(),SearchActivity.class));
    }
}
