/*
 * Inflates a layout once and attaches it to the activity's android.R.id.content frame at a corner
 * or the centre picked by FloatingViewConfig. A touch listener on the view moves it by
 * translation, so the layout gravity fixes the start point and dragging only offsets from it. hide
 * detaches the view and zeroes the offsets, so a later showOverlayActivity places it back at its
 * gravity position.
 */
package com.pelmelio.ops.mvp.ui.floatview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A layout floated over an activity's content (its content frame, so no overlay permission is
 * needed) that the user can drag around. showOverlayActivity adds it, hide removes it.
 */
public class FloatingView {
    private final Activity activity;
    private final View rootView;
    private final FloatingViewConfig config;
    /**
     * Finger position minus the view's translation at ACTION_DOWN, shared with DragListener so
     * moves keep the grab point under the finger.
     */
    private float downX, downY;

    public FloatingView(Activity activity, int layoutId, FloatingViewConfig config) {
        this.activity = activity;
        this.config = config;
        // Inflated with no parent so the same view can be added to and removed from the content
        // frame repeatedly.
        this.rootView = LayoutInflater.from(activity).inflate(layoutId, null, false);
        rootView.setOnTouchListener(new DragListener());
    }

    public View getRootView() {
        return rootView;
    }

    public void showOverlayActivity() {
        // Returns early when the activity is finishing or the view is already attached, so
        // repeated calls never add it twice.
        if (activity.isFinishing() || rootView.getParent() != null) {
            return;
        }
        FrameLayout content = activity.findViewById(android.R.id.content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (config.gravity) {
            case LEFT_TOP:
                params.gravity = Gravity.START | Gravity.TOP;
                break;
            case RIGHT_BOTTOM:
                params.gravity = Gravity.END | Gravity.BOTTOM;
                break;
            default:
                params.gravity = Gravity.CENTER;
                break;
        }
        content.addView(rootView, params);
    }

    public void hide() {
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        // Resetting translation makes the next show start from the gravity position rather than
        // the last drag spot.
        rootView.setTranslationX(0);
        rootView.setTranslationY(0);
    }

    private class DragListener implements View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Example: a view already moved 50 px right and touched at raw x 300 stores
                    // 250; a move to raw x 320 then sets translation 70.
                    downX = event.getRawX() - v.getTranslationX();
                    downY = event.getRawY() - v.getTranslationY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    v.setTranslationX(event.getRawX() - downX);
                    v.setTranslationY(event.getRawY() - downY);
                    return true;
                default:
                    // Other actions, such as up and cancel, are reported as not handled.
                    return false;
            }
        }
    }
}
