/*
 * Shows a paged, pull-to-refresh list of notifications fetched through NotifaListPost.
 * onActivityCreated sets a VirtualLayoutManager and a DelegateAdapter on the recycler view,
 * installs the refresh and load-more listeners, and requests the first page. The shared callback
 * either replaces the list (what 0) or appends to it (what 1), and it enables load-more only while
 * the server reports more items. The page counter on notifaListPost is the shared state: refresh
 * and event-driven reloads reset it to 1, and load-more increments it. EventBus registration runs
 * from onActivityCreated until onDestroy.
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
import com.lanlavio.pyf.adapter.NotaficationAdapter;
import com.lanlavio.pyf.conn.NotifaListPost;
import com.lanlavio.pyf.entity.MessageNoti;
import com.lanlavio.pyf.entity.NotifaBean;
import com.lanlavio.pyf.view.AsyActivityView;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotifacationFragment extends BaseFragment implements View.OnClickListener {

  @BindView(R.id.notica_list)
  MyRecyclerview recyclerView;
  @BindView(R.id.notica_refreshLayout)
  SmartRefreshLayout smartRefreshLayout;
  public String tag, state;

  private DelegateAdapter adapter;
  private VirtualLayoutManager virtualLayoutManager;
  //数据
  private NotaficationAdapter notificationAdapter;
  /**
   * Paging metadata from the last response; it is null until the first response arrives, which is
   * why onLoadMore checks it before reading it.
   */
  private NotifaBean.ResultBean info;
  private NotifaListPost notifaListPost = new NotifaListPost(new AsyCallBack<NotifaBean>() {
    @Override
    public void onSuccess(String toast, int what, NotifaBean notifaBean) throws Exception {
      info = notifaBean.getResult();
      // Load-more stays on while total exceeds the items covered so far. For example, total 25
      // with per_page 10 gives 25 > 20 on page 2, so another page can load, but 25 > 30 fails on
      // page 3.
      smartRefreshLayout.setEnableLoadMore(info.getTotal() > info.getCurrent_page() * info.getPer_page());
      // Pull-to-refresh is switched off when the server reports no items at all.
      smartRefreshLayout.setEnableRefresh(info.getTotal() != 0);
      // what is the mode passed to execute: 0 replaces the list on first load or refresh, and 1
      // appends the next page.
      if (what == 0) {
        if (notificationAdapter == null) {
          notificationAdapter = new NotaficationAdapter(getContext(), notifaBean.getResult().getData());
        } else {
          notificationAdapter.setData(notifaBean.getResult().getData());
        }
        // Clearing first keeps notificationAdapter in the delegate once, even though it is reused across
        // refreshes.
        adapter.clear();
        adapter.addAdapter(notificationAdapter);
        virtualLayoutManager.scrollToPositionWithOffset(0, 0);

        // An empty first page shows the shared empty-state view, built from an image resource and
        // a text resource, instead of an empty list.
        if (notifaBean.getResult().getData().size() == 0) {
          AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
          asyList.comeType = "1";
          asyList.list.add(R.mipmap.empty_view);
          asyList.list.add(R.string.zwsj);
          AsyActivityView.nothing(getContext(), NotifaListPost.class,asyList);
        }
      } else if (what == 1) {
        notificationAdapter.addData(notifaBean.getResult().getData());
      }
    }

    @Override
    public void onEnd(String toast, int what, Object info) throws Exception {
      // Both finish calls run after each request, whichever gesture started it, so neither the
      // refresh header nor the load-more footer keeps spinning.
      smartRefreshLayout.finishLoadMore();
      smartRefreshLayout.finishRefresh();
    }
  });

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Paired with unregister in onDestroy; a recreated view finds it registered already.
    if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

    virtualLayoutManager = new VirtualLayoutManager(getActivity());
    recyclerView.setLayoutManager(virtualLayoutManager);
    final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    recyclerView.setRecycledViewPool(viewPool);
    // Keeps at most 10 recycled views of view type 0 in this pool.
    viewPool.setMaxRecycledViews(0, 10);
    adapter = new DelegateAdapter(virtualLayoutManager);
    recyclerView.setAdapter(adapter);

    smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // Applies the same remaining-items test as onSuccess; when nothing is left, the spinners
        // stop at once and no request is sent.
        if (info != null && info.getTotal() >
            info.getCurrent_page() * info.getPer_page()) {
          notifaListPost.page++;
          notifaListPost.execute(1);
        } else {
          smartRefreshLayout.finishLoadMore();
          smartRefreshLayout.finishRefresh();
        }
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts at page 1 with mode 0, so the callback replaces the list instead of
        // appending.
        notifaListPost.page = 1;
        notifaListPost.execute(0);
      }
    });
    notifaListPost.page = 1;
    notifaListPost.execute(0);
  }

  @Override
  protected int layoutId() {
    return R.layout.fragment_notification_list;
  }

  @Override
  protected void onFragmentFirstVisible() {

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
    switch (v.getId()) {

    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMessage(MessageNoti message) {
    // A MessageNoti event posted on EventBus reloads from page 1, handled on the main thread.
    notifaListPost.page = 1;
    notifaListPost.execute();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
  public static NotifacationFragment newInstance(){
    return new NotifacationFragment();
  }
}
