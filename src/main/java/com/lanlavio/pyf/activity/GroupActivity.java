/*
 * Group-buy detail screen. The id from the launching intent is stored on GroupDetailPost, and the
 * request runs once on layout init. It runs again on pull-to-refresh and whenever an EventBus
 * GrouRefresh event of type 0 arrives. Each successful response fills the list from four adapters
 * built over the same data. onEnd stops both refresh indicators. The activity registers with
 * EventBus after binding and unregisters in onDestroy.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.adapter.GroupDetailBannerAdapter;
import com.lanlavio.pyf.adapter.GroupDetailBottomAdapter;
import com.lanlavio.pyf.adapter.GroupDetailRecommendAdapter;
import com.lanlavio.pyf.adapter.GroupDetailTimeAdapter;
import com.lanlavio.pyf.conn.GroupDetailPost;
import com.lanlavio.pyf.entity.GroupDetail;
import com.lanlavio.pyf.eventbus.GrouRefresh;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 团购详情
 */

public class GroupActivity extends BaseActivity {


    @BindView(R.id.activity_group_recycler_view)
    MyRecyclerview recyclerview;
    @BindView(R.id.group_detail_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_group);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitleName("团购");
        initRecyclerview(recyclerview);
        // Load-more is turned off, but onLoadMore still ends both indicators if it is ever called.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                groupDetailPost.execute();
            }
        });
        // The id is set before the first execute. The refresh handler and the event handler reuse
        // the stored value.
        groupDetailPost.house_group_id = getIntent().getStringExtra("id");
        groupDetailPost.execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GrouRefresh grouRefresh) {
        switch (grouRefresh.type) {
            // Event types other than 0 are ignored.
            case 0:
                if (groupDetailPost != null)
                    groupDetailPost.execute();
                break;
        }
    }

    /**
     * Although it is declared below the methods that use it, this field initializer runs when the
     * activity is constructed, so the object exists before onAsyLayoutInit.
     */
    private GroupDetailPost groupDetailPost= new GroupDetailPost(new AsyCallBack<GroupDetail>() {
        @Override
        public void onEnd(String toast, int type, Object o) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }

        @Override
        public void onSuccess(String toast, int type, Object o, GroupDetail groupDetail) throws Exception {
            // The first adapter goes in with setList and the other three with addList, all over
            // the same groupDetail.getData().
            setList(new GroupDetailBannerAdapter(context,groupDetail.getData()));
            addList(new GroupDetailTimeAdapter(context,groupDetail.getData()));
            addList(new GroupDetailRecommendAdapter(context,groupDetail.getData()));
            addList(new GroupDetailBottomAdapter(context,groupDetail.getData()));
        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onAsyLayoutInit.
        EventBus.getDefault().unregister(this);
    }
}
