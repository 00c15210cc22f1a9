/*
 * Shows a full-screen popup from its own layout with no show animation. The base popup animates
 * the popup_anima view, and the whole popup view is returned as the click-to-dismiss view.
 */
package com.pelmelio.ops.mvp.ui.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.pelmelio.ops.R;

import razerdp.basepopup.BasePopupWindow;

@SuppressLint("WrongConstant")
public class ExpandDevicePopup extends BasePopupWindow implements View.OnClickListener {

    private Context mContext;
    private OnClickListener mOnClickListener;


    public ExpandDevicePopup(Context context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The super constructor builds the layout through onCreatePopupView before anything below
        // it runs.
        setAutoLocatePopup(true);
        this.mContext = context;
        initView();
    }


    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    /**
     * 创建contentView
     *
     * @return
     */
    @Override
    public View onCreatePopupView() {
        View rootView = createPopupById(R.layout.popup_expand_cricel);
        return rootView;
    }


    private void initView() {

    }


    @Override
    public View getClickToDismissView() {
        // Returns the root view, so the base class treats a click anywhere on the popup as a
        // dismiss click.
        return getPopupWindowView();
    }


    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnClickListener(OnClickListener onItemClickListener) {
        mOnClickListener = onItemClickListener;
    }


    public interface OnClickListener {
        void onClick(int id);
    }

}
