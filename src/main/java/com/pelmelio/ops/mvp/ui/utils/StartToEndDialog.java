/*
 * Shows a start-time picker dialog built from a custom layout and reports the chosen start as
 * text. The constructor shows the AlertDialog, puts in the layout, presets the
 * StartToEndPickTimeView from an optional time string and wires the buttons. The picker's change
 * callback rewrites tvStartTime, and the confirm button reads that text back for the listener
 * given to setOnClickListener. The listener is read only on confirm, so it can be set after
 * construction while the dialog is already visible.
 */
package com.pelmelio.ops.mvp.ui.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.widget.StartToEndPickTimeView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StartToEndDialog {
    private TextView tvStartTime;
    private StartToEndPickTimeView startToEndPickTimeView;
    private OnClickListener mOnClickListener;
    private Context mContext;
    final AlertDialog dlg;

    private TimePickerView pvTime;
    final SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");

    private long mtime;
    public StartToEndDialog(Context context, String tile, boolean isAutoLoop, String time) {
        mContext=context;
        // show() runs before setContentView because an AlertDialog builds its own content when
        // first shown, which would replace a layout set earlier.
        dlg = new AlertDialog.Builder(context).create();
        if (context != null) {
            dlg.show();
        }
        Window window = dlg.getWindow();
        // 设置窗口里的内容
        window.setContentView(R.layout.dialog_time_startend);
        //背景透明设置
        window.setBackgroundDrawableResource(android.R.color.transparent);
        tvStartTime=window.findViewById(R.id.tvStartTime);
        //时间选择器
        startToEndPickTimeView = (StartToEndPickTimeView)window.findViewById(R.id.timepicker);
        startToEndPickTimeView.setTimeType(0);
        //设置时间选择器显示模式
        startToEndPickTimeView.setViewType(2);
        //自动滚轮
        startToEndPickTimeView.setAutoLoop(isAutoLoop);
        //开始时间不为空
        if(!TextUtils.isEmpty(time)){
            // The incoming time has no seconds, so ":00" is appended to fit the yyyy-MM-dd
            // HH:mm:ss pattern TimeUtils parses by default; a value ending "08:30" becomes
            // "08:30:00" before it is turned into epoch milliseconds.
            mtime = TimeUtils.string2Millis(time+":00");
            startToEndPickTimeView.setTimeMillisNotInit(mtime);
        }

        TextView title=window.findViewById(R.id.title);
        //“取消”按钮
        TextView tvCancel=window.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(v -> {
            dlg.dismiss();
        });
        //“确定”按钮
        TextView tvYes=window.findViewById(R.id.tvYes);

        // An empty title keeps whatever text the layout defines.
        if (!StringUtils.isEmpty(tile)){
            title.setText(tile);
        }

        tvYes.setOnClickListener(v -> {
            if (mOnClickListener!=null){
                // The value is the label text, a yyyy-MM-dd date plus the picker's time string,
                // not milliseconds; with no listener set the button only closes the dialog.
                String tvtime= tvStartTime.getText().toString().trim();

                mOnClickListener.onClick(tvtime);
            }
            dlg.dismiss();
        });
        //默认是显示起始日期加上时分
        tvStartTime.setText(dateFormat.format(startToEndPickTimeView.getmStartTime()) + " "+ startToEndPickTimeView.getmHmStartStr());
        // Each selection change hides the label and rewrites it with the new start, so confirm
        // reports the latest choice even though the label is no longer visible.
        startToEndPickTimeView.setOnSelectedChangeListener((timePickView, millStart, millEnd, timeStrStart, timeStrEnd) -> {
            tvStartTime.setVisibility(View.GONE);
            String start = dateFormat.format(millStart) + " " + timeStrStart;
            String end = dateFormat.format(millEnd) + " " + timeStrEnd;
            tvStartTime.setText(start);

        });
        initTimePick();

        // Outside touches do not close the dialog; the two buttons do.
        dlg.setCanceledOnTouchOutside(false);
    }

    private void initTimePick() {
    }

    public boolean isShow() {
        return dlg.isShowing();
    }

    public void setOnClickListener(OnClickListener onItemClickListener) {
        this.mOnClickListener = onItemClickListener;
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    public interface OnClickListener {
        public void onClick(String time);
    }
}
