/*
 * Binds a work order to a list row as labelled text lines plus image badges. Type 0 and type 1
 * orders differ in tag text and color, in where the description comes from and in which time is
 * shown. The project name and the name of the order's first linked system come from the local
 * database by project id. The state picks a badge background, and for states 0 and 1 that choice
 * also compares the current time with the order's end time; for type 1 in state 0 it also uses the
 * start time. A separate check badge is set for states 3 and 5, and binding position 0 schedules a
 * delayed EventBus post.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;
import com.pelmelio.ops.mvp.model.entity.evenbus.EventBusWorkOrder;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.MTimeUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class WorkOrderAdapter extends BaseQuickAdapter<WorkOrderMainBean, BaseViewHolder> {

    public WorkOrderAdapter() {
        super(R.layout.item_work_order, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkOrderMainBean item) {
        helper.setText(R.id.tv_code_name, "工单编号:" + (StringUtils.isEmpty(item.getSerialNumber()) ? "" : item.getSerialNumber()));
        // Only types 0 and 1 are handled; any other type leaves tv_work_status and tv_work_desc as
        // a recycled row last set them.
        if (item.getType() == 0) {//故障报修
            helper.setText(R.id.tv_work_status, "[故障]");
            // The color is set together with the tag text because a recycled row may still carry
            // the other type's color.
            helper.setTextColor(R.id.tv_work_status, Color.parseColor("#FB3838"));
            if (!StringUtils.isEmpty(item.getDescribe())) {
                helper.setText(R.id.tv_work_desc, "工单描述:" + item.getDescribe());
            } else {
                helper.setText(R.id.tv_work_desc, "工单描述:");
            }
        } else if (item.getType() == 1) {//服务
            helper.setText(R.id.tv_work_status, "[服务]");
            helper.setTextColor(R.id.tv_work_status, Color.parseColor("#00B6F2"));
            if (!StringUtils.isEmpty(item.getFaultCause())) {
                helper.setText(R.id.tv_work_desc, "工单描述:" + item.getFaultCause());
            } else {
                helper.setText(R.id.tv_work_desc, "工单描述:");
            }
        }
        ProjectBean projectBean = GreenDaoUtil.getProjectBean(item.getProjectId());
        if (projectBean != null && !StringUtils.isEmpty(projectBean.getName())) {
            helper.setText(R.id.tv_work_title, projectBean.getName());
        } else {
            helper.setText(R.id.tv_work_title, "");
        }
        //系统
        if (item.getWorkOrderSystems() != null && item.getWorkOrderSystems().size() > 0) {
            // Only the first linked system is matched, and the last match wins. With no match,
            // tv_sys_name shows none.
            helper.setText(R.id.tv_sys_name, "系统名称: 无");
            // getSystemList() is dereferenced without a null check, so a project that is found
            // must carry a list, which may be empty.
            if (projectBean != null && projectBean.getSystemList().size() > 0) {
                for (SystemMainBean sysBean : projectBean.getSystemList()) {
                    if (item.getWorkOrderSystems().get(0).getSystemId() == sysBean.getId().longValue() && !StringUtils.isEmpty(sysBean.getType())) {
                        helper.setText(R.id.tv_sys_name, "系统名称:" + sysBean.getType());
                    }
                }
            }
        } else {
            helper.setText(R.id.tv_sys_name, "系统名称: 无");
        }
        if (item.getType() == 1) {
            if (!StringUtils.isEmpty(item.getStartTime())) {
                // Times are epoch milliseconds stored as strings and are formatted after the label
                // with TimeUtils' default pattern; a non-numeric value makes Long.parseLong throw.
                helper.setText(R.id.tv_work_time, "开始时间:" + TimeUtils.millis2String(Long.parseLong(item.getStartTime())));
            }else {
                helper.setText(R.id.tv_work_time, "开始时间:");
            }
        } else {
            if (!StringUtils.isEmpty(item.getApplyTime())) {
                helper.setText(R.id.tv_work_time,"报修时间:" + TimeUtils.millis2String(Long.parseLong(item.getApplyTime())));
            }else {
                helper.setText(R.id.tv_work_time, "报修时间:");
            }
        }

        // States 0 and 1 depend on time, and states 2 through 10 map to fixed drawables, with 4
        // and 6 sharing one and 7 and 9 sharing another. Any other state leaves the previous
        // background in place. Example: state 6 gets bg_daiyanshou, the same as state 4.
        if (item.getState() == 0) {
            // The times are compared as formatted strings through MTimeUtil.isDateBigger. A null
            // or empty end time skips the expiry check.
            if (!StringUtils.isEmpty(item.getEndTime()) && MTimeUtil.isDateBigger(TimeUtils.getNowString(), TimeUtils.millis2String(Long.parseLong(item.getEndTime())))) {
                //已过期
                helper.getView(R.id.tv_work_status2).setBackgroundResource(R.drawable.bg_guoqi);
            } else {
                // If the end-time check is false, a type 0 order gets the pending badge at once,
                // and any other type goes on to check its start time.
                if (item.getType() == 0) {
                    //待处理
                    helper.getView(R.id.tv_work_status2).setBackgroundResource(R.drawable.bg_daichuli);
                } else {
                    // bg_shigongzhong is used when isDateBigger returns true for (now, start);
                    // otherwise bg_daishigong, which also covers a null start time.
                    if (item.getStartTime() != null && MTimeUtil.isDateBigger(TimeUtils.getNowString(), TimeUtils.millis2String(Long.parseLong(item.getStartTime())))) {
                        //施工中
                        helper.getView(R.id.tv_work_status2).setBackgroundResource(R.mipmap.bg_shigongzhong);
                    } else {
                        //待施工
                        helper.getView(R.id.tv_work_status2).setBackgroundResource(R.mipmap.bg_daishigong);
                    }
                }
            }
        } else if (item.getState() == 1) {
            // This is the same end-time check as in state 0; a state 1 order with no end time, or
            // for which the check is false, gets bg_chulizhong.
            if (!StringUtils.isEmpty(item.getEndTime()) && MTimeUtil.isDateBigger(TimeUtils.getNowString(), TimeUtils.millis2String(Long.parseLong(item.getEndTime())))) {
                //已过期
                helper.getView(R.id.tv_work_status2).setBackgroundResource(R.drawable.bg_guoqi);
            } else {
                //处理中
                helper.getView(R.id.tv_work_status2).setBackgroundResource(R.drawable.bg_chulizhong);
            }
        } else if (item.getState() == 2) {
            //暂停中
            helper.getView(R.id.tv_work_status2).setBackgroundResource(R.drawable.bg_zantingzhong);
        } else if (item.getState() == 3) {
            //待审核
            helper.getView(R.id.tv_work_status2).setBackgroundResource(R.drawable.bg_daishenhe);
        } else if (item.getState() == 4 || item.getState() == 6) {
            //待验收
            helper.getView(R.id.tv_work_status2).setBackgroundResource(R.drawable.bg_daiyanshou);
        } else if (item.getState() == 5) {
            //审核不通过
            helper.getView(R.id.tv_work_status2).setBackgroundResource(R.drawable.bg_shenhebutongguo);
        } else if (item.getState() == 7 || item.getState() == 9) {
            //已完成
            helper.getView(R.id.tv_work_status2).setBackgroundResource(R.drawable.bg_wancheng);
        } else if (item.getState() == 8) {
            //验收不通过
            helper.getView(R.id.tv_work_status2).setBackgroundResource(R.drawable.bg_yanshoubutongguo);
        } else if (item.getState() == 10) {
            //已取消
            helper.getView(R.id.tv_work_status2).setBackgroundResource(R.drawable.bg_yiquxiao);
        }
        // The check badge shows only for states 3 and 5 with isEngineerCheck == 1, and its image
        // marks signed (ischeckSign == 1, ic_checked) or unsigned (ic_can_check). Every other case
        // sets it GONE, so a recycled row cannot keep a stale badge.
        if (item.getState() == 3 || item.getState() == 5) {
            if (item.getIsEngineerCheck() == 1) {
                helper.getView(R.id.tv_work_status3).setVisibility(View.VISIBLE);
                if (item.getIscheckSign() == 1) {
                    helper.getView(R.id.tv_work_status3).setBackgroundResource(R.mipmap.ic_checked);
                } else {
                    helper.getView(R.id.tv_work_status3).setBackgroundResource(R.mipmap.ic_can_check);
                }
            } else {
                helper.getView(R.id.tv_work_status3).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.tv_work_status3).setVisibility(View.GONE);
        }

        final int pos = helper.getAdapterPosition();
        // Each bind of position 0 creates a new Timer that posts one EventBusWorkOrder(1) 1000 ms
        // later from the Timer's thread. Rebinding the first row, for example after a data
        // refresh, schedules another post.
        if (pos == 0) {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new EventBusWorkOrder(1));
                }
            }, 1000);

        }
    }
}
