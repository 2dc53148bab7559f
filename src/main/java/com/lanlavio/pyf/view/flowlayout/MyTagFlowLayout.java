package com.lanlavio.pyf.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A flow layout of tags from a MyTagAdapter. A tap selects or unselects its tag through the
 * adapter's onSelected/unSelected, then reports it to the OnTagClickListener.
 */
public class MyTagFlowLayout extends MyFlowLayout {

    /**
     * 0: one tag at a time; selecting a tag unselects the one before, and the selected tag stays
     * selected when tapped again. Any other value: each tap toggles its tag.
     */
    public int type = 1;

    private MyTagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    private final Set<Integer> selected = new LinkedHashSet<>();

    public MyTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the tags with one view per item of the adapter, none selected.
     */
    public void setAdapter(MyTagAdapter<?> adapter) {
        this.adapter = adapter;
        selected.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View view = createView(adapter, position);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTap(v, position);
                }
            });
            addView(view);
        }
    }

    private <T> View createView(MyTagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position), getChildCount());
    }

    private void onTagTap(View view, int position) {
        if (selected.contains(position)) {
            if (type != 0) {
                selected.remove(position);
                adapter.unSelected(position, view);
            }
        } else {
            if (type == 0) {
                for (int old : selected) {
                    adapter.unSelected(old, getChildAt(old));
                }
                selected.clear();
            }
            selected.add(position);
            adapter.onSelected(position, view);
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(view, position, this);
        }
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, MyFlowLayout parent);
    }
}
