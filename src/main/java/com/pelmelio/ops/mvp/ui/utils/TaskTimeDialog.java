/*
 * Lets the user pick a start and an end time for a task and returns both as text through
 * SureLister. The constructor shows the dialog, titles it as new or edit and, when editing, fills
 * both fields from the task's millisecond timestamps. Tapping a row opens a WheelTimeDialog
 * through initTimePick, seeded from that field's current text. Picks flow back into tvStartTime
 * and tvEndTime, the only state shared between steps, and the OK row reads them and closes the
 * dialog.
 */
package com.pelmelio.ops.mvp.ui.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.ui.dialog.WheelTimeDialog;

import java.util.ArrayList;
import java.util.List;

public class TaskTimeDialog {

    private Context mContext;
    final AlertDialog dlg;
    private TextView tvTitle;
    private LinearLayout llStartTime;
    private LinearLayout llEndTime;
    private LinearLayout ll_ok;
    private TextView tvStartTime;
    private TextView tvEndTime;

    private String nowTime;

    //来源，1：新增任务 0：修改任务
    private int from_type = 0;

    /**
     * type 1 or a null bean means a new task with empty fields; any other type with a bean means
     * editing its times.
     */
    public TaskTimeDialog(Context context, int type, TaskMainBean currentTaskBean,
                          SureLister lister) {
        mContext = context;
        dlg = new AlertDialog.Builder(context).create();
        if (context != null) {
            dlg.show();
        }
        Window window = dlg.getWindow();
        // 设置窗口里的内容
        window.setContentView(R.layout.popup_task_time);
        window.setBackgroundDrawableResource(android.R.color.transparent);//背景透明设置
        nowTime = TimeUtils.getNowString();
        llStartTime = (LinearLayout) window.findViewById(R.id.llStartTime);
        llEndTime =(LinearLayout) window.findViewById(R.id.llEndTime);
        ll_ok =(LinearLayout) window.findViewById(R.id.ll_ok);

        tvTitle = window.findViewById(R.id.tvTitle);
        tvStartTime = window.findViewById(R.id.tvStartTime);
        tvEndTime = window.findViewById(R.id.tvEndTime);
        if (type == 1 || currentTaskBean == null){
            tvTitle.setText("新增任务");
        }else {
            tvTitle.setText("时间修改");
            if (!StringUtils.isEmpty(currentTaskBean.getStartTime())){
                // The bean's times must be epoch milliseconds as decimal text or parseLong throws
                // NumberFormatException; millis2String renders them as yyyy-MM-dd HH:mm:ss, the
                // layout initTimePick later slices by position.
                String startTime = TimeUtils.millis2String(Long.parseLong(currentTaskBean.getStartTime()));
                tvStartTime.setText(startTime);
            }
            if (!StringUtils.isEmpty(currentTaskBean.getEndTime())){
                String endTime = TimeUtils.millis2String(Long.parseLong(currentTaskBean.getEndTime()));
                tvEndTime.setText(endTime);
            }
        }
        /** 触摸屏幕，或者点击是否对话框隐藏*/
        dlg.setCanceledOnTouchOutside(true);

        llStartTime.setOnClickListener(view -> {
            initTimePick(tvStartTime, 1);
        });

        llEndTime.setOnClickListener(view -> {
            // The end picker is refused until a start exists, because its result is checked
            // against the start text.
            if (StringUtils.isEmpty(tvStartTime.getText().toString())){
                MToastUtils.Short(mContext, "请先选择开始时间");
            }else {
                initTimePick(tvEndTime, 2);
            }

        });

        ll_ok.setOnClickListener(view -> {
            // Confirming needs at least one non-empty field, so the listener may get an empty
            // string for either one; only when both are empty does it show a toast and stay open.
            if (!StringUtils.isEmpty(tvStartTime.getText().toString()) ||
                    !StringUtils.isEmpty(tvEndTime.getText().toString())){
                lister.onClick(tvStartTime.getText().toString(), tvEndTime.getText().toString());
                dlg.cancel();
            }else {
                MToastUtils.Short(mContext, "请选择开始时间和结束时间");
            }
        });

    }

    /**
     * type 1 seeds the wheel from the start text, any other type from the end text, while the
     * result handler picks the field to update by the view's id.
     */
    private void initTimePick(TextView view, int type) {

        // Defaults for an empty field: year index 19, the 2019年 entry, and the first entry of
        // every other wheel.
        int pos_year = 19;
        int pos_month = 0;
        int pos_day = 0;
        int pos_hour = 0;
        int pos_minute = 0;

        String time;

        if (type == 1){
            time = tvStartTime.getText().toString();
        }else {
            time = tvEndTime.getText().toString();
        }

        if (!StringUtils.isEmpty(time)){
            // Fixed offsets assume the yyyy-MM-dd HH:mm layout. For example year digits 23 give
            // index 23 (2023年), month 05 gives 4, day 17 gives 16, hour 14 stays 14, and minute 30
            // gives 1; any other minute falls back to 0, the 00分 entry.
            String str_pos_year = time.substring(2,4);
            pos_year = Integer.parseInt(str_pos_year);
            String str_pos_month = time.substring(5,7);
            pos_month = Integer.parseInt(str_pos_month) - 1;
            String str_pos_day = time.substring(8,10);
            pos_day = Integer.parseInt(str_pos_day) - 1;
            String str_pos_hour = time.substring(11,13);
            pos_hour = Integer.parseInt(str_pos_hour);
            String str_pos_minute = time.substring(14,16);
            if (Integer.parseInt(str_pos_minute) == 30){
                pos_minute = 1;
            }else {
                pos_minute = 0;
            }
        }

        // Year digits above 50 end the method with a toast, and no wheel opens.
        if (pos_year > 50 ){
            MToastUtils.Short(mContext, "时间不应该小于2000年");
            return;
        }

        List<String> date_year = new ArrayList<>();

        // Fifty year labels where index i stands for year 2000 + i, so the two parsed year digits
        // are used directly as the index.
        for (int i = 0; i<50; i++){
            String year;
            if (i < 10){
                year = "200" + i + "年";
            }else {
                year = "20" + i + "年";
            }
            date_year.add(year);
        }

        List<String> date_month = new ArrayList<>();

        // Labels 01月 to 12月 sit at indices 0 to 11, which is why one is subtracted from the parsed
        // month.
        for (int i = 1; i<13; i++){
            String month;
            if (i < 10){
                month = "0" + i + "月";
            }else {
                month = i + "月";
            }
            date_month.add(month);
        }

        List<String> date_hour = new ArrayList<>();

        // Hour labels 00时 to 23时, so each index equals its hour.
        for (int i = 0; i<24; i++){
            String hour;
            if (i < 10){
                hour = "0" + i + "时";
            }else {
                hour = i + "时";
            }
            date_hour.add(hour);
        }

        List<String> date_minute = new ArrayList<>();
        // Only whole and half hours can be picked, so the minute index is 0 or 1.
        date_minute.add("00分");
        date_minute.add("30分");

        // No day list is built here; only the parsed day position is passed to WheelTimeDialog.
        new WheelTimeDialog(mContext, date_year, date_month, date_hour, date_minute
                , pos_year, pos_month, pos_day, pos_hour, pos_minute,
                new WheelTimeDialog.SureLister() {
            @Override
            public void onClick(String time) {
                // The start field takes any choice and clears an end that is not later than it;
                // an end time is kept only if later than the current start.
                if (view.getId() == R.id.tvStartTime){
                    view.setText(time);
                    if (!StringUtils.isEmpty(tvEndTime.getText().toString()) && !MTimeUtil.isDateBigger(tvEndTime.getText().toString(), time)) {
                        tvEndTime.setText("");
                    }
                }else {
                    if (MTimeUtil.isDateBigger(time, tvStartTime.getText().toString())){
                        view.setText(time);
                    }else {
                        MToastUtils.Short(mContext, "结束时间必须大于开始时间");
                    }
                }
            }
        });
    }

    public boolean isShow() {
        return dlg.isShowing();
    }

    public interface SureLister {
        public void onClick(String startTime, String endTime);
    }
}
