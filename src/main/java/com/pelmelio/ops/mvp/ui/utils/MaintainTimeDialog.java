/*
 * Lets the user pick a start time and an end time in an AlertDialog, then hands both texts to a
 * SureLister. Tapping a row opens a StartToEndDialog seeded with that row's current text. A new
 * start clears the end, and an end is accepted only when MTimeUtil.isDateBigger finds it later
 * than the start. When from_type is not 1 and a task is given, the rows are prefilled from the
 * task's times and the title marks an edit; otherwise the title marks a new task. Confirm needs
 * both rows filled and then closes the dialog.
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

/**
 * 保养起始时间对话框
 */
public class MaintainTimeDialog {

    final AlertDialog dlg;
    private Context mContext;
    private LinearLayout llStartTime, llEndTime,ll_ok;
    private TextView tvTitle, tvStartTime, tvEndTime;
    private StartToEndDialog timeDialog;
    private String nowTime;
    private int from_type=0;

    public MaintainTimeDialog(Context mContext, int from_type,TaskMainBean currentTaskBean, SureLister lister) {
        this.mContext = mContext;
        dlg = new AlertDialog.Builder(mContext).create();
        // show() comes before setContentView because AlertDialog installs its own content when it
        // is first shown, which would replace a layout set earlier.
        if (mContext != null) {
            dlg.show();
        }

        Window window = dlg.getWindow();
        window.setContentView(R.layout.popup_task_time);//设置布局
        window.setBackgroundDrawableResource(android.R.color.transparent);
        nowTime = TimeUtils.getNowString();
        llStartTime = window.findViewById(R.id.llStartTime);
        llEndTime = window.findViewById(R.id.llEndTime);
        ll_ok = window.findViewById(R.id.ll_ok);
        tvTitle = window.findViewById(R.id.tvTitle);
        tvStartTime = window.findViewById(R.id.tvStartTime);
        tvEndTime = window.findViewById(R.id.tvEndTime);

        if(from_type!=1 && currentTaskBean!=null){
            tvTitle.setText("时间修改");
            if(!StringUtils.isEmpty(currentTaskBean.getStartTime())){
                // The task stores epoch milliseconds as text. A non-numeric value makes
                // Long.parseLong throw, and the constructor then fails.
                String startTime=TimeUtils.millis2String(Long.parseLong(currentTaskBean.getStartTime()));
                tvStartTime.setText(startTime);
            }
            if(!StringUtils.isEmpty(currentTaskBean.getEndTime())){
                String endTime=TimeUtils.millis2String(Long.parseLong(currentTaskBean.getEndTime()));
                tvEndTime.setText(endTime);
            }

        }else {
            tvTitle.setText("新增任务");
        }

        dlg.setCanceledOnTouchOutside(true);
        llStartTime.setOnClickListener(v -> initTimePick(tvStartTime));
        llEndTime.setOnClickListener(v -> {
            // An end time cannot be picked until a start time exists, because the end is validated
            // against it.
            if(StringUtils.isEmpty(tvStartTime.getText().toString())){
                MToastUtils.Short(mContext,"请先选择开始时间");
                return;
            }else {
               initTimePick(tvEndTime);
            }
        });
        ll_ok.setOnClickListener(v -> {
            // Both rows must hold text. Otherwise a toast asks for them and the dialog stays open.
            if(!StringUtils.isEmpty(tvStartTime.getText().toString())&&!StringUtils.isEmpty(tvEndTime.getText().toString())){
                lister.onClick(tvStartTime.getText().toString(), tvEndTime.getText().toString());
                dlg.cancel();
            }else {
                MToastUtils.Short(mContext,"请选择开始时间和结束时间");
            }

        });
    }

    /**
     * 时间选择
     */
    private void initTimePick(TextView view) {
        // Each tap builds a new picker, and the callback tells the two rows apart by view id.
        timeDialog = new StartToEndDialog(mContext, "时间选择", true, view.getText().toString());
        timeDialog.setOnClickListener(new StartToEndDialog.OnClickListener() {
            @Override
            public void onClick(String time) {
                if(view.getId()==R.id.tvStartTime){
                    view.setText(time);
                    // Clearing the end forces a new end to be picked and checked against the new
                    // start.
                    tvEndTime.setText("");
                }else {
                    // Both sides get a seconds suffix before they are compared. When the end is
                    // not later, the row keeps its old text and only a toast is shown.
                    if(MTimeUtil.isDateBigger(time+":00",tvStartTime.getText().toString()+":00")){
                        view.setText(time);
                    }else{
                        MToastUtils.Short(mContext,"结束时间必须大于开始时间");
                    }
                }


            }
        });
    }

    public boolean isShow() {
        return dlg.isShowing();
    }


    /**
     * 弹窗点击事件
     */
    public interface SureLister {
        void onClick(String startTime, String endTime);
    }
}
