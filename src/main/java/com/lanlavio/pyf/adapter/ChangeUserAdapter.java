/*
 * Shows stored accounts as rows with an avatar, a phone number and a check mark, and switches the
 * session when a row is tapped. A tap marks that row as the only chosen one, redraws the list,
 * then sends a phone login request through the shared phoneLoginPost. On response code 0 the
 * success callback saves the returned member id, phone and chat token and resumes the chat
 * connection. It then posts a MyBean carrying the request's token and a MainItem(0) event, and
 * calls retainActivity with MainActivity.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.lanlavio.pyf.BaseApplication;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.MainActivity;
import com.lanlavio.pyf.conn.PhoneLoginPost;
import com.lanlavio.pyf.db.UserInfo;
import com.lanlavio.pyf.entity.LoginBean;
import com.lanlavio.pyf.entity.MyBean;
import com.lanlavio.pyf.eventbus.MainItem;
import com.lanlavio.pyf.utils.RongUtils;
import com.lanlavio.pyf.utils.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChangeUserAdapter extends DelegateAdapter.Adapter<ChangeUserAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Context context;
    /**
     * Held by reference; the isChoose flags on its items are rewritten in place on every accepted
     * tap.
     */
    public List<UserInfo> list;
    public PhoneLoginPost phoneLoginPost;

    public ChangeUserAdapter(Context context, List<UserInfo> list) {
        // The callback reads phoneLoginPost.token only when a reply arrives, after this
        // constructor has assigned the field; one request object serves every tap, with only phone
        // changed.
        this.phoneLoginPost = new PhoneLoginPost(new AsyCallBack<LoginBean>() {
            @Override
            public void onSuccess(String toast, int type, LoginBean loginBean) throws Exception {
                // The server message is shown for every reply; only code 0 goes on to save the
                // session.
                UtilToast.show(loginBean.getMessage());
                if (loginBean.getCode() == 0) {
                    // member_id becomes text by string concatenation, so 1024 is saved as 1024.
                    BaseApplication.BasePreferences.saveMemberId(loginBean.getData().getMember_id() + "");
                    BaseApplication.BasePreferences.savePhone(loginBean.getData().getPhone());
                    RongUtils.resume(loginBean.getData().runtoken,loginBean.getData().getNickname(),loginBean.getData().getAvatar());
                    BaseApplication.BasePreferences.saveRongToken(loginBean.getData().runtoken);
                    MyBean bean = new MyBean();
                    bean.token=phoneLoginPost.token;
                    EventBus.getDefault().post(bean);
                    EventBus.getDefault().post(new MainItem(0));
                    BaseApplication.INSTANCE.retainActivity(MainActivity.class);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // Any failure also shows a fixed network-check message after the base handling.
                UtilToast.show("请检查网络连接");
            }
        });

        this.context = context;
        this.list = list;
        layoutHelper = new LinearLayoutHelper();

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.change_user_items, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserInfo userInfo = list.get(position);
        GlideLoader.getInstance().get(context,userInfo.pic,holder.changeUserAvatar,R.mipmap.a200x200);
        // INVISIBLE rather than GONE keeps the check mark's space, so the row layout does not
        // shift when the choice moves.
        holder.changeUserChoose.setVisibility(userInfo.isChoose?View.VISIBLE:View.INVISIBLE);
        holder.changeUserPhone.setText(userInfo.phone);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored whenever Utils.notFastClick() returns false.
                if (Utils.notFastClick()) {
                    // Clearing every flag first leaves at most one row chosen; the row captured at
                    // bind time is then set.
                    for (int i=0;i<list.size();i++){
                        list.get(i).isChoose=false;
                    }
                    userInfo.isChoose = true;
                    // A full refresh redraws both the old and the new check mark.
                    notifyDataSetChanged();
                    //登录请求

                    phoneLoginPost.phone = userInfo.phone;
                    // The login uses the tapped row's phone; the list is updated before any reply,
                    // so a failed login still leaves the new row checked.
                    phoneLoginPost.execute();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Constant type: every row uses the change_user_items layout.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.change_user_avatar)
        RoundedImageView changeUserAvatar;
        @BindView(R.id.change_user_phone)
        TextView changeUserPhone;
        @BindView(R.id.change_user_choose)
        ImageView changeUserChoose;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
