/*
 * Builds a video list page from two requests. onAsyLayoutInit prepares the list, the tab holder
 * and a refresh layout that only loads more, then runs robIndexPost. The result of robIndexPost
 * rebuilds the composite adapter with banner, category-tab and broadcast rows, then starts
 * robVideoListPost on page 1. robVideoListPost fills one shared RobListView as a first load (type
 * 0), a tab switch (type 1) or a next page (type 2), and it keeps the latest page in info for the
 * paging checks.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.adapter.JumpDouYinView;
import com.lanlavio.pyf.adapter.NoFindBottomView;
import com.lanlavio.pyf.adapter.OneBannerImageView;
import com.lanlavio.pyf.adapter.RobListView;
import com.lanlavio.pyf.adapter.RobTypeAdapter;
import com.lanlavio.pyf.conn.RobIndexPost;
import com.lanlavio.pyf.conn.RobVideoListPost;
import com.lanlavio.pyf.entity.ClassilyItem;
import com.lanlavio.pyf.entity.ClassilyTabItem;
import com.lanlavio.pyf.entity.RobCheap;
import com.lanlavio.pyf.entity.VideoList;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

//抢便宜的
public class RobCheapActivity extends BaseActivity {
  @BindView(R.id.rob_recycler_view)
  MyRecyclerview robRecyclerView;
  @BindView(R.id.rob_refreshLayout)
  SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.rob_recycler_gotop)
  ImageView robRecyclerGotop;


  private RobIndexPost robIndexPost = new RobIndexPost(new AsyCallBack<RobCheap>() {
    @Override
    public void onSuccess(String toast, int type, RobCheap info) throws Exception {
      // Clearing first means a repeated index load rebuilds the rows instead of adding a second
      // set.
      adapter.clear();
      if (info.getData().getBanner() != null) {
        addList(new OneBannerImageView(context, info.getData().getBanner()));
      }


      // With robb_words present, a tab with id "0" is put first in the response's own list and
      // currentTypeId stays unchanged, so its starting "0" selects that tab; otherwise the first
      // category is selected, e.g. ids ["5","7"] make currentTypeId "5".
      if (!info.getData().robb_words.isEmpty()) {
        ClassilyItem classilyItem = new ClassilyItem();
        classilyItem.video_classify_id = "0";
        classilyItem.video_classify_title = info.getData().robb_words;
        info.getData().getClassify().add(0, classilyItem);
      } else {
        if (info.getData().getClassify().size() > 0) {
          currentTypeId = info.getData().getClassify().get(0).video_classify_id;
        }
      }
      if (!info.getData().robb_words.isEmpty() || info.getData().getClassify().size() != 0) {
        classilyTabItem.list.clear();
        classilyTabItem.list.addAll(info.getData().getClassify());

        // The tab adapter is built once and reused; later loads only swap in the tab holder and
        // the current id.
        if (robTypeAdapter == null) {
          robTypeAdapter = new RobTypeAdapter(context, classilyTabItem, currentTypeId, 0, new RobTypeAdapter.OnTabSelectListener() {
            @Override
            public void onSelect(ClassilyItem item) {
              // Picking a tab reloads from page 1 as type 1, which replaces adapter1's data rather
              // than appending.
              currentTypeId = item.video_classify_id;
              robVideoListPost.video_classify_id = item.video_classify_id;
              robVideoListPost.page = 1;
              robVideoListPost.execute(1);
            }
          });
        } else {
          robTypeAdapter.classilyTabItem = classilyTabItem;
          robTypeAdapter.currentID = currentTypeId;
        }
      }
      adapter.addAdapter(robTypeAdapter);
      if (info.getData().broadcast != null) {
        addList(new JumpDouYinView(context, info.getData().broadcast));
      }

      // The list always restarts at page 1 for the selected category; type 0 makes the success
      // callback add the list below the header rows just added.
      robVideoListPost.page = 1;
      robVideoListPost.video_classify_id = currentTypeId;
      robVideoListPost.execute(0);
    }
  });


  /**
   * adapter1 is created on the first list load and reused after; info holds the latest page
   * response, which onLoadMore reads.
   */
  private RobListView adapter1;
  private VideoList info;
  private RobVideoListPost robVideoListPost = new RobVideoListPost(new AsyCallBack<VideoList>() {
    @Override
    public void onEnd(String toast, int type) throws Exception {
      // Ends the load-more spinner whether the request succeeded or not.
      smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onSuccess(String toast, int type, VideoList info) throws Exception {
      RobCheapActivity.this.info = info;
      // More pages exist while total > current_page * per_page; e.g. with total 25 and per_page
      // 10, page 2 gives 25 > 20 so load-more stays on, and page 3 gives 25 > 30, false, so it
      // turns off and a NoFindBottomView footer is added.
      smartRefreshLayout.setEnableLoadMore(info.getData().getTotal() > info.getData().getCurrent_page() * info.getData().getPer_page());

      // 清除NoFindBottomView
      if (adapter.findAdapterByIndex(adapter.getAdaptersCount() - 1).getClass().equals(NoFindBottomView.class)) {
        // Dropping a trailing footer first keeps at most one at the end when pages are appended or
        // a tab reloads.
        adapter.removeAdapter(adapter.getAdaptersCount() - 1);
      }

      if (type == 0) {// 加载
        if (adapter1 == null) {
          adapter1 = new RobListView(context, info.getData().getData());
        } else {
          adapter1.setData(info.getData().getData());
        }

        adapter.addAdapter(adapter1);
        // 没有更多
        if (info.getData().getTotal() <= info.getData().getCurrent_page() * info.getData().getPer_page()) {
          adapter.addAdapter(new NoFindBottomView(context, "2"));
        }
      } else if (type == 1) {// request刷新
        // Assumes a type 0 load has already created adapter1.
        adapter1.setData(info.getData().getData());
        // 没有更多
        if (info.getData().getTotal() <= info.getData().getCurrent_page() * info.getData().getPer_page()) {
          adapter.addAdapter(new NoFindBottomView(context, "2"));
        }
      } else if (type == 2) {// 上拉加载
        adapter1.addData(info.getData().getData());
        // 没有更多
        if (info.getData().getTotal() <= info.getData().getCurrent_page() * info.getData().getPer_page()) {
          adapter.addAdapter(new NoFindBottomView(context, "2"));
        }
      }
    }
  });

  /**
   * Starts as "0", the id given to the robb_words tab.
   */
  public String currentTypeId = "0";
  /**
   * Created in onAsyLayoutInit before robIndexPost runs, so the index callback can fill it.
   */
  public ClassilyTabItem classilyTabItem;
  private RobTypeAdapter robTypeAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentViewAsy(R.layout.activity_rob_cheap);
  }

  @Override
  public void onAsyLayoutInit(Bundle savedInstanceState) {
    ButterKnife.bind(this);
    setTitleName("抢便宜");
    setTitleImage(R.mipmap.title_rob);
    initRecyclerview(robRecyclerView);
    classilyTabItem = new ClassilyTabItem();
    setLinearLayoutManager(getVirtualLayoutManager(), robRecyclerGotop);

    // Pull-to-refresh is off; onRefresh below only ends any refresh state.
    smartRefreshLayout.setEnableRefresh(false);
    smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // With no page loaded yet (info null) or on the last page, the spinner is stopped at once
        // instead of requesting.
        if (info != null && info.getData().getTotal() > info.getData().getCurrent_page() * info.getData().getPer_page()) {
          robVideoListPost.page++;
          robVideoListPost.execute(2);
        } else {
          smartRefreshLayout.finishLoadMore();
          smartRefreshLayout.finishRefresh();
        }


      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
      }
    });
    // Only the index request starts here; the video list request is chained from its success.
    robIndexPost.execute();
  }


}
