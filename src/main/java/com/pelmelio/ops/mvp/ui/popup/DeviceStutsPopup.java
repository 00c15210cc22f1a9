/*
 * Offers four device-status choices and reports the tapped one as a code from 0 to 3 to a
 * caller-supplied listener; it sends nothing while no listener is set.
 */
package com.pelmelio.ops.mvp.ui.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.pelmelio.ops.R;

import razerdp.basepopup.BasePopupWindow;

//设备状态信息
public class DeviceStutsPopup extends BasePopupWindow implements View.OnClickListener {

    private Context mContext;
    private OnClickListener mOnClickListener;

    public DeviceStutsPopup(Context context ) {
        super(context, -1, -1);
        setAutoLocatePopup(true);
        mContext = context;
        initData();
        // initView runs after super(...) so that findViewById can reach the views from
        // onCreatePopupView.
        initView();
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_stuts);
        return view;
    }

    private void initData(){

    }

    private void initView() {
        // llDismiss is registered with this listener but has no case in onClick, so tapping it
        // sends no code.
        findViewById(R.id.llDismiss).setOnClickListener(this);
        findViewById(R.id.tvNoOk).setOnClickListener(this);
        findViewById(R.id.tvClose).setOnClickListener(this);
        findViewById(R.id.tvOk).setOnClickListener(this);
        findViewById(R.id.tvAll).setOnClickListener(this);

    }


    @Override
    public View getClickToDismissView() {
        // Hands BasePopupWindow the whole popup view as the one whose tap dismisses the popup.
        return getPopupWindowView();
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public void onClick(View v) {
        // Codes are fixed per view: 0 for tvNoOk, 1 for tvClose, 2 for tvOk and 3 for tvAll.
        switch (v.getId()) {
            case  R.id.tvNoOk:

                if (mOnClickListener != null) mOnClickListener.onClick(0);
                break;
            case  R.id.tvClose:

                if (mOnClickListener != null) mOnClickListener.onClick(1);
                break;
            case  R.id.tvOk:

                if (mOnClickListener != null) mOnClickListener.onClick(2);
                break;
            case  R.id.tvAll:

                if (mOnClickListener != null) mOnClickListener.onClick(3);
                break;
        }
    }

    public void setOnClickListener(OnClickListener onItemClickListener) {
        mOnClickListener = onItemClickListener;
    }

    public interface OnClickListener {
        void onClick(int position);
    }
}
