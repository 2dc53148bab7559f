/*
 * Shows MyItem entries as single-column rows of an icon and a name. A tap switches on the item's
 * string id to open one of several screens. Ids "3" and "7" instead run the shared MyPost request,
 * whose callback reads the user's broker fields and either opens CertifiedBorkerActivity or shows
 * a toast.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.pyf.BaseApplication;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.CertifiedBorkerActivity;
import com.lanlavio.pyf.activity.MyCollectActivity;
import com.lanlavio.pyf.activity.MyCustomerActivity;
import com.lanlavio.pyf.activity.MyFootActivity;
import com.lanlavio.pyf.activity.MyGroupListActivity;
import com.lanlavio.pyf.activity.SettingActivity;
import com.lanlavio.pyf.activity.UploadMessageActivity;
import com.lanlavio.pyf.conn.MyPost;
import com.lanlavio.pyf.entity.MyBean;
import com.lanlavio.pyf.entity.MyItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyItemAdapter extends DelegateAdapter.Adapter<MyItemAdapter.ViewHolder> {
    private Context context;
    /**
     * The empty list is replaced by the constructor argument and is never used by itself.
     */
    private List<MyItem> list = new ArrayList<>();
    private LayoutHelper layoutHelper;
    public MyItemAdapter(Context context, List<MyItem> list) {
        this.context = context;
        this.list = list;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MyItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyItemAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.my_item_items, parent, false)));
    }

    @Override
    public void onBindViewHolder(MyItemAdapter.ViewHolder holder, int position) {
        MyItem myItem = list.get(position);
        holder.myItemName.setText(myItem.name);
        // picId is used as a drawable resource id, so it must name an existing resource.
        holder.myItemPic.setImageResource(myItem.picId);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A switch on a String throws NullPointerException if id is null; ids not listed
                // here do nothing when tapped.
                switch (myItem.id) {
                    case "0":
                        context.startActivity(new Intent(context, MyCollectActivity.class));
                        break;
                    case "1":
                        context.startActivity(new Intent(context, MyGroupListActivity.class));
                        break;

                    case "7":
                    case "3":
                        // Both ids run the one myPost instance shared by all rows, so the response
                        // handling below is the same for either.
                        myPost.execute();
                        break;

                    case "4":
                        context.startActivity(new Intent(context, UploadMessageActivity.class));
                        break;
                    case "5":

                        context.startActivity(new Intent(context, MyCustomerActivity.class));
                        break;
                    case "6":

                        context.startActivity(new Intent(context, SettingActivity.class));
                        break;
                    case "2":

                        context.startActivity(new Intent(context, MyFootActivity.class));
                        break;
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
        // All rows use one constant view type, matching their single layout.
        return 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.my_item_pic)
        ImageView myItemPic;
        @BindView(R.id.my_item_name)
        TextView myItemName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Field initialisers run before the constructor body, but context is read only inside the
     * callback after a response arrives, by which time the constructor has set it.
     */
    private MyPost myPost = new MyPost(new AsyCallBack<MyBean>() {
        @Override
        public void onSuccess(String toast, int type, Object info, MyBean data) throws Exception {
            // Only code 0 is handled; other codes are ignored without feedback.
            if (data.getCode() == 0) {
                // The stored token is copied onto the response before it is posted, so EventBus
                // subscribers receive it with the user data.
                data.token = BaseApplication.BasePreferences.getToken();
                EventBus.getDefault().post(data);
                // broker_stus 0 opens certification. Otherwise status "0" shows a toast, "2" opens
                // certification again, and any other status does nothing; a null status throws at
                // equals.
                if (data.getData().getUserInfo().broker_stus == 0) {
                    context.startActivity(new Intent(context, CertifiedBorkerActivity.class));

                } else {
                    if (data.getData().getUserInfo().status.equals("0")) {//正在审核中
                        UtilToast.show("正在审核中");
                    } else if (data.getData().getUserInfo().status.equals("2")) {

                        context.startActivity(new Intent(context, CertifiedBorkerActivity.class));

                    }
                }

            }
        }
    });
}
