/*
 * Renders the single top block of the home screen as one DelegateAdapter section: a row of
 * navigation buttons, an advert image and a scrolling group news marquee. onBindViewHolder
 * collects the holder's four nav layouts into list and lets setView fill and wire each from the
 * nav entries of homeData. It then picks the advert's click action from its type, and has
 * setGroupView inflate one row per group news item into views before handing that list to the
 * UPMarqueeView. Clicks on the advert or on a news link first send a BannerClickPost with the
 * item's adv_id, and navigate only from its success callback.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lanlavio.helper.glide.GlideLoader;
import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.GroupActivity;
import com.lanlavio.pyf.activity.GroupCheapActivity;
import com.lanlavio.pyf.activity.HouseDetailsActivity;
import com.lanlavio.pyf.activity.NewFindCheapActivity;
import com.lanlavio.pyf.activity.PickCheapActivity;
import com.lanlavio.pyf.activity.RobCheapActivity;
import com.lanlavio.pyf.activity.WebActivity2;
import com.lanlavio.pyf.conn.BannerClickPost;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.entity.HomeIndex;
import com.lanlavio.pyf.utils.TextUtil;
import com.lanlavio.pyf.utils.Utils;
import com.lanlavio.pyf.view.UPMarqueeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页第一个板块adapter
 */
public class HomeTabAdapter extends DelegateAdapter.Adapter<HomeTabAdapter.ViewHolder> {
    /**
     * Used to inflate rows, load images and start every target activity.
     */
    private Context context;
    /**
     * Source of nav entries, the advert, broadcast and group news. Click callbacks read it again
     * when tapped, so they see the object as it is at click time, not at bind time.
     */
    private HomeIndex.DataBean homeData;
    private LayoutHelper layoutHelper;
    //消息
    private List<View> views = new ArrayList<>();
    /**
     * Nav button containers in the fixed order findcheap, tg, help, zhibo. Index i here pairs with
     * nav entry i in setView.
     */
    private List<LinearLayout> list = new ArrayList<>();

    public HomeTabAdapter(Context context, HomeIndex.DataBean homeData) {
        this.context = context;
        this.homeData = homeData;
        // One LinearLayoutHelper is created here and the same instance is returned on every
        // onCreateLayoutHelper call.
        layoutHelper = new LinearLayoutHelper();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated layout passes through the scale helper so its sizes match the screen, and
        // only then is the holder built and its fields bound.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(
                (ViewGroup) LayoutInflater.from(context).inflate(R.layout.home_tab_items, parent, false)));


    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // list is a field reused across binds. Clearing it first keeps indexes 0 to 3 pointing at
        // this holder's layouts; otherwise four more would be appended after the previous holder's
        // ones.
        list.clear();
        list.add(holder.findcheap);
        list.add(holder.tg);
        list.add(holder.help);
        list.add(holder.zhibo);

        // Each nav entry is applied to the layout at the same index. For example, with three
        // entries, findcheap, tg and help are filled and zhibo is not touched by this loop.
        for (int i = 0; i < homeData.getNav().size(); i++) {
            setView(i);
        }

        // The advert container is shown whenever homeData is set.
        holder.adv.setVisibility(homeData == null ? View.GONE : View.VISIBLE);

        if (homeData != null) {
            GlideLoader.getInstance().get(context, homeData.getAdv_get().getFile(), holder.pic, R.mipmap.a672x140, R.mipmap.a672x140);

            //1>房源详情;2>集团详情;3>h5;4>不跳转
            if (homeData.getAdv_get().getType() == 1) {
                // Advert type 1: after the click is reported, house details opens with the
                // advert's content as the id extra.
                holder.pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // execute(false) sends the click report. The activity is started only from
                        // onSuccess, so navigation depends on the report's callback.
                        BannerClickPost bannerClickPost = new BannerClickPost(new AsyCallBack<CheckVerBean>() {
                            @Override
                            public void onSuccess(String toast, int type, CheckVerBean model) throws Exception {
                                context.startActivity(new Intent(context, HouseDetailsActivity.class)
                                        .putExtra("id", homeData.getAdv_get().getContent()));
                            }
                        });
                        // getAdv_get().getAdv_id() is turned into a string by appending an empty
                        // string.
                        bannerClickPost.adv_id = homeData.getAdv_get().getAdv_id() + "";
                        bannerClickPost.execute(false);
                    }
                });
            } else if (homeData.getAdv_get().getType() == 2) {
                // Advert type 2: same report-then-navigate flow, opening the group screen with
                // content as the id.
                holder.pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BannerClickPost bannerClickPost = new BannerClickPost(new AsyCallBack<CheckVerBean>() {
                            @Override
                            public void onSuccess(String toast, int type, CheckVerBean model) throws Exception {
                                context.startActivity(new Intent(context, GroupActivity.class)
                                        .putExtra("id", homeData.getAdv_get().getContent()));
                            }
                        });
                        bannerClickPost.adv_id = homeData.getAdv_get().getAdv_id() + "";
                        bannerClickPost.execute(false);
                    }
                });
            } else if (homeData.getAdv_get().getType() == 3) {
                // Advert type 3: opens WebActivity2 with the advert title and its adv_id rather
                // than its content.
                holder.pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BannerClickPost bannerClickPost = new BannerClickPost(new AsyCallBack<CheckVerBean>() {
                            @Override
                            public void onSuccess(String toast, int type, CheckVerBean model) throws Exception {
                                WebActivity2.startActivitys(context, homeData.getAdv_get().getTitle(), homeData.getAdv_get().getAdv_id() + "");
                            }
                        });
                        bannerClickPost.adv_id = homeData.getAdv_get().getAdv_id() + "";
                        bannerClickPost.execute(false);
                    }
                });
            } else {
                // Any other type (4 means no jump) clears the listener, so a recycled holder does
                // not keep an action from an earlier bind.
                holder.pic.setOnClickListener(null);
            }
        }
        // Group news items refill views, which is then handed to the marquee as one list.
        views.clear();
        // views was just cleared, so after this call it holds exactly one row per group news
        // entry, in list order.
        setGroupView(homeData.group_news);
        //消息
        holder.upMarqueeView.setViews(views);
    }

    //集团推荐
    private void setGroupView(final List<HomeIndex.DataBean.GroupNews> groupNews) {

        // One item_view row per news entry. The type string chooses the click action on the tv1
        // link the same way as the advert: 1 house details, 2 group, 3 web, anything else none.
        // Here the comparison is done as text.
        for (int i = 0; i < groupNews.size(); i++) {
            RelativeLayout upView1 = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_view, null, false);
            // The row is scaled for the screen before its children are looked up and filled.
            ScaleScreenHelperFactory.getInstance().loadViewGroup(upView1);
            final TextView link = upView1.findViewById(R.id.tv1);
            TextView title = upView1.findViewById(R.id.title_tv1);
            if ("1".equals(groupNews.get(i).type)) {//1>房源详情;2>集团详情;3>h5;4>不跳转
                // finalI captures the loop index for the listener. groupNews is read again at
                // click time, so that index must still exist in the list when the link is tapped.
                final int finalI = i;
                upView1.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BannerClickPost bannerClickPost = new BannerClickPost(new AsyCallBack<CheckVerBean>() {
                            @Override
                            public void onSuccess(String toast, int type, CheckVerBean model) throws Exception {
                                context.startActivity(new Intent(context, HouseDetailsActivity.class)
                                        .putExtra("id", groupNews.get(finalI).content));
                            }
                        });
                        // Here adv_id is passed as the news entry stores it, without string
                        // conversion.
                        bannerClickPost.adv_id = groupNews.get(finalI).adv_id;
                        bannerClickPost.execute(false);

                    }
                });
            } else if ("2".equals(groupNews.get(i).type)) {
                final int finalI = i;
                upView1.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BannerClickPost bannerClickPost = new BannerClickPost(new AsyCallBack<CheckVerBean>() {
                            @Override
                            public void onSuccess(String toast, int type, CheckVerBean model) throws Exception {
                                context.startActivity(new Intent(context, GroupActivity.class)
                                        .putExtra("id", groupNews.get(finalI).content));
                            }
                        });

                        bannerClickPost.adv_id = groupNews.get(finalI).adv_id;
                        bannerClickPost.execute(false);

                    }
                });
            } else if ("3".equals(groupNews.get(i).type)) {
                final int finalI = i;
                upView1.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BannerClickPost bannerClickPost = new BannerClickPost(new AsyCallBack<CheckVerBean>() {
                            @Override
                            public void onSuccess(String toast, int type, CheckVerBean model) throws Exception {
                                // The web target receives the news title and its adv_id.
                                WebActivity2.startActivitys(context, groupNews.get(finalI).title, groupNews.get(finalI).adv_id);

                            }
                        });
                        bannerClickPost.adv_id = groupNews.get(finalI).adv_id;
                        bannerClickPost.execute(false);

                    }
                });
            } else {
                // Entries of other types get no click action on the link.
                upView1.findViewById(R.id.tv1).setOnClickListener(null);
            }
            title.setText(groupNews.get(i).title);
            // The link text is hyperli followed by '>'. For example, "More" becomes "More>"; a
            // null hyperli becomes "null>" through string concatenation.
            link.setText(groupNews.get(i).hyperli + ">");
            views.add(upView1);
        }
    }

    private void setView(final int position) {
        // Each nav layout must hold an ImageView as child 0 and a TextView as child 1, otherwise
        // these casts throw.
        GlideLoader.getInstance().get(context, homeData.getNav().get(position).getImg(), (ImageView) list.get(position).getChildAt(0));
        ((TextView) list.get(position).getChildAt(1)).setText(homeData.getNav().get(position).getTitle());
        // The entry named broad is hidden when TextUtil.isNull reports homeData.broadcast as null.
        // Every other entry is made visible, undoing any earlier hiding on a recycled holder.
        if (homeData.getNav().get(position).getName().equals("broad")) {
            //广播
            list.get(position).setVisibility(TextUtil.isNull(homeData.broadcast) ? View.GONE : View.VISIBLE);
        } else {
            list.get(position).setVisibility(View.VISIBLE);
        }

        // The listener is replaced on each bind. The entry's name is read at click time: group,
        // seek, pick and robb each open their activity, while broad and any other name do nothing.
        list.get(position).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Utils.notFastClick gates repeated taps. When it returns false, the tap is
                // ignored.
                if (Utils.notFastClick()) {
                    if (homeData.getNav().get(position).getName().equals("group")) {
                        //找集团
                        context.startActivity(new Intent(context, GroupCheapActivity.class));
                    } else if (homeData.getNav().get(position).getName().equals("seek")) {
                        //我要找便宜
                        context.startActivity(new Intent(context, NewFindCheapActivity.class));
                    } else if (homeData.getNav().get(position).getName().equals("pick")) {
                        //免费选房
                        context.startActivity(new Intent(context, PickCheapActivity.class));
                    } else if (homeData.getNav().get(position).getName().equals("robb")) {
                        //抢便宜
                        context.startActivity(new Intent(context, RobCheapActivity.class));
                    }

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // This section always contributes exactly one item: the whole block.
        return 1;
    }


    @Override
    public int getItemViewType(int position) {
        // View type 1 keeps this block's holders apart from other sections of the DelegateAdapter,
        // such as HomeTypeAdapter's type 3.
        return 1;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_tab_findcheap)
        LinearLayout findcheap;
        @BindView(R.id.home_tab_adv)
        RelativeLayout adv;
        @BindView(R.id.home_tab_tg)
        LinearLayout tg;
        @BindView(R.id.home_tab_help)
        LinearLayout help;
        @BindView(R.id.home_tab_zhibo)
        LinearLayout zhibo;
        @BindView(R.id.home_tab_pic)
        ImageView pic;
        @BindView(R.id.home_tab_lamp)
        LinearLayout lamp;
        @BindView(R.id.home_tab_up)
        UPMarqueeView upMarqueeView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the fields below from itemView by their ids; a required id missing from the
            // layout throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
