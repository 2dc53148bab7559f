/*
 * Shows the sign-up list screen: after the layout is set, the views are bound, the title is set,
 * and the recycler view and refresh layout are prepared. initRecyclerview comes from BaseActivity
 * and is handed the bound recyclerView.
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

public class SignUpListActivity extends BaseActivity {


    public SignUpAdapter signUpAdapter;

    @BindView(R.id.sign_up_recycler_view)
    MyRecyclerview recyclerView;

    @BindView(R.id.sign_up_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_sign_up_list);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        setTitleName(getResources().getString(R.string.apply));

        // Must follow ButterKnife.bind, because recyclerView stays null until the binding has run.
        initRecyclerview(recyclerView);


        // A single SimpleMultiPurposeListener receives both the pull-to-refresh and the load-more
        // callbacks from the layout.
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });


    }

}
