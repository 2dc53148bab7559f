// Stand-in for the SmartRefreshLayout SDK: a layout around one content view; pulling the content down past its top refreshes, pulling it up past its end loads more, through the app's listener.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private RefreshHeader header;
    private RefreshFooter footer;
    private SimpleMultiPurposeListener listener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableOverScrollDrag;
    private boolean enableOverScrollBounce = true;
    private State refreshState = State.NONE;
    private State loadState = State.NONE;
    private final int touchSlop;
    /** How far (px) the content must be pulled before releasing it refreshes or loads. */
    private final int threshold;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    public void setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    /** Lets the content be dragged past its ends even where refresh or load-more is off. */
    public void setEnableOverScrollDrag(boolean enable) {
        enableOverScrollDrag = enable;
    }

    /** With bounce the content slides back after a drag, without it it jumps back. */
    public void setEnableOverScrollBounce(boolean enable) {
        enableOverScrollBounce = enable;
    }

    /** Starts a refresh as a finished pull would; false when refresh is off or something runs. */
    public boolean autoRefresh() {
        ensureParts();
        if (!enableRefresh || refreshState == State.WORKING || loadState == State.WORKING) {
            return false;
        }
        refreshState = State.WORKING;
        header.getView().setVisibility(VISIBLE);
        header.onStateChanged(State.WORKING);
        // The content jumps to the open position at once, whereas the library's autoRefresh
        // animates the header out over a short time.
        moveContent(threshold);
        if (listener != null) {
            listener.onRefresh(this);
        }
        return true;
    }

    /** Starts loading more as a finished pull-up would; false when load-more is off or something runs. */
    public boolean autoLoadMore() {
        ensureParts();
        if (!enableLoadMore || refreshState == State.WORKING || loadState == State.WORKING) {
            return false;
        }
        loadState = State.WORKING;
        footer.getView().setVisibility(VISIBLE);
        footer.onStateChanged(State.WORKING);
        moveContent(-threshold);
        if (listener != null) {
            listener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public void finishRefresh() {
        if (refreshState != State.WORKING) {
            return;
        }
        refreshState = State.NONE;
        header.onStateChanged(State.FINISHED);
        // The header is hidden at once, so its finished text is never seen, whereas the library
        // keeps the finished header shown for a moment before it slides back.
        settle();
    }

    @Override
    public void finishLoadMore() {
        if (loadState != State.WORKING) {
            return;
        }
        loadState = State.NONE;
        footer.onStateChanged(State.FINISHED);
        settle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureParts();
    }

    private void ensureParts() {
        if (header != null) {
            return;
        }
        header = headerCreator != null ? headerCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
        footer = footerCreator != null ? footerCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
        header.getView().setVisibility(GONE);
        footer.getView().setVisibility(GONE);
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null || (child != header.getView() && child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    private void moveContent(float offset) {
        View content = content();
        if (content != null) {
            content.animate().cancel();
            content.setTranslationY(offset);
        }
    }

    /** Puts the content back and hides the header and footer that are not working. */
    private void settle() {
        View content = content();
        if (content != null && refreshState != State.WORKING && loadState != State.WORKING) {
            content.animate().cancel();
            if (enableOverScrollBounce) {
                content.animate().translationY(0).setDuration(200);
            } else {
                content.setTranslationY(0);
            }
        }
        if (refreshState != State.WORKING) {
            header.getView().setVisibility(GONE);
        }
        if (loadState != State.WORKING) {
            footer.getView().setVisibility(GONE);
        }
    }

    private boolean canDrag(float dy) {
        View content = content();
        if (content == null || refreshState != State.NONE || loadState != State.NONE) {
            return false;
        }
        if (dy > 0) {
            return !content.canScrollVertically(-1) && (enableRefresh || enableOverScrollDrag);
        }
        return !content.canScrollVertically(1) && (enableLoadMore || enableOverScrollDrag);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureParts();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop && canDrag(dy)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ensureParts();
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(dy) > touchSlop && canDrag(dy)) {
                    dragging = true;
                }
                if (dragging) {
                    pull(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release(ev.getActionMasked() == MotionEvent.ACTION_UP ? dy / 2 : 0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void pull(float offset) {
        moveContent(offset);
        State state = Math.abs(offset) >= threshold ? State.RELEASE_TO_ACT : State.PULLING;
        if (offset > 0 && enableRefresh) {
            header.getView().setVisibility(VISIBLE);
            header.onStateChanged(state);
        } else if (offset < 0 && enableLoadMore) {
            footer.getView().setVisibility(VISIBLE);
            footer.onStateChanged(state);
        }
    }

    private void release(float offset) {
        if (offset >= threshold && autoRefresh()) {
            return;
        }
        if (-offset >= threshold && autoLoadMore()) {
            return;
        }
        settle();
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(int width, int height, int gravity) {
            super(width, height, gravity);
        }
    }
}
