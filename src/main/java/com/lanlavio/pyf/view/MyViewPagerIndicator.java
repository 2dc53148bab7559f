package com.lanlavio.pyf.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlavio.helper.scale.ScaleScreenHelperFactory;

/**
 * A row of dots, centred, one per page of a banner's pager; the dot of the page shown is white,
 * the others half transparent. The banners loop, so their pager holds an extra page at each end;
 * those count as the last and the first page.
 */
public class MyViewPagerIndicator extends LinearLayout {

    private static final int SELECTED_COLOR = Color.WHITE;
    private static final int NORMAL_COLOR = 0x80FFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager2 viewPager;
    private int count;
    private int current;
    /**
     * Between the centres of two dots, in pixels.
     */
    private int distance;
    private int radius;

    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            current = realPosition(position);
            invalidate();
        }
    };

    public MyViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        distance = ScaleScreenHelperFactory.getInstance().getWidthHeight(18);
        radius = ScaleScreenHelperFactory.getInstance().getSize(5);
    }

    /**
     * Follows viewPager from now on (and no longer the pager given before); count is the number of
     * real pages.
     */
    public void setViewPager(ViewPager2 viewPager, int count) {
        if (this.viewPager != null) {
            this.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        this.viewPager = viewPager;
        this.count = count;
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        current = realPosition(viewPager.getCurrentItem());
        requestLayout();
        invalidate();
    }

    public void setDistance(int distance) {
        this.distance = distance;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }

    private int realPosition(int position) {
        if (count <= 0) {
            return 0;
        }
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter != null && adapter.getItemCount() > count) {
            return (position - 1 + count) % count;
        }
        return position % count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = Math.max(getMeasuredHeight(), 2 * radius + getPaddingTop() + getPaddingBottom());
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 1) {
            return;
        }
        float startX = (getWidth() - (count - 1) * distance) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? SELECTED_COLOR : NORMAL_COLOR);
            canvas.drawCircle(startX + i * distance, centerY, radius, paint);
        }
    }
}
