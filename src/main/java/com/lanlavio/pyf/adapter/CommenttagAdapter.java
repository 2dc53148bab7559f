/*
 * Renders each RegisterlabelBean.DataBean as a pill-shaped TextView inside a MyFlowLayout and
 * keeps each bean's isChoose flag in step with the selection callbacks. getView builds every view
 * in the unselected style. onSelected and unSelected restyle that same view and write the flag
 * back into the inherited mTagDatas list, so the beans can be read later to find the chosen tags.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.entity.RegisterlabelBean;
import com.lanlavio.pyf.view.flowlayout.MyFlowLayout;
import com.lanlavio.pyf.view.flowlayout.MyTagAdapter;

import java.util.List;

public class CommenttagAdapter extends MyTagAdapter<RegisterlabelBean.DataBean> {


    /**
     * Used for inflation and for colour lookups for as long as the adapter lives.
     */
    public Context context;


    public CommenttagAdapter(Context context, List<RegisterlabelBean.DataBean> datas) {
        super(datas);
        this.context = context;

    }


    @Override
    public View getView(MyFlowLayout parent, int position, RegisterlabelBean.DataBean registTag, int index) {
        // Inflated with no parent, so the layout root's own layout_ attributes are not applied;
        // the cast needs tag_layout's root to be a TextView.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_layout, null, false);
        ScaleScreenHelperFactory.getInstance().loadViewPadding(tv, ScaleScreenHelperFactory.getInstance().getWidthHeight(22), ScaleScreenHelperFactory.getInstance().getWidthHeight(10), ScaleScreenHelperFactory.getInstance().getWidthHeight(22), ScaleScreenHelperFactory.getInstance().getWidthHeight(10));
        tv.setTextColor(context.getResources().getColor(R.color.s33));
        tv.setBackgroundResource(R.drawable.stroke_da_corner22);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(26));
        tv.setText(registTag.getName());
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        // position indexes mTagDatas, so it must fall inside the list passed to the constructor.
        mTagDatas.get(position).isChoose = true;

        ((TextView) view).setTextColor(context.getResources().getColor(R.color.blue));
        ((TextView) view).setBackgroundResource(R.drawable.stroke_blue_corner22);


    }

    @Override
    public void unSelected(int position, View view) {
        mTagDatas.get(position).isChoose = false;


        ((TextView) view).setTextColor(context.getResources().getColor(R.color.s33));
        ((TextView) view).setBackgroundResource(R.drawable.stroke_da_corner22);
    }


}
