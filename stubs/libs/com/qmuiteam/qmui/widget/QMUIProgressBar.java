// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.QMUIProgressBar): a bar (qmui_type type_rect) or
// ring (type_circle) filled to value/max, optionally animated; attributes in stubs/res qmui.xml.
package com.qmuiteam.qmui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIAttrReader;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Unlike QMUI, whose bar can also draw a progress text from a text generator, this stub draws only
 * the track and the fill.
 */
public class QMUIProgressBar extends View {
    private static final int TYPE_RECT = 0;
    private static final int TYPE_CIRCLE = 1;
    private static final int TOTAL_DURATION = 1000;

    private int mType = TYPE_RECT;
    private int mMaxValue = 100;
    private int mValue;
    private float mDrawValue;
    private int mBackgroundColor;
    private int mProgressColor;
    private int mStrokeWidth;
    private boolean mRoundCap;
    private ValueAnimator mAnimator;
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public QMUIProgressBar(Context context) {
        this(context, null);
    }

    public QMUIProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        QMUIAttrReader a = QMUIAttrReader.read(context, attrs, "qmui_type", "qmui_max_value", "qmui_value",
                "qmui_background_color", "qmui_progress_color", "qmui_stroke_width", "qmui_stroke_round_cap");
        mType = a.getInt(0, TYPE_RECT);
        mMaxValue = Math.max(1, a.getInt(1, 100));
        mValue = a.getInt(2, 0);
        mDrawValue = mValue;
        mBackgroundColor = a.getColor(3, Color.parseColor("#E5E5E5"));
        mProgressColor = a.getColor(4, Color.parseColor("#00A8E1"));
        mStrokeWidth = a.getDimensionPixelSize(5, QMUIDisplayHelper.dp2px(context, 4));
        mRoundCap = a.getBoolean(6, false);
        a.recycle();
    }

    /** Sets the value (clamped to 0..max); with animated the fill moves there over up to 1 s. */
    public void setProgress(int current, boolean animated) {
        int target = Math.max(0, Math.min(current, mMaxValue));
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mValue = target;
        if (!animated) {
            mDrawValue = target;
            invalidate();
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mDrawValue, target);
        mAnimator.setDuration((long) (TOTAL_DURATION * Math.abs(target - mDrawValue) / mMaxValue));
        mAnimator.addUpdateListener(animation -> {
            mDrawValue = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
            mDrawValue = mValue;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float fraction = mDrawValue / mMaxValue;
        mBackgroundPaint.setColor(mBackgroundColor);
        mPaint.setColor(mProgressColor);
        if (mType == TYPE_CIRCLE) {
            for (Paint paint : new Paint[]{mBackgroundPaint, mPaint}) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(mStrokeWidth);
                paint.setStrokeCap(mRoundCap ? Paint.Cap.ROUND : Paint.Cap.BUTT);
            }
            float half = mStrokeWidth / 2f;
            float size = Math.min(getWidth(), getHeight());
            mRect.set((getWidth() - size) / 2f + half, (getHeight() - size) / 2f + half,
                    (getWidth() + size) / 2f - half, (getHeight() + size) / 2f - half);
            canvas.drawArc(mRect, 0, 360, false, mBackgroundPaint);
            canvas.drawArc(mRect, -90, 360 * fraction, false, mPaint);
        } else {
            mBackgroundPaint.setStyle(Paint.Style.FILL);
            mPaint.setStyle(Paint.Style.FILL);
            float radius = mRoundCap ? getHeight() / 2f : 0;
            mRect.set(0, 0, getWidth(), getHeight());
            canvas.drawRoundRect(mRect, radius, radius, mBackgroundPaint);
            mRect.right = getWidth() * fraction;
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
    }
}
