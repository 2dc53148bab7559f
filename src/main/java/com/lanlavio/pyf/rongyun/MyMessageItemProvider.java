/*
 * Shows MyMessage in a RongCloud chat list as a card with a title, a picture and a price, and
 * opens the house detail screen when the card is tapped. newView inflates the layout and stores a
 * ViewHolder in the view's tag. bindView reads that tag back to fill the card for each message, so
 * any view passed to bindView must come from newView. getContentSummary uses the title as the
 * conversation preview text.
 */
package com.lanlavio.pyf.rongyun;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlavio.helper.glide.GlideLoader;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.HouseDetailsActivity;
import com.lanlavio.pyf.utils.MoneyUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = MyMessage.class)
public class MyMessageItemProvider extends IContainerItemProvider.MessageProvider<MyMessage> {

    class ViewHolder {
        public LinearLayout sendL;
        public TextView tvTitle;
        public TextView money;
        public ImageView pic;
    }

    @Override
    public void bindView(View v, int position, MyMessage content, UIMessage message) {

        final ViewHolder holder = (ViewHolder) v.getTag();

        holder.tvTitle.setText(content.title);

        try {
            // Errors from loading the image are swallowed, so a bad picture URL leaves the card
            // without an image instead of failing the bind.
            GlideLoader.getInstance().get(v.getContext(),content.pic,holder.pic);
        }catch (Exception e){}
        // Appends the yuan-per-square-metre unit before formatting with 0.8f. For example, price
        // "12000" becomes "12000元/㎡", and a null price becomes "null元/㎡".
        holder.money.setText(MoneyUtils.setMoney2(content.price +"元/㎡",0.8f));
    }


    @Override
    public Spannable getContentSummary(MyMessage data) {
        return new SpannableString(data.title);
    }

    @Override
    public void onItemClick(View view, int position, MyMessage content, UIMessage message) {
      try {
        // Sends the house id as the "id" extra; any failure to start the activity is ignored.
        view.getContext().startActivity(new Intent(view.getContext(), HouseDetailsActivity.class)
            .putExtra("id",content.house_id));
      }catch (Exception e){}
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_custom_message, null);
        ViewHolder holder = new ViewHolder();
      // Passes the inflated view group through the screen scale helper before its children are
      // looked up.
      ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);

      holder.sendL = view.findViewById(R.id.my_good_send);
      holder.pic = view.findViewById(R.id.my_good_image);
      holder.tvTitle = view.findViewById(R.id.my_good_title);
        holder.money=view.findViewById(R.id.my_good_money);
      view.setTag(holder);
      return view;
    }


}
