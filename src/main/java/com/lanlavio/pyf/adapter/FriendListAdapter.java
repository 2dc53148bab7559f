/*
 * Lists chat contacts as a vlayout DelegateAdapter section, drawing position 0 with a separate
 * first-row layout and the rest as ordinary entries. Rows are bound from friends, which setData
 * and addData change before calling notifyDataSetChanged. Tapping any row opens a chat through
 * RongUtils.connectkefu. A long press on a row from position 2 onward opens a DeleteDialog whose
 * choices run one of two shared delete requests. Every bind also refreshes the Rong IM user-info
 * cache with the row's id, name and avatar.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanlavio.helper.glide.GlideLoader;
import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.conn.DeleteAllFriendPost;
import com.lanlavio.pyf.conn.DeleteOneFriendPost;
import com.lanlavio.pyf.dialog.DeleteDialog;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.entity.FriendListBean;
import com.lanlavio.pyf.eventbus.MessageRefresh;
import com.lanlavio.pyf.utils.RongUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FriendListAdapter extends DelegateAdapter.Adapter<FriendListAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Context context;
    public List<FriendListBean.ResultBean.CuservBean> friends;
    /**
     * One request object is shared by all rows. Each delete sets cust_serv_id just before execute,
     * so the id of the most recently long-pressed row is the one sent.
     */
    private DeleteOneFriendPost deleteOneFriendPost = new DeleteOneFriendPost(new AsyCallBack<CheckVerBean>() {
        @Override
        public void onSuccess(String toast, int type, CheckVerBean checkVerBean) throws Exception {
            // Neither callback edits friends. Rows change only when setData or addData is called,
            // so other code must react to MessageRefresh.
            EventBus.getDefault().post(new MessageRefresh());
        }

        @Override
        public void onEnd(String toast, int type, Object o) throws Exception {
            UtilToast.show(toast);
        }
    });
    /**
     * Executes without any row id; the dialog's delete-all choice runs it as it is.
     */
    private DeleteAllFriendPost deleteAllFriendPost = new DeleteAllFriendPost(new AsyCallBack<CheckVerBean>() {
        @Override
        public void onSuccess(String toast, int type, CheckVerBean checkVerBean) throws Exception {
            EventBus.getDefault().post(new MessageRefresh());

        }

        @Override
        public void onEnd(String toast, int type, Object o) throws Exception {
            UtilToast.show(toast);
        }
    });

    public FriendListAdapter(Context context, List<FriendListBean.ResultBean.CuservBean> info) {
        this.context = context;
        // The caller's list is kept, not copied, so setData and addData change it in place.
        this.friends = info;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.fragment_list_friend_items, parent, false)));
    }

    /**
     * Replaces all rows. datas must not be friends itself, since clear would empty it before
     * addAll runs.
     */
    public void setData(List<FriendListBean.ResultBean.CuservBean> datas) {
        friends.clear();
        friends.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows, and notifyDataSetChanged redraws every row, not just the
     * new range.
     */
    public void addData(List<FriendListBean.ResultBean.CuservBean> datas) {
        friends.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final FriendListBean.ResultBean.CuservBean bean = friends.get(position);
        // Position 0 hides the ordinary layout and shows the first-row group. Both branches set
        // both visibilities because holders are recycled across positions.
        if (position == 0) {
            holder.friendListItem.setVisibility(View.GONE);
            holder.friendFirstGuanfang.setVisibility(View.VISIBLE);
            holder.compa_status.setText(bean.getCompa_status());
            holder.name.setText(bean.getName());
            holder.compa_content.setText(bean.getContent());
            // is_user equal to "1" makes the content red. Any other value, null included, picks
            // message_welcome.
            holder.compa_content.setTextColor("1".equals(bean.is_user) ? context.getResources().getColor(R.color.red) : context.getResources().getColor(R.color.message_welcome));
            GlideLoader.getInstance().get(context, bean.getAvatar(), holder.friendFirstPic);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongUtils.connectkefu(context, bean.getCust_serv_id() + "", bean.getName());
                }
            });
            // Cleared so that a holder recycled from a deletable row keeps no long-press handler
            // at position 0.
            holder.itemView.setOnLongClickListener(null);
        } else {
            GlideLoader.getInstance().get(context, bean.getAvatar(), holder.friendListPic);
            holder.friendFirstGuanfang.setVisibility(View.GONE);
            holder.friendListItem.setVisibility(View.VISIBLE);
            holder.friendListName.setText(bean.getName());

            holder.friendListConpany.setText(bean.getCompa_status());
            holder.friendListContent.setText(bean.getContent());
            holder.friendListContent.setTextColor("1".equals(bean.is_user) ? context.getResources().getColor(R.color.red) : context.getResources().getColor(R.color.message_welcome));
            // update_time needs at least 8 characters, because the slice drops the first 5 and the
            // last 3. For example, a 19-character value shaped as yyyy-MM-dd HH:mm:ss becomes
            // MM-dd HH:mm. A shorter or null value throws.
            holder.friendListTime.setText(bean.update_time.substring(5, bean.update_time.length() - 3));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongUtils.connectkefu(context, bean.getCust_serv_id() + "", bean.getName());
                }
            });
            // Position 1, like position 0, gets no long-press delete.
            if (position != 1) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The anonymous DeleteDialog overrides the two delete choices, and
                        // returning true consumes the long press.
                        new DeleteDialog(context, "删 除 聊 天") {
                            @Override
                            public void onDeleteOne() {
                                // The id is turned into text by string concatenation, so an id of
                                // 12 is sent as "12".
                                deleteOneFriendPost.cust_serv_id = bean.getCust_serv_id() + "";
                                deleteOneFriendPost.execute();
                            }

                            @Override
                            public void onDeleteAll() {
                                deleteAllFriendPost.execute();
                            }
                        };
                        return true;
                    }
                });
            } else {
                holder.itemView.setOnLongClickListener(null);
            }
        }
        //融云头像
        try {
            // Wrapped so that a failure here, for example Uri.parse on a null avatar, does not
            // interrupt binding.
            UserInfo userInfo = new UserInfo("" + bean.getCust_serv_id(), bean.getName(), Uri.parse(bean.getAvatar()));
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including the first-row entry at position 0, so an empty list shows
        // nothing.
        return friends.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The constant 4 keeps this section's holders apart from the search (2) and type (3) rows.
        return 4;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.friend_first_pic)
        RoundedImageView friendFirstPic;
        @BindView(R.id.friend_first_time)
        TextView friendFirstTime;
        @BindView(R.id.friend_first_guanfang)
        LinearLayout friendFirstGuanfang;
        @BindView(R.id.friend_list_pic)
        RoundedImageView friendListPic;
        @BindView(R.id.friend_list_name)
        TextView friendListName;
        @BindView(R.id.friend_list_conpany)
        TextView friendListConpany;
        @BindView(R.id.friend_list_time)
        TextView friendListTime;
        @BindView(R.id.friend_list_content)
        TextView friendListContent;
        @BindView(R.id.friend_first_compa_status)
        TextView compa_status;
        @BindView(R.id.friend_first_compa_name)
        TextView name;
        @BindView(R.id.friend_first_compa_content)
        TextView compa_content;
        @BindView(R.id.friend_list_item)
        LinearLayout friendListItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
