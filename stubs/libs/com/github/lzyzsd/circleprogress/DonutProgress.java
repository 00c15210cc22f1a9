// Stand-in for circleprogress: com.github.lzyzsd.circleprogress.DonutProgress, a ring whose arc,
// from the top and clockwise, shows progress out of 100.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class DonutProgress extends View {
    private static final int MAX = 100;
    private static final int UNFINISHED_STROKE_COLOR = 0xFFEEEEEE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private final float strokeWidth;
    private float progress;
    private int finishedStrokeColor = 0xFF42A5F5;

    public DonutProgress(Context context) {
        this(context, null);
    }

    /**
     * The AttributeSet is passed only to View, so the library's XML attributes have no effect
     * here, and the stroke is always 4dp.
     */
    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    /** Kept within 0..100; a value that is not a number counts as 0. */
    public void setProgress(float progress) {
        this.progress = Float.isNaN(progress) ? 0 : Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setFinishedStrokeColor(int finishedStrokeColor) {
        this.finishedStrokeColor = finishedStrokeColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(fallback, widthMeasureSpec), resolveSize(fallback, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = strokeWidth / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        ring.set(left, top, left + size - strokeWidth, top + size - strokeWidth);
        paint.setColor(UNFINISHED_STROKE_COLOR);
        canvas.drawOval(ring, paint);
        paint.setColor(finishedStrokeColor);
        canvas.drawArc(ring, -90, progress / MAX * 360, false, paint);
    }
}
