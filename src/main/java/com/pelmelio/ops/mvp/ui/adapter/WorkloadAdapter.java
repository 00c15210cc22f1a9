/*
 * Binds workload rows that can switch between display and inline edit modes. An operation bar is
 * shown or hidden from the caller-set type and status, while each row's isModify value picks which
 * edit, confirm and delete controls appear. Name, start time and duration are bound the same way
 * as in Workload2Adapter. Taps on the seven interactive views are forwarded to the host's
 * child-click listener, which handles edits.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.WorkloadBean;

public class WorkloadAdapter extends BaseQuickAdapter<WorkloadBean, BaseViewHolder> {
    //1表示我的上报,2表示我的审批,0表示其它模块
    private int type=0;
    //0表示待办,1表示已办 ,5表示已修改,2表示已取消,3表示已作废
    private int status=0;
    private String userRole;
    private String projectEngineerType;
    public WorkloadAdapter() {
        super(R.layout.item_workload, null);
    }

    /**
     * type and status are read only inside convert, so changing them after rows are shown takes
     * effect only when the rows are rebound.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public void setProjectEngineerType(String projectEngineerType) {
        this.projectEngineerType = projectEngineerType;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkloadBean item) {
        getData();
        // Visible-bar cases are status 0, 1 or 5 for type 0, status 0 or 5 for type 1, and status
        // 0 or 1 for type 2. For any other type, ll_op is left as the layout or the previous bind
        // set it.
        if(type==0){//其它
            if(status==0||status==1||status==5){//待办、已办或已修改
                helper.getView(R.id.ll_op).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.ll_op).setVisibility(View.GONE);
            }
        }else if(type==1){//我的上报
            if(status==0||status==5){//待办或已修改
                helper.getView(R.id.ll_op).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.ll_op).setVisibility(View.GONE);
            }
        }else if(type==2){//我的审批
            if(status==0||status==1){//待办或已办
                helper.getView(R.id.ll_op).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.ll_op).setVisibility(View.GONE);
            }
        }

        // isModify 1 is edit mode, with bordered fields, arrows and ok/cancel buttons. 0 is
        // display mode, with modify/delete buttons. 2 hides every action button. Each branch sets
        // every view because holders are recycled.
        if(item.getIsModify()==1) {
            helper.getView(R.id.rl_user_name).setBackgroundResource(R.drawable.shape_black_radio_line);
            helper.getView(R.id.iv_user_arrow).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_time).setBackgroundResource(R.drawable.shape_black_radio_line);
            helper.getView(R.id.iv_time_arrow).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_duration).setBackgroundResource(R.drawable.shape_black_radio_line);
            helper.getView(R.id.rl_duration_arrow).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_modify).setVisibility(View.GONE);
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);
            helper.getView(R.id.iv_ok).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_cancle).setVisibility(View.VISIBLE);
        }else if(item.getIsModify()==0){
            helper.getView(R.id.rl_user_name).setBackground(null);
            helper.getView(R.id.iv_user_arrow).setVisibility(View.GONE);
            helper.getView(R.id.rl_time).setBackground(null);
            helper.getView(R.id.iv_time_arrow).setVisibility(View.GONE);
            helper.getView(R.id.rl_duration).setBackground(null);
            helper.getView(R.id.rl_duration_arrow).setVisibility(View.GONE);
            helper.getView(R.id.iv_modify).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_ok).setVisibility(View.GONE);
            helper.getView(R.id.iv_cancle).setVisibility(View.GONE);
        }else if(item.getIsModify()==2){
            helper.getView(R.id.rl_user_name).setBackground(null);
            helper.getView(R.id.iv_user_arrow).setVisibility(View.GONE);
            helper.getView(R.id.rl_time).setBackground(null);
            helper.getView(R.id.iv_time_arrow).setVisibility(View.GONE);
            helper.getView(R.id.rl_duration).setBackground(null);
            helper.getView(R.id.rl_duration_arrow).setVisibility(View.GONE);
            helper.getView(R.id.iv_modify).setVisibility(View.GONE);
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);
            helper.getView(R.id.iv_ok).setVisibility(View.GONE);
            helper.getView(R.id.iv_cancle).setVisibility(View.GONE);
        }

        if(!StringUtils.isEmpty(item.getUserName())) {
            helper.setText(R.id.tv_user_name, item.getUserName());
        }else{
            helper.setText(R.id.tv_user_name, "");
        }

        // A start time of 0 is shown as blank.
        if(item.getStartTime()!=0) {
            helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getStartTime()));
        }else{
            helper.setText(R.id.tv_time, "");
        }

        if(item.getMinute()!=0) {
            // For example, 30 minutes is shown as 0.5 followed by the hours suffix.
            double d=Double.parseDouble(""+item.getMinute())/60;
            helper.setText(R.id.tv_duration, d+"小时");
        }else{
            helper.setText(R.id.tv_duration, "");
        }

        // All seven views go to one child-click listener, which must tell them apart by view id
        // and find the row by position.
        helper.addOnClickListener(R.id.iv_modify).addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.rl_user_name).addOnClickListener(R.id.rl_time).addOnClickListener(R.id.rl_duration).addOnClickListener(R.id.iv_ok).addOnClickListener(R.id.iv_cancle);
    }
}
