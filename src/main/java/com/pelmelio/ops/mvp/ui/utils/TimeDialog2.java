/*
 * Shows a full date-and-time pickerview TimePickerView, year through second, inside a transparent
 * AlertDialog and hands the choice to a listener as yyyy-MM-dd HH:mm:ss text. The constructor
 * shows the dialog, loads a layout with a FrameLayout host, then builds the picker in that host
 * and shows it at once, preselected to the current moment. Submitting formats the value and, if a
 * listener is set, passes it on and closes the dialog; any dismissal of the picker closes the
 * dialog too.
 */
package com.pelmelio.ops.mvp.ui.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pelmelio.ops.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeDialog2 {
    private OnClickListener mOnClickListener;
    private Context mContext;
    private TimePickerView pvTime;
    final AlertDialog dlg;
    private FrameLayout mFrameLayout;

    public TimeDialog2(Context context) {
        mContext = context;
        dlg = new AlertDialog.Builder(context).create();
        if (context != null) {
            dlg.show();
        }
        Window window = dlg.getWindow();
        // 设置窗口里的内容
        window.setContentView(R.layout.popup_time);
        window.setBackgroundDrawableResource(android.R.color.transparent);//背景透明设置
        mFrameLayout=window.findViewById(R.id.fragmen_time);
        initTimePick();
        dlg.setCanceledOnTouchOutside(false);
    }

    private void initTimePick() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate=Calendar.getInstance();
        // Calendar months start at 0, so month 1 in both bounds is February; set() leaves the
        // current time of day in each bound.
        startDate.set(2018,1,1);
        Calendar endDate=Calendar.getInstance();
        endDate.set(2028,1,1);
        //时间选择器
        pvTime=new TimePickerBuilder(mContext, (date, v) -> {
            // The listener is read only here, so setting it after construction still works while
            // the picker is open.
            if (mOnClickListener!=null){
                mOnClickListener.onClick(getTime(date));
                dlg.dismiss();
            }
        })
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("时间选择")//标题文字
                .setDecorView(mFrameLayout)
                .setDate(selectedDate)//当前选中时间
                .setRangDate(startDate,endDate)//可选时间范围
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("年","月","日","时","分","秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        pvTime.show();

        //不显示的时间点击外围消失
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // Cancelling the picker or tapping outside it also closes the host AlertDialog.
                dlg.dismiss();
            }
        });
    }

    public boolean isShow() {
        return dlg.isShowing();
    }

    public void setOnClickListener(OnClickListener onItemClickListener) {
        this.mOnClickListener = onItemClickListener;
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // All six fields are kept, matching the six wheels enabled above.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    public interface OnClickListener {
        public void onClick(String time);
    }
}
