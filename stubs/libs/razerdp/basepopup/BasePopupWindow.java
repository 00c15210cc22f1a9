// Stand-in for BasePopup 1.x (razerdp.basepopup.BasePopupWindow), written from the app's popups:
// a subclass supplies its view (onCreatePopupView, usually createPopupById), the view whose tap
// closes it, the animated part and its show animation; this class shows it in a real
// android.widget.PopupWindow, full screen or dropped below an anchor view.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context mContext;
    private final View mPopupView;
    private final View mAnimaView;
    private final PopupWindowProxy mPopupWindow;
    private boolean autoLocatePopup = false;

    public BasePopupWindow(Context context) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public BasePopupWindow(Context context, int width, int height) {
        this.mContext = context;
        this.mPopupView = onCreatePopupView();
        this.mAnimaView = initAnimaView();
        mPopupWindow = new PopupWindowProxy(mPopupView, width, height);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setClippingEnabled(false);
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(v -> dismiss());
            // A tap on the popup's own content must not reach the dismiss view behind it.
            if (mAnimaView != null && mAnimaView != dismissView && !mAnimaView.isClickable()) {
                mAnimaView.setClickable(true);
            }
        }
    }

    /** The popup's root view, usually createPopupById(R.layout.x). */
    public abstract View onCreatePopupView();

    /** The part of the popup that the show animation runs on (may be null). */
    public abstract View initAnimaView();

    /** A tap on this view closes the popup (may be null). */
    public abstract View getClickToDismissView();

    /** Run on the anima view (or the whole popup) each time it shows; null for none. */
    protected abstract Animation initShowAnimation();

    public View createPopupById(int resId) {
        if (resId == 0) {
            return null;
        }
        return LayoutInflater.from(mContext).inflate(resId, null);
    }

    public View getPopupWindowView() {
        return mPopupView;
    }

    public <T extends View> T findViewById(int id) {
        if (mPopupView == null || id == 0) {
            return null;
        }
        return mPopupView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    /** When the popup does not fit below its anchor but fits above it, it is shown above. */
    public void setAutoLocatePopup(boolean autoLocatePopup) {
        this.autoLocatePopup = autoLocatePopup;
    }

    /** Shows the popup in the middle of the activity's window. */
    public void showPopupWindow() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        startShowAnimation();
    }

    /** Shows the popup below the activity's view with this id. */
    public void showPopupWindow(int anchorViewResId) {
        Activity activity = getActivity();
        if (activity != null) {
            showPopupWindow(activity.findViewById(anchorViewResId));
        }
    }

    /** Shows the popup below the anchor (above it when auto-locating and there is no room). */
    public void showPopupWindow(View anchorView) {
        if (anchorView == null) {
            showPopupWindow();
            return;
        }
        int yOffset = 0;
        if (autoLocatePopup) {
            Rect frame = new Rect();
            anchorView.getWindowVisibleDisplayFrame(frame);
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            int below = frame.bottom - location[1] - anchorView.getHeight();
            int above = location[1] - frame.top;
            mPopupView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int height = mPopupView.getMeasuredHeight();
            if (height > below && height <= above) {
                yOffset = -(anchorView.getHeight() + height);
            }
        }
        mPopupWindow.showAsDropDown(anchorView, 0, yOffset);
        startShowAnimation();
    }

    private void startShowAnimation() {
        Animation animation = initShowAnimation();
        View target = mAnimaView != null ? mAnimaView : mPopupView;
        if (animation != null && target != null) {
            target.clearAnimation();
            target.startAnimation(animation);
        }
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        // Closes at once with no exit animation, unlike BasePopup, which first plays the exit
        // animation a subclass supplies.
        mPopupWindow.dismissNow();
    }

    /**
     * Asked when the back key (or a touch outside the window) would close the popup; returning
     * false keeps it open.
     */
    public boolean onBackPressed() {
        return true;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mPopupWindow.setOnDismissListener(onDismissListener);
    }

    private Activity getActivity() {
        Context context = mContext;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Told when the popup has closed. */
    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
    }

    /** The PopupWindow closes itself on back key or outside touch; the popup may refuse. */
    private class PopupWindowProxy extends PopupWindow {
        PopupWindowProxy(View contentView, int width, int height) {
            super(contentView, width, height);
        }

        @Override
        public void dismiss() {
            if (onBackPressed()) {
                super.dismiss();
            }
        }

        void dismissNow() {
            super.dismiss();
        }
    }
}
