/*
 * Footprint list screen holding a recycler view inside a pull-to-refresh layout. Once the layout
 * is ready, it binds the views, sets the title from a resource, prepares the recycler view through
 * initRecyclerview and registers refresh and load-more callbacks.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.adapter.SignUpAdapter;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class FootprintListActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_fooprint_list);
    }

    @BindView(R.id.footprint_recycler_view)
    MyRecyclerview recyclerView;
    /**
     * Declared public and not bound by ButterKnife.
     */
    public SignUpAdapter signUpAdapter;
    @BindView(R.id.footprint_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.footprint));
        initRecyclerview(recyclerView);
        // The simple listener supplies empty defaults for the other refresh events, so only these
        // two are overridden.
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });

    }
}
