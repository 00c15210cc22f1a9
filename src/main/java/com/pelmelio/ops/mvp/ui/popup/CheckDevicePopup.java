/*
 * Full-screen popup with two choices that reports a type code to its listener: 0 for the
 * llUserDevice row and 1 for the llStopDevice row. onClick invokes the listener directly, so
 * setOnClickListener is expected to be called before the popup is shown. A tap elsewhere on the
 * popup view dismisses it.
 */
package com.pelmelio.ops.mvp.ui.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.pelmelio.ops.R;

import razerdp.basepopup.BasePopupWindow;

public class CheckDevicePopup extends BasePopupWindow implements View.OnClickListener {
    private OnClickListener mOnClickListener;
    private Context mContext;

    public CheckDevicePopup(Context context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setAutoLocatePopup(true);
        this.mContext = context;
        initView();
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_check_device);
        return view;
    }


    private void initView() {
        findViewById(R.id.llUserDevice).setOnClickListener(this);
        findViewById(R.id.llStopDevice).setOnClickListener(this);
    }

    @Override
    public View getClickToDismissView() {
        // Returning the root popup view makes a tap anywhere on it dismiss the popup.
        return getPopupWindowView();
    }

    @Override
    public android.view.View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llUserDevice:
                // The codes 0 and 1 are the only values this popup sends, so callers switch on
                // exactly these two.
                mOnClickListener.onClick(0);
                break;
            case R.id.llStopDevice:
                mOnClickListener.onClick(1);
                break;
        }
    }


    public void setOnClickListener(OnClickListener onItemClickListener) {
        this.mOnClickListener = onItemClickListener;
    }

    public interface OnClickListener {
        void onClick(int type);
    }
}
