/*
 * Shows a card list screen. After its layout is set asynchronously, it binds its views, sets the
 * title from a string resource, and prepares the recycler view and the pull-to-refresh layout.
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

public class CardListActivity extends BaseActivity {

    public SignUpAdapter signUpAdapter;
    @BindView(R.id.card_recycler_view)
    MyRecyclerview recyclerView;
    @BindView(R.id.card_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View access waits for onAsyLayoutInit, because the bound fields stay null until
        // ButterKnife.bind runs there.
        setContentViewAsy(R.layout.activity_card_list);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding must come first, since every later line reads fields that it fills in.
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.cardpackage));

        // initRecyclerview belongs to BaseActivity and receives the bound list view.
        initRecyclerview(recyclerView);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });

    }


}
