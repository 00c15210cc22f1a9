/*
 * Shows a full-screen popup with three rating choices and a send button. Tapping a choice row
 * shows the selected icon on that row and the unselected icon on the other two, and stores a code
 * of 1, 2 or 3 in my_type. Send passes that code to the registered listener, or shows a toast if
 * no choice has been made yet.
 */
package com.pelmelio.ops.mvp.ui.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import razerdp.basepopup.BasePopupWindow;

public class EvaluationPopup extends BasePopupWindow implements View.OnClickListener {
    private Context mContext;
    private ImageView iv_manyi;
    private ImageView iv_yiban;
    private ImageView iv_bumanyi;
    private OnClickListener lister;
    /**
     * Rating code: 0 means nothing is chosen yet, and 1, 2 and 3 match the three option rows in
     * the order onClick handles them.
     */
    private int my_type = 0;

    public EvaluationPopup(Context context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setAutoLocatePopup(true);
        this.mContext = context;
        // initView looks up views in the layout that onCreatePopupView builds, so it has to run
        // after the super constructor.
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
        View rootView = createPopupById(R.layout.popup_evaluation);
        return rootView;
    }


    private void initView() {
        iv_manyi = (ImageView) findViewById(R.id.iv_manyi);
        iv_yiban = (ImageView) findViewById(R.id.iv_yiban);
        iv_bumanyi = (ImageView) findViewById(R.id.iv_bumanyi);
        findViewById(R.id.ll_manyi).setOnClickListener(this);
        findViewById(R.id.ll_yiban).setOnClickListener(this);
        findViewById(R.id.ll_bumanyi).setOnClickListener(this);
        findViewById(R.id.bt_send).setOnClickListener(this);
    }


    @Override
    public View getClickToDismissView() {
        return null;
    }


    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Every option case sets all three icons, so switching choices also clears the old
            // highlight. For example, tapping the third row after the first changes my_type from 1
            // to 3 and puts the first icon back to its _no image.
            case R.id.ll_manyi:
                iv_manyi.setBackgroundResource(R.mipmap.ic_manyi);
                iv_yiban.setBackgroundResource(R.mipmap.ic_yiban_no);
                iv_bumanyi.setBackgroundResource(R.mipmap.ic_bumenyi_no);
                my_type = 1;
                break;
            case R.id.ll_yiban:
                iv_manyi.setBackgroundResource(R.mipmap.ic_manyi_no);
                iv_yiban.setBackgroundResource(R.mipmap.ic_yiban);
                iv_bumanyi.setBackgroundResource(R.mipmap.ic_bumenyi_no);
                my_type = 2;
                break;
            case R.id.ll_bumanyi:
                iv_manyi.setBackgroundResource(R.mipmap.ic_manyi_no);
                iv_yiban.setBackgroundResource(R.mipmap.ic_yiban_no);
                iv_bumanyi.setBackgroundResource(R.mipmap.ic_bumanyi);
                my_type = 3;
                break;
            case R.id.bt_send:
                // With no listener set, a send tap does nothing, not even the empty-choice toast.
                // With a listener set, code 0 is stopped and codes 1 to 3 are passed on.
                if (lister != null) {
                    if (my_type == 0) {
                        MToastUtils.Short(mContext, "请选择评价");
                    } else {
                        lister.onClick(my_type);
                    }
                }
                break;
            default:
                break;
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.lister = listener;
    }

    /**
     * When this class calls back, the type is always 1, 2 or 3.
     */
    public interface OnClickListener {
        void onClick(int type);
    }

}
