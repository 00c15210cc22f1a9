/*
 * Full-screen menu popup with two tappable rows that report a numeric choice to a caller-supplied
 * listener. initView, called from the constructor, registers this class as the click handler for
 * both rows, and onClick maps the tapped row to a number.
 */
package com.pelmelio.ops.mvp.ui.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;

import com.pelmelio.ops.R;

import razerdp.basepopup.BasePopupWindow;

public class TaskMorePopup extends BasePopupWindow implements View.OnClickListener {
    private Context mContext;
    private OnClickListener mOnClickListener;


    public TaskMorePopup(Context context) {
        super(context, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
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
        View view = createPopupById(R.layout.popup_task_more);
        return view;
    }

    private void initView() {
        findViewById(R.id.llOne).setOnClickListener(this);
        findViewById(R.id.llTwo).setOnClickListener(this);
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
        // llOne reports 0 and llTwo reports 1. The listener is called without a null check, so
        // setOnClickListener must run before the rows can be tapped.
        switch (view.getId()) {
            case R.id.llOne:
                mOnClickListener.onClick(0);
                break;
            case R.id.llTwo:
                mOnClickListener.onClick(1);
                break;
            default:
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
