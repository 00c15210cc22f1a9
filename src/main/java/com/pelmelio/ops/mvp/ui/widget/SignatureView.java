/*
 * Records finger strokes into a single Path, drawn in black on a white background, and tracks
 * whether anything has been drawn. Touch events extend the path, onDraw repaints it, clear resets
 * it, and toPngBytes renders the same path with the same paint onto a new bitmap.
 */
package com.pelmelio.ops.mvp.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;

/**
 * Pad that records a handwritten signature as black strokes and exports it as a PNG.
 */
public class SignatureView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * The previous touch point, used as the control point of the next quadratic segment.
     */
    private float lastX, lastY;
    /**
     * Set by the first move or up event and reset only by clear; toPngBytes returns null while it
     * is false.
     */
    private boolean signed;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(8f);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                // Keeps a parent scroll view from taking over the gesture while the user writes.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Quadratic segments through the midpoints keep the stroke smooth.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                signed = true;
                break;
            case MotionEvent.ACTION_UP:
                // The last quadratic segment stops at a midpoint, so a straight line finishes the
                // stroke at the lift point.
                path.lineTo(x, y);
                signed = true;
                break;
            default:
                return false;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    public boolean isSigned() {
        return signed;
    }

    public void clear() {
        path.reset();
        signed = false;
        invalidate();
    }

    /**
     * The pad as PNG bytes, strokes on white; null before anything was drawn.
     */
    public byte[] toPngBytes() {
        // A view that has not been laid out has zero size, which createBitmap would reject.
        if (!signed || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The view's background is not part of the path, so without this fill the PNG would be
        // transparent.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
