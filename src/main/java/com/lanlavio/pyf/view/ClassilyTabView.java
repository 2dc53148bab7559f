/*
 * Horizontal tab strip of ClassilyItem entries in a RecyclerView. load picks the selected item
 * through UtilAsyHandler, then stores the ClassilyTabItem, fills the adapter, reports the choice
 * to the tab item's onItemClickCallBack and scrolls to it. Item taps take the same path of
 * callback, then scroll. synchronizationData saves the first visible item and its offset into the
 * tab item, and synchronizationTab scrolls back to them, so the saved position is kept in
 * ClassilyTabItem.
 */
package com.lanlavio.pyf.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlavio.helper.util.UtilAsyHandler;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.adapter.ClassilyOneAdapter;
import com.lanlavio.pyf.entity.ClassilyItem;
import com.lanlavio.pyf.entity.ClassilyTabItem;

public class ClassilyTabView extends LinearLayout {
    private LinearLayoutManager layoutManager;
    private RecyclerView recycler;

    private ClassilyOneAdapter adapter;
    private ClassilyTabItem classilyTabItem;

    public ClassilyTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_classily_tab_view, this);
        recycler = findViewById(R.id.classily_tab_one_recycler_view);
        // A tap passes the item to the loaded tab item's callback and then smooth-scrolls to the
        // tapped position; if the callback fails or is missing, the error is swallowed and the
        // scroll still runs.
        adapter = new ClassilyOneAdapter(getContext(), layoutManager) {
            @Override
            public void onItemCallBack(ClassilyItem classilyItem, int position) {
                try {
                    classilyTabItem.onItemClickCallBack.onItemClick(classilyItem);
                } catch (Exception e) {
                }
                layoutManager.smoothScrollToPosition(recycler, new RecyclerView.State(), position);
            }
        };
        recycler.setAdapter(adapter);
        // The adapter supplies its own horizontal LinearLayoutManager, which is kept in a field
        // for the scroll and sync calls.
        layoutManager = (LinearLayoutManager) adapter.horizontalLayoutManager(context);
        recycler.setLayoutManager(layoutManager);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recycler.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                }
            });
        } else {
            recycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                }
            });
        }
    }

    public void load(final ClassilyTabItem classilyTabItem) {
        load(classilyTabItem, null);
    }

    /***
     * @param classilyTabItem 传递的数据
     * @param id              默认选中Id
     */
    public void load(final ClassilyTabItem classilyTabItem, final String id) {
        new UtilAsyHandler<ClassilyItem>() {

            @Override
            protected ClassilyItem doHandler() {
                ClassilyItem selectItem = null;
                // With a null or empty id, the first item already flagged isSelect is chosen, and
                // only that item's position is set.
                if (id == null || id.equals("")) {
                    for (int i = 0; i < classilyTabItem.list.size(); i++) {
                        ClassilyItem classilyItem = classilyTabItem.list.get(i);
                        if (classilyItem.isSelect) {
                            classilyItem.position = i;
                            return classilyItem;
                        }
                    }
                } else {
                    // With an id, every item gets its index as position and gets isSelect from a
                    // match on house_classify_id. For ids [a, b, c] and id b, only b is selected,
                    // with position 1. If several items match, all are selected and the last one
                    // is returned.
                    for (int i = 0; i < classilyTabItem.list.size(); i++) {
                        ClassilyItem classilyItem = classilyTabItem.list.get(i);
                        if (classilyItem.house_classify_id.equals(id)) {
                            classilyItem.isSelect = true;
                            classilyItem.position = i;
                            selectItem = classilyItem;
                        } else {
                            classilyItem.isSelect = false;
                            classilyItem.position = i;
                        }
                    }
                }
                // Without an id, the item already marked isSelect is chosen. Null when no item
                // matches; doComplete still passes it to the callback, and the scroll step then
                // throws and is swallowed.
                return selectItem;
            }

            @Override
            protected void doComplete(ClassilyItem classilyItem) {
                try {
                    // The tab item is stored only here, so item taps and both sync methods act on
                    // the last tab item loaded. Any step that throws skips the steps after it.
                    ClassilyTabView.this.classilyTabItem = classilyTabItem;
                    adapter.setList(ClassilyTabView.this.classilyTabItem.list);
                    classilyTabItem.onItemClickCallBack.onItemClick(classilyItem);
                    layoutManager.smoothScrollToPosition(recycler, new RecyclerView.State(), classilyItem.position);
                } catch (Exception e) {
                }
            }
        };
    }

    public synchronized void synchronizationData() {
        try {
            // Records the first visible child's adapter position and left edge; for example, item
            // 3 partly scrolled off at left -20 gives lastPosition 3 and lastOffset -20.
            View topView = layoutManager.getChildAt(0); //获取可视的第一个view
            classilyTabItem.lastPosition = layoutManager.getPosition(topView);  //获取该view的位置
            classilyTabItem.lastOffset = topView.getLeft();
        } catch (Exception e) {
        }
    }

    public synchronized void synchronizationTab() {
        try {
            // Restores the values saved by synchronizationData, so that method must run first; for
            // example, scrollToPositionWithOffset(3, -20) puts item 3 back 20 pixels before the
            // start edge.
            layoutManager.scrollToPositionWithOffset(classilyTabItem.lastPosition, classilyTabItem.lastOffset);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Type of the tab item's onItemClickCallBack field, which is called on each load and each tap.
     */
    public interface OnItemClickCallBack {
        void onItemClick(ClassilyItem classilyItem);
    }

}
