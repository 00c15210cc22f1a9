// Stand-in for AndroidPdfViewer: com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle, a
// page-number tab on the right edge that follows the scroll and can be dragged to scroll.
package com.github.barteksc.pdfviewer.scroll;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Once a page number is set, this handle stays visible, while the library's handle hides itself
 * again shortly after scrolling stops.
 */
@SuppressLint("ViewConstructor")
public class DefaultScrollHandle extends TextView {
    private PDFView pdfView;

    public DefaultScrollHandle(Context context) {
        super(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        setTextColor(0xFF000000);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFDDDDDD);
        bg.setCornerRadius(pad);
        setBackground(bg);
        setVisibility(View.INVISIBLE);
    }

    /** Adds the handle to the top right of the viewer. */
    public void setupLayout(PDFView pdfView) {
        this.pdfView = pdfView;
        if (getParent() == null) {
            pdfView.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        }
    }

    /** position: 0 at the top of the document, 1 at its end. */
    public void setScroll(float position) {
        setTranslationY(position * travel());
    }

    public void setPageNum(int pageNum) {
        setText(String.valueOf(pageNum));
        setVisibility(View.VISIBLE);
    }

    private float travel() {
        return pdfView == null ? 0 : Math.max(0, pdfView.getHeight() - getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pdfView == null || travel() == 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float y = getTranslationY() + event.getY() - getHeight() / 2f;
            pdfView.scrollToFraction(Math.max(0, Math.min(1, y / travel())));
            return true;
        }
        return action == MotionEvent.ACTION_UP || super.onTouchEvent(event);
    }
}
