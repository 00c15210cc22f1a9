package com.pelmelio.ops.mvp.ui.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.pelmelio.ops.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Filter popup of the overtime list. The list screen only declares a field of this type, so the
 * popup is an empty list sheet.
 */
public class OvertimeInquryPopup extends BasePopupWindow {

    public OvertimeInquryPopup(Context context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        // This is the same layout ProjectPopup fills, but no adapter is set on its list here.
        return createPopupById(R.layout.popup_recycle);
    }

    @Override
    public View getClickToDismissView() {
        // The whole popup view is the dismiss target, so a tap anywhere on it closes the popup.
        // ProgressPopup returns null here to stay open.
        return getPopupWindowView();
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_filter_anima);
    }
}
