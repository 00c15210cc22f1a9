/*
 * Offers up to four device actions in a full-screen popup and reports the chosen one to a listener
 * as a number from 1 to 4. The delete entry is shown only when the constructor receives haveDevice
 * == 1. Each click calls the listener directly, so setOnClickListener has to be called before the
 * popup can be tapped.
 */
package com.pelmelio.ops.mvp.ui.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.pelmelio.ops.R;

import razerdp.basepopup.BasePopupWindow;

public class ChangeDevicePopup extends BasePopupWindow implements View.OnClickListener {

    private Context mContext;

    /**
     * 1 shows the delete entry; any other value hides it.
     */
    private int haveDevice;

    private LinearLayout pop_dele_device;

    public ChangeDevicePopup(Context context,int haveDevice) {
        super(context, -1, -1);
        setAutoLocatePopup(true);
        mContext = context;
        this.haveDevice=haveDevice;
        initView();
    }



    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_change_device);
        return view;
    }

    private void initView() {
        findViewById(R.id.pop_saoyisao).setOnClickListener(this);
        findViewById(R.id.pop_change_device).setOnClickListener(this);
        findViewById(R.id.pop_change_device_sys).setOnClickListener(this);
        pop_dele_device=findViewById(R.id.pop_dele_device);
        pop_dele_device.setOnClickListener(this);
        if (haveDevice==1){
            pop_dele_device.setVisibility(View.VISIBLE);
        }else {
            pop_dele_device.setVisibility(View.GONE);
        }
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public void onClick(View view) {

        // Codes by view: scan 1, change device 2, change device system 3, delete 4.
        switch (view.getId()) {
            case R.id.pop_saoyisao:
                    mOnClickListener.onClick(1);
                break;
            case R.id.pop_change_device:
                mOnClickListener.onClick(2);
                break;
            case R.id.pop_change_device_sys:
                mOnClickListener.onClick(3);

                break;
            case R.id.pop_dele_device:
                    mOnClickListener.onClick(4);
                break;

        }
    }


    /**
     * position is the action code 1 to 4, not a list index.
     */
    public interface OnClickListener {
        void onClick(int position);
    }

    private OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener onItemClickListener) {
        mOnClickListener = onItemClickListener;
    }



}
