/*
 * Draws one list row that holds a horizontal strip of tabs, one per entry in classilyTabItem.list,
 * and highlights the entry whose group_classify_id equals currentID. Every bind empties the strip,
 * inflates a fresh tab view for each entry and styles it through setTab. Tapping a tab stores its
 * id in currentID, passes the entry to onTabSelectListener and calls notifyDataSetChanged, so the
 * next bind redraws the strip from the new currentID.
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

public class GroupTypeAdapter extends DelegateAdapter.Adapter<GroupTypeAdapter.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Context context;

    public ClassilyTabItem classilyTabItem;
    /**
     * Decides which tab is highlighted at each bind, and must be non-null because equals is called
     * on it.
     */
    public String currentID;
    public int type;

    public GroupTypeAdapter(Context context, ClassilyTabItem classilyTabItem, String currentID, int type, OnTabSelectListener onTabSelectListener) {
        this.context = context;
        this.currentID = currentID;
        this.type = type;
        this.classilyTabItem = classilyTabItem;
        this.onTabSelectListener = onTabSelectListener;
        layoutHelper = new LinearLayoutHelper();
    }

    /**
     * Receives the tapped entry on each tab click, and must be set before any tab is tapped
     * because the click path calls it directly.
     */
    public OnTabSelectListener onTabSelectListener;

    public interface OnTabSelectListener {

        void onSelect(ClassilyItem classilyItem);
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.home_group_items, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Type 0 means a white background and 1 the f5 colour; any other value keeps the layout's
        // own background.
        if (type == 0) {
            holder.scrollView.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else if (type == 1) {
            holder.scrollView.setBackgroundColor(context.getResources().getColor(R.color.f5));
        }
        // Tabs are re-inflated on every bind, so the old ones must be removed first; otherwise a
        // strip of 5 tabs would grow to 10 after the rebind that a tap triggers.
        holder.tabView.removeAllViews();
        for (int i = 0; i < classilyTabItem.list.size(); i++) {
            // This overwrites any earlier isSelect: with currentID "5", only the entry whose id is
            // "5" is selected, and none is selected if no id matches.
            classilyTabItem.list.get(i).isSelect = currentID.equals(classilyTabItem.list.get(i).group_classify_id);
            View view = View.inflate(context, R.layout.item_classily_one, null);
            ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
            RelativeLayout layout = view.findViewById(R.id.classily_one_rl);
            // The anonymous click listener cannot capture the changing loop variable, so it
            // captures this copy of i instead.
            int selectFinal = i;
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new UtilAsyHandler() {
                        @Override
                        protected Object doHandler() {
                            for (int i = 0; i < classilyTabItem.list.size(); i++) {
                                classilyTabItem.list.get(i).isSelect = false;
                            }
                            classilyTabItem.list.get(selectFinal).isSelect = true;
                            return null;
                        }

                        @Override
                        protected void doComplete(Object o) {
                            // Storing currentID is what keeps the highlight: the
                            // notifyDataSetChanged below rebinds the row, and that bind recomputes
                            // every isSelect from currentID, replacing the flags set in doHandler.
                            currentID = classilyTabItem.list.get(selectFinal).group_classify_id;
                            onTabSelectListener.onSelect(classilyTabItem.list.get(selectFinal));
                            notifyDataSetChanged();
                        }
                    };
                }
            });
            ((TextView) layout.getChildAt(0)).setText(classilyTabItem.list.get(i).group_classify_title);
            // The cast requires the first child of classily_one_rl to be a TextView.
            setTab(((TextView) layout.getChildAt(0)), classilyTabItem.list.get(i).isSelect);
            holder.tabView.addView(view);
        }
    }


    /**
     * Each branch sets the background, the bold flag, the loadViewSize value and the text colour,
     * so one call fully decides the look: a selected tab gets 30, the yellow layer and blue text;
     * an unselected tab gets 24, no background and s33 text.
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

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_type_sc)
        HorizontalScrollView scrollView;
        @BindView(R.id.banner_indicator_ll)
        LinearLayout tabView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
