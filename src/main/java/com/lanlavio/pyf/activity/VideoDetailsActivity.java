/*
 * Plays one video from the "bean" intent extra and, under it, shows a feed of bullet rows, each a
 * masked phone number and a text, fetched for that video. Once the async layout is ready,
 * onAsyLayoutInit picks the vertical or horizontal player, puts a LayoutTransition on the row
 * container and fires VideoBulletPost. That request's success callback stores the reply in info,
 * builds rowPool and sends the first handler message. The handler then adds one row every three
 * seconds through nextBulletRow, and the two share the index counter, while the transition
 * listener trims the oldest row once the container fills. Clicks close the screen, share the video
 * link or open a chat with the contact named in info.
 */
package com.lanlavio.pyf.activity;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Pools;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.adapter.LotteryRecordViewHolder;
import com.lanlavio.pyf.conn.VideoBulletPost;
import com.lanlavio.pyf.dialog.ShareDialog;
import com.lanlavio.pyf.entity.VideoBulletBean;
import com.lanlavio.pyf.entity.VideoList;
import com.lanlavio.pyf.utils.ImageUtil;
import com.lanlavio.pyf.utils.PhoneUtils;
import com.lanlavio.pyf.utils.RongUtils;
import com.lanlavio.pyf.utils.VideoUtils;
import com.lanlavio.pyf.utils.WxShareAndLoginUtils;

import java.util.ArrayList;

public class VideoDetailsActivity extends BaseActivity {
    /**
     * Set only for horizontal videos (size_type 1); stays null otherwise.
     */
    public VideoUtils videoUtils;
    public LotteryRecordViewHolder adapter;
    LayoutTransition transition;
    /**
     * Video passed in the "bean" extra; read first in onAsyLayoutInit and used for the player, the
     * bullet request and sharing.
     */
    private VideoList.DataBeanX.DataBean bean;
    /**
     * Null until the bullet request succeeds; the handler, nextBulletRow and the chat button all
     * read it, and only the chat button checks for null.
     */
    private VideoBulletBean info;
    /**
     * Created in the success callback with capacity max(1, bullet count), e.g. 0 bullets gives
     * capacity 1, since SimplePool rejects a size below one.
     */
    private Pools.SimplePool<LinearLayout> rowPool;
    private VideoBulletPost videoBulletPost = new VideoBulletPost(new AsyCallBack<VideoBulletBean>() {
        @Override
        public void onSuccess(String toast, int type, VideoBulletBean bulletBean) throws Exception {
            info = bulletBean;
            videoRd.setText("观看人数 " + bulletBean.getData().getVideo_num());
            rowPool = new Pools.SimplePool(Math.max(1, bulletBean.getData().getBullet().size()));
            handler.sendEmptyMessage(0);
        }
    });
    @BindView(R.id.video_rd)
    TextView videoRd;
    @BindView(R.id.video_delete)
    RelativeLayout videoDelete;
    @BindView(R.id.video_video)
    JzvdStd jzvdStd;
    @BindView(R.id.video_videoh)
    JzvdStd jzvdStdHor;
    @BindView(R.id.video_share)
    ImageView videoShare;
    @BindView(R.id.video_say)
    ImageView videoSay;
    @BindView(R.id.video_container)
    LinearLayout llContainer;
    /**
     * Position of the next bullet to show; advanced only by message 0 and read by nextBulletRow.
     */
    int index = 0;
    /**
     * Message 0 adds the next row and reschedules itself, 1 fades the oldest row, 2 removes it;
     * built with the activity, so it runs on the main thread's looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    LinearLayout row = nextBulletRow();
                    if (row != null) {
                        llContainer.addView(row);
                    }
                    // Trace for 3 bullets: at index 0, 1 and 2 a row is added and index moves on,
                    // 3000 ms apart; the fourth run at index 3 gets the pooled row, null when the
                    // pool is empty, adds nothing and ends the loop.
                    if (index < info.getData().getBullet().size()) {
                        index++;
                        sendEmptyMessageDelayed(0, 3000);
                    }
                    break;
                case 1:
                    View lastView = llContainer.getChildAt(0);
                    // The fade lasts as long as the appear animation, so the oldest row vanishes
                    // while the new one fades in.
                    lastView.animate().alpha(0f).setDuration(transition.getDuration(LayoutTransition.APPEARING)).start();
                    break;
                case 2:
                    // The disappearing animator holds alpha at 0, so the row already faded by
                    // message 1 does not flash back as it leaves.
                    llContainer.removeViewAt(0);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated asynchronously; view setup waits for onAsyLayoutInit.
        setContentViewAsy(R.layout.activity_avideo_detail);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding comes first because every later step uses the bound views.
        ButterKnife.bind(this);
        bean = (VideoList.DataBeanX.DataBean) getIntent().getSerializableExtra("bean");
        // Turns off Jzvd's saved-progress resume, so each opening plays from the start.
        Jzvd.SAVE_PROGRESS = false;
        // size_type 1 uses the horizontal player, which waits for the measured size before
        // starting; any other value starts the vertical player at once.
        if (bean.getSize_type() == 1) {
            jzvdStd.setVisibility(View.GONE);
            jzvdStdHor.setVisibility(View.VISIBLE);
            jzvdStdHor.setUp(bean.getVideo(), "");
            videoUtils = new VideoUtils(new VideoUtils.VideoInformations() {
                @Override
                public void dealWithVideoInformation(float VideoWidth, float VideoHeight, float VideoTimes) {
                    // A zero width or height means the size could not be read; the player is then
                    // scaled for 720 by 420.
                    if (VideoWidth != 0f && VideoHeight != 0f) {
                        Log.e("VideoDetails", "视频的宽：  " + VideoWidth);
                        Log.e("VideoDetails", "视频的高：  " + VideoHeight);
                        ScaleScreenHelperFactory.getInstance().loadViewWidthHeight(jzvdStdHor, (int) VideoWidth, (int) VideoHeight);
                    } else {
                        // 取不到视频尺寸时使用默认宽高
                        Log.e("VideoDetails", "视频的宽：  " + 720);
                        Log.e("VideoDetails", "视频的高：  " + 420);
                        ScaleScreenHelperFactory.getInstance().loadViewWidthHeight(jzvdStdHor, 720, 420);
                    }
                    // Playback starts only after the view has been sized.
                    jzvdStdHor.startVideo();
                }
            });
            videoUtils.getVideoWidthAndHeightAndVideoTimes(bean.getVideo());
        } else {
            jzvdStdHor.setVisibility(View.GONE);
            jzvdStd.setVisibility(View.VISIBLE);
            jzvdStd.setUp(bean.getVideo(), "");
            jzvdStd.startVideo();
        }
        adapter = new LotteryRecordViewHolder(context, new ArrayList<>());
        transition = new LayoutTransition();
        // The target is null because LayoutTransition sets each appearing child as the target;
        // alpha runs from 0 to 1.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(null, "alpha", 0f, 1f);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // With exactly five rows in the container as a new row starts appearing, message 1
                // fades the oldest.
                if (llContainer.getChildCount() == 5) {
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // With six rows when the appear ends, message 2 removes the oldest, trimming the
                // container back to five.
                if (llContainer.getChildCount() == 6) {
                    handler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        transition.setAnimator(LayoutTransition.APPEARING, objectAnimator);
        // Alpha from 0 to 0 keeps a leaving row invisible for the whole disappear duration.
        PropertyValuesHolder alphaBack = PropertyValuesHolder.ofFloat("alpha", 0f, 0f);
        Animator disAppearingAnimator = ObjectAnimator.ofPropertyValuesHolder((Object) null, alphaBack).setDuration(transition.getDuration(LayoutTransition.DISAPPEARING));
        transition.setAnimator(LayoutTransition.DISAPPEARING, disAppearingAnimator);
        llContainer.setLayoutTransition(transition);
        // The id is sent as a string and reused in the share link.
        videoBulletPost.video_manag_id = bean.getVideo_manag_id() + "";
        videoBulletPost.execute(bean.getSize_type());
    }

    /**
     * For the current index, inflates a row scaled against a 720 by 1320 design and fills in the
     * masked phone and text; past the last bullet it returns whatever rowPool yields, null if
     * empty. It leaves index unchanged, because the handler advances it.
     */
    private LinearLayout nextBulletRow() {
        LinearLayout pooledRow = rowPool.acquire();
        if (index < info.getData().getBullet().size()) {
            View view = View.inflate(context, R.layout.item_lottery_recoverd, null);
            ViewGroup viewGroup = ScaleScreenHelperFactory.getInstance().loadViewWidthHeight((ViewGroup) view, 720, 1320);
            TextView phoneView = view.findViewById(R.id.lottery_phone);
            TextView numberView = view.findViewById(R.id.lottery_content);
            phoneView.setText(PhoneUtils.getAsteriskPhone(info.getData().getBullet().get(index).getBullet_phone()));
            numberView.setText(info.getData().getBullet().get(index).getBullet_conte());
            return (LinearLayout) viewGroup;
        }
        return pooledRow;
    }

    @Override
    public void onBackPressed() {
        // When Jzvd consumes the back press, the screen stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
        try {
            // Stops scheduling rows once the screen is left.
            handler.removeMessages(0);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every Jzvd player, so playback does not go on off screen.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages, so no delayed row, fade or removal runs after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.video_delete, R.id.video_share, R.id.video_say})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.video_delete:
                handler.removeMessages(0);
                finish();
                break;
            case R.id.video_share:
                // The link carries the same video id as the bullet request.
                String shareUrl = "http://www.share-host.example/v1/share/to_invite_web?type=group&video_manag_id="+videoBulletPost.video_manag_id;
                // Loads the cover from getVideofile as a bitmap; the dialog is built only once it
                // arrives, so both share actions have an image to compress.
                Glide.with(context).asBitmap().load(bean.getVideofile()).into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        new ShareDialog(VideoDetailsActivity.this.context){
                            @Override
                            protected void onFriend() {
                                // The last argument, 1 here and 2 in onCircle, tells
                                // WxShareAndLoginUtils which of the two share actions was chosen.
                                WxShareAndLoginUtils.shareWeb(VideoDetailsActivity.this.context, shareUrl,bean.getVideo_manag_title(), "", ImageUtil.comp(resource),1);
                            }

                            @Override
                            protected void onCopy() {
                                ClipboardManager cmb = (ClipboardManager) VideoDetailsActivity.this.context.getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setText(shareUrl);
                                UtilToast.show("复制成功");
                            }

                            @Override
                            protected void onCircle() {
                                WxShareAndLoginUtils.shareWeb(VideoDetailsActivity.this.context, shareUrl,bean.getVideo_manag_title(), "", ImageUtil.comp(resource),2);
                            }
                        };
                    }
                });
                break;
            case R.id.video_say:
                // info is null until the bullet request succeeds, so before that the tap does
                // nothing.
                if (info != null)
                    RongUtils.connectkefu(context, info.getData().getCuserv().getCuserv_id() + "", info.getData().getCuserv().getCuserv_name());
                break;
        }
    }

    /**
     * Same callback shape as VideoUtils.VideoInformations, which is the interface implemented
     * above.
     */
    interface VideoInformations {
        void dealWithVideoInformation(float VideoWidth, float VideoHeight, float VideoTimes);
    }
}
