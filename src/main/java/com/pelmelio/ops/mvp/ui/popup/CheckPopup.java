/*
 * Full-screen menu popup that maps seven tappable rows to type codes 1 to 7 and passes the code to
 * its listener. Four rows, pop_duty, pop_qiandao, pop_overtime and pop_problem, appear only when
 * the matching flag in the Config2Bean given at construction is true, and a null config hides all
 * four. The other three rows are always wired, and their visibility is left to the layout. onClick
 * invokes the listener directly, so it is expected to be set before the popup is shown.
 */
package com.pelmelio.ops.mvp.ui.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;

import razerdp.basepopup.BasePopupWindow;

public class CheckPopup extends BasePopupWindow implements View.OnClickListener {
    /**
     * These four rows are kept as fields because initView changes their visibility after lookup;
     * the other three rows are looked up only to attach the click handler.
     */
    private LinearLayout pop_qiandao;
    private LinearLayout pop_duty;
    private LinearLayout pop_overtime;
    private LinearLayout pop_problem;
    private OnClickListener mOnClickListener;
    private Context mContext;
    private Config2Bean config2Bean;

    public CheckPopup(Context context, Config2Bean config2Bean) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setAutoLocatePopup(true);
        this.mContext = context;
        this.config2Bean = config2Bean;
        initView();
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_check);
        return view;
    }


    private void initView() {
        findViewById(R.id.pop_saoyisao).setOnClickListener(this);
        findViewById(R.id.pop_tijiao).setOnClickListener(this);
        findViewById(R.id.pop_faqi).setOnClickListener(this);
        pop_duty = (LinearLayout) findViewById(R.id.pop_duty);
        pop_duty.setOnClickListener(this);
        // pop_overtime is wired through a separate lookup and assigned to the field two lines
        // later. Both lookups return the same view, so the listener and the later visibility
        // change apply to one row.
        findViewById(R.id.pop_overtime).setOnClickListener(this);
        pop_qiandao = (LinearLayout) findViewById(R.id.pop_qiandao);
        pop_overtime = (LinearLayout) findViewById(R.id.pop_overtime);
        pop_qiandao.setOnClickListener(this);
        pop_problem = (LinearLayout) findViewById(R.id.pop_problem);
        pop_problem.setOnClickListener(this);
        // Each flag check first tests config2Bean for null, so a missing config hides the row
        // instead of reading a flag.
        if (config2Bean != null && config2Bean.getDutyShow()) {
            pop_duty.setVisibility(View.VISIBLE);
        } else {
            pop_duty.setVisibility(View.GONE);
        }

        if (config2Bean != null && config2Bean.getSignPlatform()) {
            pop_qiandao.setVisibility(View.VISIBLE);
        } else {
            pop_qiandao.setVisibility(View.GONE);
        }

        if (config2Bean != null && config2Bean.getOvertimeShow()) {
            pop_overtime.setVisibility(View.VISIBLE);
        } else {
            pop_overtime.setVisibility(View.GONE);
        }
        if (config2Bean != null && config2Bean.getProblemAddShow()) {
            pop_problem.setVisibility(View.VISIBLE);
        } else {
            pop_problem.setVisibility(View.GONE);
        }



    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public android.view.View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public void onClick(View view) {
        // A hidden (GONE) row cannot be tapped, so codes 4 to 7 are only sent while their rows are
        // visible. Example: with getOvertimeShow false, code 6 never reaches the listener.
        switch (view.getId()) {
            case R.id.pop_saoyisao:
                mOnClickListener.onClick(1);
                break;
            case R.id.pop_tijiao:
                mOnClickListener.onClick(2);
                break;
            case R.id.pop_faqi:
                mOnClickListener.onClick(3);
                break;
            case R.id.pop_qiandao:
                mOnClickListener.onClick(4);
                break;
            case R.id.pop_duty:
                mOnClickListener.onClick(5);
                break;
            case R.id.pop_overtime:
                mOnClickListener.onClick(6);
                break;
            case R.id.pop_problem:
                mOnClickListener.onClick(7);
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
