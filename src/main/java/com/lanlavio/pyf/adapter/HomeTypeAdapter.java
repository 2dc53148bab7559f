/*
 * Shows one horizontally scrolling row of classification tabs as a single DelegateAdapter section.
 * Each bind rebuilds the tabs from classilyTabItem.list, marks the tab whose house_classify_id
 * equals currentID as selected, and styles every tab through setTab. A tap resets the selection
 * flags through UtilAsyHandler, then in doComplete updates currentID, notifies the
 * OnTabSelectListener and calls notifyDataSetChanged, which rebinds the row with the new
 * selection.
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

public class HomeTypeAdapter extends DelegateAdapter.Adapter<HomeTypeAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Tab data read on every bind. The isSelect flags on its items are rewritten both on bind and
     * on tap.
     */
    public ClassilyTabItem classilyTabItem;
    /**
     * Id of the selected tab. It is compared with equals against each item on bind, so it must not
     * be null while the list has items.
     */
    public String currentID;
    public OnTabSelectListener onTabSelectListener;
    /**
     * Background style: 0 selects white and 1 selects f5 in onBindViewHolder.
     */
    public int type;

    public HomeTypeAdapter(Context context, ClassilyTabItem classilyTabItem,  String currentID,int type, OnTabSelectListener onTabSelectListener) {
        this.context = context;
        this.currentID = currentID;
        this.type = type;
        this.classilyTabItem = classilyTabItem;
        this.onTabSelectListener = onTabSelectListener;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(
                (ViewGroup) LayoutInflater.from(context).inflate(R.layout.home_type_items, parent, false)));

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any type other than 0 or 1 leaves the scroll view's background unchanged.
        if(type==0){
            holder.scrollView.setBackgroundColor(context.getResources().getColor(R.color.white));

        }else if(type==1){
            holder.scrollView.setBackgroundColor(context.getResources().getColor(R.color.f5));

        }
        // Old tabs are removed first, so a rebind after a tap does not duplicate the row.
        holder.tabView.removeAllViews();
        for (int i = 0; i < classilyTabItem.list.size(); i++) {
            // isSelect is derived from currentID on each bind, so any flag set elsewhere is
            // overwritten here.
            classilyTabItem.list.get(i).isSelect = currentID.equals(classilyTabItem.list.get(i).house_classify_id);
            View view = View.inflate(context, R.layout.item_classily_one, null);
            ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
            RelativeLayout classily_one_rl = view.findViewById(R.id.classily_one_rl);
            final int finalI = i;
            classily_one_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // doHandler clears every flag and sets the tapped one. doComplete then stores
                    // the tapped id in currentID, which the next bind uses to recompute all flags.
                    new UtilAsyHandler() {
                        @Override
                        protected Object doHandler() {
                            for (int j = 0; j < classilyTabItem.list.size(); j++) {
                                classilyTabItem.list.get(j).isSelect = false;
                            }
                            classilyTabItem.list.get(finalI).isSelect = true;
                            return null;
                        }

                        @Override
                        protected void doComplete(Object o) {
                            currentID = classilyTabItem.list.get(finalI).house_classify_id;
                            // The listener receives the tapped item after currentID has been
                            // updated.
                            onTabSelectListener.onSelect(classilyTabItem.list.get(finalI));
                            // Triggers a rebind, which rebuilds all tabs with the new selection
                            // styling.
                            notifyDataSetChanged();
                        }
                    };
                }
            });
            ((TextView) classily_one_rl.getChildAt(0)).setText(classilyTabItem.list.get(i).house_classify_title);
            setTab(((TextView) classily_one_rl.getChildAt(0)), classilyTabItem.list.get(i).isSelect);
            holder.tabView.addView(view);
        }

    }

    /**
     * Selected tab: yellow layer background, fake bold text, scale size 30 and blue text color.
     * Unselected tab: size 24, no background, normal weight and s33 text color.
     */
    private void setTab(TextView currentTextView, boolean isSelect) {
        if (isSelect) {
            currentTextView.setBackground(context.getResources().getDrawable(R.drawable.text_yellow_layer));
            currentTextView.getPaint().setFakeBoldText(true);
            ScaleScreenHelperFactory.getInstance().loadViewSize(currentTextView, 30);
            currentTextView.setTextColor(context.getResources().getColor(R.color.blue));
        } else {
            ScaleScreenHelperFactory.getInstance().loadViewSize(currentTextView, 24);
            currentTextView.setBackground(null);
            currentTextView.getPaint().setFakeBoldText(false);
            currentTextView.setTextColor(context.getResources().getColor(R.color.s33));
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 3 keeps this section's holders apart from HomeTabAdapter's type 1.
        return 3;
    }

    /**
     * Invoked once per tap, from doComplete, with the tapped item.
     */
    public interface OnTabSelectListener {
        void onSelect(ClassilyItem classilyItem);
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
