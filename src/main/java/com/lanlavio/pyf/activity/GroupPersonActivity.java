/*
 * Shows the people who joined one group buy and lets the user share it. The group data arrives as
 * a serialized ResultBean in the intent. It drives the countdown, the participant count and the id
 * sent with groupPersonPost, whose response fills the list through setList. Tapping share plays a
 * short scale animation, then loads the group's main image with Glide and builds a share dialog
 * around that bitmap.
 */
package com.lanlavio.pyf.activity;

import android.app.Service;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.adapter.GroupPersonView;
import com.lanlavio.pyf.conn.GroupPersonPost;
import com.lanlavio.pyf.dialog.ShareDialog;
import com.lanlavio.pyf.entity.GroupDetail;
import com.lanlavio.pyf.entity.GroupPersonList;
import com.lanlavio.pyf.utils.ImageUtil;
import com.lanlavio.pyf.utils.WxShareAndLoginUtils;
import com.lanlavio.pyf.view.GroupDetailTimeView;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupPersonActivity extends BaseActivity {

  @BindView(R.id.group_person_refreshLayout)
  SmartRefreshLayout smartRefreshLayout;

  @BindView(R.id.group_person_recycler_view)
  MyRecyclerview recyclerView;
  @BindView(R.id.group_person_time)
  GroupDetailTimeView time;
  @BindView(R.id.group_person_share)
  ImageView share;
  @BindView(R.id.group_person_num)
  LinearLayout number;
  private GroupPersonPost groupPersonPost = new GroupPersonPost(new AsyCallBack<GroupPersonList>() {
    @Override
    public void onSuccess(String toast, int type, GroupPersonList info) throws Exception {
      // The whole participant list arrives in one response, so it is wrapped in a single view and
      // passed to setList.
      setList(new GroupPersonView(context, info.getData()));
    }

    @Override
    public void onEnd(String toast, int type, Object info) throws Exception {
      // Both indicators are closed once the request ends, even though refresh and load-more are
      // disabled.
      smartRefreshLayout.finishLoadMore();
      smartRefreshLayout.finishRefresh();
    }
  });
  public GroupDetail.DataBean.ResultBean resultBean;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentViewAsy(R.layout.activity_group_person);
  }

  @Override
  public void onAsyLayoutInit(Bundle savedInstanceState) {
    ButterKnife.bind(this);
    setTitleName("团购人");
    initRecyclerview(recyclerView);
    // Refresh and load-more are both off, because the list is fetched only once, on entry.
    smartRefreshLayout.setEnableRefresh(false);
    smartRefreshLayout.setEnableLoadMore(false);
    // The extra named "groupid" holds the whole ResultBean, not just an id. Every later use of
    // resultBean depends on it.
    resultBean = (GroupDetail.DataBean.ResultBean) getIntent().getSerializableExtra("groupid");
    // A positive shelf time shows the countdown the detail screen runs under "grouplist" + shelf
    // time; otherwise the timer shows all zeros.
    if (resultBean.getShelf_time() > 0) {
      time.setTimerTag("grouplist" + resultBean.getShelf_time());
    } else {
      time.onTime("00", "00", "00", "00");
    }
    ((TextView) number.getChildAt(0)).setText(resultBean.getBuy_cum_limit() + "人已参团");
    initRecyclerview(recyclerView);
    // The numeric group id is turned into a string by concatenating it with "".
    groupPersonPost.house_group_id = resultBean.getHouse_group_id() + "";
    groupPersonPost.execute();
    time.setType(0);
  }

  @OnClick({R.id.group_person_share})
  public void onViewClicked() {
    // Grows the share icon from 1x to 1.2x over 500 ms around its top-left corner. Because
    // fillAfter is false, it returns to normal size afterwards.
    Animation animation = new ScaleAnimation(1, 1.2f, 1, 1.2f);
    animation.setDuration(500);
    animation.setFillAfter(false);
    share.startAnimation(animation);
    // The dialog is built only after the image has loaded as a bitmap, because each share handler
    // needs that bitmap.
    Glide.with(context)
            .asBitmap()
            .load(resultBean.main_file)
            .into(new SimpleTarget<Bitmap>() {
              @Override
              public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                ShareDialog dialog = new ShareDialog(context) {
                  @Override
                  protected void onFriend() {
                    // Shares the invite link for this house group, with the group name and a
                    // compressed copy of the image. It differs from onCircle only in its last
                    // argument, 1 here and 2 there.
                    WxShareAndLoginUtils.shareWeb(context, "http://www.share.example/v1/share/to_invite_web?type=group&house_group_id=" + resultBean.getHouse_group_id(), resultBean.getGroup_name(), "", ImageUtil.comp(bitmap), 1);
                  }

                  @Override
                  protected void onCopy() {
                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Service.CLIPBOARD_SERVICE);
                    // Copies the same invite link to the clipboard instead of sharing it.
                    clipboardManager.setText("http://www.share.example/v1/share/to_invite_web?type=group&house_group_id=" + resultBean.getHouse_group_id());
                    UtilToast.show("复制成功");
                  }

                  @Override
                  protected void onCircle() {
                    WxShareAndLoginUtils.shareWeb(context, "http://www.share.example/v1/share/to_invite_web?type=group&house_group_id=" + resultBean.getHouse_group_id(), resultBean.getGroup_name(), "", ImageUtil.comp(bitmap), 2);
                  }
                };
              }
            });
  }
}
