/*
 * Draws a grey hatched mask of slanted lines over the left part of the view, with its width set by
 * a progress fraction; nothing is drawn at zero progress.
 */
package com.lanlavio.pyf.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MyProgressBar extends View {
    /**
     * Fraction of the width to cover, from 0 to 1, since onDraw multiplies it by getWidth().
     */
    private float mProgress = 0;
    private Paint mPaint = new Paint();//画笔工具

    public MyProgressBar(Context context) {
        this(context, null);
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mProgress == 0) {
            return;
        }
        mPaint.setStrokeWidth(1);
        mPaint.setColor(Color.parseColor("#f1f1f1"));
        mPaint.setStrokeWidth(1.0f);
        //画灰色遮罩
        int x = 0;
        // Example: width 300 and progress 0.5 give 150, so lines start at x = 0, 15, ... 135, ten
        // lines in all, each slanting 30 pixels from top right to bottom left.
        float i = mProgress * getWidth();
        while (x < i) {
            canvas.drawLine(x + 15, -1, x - 15, getHeight() - 1, mPaint);
            x += 15;
        }
    }

    /**
     * 提供给外部调用，设置进度
     */
    public void setProgress(float progress) {
        this.mProgress = progress;
        // invalidate makes the view draw again so the new width shows.
        invalidate();
    }
}
