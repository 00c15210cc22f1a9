package com.pelmelio.ops.mvp.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.pelmelio.ops.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Full-screen loading popup: a spinner with an optional line of text. Outside taps do not close
 * it; the caller dismisses it when the work ends.
 */
public class ProgressPopup extends BasePopupWindow {

    public ProgressPopup(Context context, String content) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // This lookup works in the constructor because the base constructor has already inflated
        // popup_progress through onCreatePopupView.
        TextView tvContent = findViewById(R.id.tv_progress_content);
        // A null or empty text hides the line, leaving only the spinner.
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
        }
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_progress);
    }

    @Override
    public View getClickToDismissView() {
        // No view dismisses on tap, so only a dismiss() from the caller closes this popup.
        return null;
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }
}
