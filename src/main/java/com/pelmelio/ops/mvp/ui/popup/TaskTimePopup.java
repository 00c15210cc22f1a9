package com.pelmelio.ops.mvp.ui.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.utils.MTimeUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import java.text.SimpleDateFormat;

import razerdp.basepopup.BasePopupWindow;

/**
 * Start and end are each chosen through a nested TimePopup, and both label texts go to the
 * caller's listener on confirm. onClick routes row taps to initTimePick, which opens a TimePopup
 * and checks its result against the current time or the chosen start before writing it into the
 * target TextView. The end row opens only once a start is chosen, and a new start clears the end
 * when MTimeUtil.isDateBigger(end, new start) returns false.
 */
public class TaskTimePopup extends BasePopupWindow implements View.OnClickListener {
    private Context mContext;
    private OnClickListener mOnClickListener;
    private TextView tvStartTime, tvEndTime;
    private TimePickerView pvTime;
    private TimePopup timePopup;
    private LinearLayout llStartTime, llEndTime;
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    private String nowTime;

    public TaskTimePopup(Context context) {
        super(context, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setAutoLocatePopup(true);
        this.mContext = context;
        initData();
        initView();
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }


    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_task_time);
        return view;
    }

    private void initData() {

    }

    private void initView() {
        findViewById(R.id.ll_ok).setOnClickListener(this);
        llStartTime = (LinearLayout) findViewById(R.id.llStartTime);
        llStartTime.setOnClickListener(this);
        llEndTime = (LinearLayout) findViewById(R.id.llEndTime);
        llEndTime.setOnClickListener(this);
        tvStartTime = (TextView) findViewById(R.id.tvStartTime);
        tvEndTime = (TextView) findViewById(R.id.tvEndTime);
        // Captured once when the popup is built; start times are compared with this value, not
        // with the time of the pick.
        nowTime = TimeUtils.getNowString();
        // Both labels start empty, and onClick treats an empty start label as no start chosen.
        tvStartTime.setText("");
        tvEndTime.setText("");
    }

    /**
     * Builds a new TimePopup on each call; the target's id picks the rule, tvStartTime getting the
     * start check and any other view the end check.
     */
    private void initTimePick(TextView view) {
        //弹出日期时间选择器，选中结果写入传入的控件
        timePopup = new TimePopup(mContext);
        // Anchored on the start row for both fields.
        timePopup.showPopupWindow(llStartTime);
        timePopup.setOnClickListener(new TimePopup.OnClickListener() {
            @Override
            public void onClick(String time) {
                if (view.getId() == R.id.tvStartTime) {
                    // A start is written only when MTimeUtil.isDateBigger2(time, nowTime) returns
                    // true; otherwise a toast is shown and the label keeps its old text.
                    if (MTimeUtil.isDateBigger2(time, nowTime)){
                        view.setText(time);
                        // An existing end survives only if isDateBigger(end, new start) holds,
                        // which keeps the pair ordered.
                        if (!StringUtils.isEmpty(tvEndTime.getText().toString()) && !MTimeUtil.isDateBigger(tvEndTime.getText().toString(), time)) {
                            tvEndTime.setText("");
                        }
                    }else{
                        MToastUtils.Short(mContext,"开始时间必须大于当前时间");
                    }

                } else {
                    // The end is compared with the current start label, which onClick ensures is
                    // non-empty before this branch can run.
                    if (MTimeUtil.isDateBigger(time,tvStartTime.getText().toString())){
                        view.setText(time);
                    }else{
                        MToastUtils.Short(mContext,"结束时间必须大于开始时间");
                    }
                }
                // The nested popup closes after every result, whether it was accepted or rejected.
                timePopup.dismiss();
            }

            @Override
            public void onCancle() {
                timePopup.dismiss();
            }
        });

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
        switch (view.getId()) {
            case R.id.llEndTime:
                // The end check needs a start to compare with, so the end picker stays closed
                // until a start exists.
                if (StringUtils.isEmpty(tvStartTime.getText().toString())) {
                    MToastUtils.Short(mContext, "请先选择开始时间");
                    return;
                } else {
                    initTimePick(tvEndTime);
                }
                break;
            case R.id.llStartTime:
                initTimePick(tvStartTime);
                break;
            case R.id.ll_ok:
                // The toast appears only when both labels are empty; with a start but no end the
                // listener receives an empty end string.
                if (StringUtils.isEmpty(tvStartTime.getText().toString()) && StringUtils.isEmpty(tvEndTime.getText().toString())) {
                    MToastUtils.Short(mContext, "请选择开始时间和结束时间");
                    return;
                } else {
                    // This popup does not dismiss itself on confirm; the listener handles that.
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(tvStartTime.getText().toString(),tvEndTime.getText().toString());
                    }
                }
                break;
            default:
                break;

        }
    }

    public void setOnClickListener(OnClickListener onItemClickListener) {
        this.mOnClickListener = onItemClickListener;
    }

    public interface OnClickListener {
        void onClick(String startTime,String endTime);
    }
}
