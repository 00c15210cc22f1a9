// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout): a collapsing title
// bar (the design library's CollapsingToolbarLayout, so its app:* attributes apply) that also
// reports each step of the content scrim's fade to a listener.
package com.qmuiteam.qmui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.design.widget.CollapsingToolbarLayout;
import android.util.AttributeSet;

public class QMUICollapsingTopBarLayout extends CollapsingToolbarLayout {
    private ValueAnimator.AnimatorUpdateListener mScrimUpdateListener;
    private ValueAnimator mScrimAnimator;
    private boolean mScrimsShown;

    public QMUICollapsingTopBarLayout(Context context) {
        super(context);
    }

    public QMUICollapsingTopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUICollapsingTopBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Told the scrim alpha (0..255, as the animated value) while the scrim fades in or out. */
    public void setScrimUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
        mScrimUpdateListener = listener;
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        super.setScrimsShown(shown, animate);
        if (shown == mScrimsShown) {
            return;
        }
        mScrimsShown = shown;
        if (mScrimAnimator != null) {
            mScrimAnimator.cancel();
        }
        // Unlike QMUI, where the listener watches the animator that fades the scrim, this animator
        // only feeds the listener.
        mScrimAnimator = ValueAnimator.ofInt(shown ? 0 : 255, shown ? 255 : 0);
        mScrimAnimator.setDuration(animate ? getScrimAnimationDuration() : 0);
        mScrimAnimator.addUpdateListener(animation -> {
            if (mScrimUpdateListener != null) {
                mScrimUpdateListener.onAnimationUpdate(animation);
            }
        });
        mScrimAnimator.start();
    }
}
