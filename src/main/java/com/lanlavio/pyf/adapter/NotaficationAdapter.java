/*
 * Lists notification entries in a vlayout DelegateAdapter; each row shows a picture, title and
 * description that expands on tap. The expanded state is each entry's isExpanded flag, so it lives
 * in the data and survives row recycling. A long press opens a DeleteDialog whose two choices run
 * shared request fields, and their success only posts a MessageNoti on the default EventBus
 * without touching the list. setData and addData change the held list and refresh all rows.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.conn.DeleteAllNotiPost;
import com.lanlavio.pyf.conn.DeleteOneNotiPost;
import com.lanlavio.pyf.dialog.DeleteDialog;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.entity.MessageNoti;
import com.lanlavio.pyf.entity.NotifaBean;
import com.lanlavio.pyf.utils.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NotaficationAdapter extends DelegateAdapter.Adapter<NotaficationAdapter.ViewHolder> {
    private Context context;
    private List<NotifaBean.ResultBean.DataBean> list;
    private LayoutHelper layoutHelper;


    public NotaficationAdapter(Context context, List<NotifaBean.ResultBean.DataBean> list) {
        this.context = context;
        // The list is kept by reference, so setData and addData also change the caller's list.
        this.list = list;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public NotaficationAdapter.ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        return new NotaficationAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.notica_items, parent, false)));
    }

    @Override
    public void onBindViewHolder( @NonNull NotaficationAdapter.ViewHolder holder, int position) {
        // position is used directly as the list index, so it must be below list.size(), which
        // getItemCount reports.
        final NotifaBean.ResultBean.DataBean bean = list.get(position);

        GlideLoader.getInstance().get(context,bean.getFile(),holder.notifaItemPic,R.mipmap.a200x200);
        holder.notifaItemState.setText(bean.getTitle());
        holder.notifaItemTv1.setText(bean.getDescribe());
        // Both text views carry the same description; which one is visible decides the collapsed
        // or expanded look.
        holder.notifaItemTv2.setText(bean.getDescribe());


        // Expanded rows show tv2 with the down arrow, collapsed rows tv1 with the right arrow;
        // both branches set both visibilities because a recycled holder keeps the last bind's
        // state. The arrow container's first child must be an ImageView for the cast.
        if (bean.isExpanded){
            holder.notifaItemTv1.setVisibility(View.GONE);
            holder.notifaItemTv2.setVisibility(View.VISIBLE);
           ((ImageView) holder.notifaItemArrow.getChildAt(0)).setImageResource(R.mipmap.no_down);

        }else {
            holder.notifaItemTv2.setVisibility(View.GONE);
            holder.notifaItemTv1.setVisibility(View.VISIBLE);
            ((ImageView) holder.notifaItemArrow.getChildAt(0)).setImageResource(R.mipmap.no_right);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that Utils.notFastClick rejects are ignored; an accepted tap flips the flag
                // on the entry itself and redraws all rows so the new state is bound.
                if (Utils.notFastClick()){
                    bean.isExpanded = !bean.isExpanded;
                    notifyDataSetChanged();
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                new DeleteDialog(context,"删 除 通 知"){
                    @Override
                    public void onDeleteOne() {
                        // The shared request gets this row's message id as text just before
                        // running, so each delete names the row that was long-pressed.
                        deleteOneNotiPost.message_id = bean.getMessage_id()+"";
                        deleteOneNotiPost.execute();
                    }

                    @Override
                    public void onDeleteAll() {
                        deleteAllNotiPost.execute();
                    }
                };
                return false;
            }
        });
    }



    /**
     * The argument must be a different object from the held list; clear runs first, so passing the
     * same list would leave it empty.
     */
    public void setData(List<NotifaBean.ResultBean.DataBean> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends to the held list, e.g. 10 held plus 5 given makes 15 rows, then refreshes every row
     * instead of only the new range.
     */
    public void addData(List<NotifaBean.ResultBean.DataBean> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 4;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.notifa_item_pic)
        ImageView notifaItemPic;
        @BindView(R.id.notifa_item_state)
        TextView notifaItemState;
        @BindView(R.id.notifa_item_tv1)
        TextView notifaItemTv1;
        @BindView(R.id.notifa_item_tv2)
        TextView notifaItemTv2;
        @BindView(R.id.notifa_item_arrow)
        RelativeLayout notifaItemArrow;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    /**
     * Field initializers run before the constructor body, so both requests exist by the time any
     * row can be long-pressed; one request object serves every row.
     */
    private DeleteOneNotiPost deleteOneNotiPost = new DeleteOneNotiPost(new AsyCallBack<CheckVerBean>() {
        @Override
        public void onSuccess(String toast, int type, CheckVerBean checkVerBean) throws Exception {
            EventBus.getDefault().post(new MessageNoti());
        }

        @Override
        public void onEnd(String toast, int type, Object o) throws Exception {
            UtilToast.show(toast);
        }
    });


    private DeleteAllNotiPost deleteAllNotiPost = new DeleteAllNotiPost(new AsyCallBack<CheckVerBean>() {
        @Override
        public void onSuccess(String toast, int type, CheckVerBean checkVerBean) throws Exception {
            EventBus.getDefault().post(new MessageNoti());
        }

        @Override
        public void onEnd(String toast, int type, Object o) throws Exception {
            UtilToast.show(toast);
        }
    });
}
