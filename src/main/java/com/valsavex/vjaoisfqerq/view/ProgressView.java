/*
 * Draws a bar that fills the left part of the view in proportion to a 0–100 percent value, in red
 * unless setColor changes it. onSizeChanged caches the size that onDraw uses, and setProgress
 * stores the value and invalidates the view so the bar is redrawn.
 */
package com.valsavex.vjaoisfqerq.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 类名: ProgressView
 * 描述:实现一个进度条效果
 */

public class ProgressView extends View {
    private Paint paint;
    private int progress;
    private int viewWidth;
    private int viewHeight;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10);
        paint.setColor(Color.RED);
    }
    /**
     * 1.onDraw()方法绘制矩形
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Integer math multiplies before dividing so small fractions are not lost: width 300 at
        // progress 40 gives a bar 120 px wide and full height, while 40 / 100 alone would be 0.
        canvas.drawRect(0, 0, viewWidth * progress / 100, viewHeight, paint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Cached because onDraw gets only the canvas; until the first layout both are 0 and the
        // bar has no size.
        viewWidth = w;
        viewHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * 2.设置进度条颜色
     */
    public void setColor(int color) {
        // Does not invalidate, so the new color shows on the next redraw, e.g. after setProgress.
        paint.setColor(color);
    }

    /**
     * 3.设置进度值（百分比）
     * 4.调用invalidate()
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
