/*
 * Shows a row of category tabs in a vlayout section and draws selected tabs larger, bold and on a
 * blue layer background. Tapping a tab clears every selection flag and sets its own, then calls
 * the subclass's onItemCallBack before redrawing. notifyChanged redraws, then scrolls the supplied
 * layoutManager so the first selected tab sits at the start. horizontalLayoutManager builds a
 * separate manager whose smooth scrolls centre the target tab.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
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

import java.util.ArrayList;
import java.util.List;

public abstract class ClassilyOneAdapter extends DelegateAdapter.Adapter<ClassilyOneAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Context activity;
    /**
     * Starts empty; setList swaps in the caller's list by reference instead of copying it.
     */
    public List<ClassilyItem> items = new ArrayList<>();
    /**
     * Used only by notifyChanged for scrolling; it is not the manager built by
     * horizontalLayoutManager.
     */
    public LinearLayoutManager layoutManager;

    public ClassilyOneAdapter(Context activity,LinearLayoutManager layoutManager) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.layoutManager=layoutManager;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_classily_one, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ClassilyItem classilyItem = items.get(position);
        holder.title.setText(classilyItem.house_classify_title);
        setTab(holder.title,classilyItem.isSelect);
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flags are changed in doHandler, and the callback and refresh happen in
                // doComplete, so the subclass sees the new selection before the rows redraw.
                new UtilAsyHandler() {
                    @Override
                    protected Object doHandler() {
                        for (int i = 0;i<items.size();i++){
                            items.get(i).isSelect=false;
                        }
                        // Setting only the tapped item after clearing all of them keeps at most
                        // one item selected.
                        classilyItem.isSelect=true;
                        return null;
                    }

                    @Override
                    protected void doComplete(Object o) {
                        onItemCallBack(classilyItem,position);
                        notifyDataSetChanged();
                    }
                };

            }
        });
    }

    /**
     * Selected tabs get the blue layer background, fake bold and scaled size 34; unselected tabs
     * get size 27, no background and no bold. Both branches set all three, so a recycled view
     * never keeps the other state.
     */
    private void setTab(TextView tv,boolean b) {
        if (b){
            tv.setBackground(activity.getResources().getDrawable(R.drawable.text_blue_layer));
            tv.getPaint().setFakeBoldText(true);
            ScaleScreenHelperFactory.getInstance().loadViewSize(tv, 34);
        }else {
            ScaleScreenHelperFactory.getInstance().loadViewSize(tv, 27);
            tv.setBackground(null);
            tv.getPaint().setFakeBoldText(false);
        }


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setList(List<ClassilyItem> list){
        this.items=list;
        notifyDataSetChanged();
    }
    public List<ClassilyItem> getList(){
        return this.items;
    }
    public void notifyChanged(){
        notifyDataSetChanged();
        new UtilAsyHandler<Integer>() {
            @Override
            protected Integer doHandler() {
                try {
                    // The 100 ms pause comes after notifyDataSetChanged and before the selection
                    // lookup; an interrupt skips the search and yields -1.
                    Thread.sleep(100);

                    // Returns the first selected index, so flags false,true,false give 1; with
                    // nothing selected the result is -1.
                    for (int a = 0; a < getItemCount(); a++) {
                        if (items.get(a).isSelect) {
                            return a;
                        }
                    }
                } catch (InterruptedException e) {

                }
                return -1;
            }

            @Override
            protected void doComplete(Integer integer) {
                // Offset 0 places the selected tab's leading edge at the start of the list.
                layoutManager.scrollToPositionWithOffset(integer, 0);
                Log.e("ClassilyOneAdapter: ","integer:"+integer );
            }
        };


    }

    public  RecyclerView.LayoutManager horizontalLayoutManager(Context  context){
        LinearLayoutManager manager = new LinearLayoutManager(context){
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position)  {

                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                        // Centres the target: a box of 0..1000 has centre 500 and a view at
                        // 700..900 has centre 800, so dt = 500 - 800 = -300, which moves the view
                        // 300 px toward the start.
                        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
                    }

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Time per pixel is 100 divided by screen density; at 480 dpi that is
                        // about 0.21 ms, so 1000 px takes about 208 ms.
                        return 100f / displayMetrics.densityDpi;
                    }
                };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };
        manager.setOrientation(RecyclerView.HORIZONTAL);
        return manager;
    }

    /**
     * Subclasses handle a tap here; it runs after the selection flags change and before the
     * redraw.
     */
    public abstract void onItemCallBack(ClassilyItem classilyItem ,int position);

    @Override
    public int getItemViewType(int position) {
        // Every tab uses view type 7.
        return 7;
    }

    public class  ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classily_one_tv)
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
