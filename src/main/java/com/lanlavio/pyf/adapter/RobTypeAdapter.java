/*
 * Renders a single vlayout row that holds a horizontal strip of category tabs built from
 * classilyTabItem.list. Each bind discards the old tabs and inflates one per item. It marks an
 * item selected when its video_classify_id equals currentID and styles it through setTab. A tab
 * click records that item's id in currentID, reports the item to onTabSelectListener and rebinds.
 * That makes currentID the state that decides which tab is drawn as selected.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.helper.util.UtilAsyHandler;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.entity.ClassilyItem;
import com.lanlavio.pyf.entity.ClassilyTabItem;

public class RobTypeAdapter extends DelegateAdapter.Adapter<RobTypeAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;

    public ClassilyTabItem classilyTabItem;
    public String currentID;
    /**
     * Only 0 and 1 change the strip background; any other value leaves whatever colour the view
     * already had.
     */
    public int type;//背景颜色类型    0 item布局白色 ，1 item布局是f5

    public OnTabSelectListener onTabSelectListener;

    public RobTypeAdapter(Context context,ClassilyTabItem classilyTabItem, String currentID, int type, OnTabSelectListener onTabSelectListener) {
        this.context = context;
        this.currentID = currentID;
        this.type = type;
        this.classilyTabItem = classilyTabItem;
        this.onTabSelectListener=onTabSelectListener;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        return 3;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.home_type_items, viewGroup, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (type == 0) {
            holder.scrollView.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else if (type == 1) {
            holder.scrollView.setBackgroundColor(context.getResources().getColor(R.color.f5));
        }
        // The strip is rebuilt on every bind, so the old children must be removed first or tabs
        // would pile up on each rebind.
        holder.tabView.removeAllViews();
        for (int i = 0; i < classilyTabItem.list.size(); i++) {
            // currentID must not be null here. With currentID "7", only the item whose
            // video_classify_id is "7" is selected; if none match, no tab is selected.
            classilyTabItem.list.get(i).isSelect = currentID.equals(classilyTabItem.list.get(i).video_classify_id);
            View child =View.inflate(context, R.layout.item_classily_one,null);
            ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) child);
            RelativeLayout rl = child.findViewById(R.id.classily_one_rl);
            // An effectively final copy of the index for the anonymous listener, since the loop
            // variable itself cannot be captured.
            int finalI = i;
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new UtilAsyHandler() {

                        @Override
                        protected Object doHandler() {
                            // Clears every flag and marks only the clicked item; the rebind from
                            // notifyDataSetChanged recomputes all flags from currentID anyway.
                            for (int j = 0; j < classilyTabItem.list.size(); j++) {
                                classilyTabItem.list.get(j).isSelect = false;
                            }
                            classilyTabItem.list.get(finalI).isSelect = true;
                            return null;
                        }

                        @Override
                        protected void doComplete(Object result) {
                            // currentID must change before notifyDataSetChanged, or the rebind
                            // would select the old tab again.
                            currentID=classilyTabItem.list.get(finalI).video_classify_id;
                            //进行接口的回调，执行点击事件
                            onTabSelectListener.onSelect(classilyTabItem.list.get(finalI));
                            notifyDataSetChanged();
                        }
                    };
                }
            });

            // Assumes the first child of classily_one_rl is the tab's TextView.
            TextView tab = (TextView) rl.getChildAt(0);
            tab.setText(classilyTabItem.list.get(i).video_classify_title);
            setTab(tab, classilyTabItem.list.get(i).isSelect);
            holder.tabView.addView(child);
        }
    }

    @Override
    public int getItemCount() {
        // Always exactly one row; the whole tab list lives inside it.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.home_type_sc)
        HorizontalScrollView scrollView;
        @BindView(R.id.banner_indicator_ll)
        LinearLayout tabView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A selected tab gets the yellow layer background, fake bold, size 30 through loadViewSize and
     * blue text. An unselected tab gets no background, normal weight, size 24 and s33 text. Both
     * branches set the same four properties.
     */
    private void setTab(TextView textView, boolean isSelect) {
        if (isSelect) {
            textView.setBackground(context.getResources().getDrawable(R.drawable.text_yellow_layer));
            textView.getPaint().setFakeBoldText(true);
            ScaleScreenHelperFactory.getInstance().loadViewSize(textView, 30);
            textView.setTextColor(context.getResources().getColor(R.color.blue));
        } else {
            ScaleScreenHelperFactory.getInstance().loadViewSize(textView, 24);
            textView.setBackground(null);
            textView.getPaint().setFakeBoldText(false);
            textView.setTextColor(context.getResources().getColor(R.color.s33));
        }
    }
  /**
   * Called with the clicked ClassilyItem after currentID has been updated.
   */
  public interface OnTabSelectListener {
        void onSelect(ClassilyItem tab);
    }
}
