/*
 * Shows the group-buy list the user has joined, paged through MyGroupListPost and shown in a
 * pull-to-refresh list. Pull-to-refresh, the first load and a GrouRefresh event reset the request
 * to page 1. Load-more asks for the next page only while the last response reports items beyond
 * the pages already fetched. The request callback stores the paging info, turns the refresh and
 * load-more gestures on or off, and fills, replaces or extends the adapter. When a first page
 * comes back empty, it shows an empty-state view.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.view.asy.AsyViewLayout;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.adapter.GrouplistInAdapter;
import com.lanlavio.pyf.conn.MyGroupListPost;
import com.lanlavio.pyf.entity.GroupList;
import com.lanlavio.pyf.eventbus.GrouRefresh;
import com.lanlavio.pyf.view.AsyActivityView;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyInGroupActivity extends BaseActivity {
    @BindView(R.id.mmygroupin_recycler_view)
    MyRecyclerview recyclerview;
    @BindView(R.id.mygroupin_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private GrouplistInAdapter adapter1;
    /**
     * Paging info from the latest response (total, current_page, per_page); it stays null until
     * the first success, and onLoadMore treats null as nothing more to load.
     */
    private GroupList.DataBeanX info;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_my_groupin);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitleName("参加的团购");

        // The request object is a field initializer, so it already exists here, before any of
        // these listeners can fire.
        initRecyclerview(recyclerview);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // All pages are loaded once current_page*per_page reaches total; e.g. total 25,
                // per_page 10: page 2 gives 20 < 25, so page 3 is fetched, and page 3 gives 30 >=
                // 25, so the spinners just stop.
                if (info==null||info.getTotal() <= info.getCurrent_page()*info.getPer_page()) {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                // Type 1 makes onSuccess append the page; type 0 replaces the list.
                groupListPost.page++;
                groupListPost.execute(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                groupListPost.page=1;
                groupListPost.execute(0);
            }
        });
        // First load: page 1 with type 0, so the list is replaced.
        groupListPost.page = 1;
        groupListPost.execute(0);
    }


    private MyGroupListPost groupListPost = new MyGroupListPost(new AsyCallBack<GroupList>() {
        @Override
        public void onSuccess(String toast, int type, GroupList groupList) throws Exception {
            info = groupList.getData();
            // Uses the same total-versus-fetched rule as onLoadMore, so the load-more gesture is
            // offered only when another page exists.
            smartRefreshLayout.setEnableLoadMore(info.getTotal() > info.getCurrent_page()*info.getPer_page());
            // An empty result turns off pull-to-refresh as well.
            smartRefreshLayout.setEnableRefresh(info.getTotal() != 0);
            // Type 0 is a first load or refresh and replaces the adapter data; type 1 adds a further
            // page to it.
            if (type == 0) {
                if (adapter1 == null) {
                    adapter1 = new GrouplistInAdapter(context, groupList.getData().getData());
                } else {
                    adapter1.setData(groupList.getData().getData());
                }
                // setList runs on every type-0 result, both when the adapter is first built and
                // when it is refilled.
                setList(adapter1);
                if (groupList.getData().getData().size() == 0) {
                    AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                    asyList.comeType = "1";
                    asyList.list.add(R.mipmap.empty_view);
                    asyList.list.add(R.string.zwsj);
                    AsyActivityView.nothing(context, MyGroupListPost.class, asyList);

                }

            } else if (type == 1) {
                // Type 1 is only sent after a type-0 success has set info, which is also when
                // adapter1 is created.
                adapter1.addData(groupList.getData().getData());
            }
        }

        @Override
        public void onEnd(String toast, int type, Object extra) throws Exception {
            // Stops both indicators, since either gesture may have started this request.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GrouRefresh grouRefresh) {
        // Resets to page 1 and reloads whenever a GrouRefresh event is posted; the subscriber runs
        // on the main thread.
        if (groupListPost != null) {
            groupListPost.page = 1;
            groupListPost.execute();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onAsyLayoutInit, so a finished activity gets no more
        // events.
        EventBus.getDefault().unregister(this);
    }
}
