/*
 * Binds one group-buy detail row from a single GroupDetail.DataBean: gift picture, stock label and
 * progress bars, a countdown to shelf time, member avatars, a sign-up button and a share button.
 * The adapter is one section of a vlayout DelegateAdapter and supplies exactly one item, laid out
 * by a LinearLayoutHelper. Sign-up passes through LoginActivity's login check and then the shared
 * joinInGroupPost request. Both its success callback and a false countdown state post
 * GrouRefresh(0) on the default EventBus so subscribers reload the data. Each bind empties the
 * avatar rows and resets the button listeners, so binding a holder again does not stack views or
 * handlers.
 */
package com.lanlavio.pyf.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanlavio.helper.glide.GlideLoader;
import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.helper.service.CountDownService;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.GroupPersonActivity;
import com.lanlavio.pyf.activity.LoginActivity;
import com.lanlavio.pyf.conn.JoinInGroupPost;
import com.lanlavio.pyf.dialog.ShareDialog;
import com.lanlavio.pyf.dialog.SubmitSuccessDialog;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.entity.GroupDetail;
import com.lanlavio.pyf.eventbus.GrouRefresh;
import com.lanlavio.pyf.utils.ImageUtil;
import com.lanlavio.pyf.utils.MoneyUtils;
import com.lanlavio.pyf.utils.TextUtil;
import com.lanlavio.pyf.utils.Utils;
import com.lanlavio.pyf.utils.WxShareAndLoginUtils;
import com.lanlavio.pyf.view.GroupDetailTimeView;
import com.lanlavio.pyf.view.MyProgressBar;

import org.greenrobot.eventbus.EventBus;

public class GroupDetailTimeAdapter extends DelegateAdapter.Adapter<GroupDetailTimeAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Single data object behind the row. Every bind reads from its getResult() and getAttach().
     */
    private GroupDetail.DataBean result;

    public GroupDetailTimeAdapter(Context context, GroupDetail.DataBean result) {
        this.context = context;
        this.result = result;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public GroupDetailTimeAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, then passed through the
        // ScaleScreenHelperFactory helper before being wrapped in the holder.
        return new ViewHolder(
                ScaleScreenHelperFactory.getInstance().loadViewGroup(
                        (ViewGroup) LayoutInflater.from(context).inflate(R.layout.group_detail_time_items, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The gift block is filled only when the result carries a house gift. Otherwise the gift
        // block and tv are hidden, so a reused holder does not keep showing an earlier gift.
        if(result.getResult().getHouse_gift()!=null){
            GlideLoader.getInstance().get(context,result.getResult().getHouse_gift().getMain_file(),holder.pic,R.mipmap.a208x150);
            holder.good.setVisibility(View.VISIBLE);
            holder.tv.setVisibility(View.VISIBLE);
            holder.name.setText(result.getResult().getHouse_gift().getHouse_gift_name());
            // The label is gift_number minus sur_gift_number. For example, 50 in total and 20 in
            // sur_gift_number gives 剩余30件.
            holder.sy.setText("剩余"+(result.getResult().getHouse_gift().getGift_number()-result.getResult().getHouse_gift().getSur_gift_number())+"件");
            // A zero total would divide by zero in both ratios below, so both bars are pinned to 0
            // instead.
            if(result.getResult().getHouse_gift().getGift_number() == 0){
                holder.progressBar.setProgress(0);
                holder.mybar.setProgress(0);
            }else {
                // The cast to float happens before the division, so mybar gets a fraction: 20/50
                // gives 0.4. Integer division would give 0.
                holder.mybar.setProgress((float) result.getResult().getHouse_gift().getSur_gift_number()/result.getResult().getHouse_gift().getGift_number());
                // The ProgressBar takes an integer percent. Multiplying before dividing keeps it:
                // 20*100/50 = 40, while 20/50*100 would be 0.
                holder.progressBar.setProgress(result.getResult().getHouse_gift().getSur_gift_number()*100/result.getResult().getHouse_gift().getGift_number());
            }

            // The price is suffixed with 元 and passed to MoneyUtils.setMoney together with 0.75f.
            holder.price.setText(MoneyUtils.setMoney(result.getResult().getHouse_gift().getGift_price() + "元", 0.75f));
        }else {
            holder.good.setVisibility(View.GONE);
            holder.tv.setVisibility(View.GONE);
        }
        // A positive shelf_time starts a countdown. Zero or a negative value shows all-zero
        // digits.
        if (result.getResult().getShelf_time() > 0) {
            CountDownService.StartService(new CountDownService.OnServiceCallBack() {
                @Override
                public void onService(CountDownService countDownService) {
                    // The timer key is grouplist plus shelf_time; for example, 3600 gives
                    // grouplist3600. The same key is later set as the view's timer tag so the view
                    // follows this timer. shelf_time is multiplied by 1000, so seconds become
                    // milliseconds. Rows with equal shelf_time end up with the same key.
                    countDownService.countDown("grouplist" + result.getResult().getShelf_time(), result.getResult().getShelf_time() * 1000, new CountDownService.OnTimerStateCallBack() {
                        @Override
                        public void onTimerState(boolean state) throws Exception {
                            // A false state posts GrouRefresh(0), which prompts subscribers to
                            // reload the group data.
                            if (!state) {
                                EventBus.getDefault().post(new GrouRefresh(0));
                            }
                        }
                    });
                    // The tag is set inside the service callback, after countDown has registered
                    // the key.
                    holder.time.setTimerTag("grouplist" + result.getResult().getShelf_time());
                }
            });
        } else {
            // Without a countdown, all four time fields are filled with 00.
            holder.time.onTime("00", "00", "00", "00");
        }
        holder.time.setType(0);
        // Both avatar rows are emptied first. Holders are reused, and addView would otherwise
        // append to the avatars from the previous bind.
        holder.p1.removeAllViews();
        holder.p2.removeAllViews();
        View view;
        // First five avatars go into the top row, the next four into the second row, then a "more" entry
        for (int i=0; i < result.getAttach().size(); i++){
            // Indices 0 to 4 fill p1, indices 5 to 8 fill p2, index 9 adds the more entry, and
            // later indices add nothing. For example, 12 members give 5 plus 4 avatars and one
            // more entry.
            if(i<5){
                view = View.inflate(context, R.layout.group_time_people,null);
                ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
                GlideLoader.getInstance().get(context,result.getAttach().get(i).getAvatar(),view.findViewById(R.id.group_time_people_pic),R.mipmap.a200x200);
                holder.p1.addView(view);
            }else if(i<9){
                view = View.inflate(context, R.layout.group_time_people,null);
                ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
                GlideLoader.getInstance().get(context,result.getAttach().get(i).getAvatar(),view.findViewById(R.id.group_time_people_pic),R.mipmap.a200x200);
                holder.p2.addView(view);
            }else if(i==9){
                // The more entry uses its own layout and gets the same scaling as the avatars
                // before it is added.
                view = View.inflate(context, R.layout.group_time_people_more,null);
                ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
                holder.p2.addView(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens GroupPersonActivity, passing the result object as groupid and this
                        // adapter position as position.
                        context.startActivity(new Intent(context,GroupPersonActivity.class).putExtra("groupid",result.getResult()).putExtra("position",position));
                    }
                });
            }
        }
        ((TextView)holder.number.getChildAt(0)).setText(result.getResult().getBuy_cum_limit()+"人已参团");
        // Sign-up is offered only when status is 2 and cliq_state is "0". Another cliq_state shows
        // 已报名, and any other status shows 待开团. Both of those branches clear the listener so a
        // reused holder cannot keep an earlier sign-up handler.
        if(result.getResult().getStatus() == 2){
            if("0".equals(result.getResult().cliq_state)){
                holder.bm.setText("立即报名");
                holder.bm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Utils.notFastClick filters out rapid repeat taps before the login check
                        // starts.
                        if (Utils.notFastClick()) {
                            LoginActivity.CheckLoginStartActivity(context, 0, new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String token, String loginedId) {
                                    // The request is sent only when both token and loginedId are
                                    // non-empty. The shared joinInGroupPost is given the new token
                                    // and the group id as a string before execute.
                                    if (!TextUtil.isNull(token) && !TextUtil.isNull(loginedId)) {
                                        joinInGroupPost.refreshToken(token);
                                        joinInGroupPost.house_group_id = result.getResult().getHouse_group_id() + "";
                                        joinInGroupPost.execute();
                                    }
                                }
                            });
                        }
                    }
                });
            }else {
                holder.bm.setText("已报名");
                holder.bm.setOnClickListener(null);
            }
        }else {
            holder.bm.setText("待开团");
            holder.bm.setOnClickListener(null);
        }
        // The share listener is replaced on every bind. It captures this holder and the current
        // result.
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.notFastClick()) {
                    // The share icon scales from 1x to 1.2x over 500 ms. With fillAfter false, it
                    // returns to normal size when the animation ends.
                    Animation mAnimation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f);
                    mAnimation.setDuration(500);
                    mAnimation.setFillAfter(false);
                    holder.share.startAnimation(mAnimation);
                    // main_file is loaded as a Bitmap. The ShareDialog is built only once the
                    // bitmap is ready, because the friend and circle options pass a compressed
                    // copy of it to shareWeb.
                    Glide.with(context).asBitmap().load(result.getResult().main_file).into(new SimpleTarget <Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            new ShareDialog(context) {
                                @Override
                                protected void onFriend() {
                                    // Friend sharing passes scene 1 and circle sharing passes
                                    // scene 2. Both send the invite link built from
                                    // house_group_id, with group_name as the title and an empty
                                    // description.
                                    WxShareAndLoginUtils.shareWeb(context, "http://www.app.example/v1/share/to_invite_web?type=group&house_group_id=" + result.getResult().getHouse_group_id(), result.getResult().getGroup_name(),
                                            "", ImageUtil.comp(bitmap), 1);
                                }

                                @Override
                                protected void onCopy() {
                                    // Copy puts the same invite link on the system clipboard and
                                    // shows a 复制成功 toast.
                                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                    String path = "http://www.app.example/v1/share/to_invite_web?type=group&house_group_id=" + result.getResult().getHouse_group_id();
                                    cm.setText(path);
                                    UtilToast.show("复制成功");
                                }

                                @Override
                                protected void onCircle() {
                                    WxShareAndLoginUtils.shareWeb(context, "http://www.app.example/v1/share/to_invite_web?type=group&house_group_id=" + result.getResult().getHouse_group_id(), result.getResult().getGroup_name(),
                                            "", ImageUtil.comp(bitmap), 2);
                                }
                            };
                        }
                    });
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The whole detail is a single row, so the section always reports one item.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 2. GroupMoreAdapter returns the same value.
        return 2;
    }

    /**
     * Holder for the detail row. Its annotated fields are filled by
     * GroupDetailTimeAdapter$ViewHolder_ViewBinding when ButterKnife.bind runs.
     */
    public  class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_time_time)
        GroupDetailTimeView time;
        @BindView(R.id.group_time_share)
        ImageView share;
        @BindView(R.id.group_time_p1)
        LinearLayout p1;
        @BindView(R.id.group_time_p2)
        LinearLayout p2;
        @BindView(R.id.group_time_num)
        LinearLayout number;
        @BindView(R.id.group_time_bm)
        TextView bm;
        @BindView(R.id.group_time_name)
        TextView name;
        @BindView(R.id.group_time_progress_sy)
        TextView sy;
        @BindView(R.id.group_time_tv)
        TextView tv;
        @BindView(R.id.group_time_progress_price)
        TextView price;
        @BindView(R.id.group_time_shop)
        LinearLayout good;
        @BindView(R.id.group_time_pic)
        RoundedImageView pic;
        @BindView(R.id.group_time_mybar)
        MyProgressBar mybar;
        @BindView(R.id.group_time_progress_bar)
        ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding fills every @BindView field from itemView. It throws if any required view is
            // missing.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A single request object is created per adapter and shared by every sign-up tap. Its
     * callbacks use the adapter's context.
     */
    private JoinInGroupPost joinInGroupPost = new JoinInGroupPost(new AsyCallBack<CheckVerBean>() {
        @Override
        public void onSuccess(String toast, int type, CheckVerBean verBean) throws Exception {
            // The server message is shown as a toast whatever the code is.
            UtilToast.show(verBean.getMessage());
            // Only code 0 posts GrouRefresh(0) and shows the success dialog. Any other code shows
            // just the toast.
            if (verBean.getCode() == 0) {
                EventBus.getDefault().post(new GrouRefresh(0));
                new SubmitSuccessDialog(context) {
                    @Override
                    public void onAffirm() {

                    }
                }.show();
            }
        }

        @Override
        public void onFail(String toast, int type, Object megCode) throws Exception {
            // Every failure shows the same network message. toast and megCode are ignored.
            UtilToast.show("请检查网络连接");
        }

    });
}
