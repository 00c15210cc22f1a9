/*
 * Binds a work order to a card row with its serial number, description, project and system names,
 * a formatted time, a colored state badge, and sign badges for orders under review with an
 * engineer check. The project and its system list come from the local database by project id. The
 * order type decides the time label and which fields fill the row: type 0 uses the description and
 * apply time, type 1 the fault cause and start time. Binding the row at position 0 also schedules
 * a one-off EventBus post a second later.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.graphics.Color;
import android.support.design.card.MaterialCardView;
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

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class WorkOrder2Adapter extends BaseQuickAdapter<WorkOrderMainBean, BaseViewHolder> {

    public WorkOrder2Adapter() {
        super(R.layout.item_work_order2, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkOrderMainBean item) {
        helper.setText(R.id.tv_code_name, StringUtils.isEmpty(item.getSerialNumber()) ? "" : item.getSerialNumber());
        helper.setText(R.id.tv_time, item.getType() == 0 ? "保修时间" : "服务时间");//工单类型
        if (item.getType() == 0) {//故障报修
            helper.getView(R.id.bt_fault_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_service_status).setVisibility(View.GONE);
            if (!StringUtils.isEmpty(item.getDescribe())) {
                helper.setText(R.id.tv_work_desc, item.getDescribe());
            } else {
                helper.setText(R.id.tv_work_desc, "");
            }
        } else if (item.getType() == 1) {//服务
            helper.getView(R.id.bt_fault_status).setVisibility(View.GONE);
            helper.getView(R.id.tv_service_status).setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(item.getFaultCause())) {
                helper.setText(R.id.tv_work_desc, item.getFaultCause());
            } else {
                helper.setText(R.id.tv_work_desc, "");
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
            // Only the first linked system is matched. A later match in the loop overwrites an
            // earlier one, and with no match the name is left empty.
            helper.setText(R.id.tv_sys_name, "");
            // getSystemList() is dereferenced directly, so a project that is found must carry a
            // list, which may be empty.
            if (projectBean != null && projectBean.getSystemList().size() > 0) {
                for (SystemMainBean sysBean : projectBean.getSystemList()) {
                    if (item.getWorkOrderSystems().get(0).getSystemId() == sysBean.getId().longValue() && !StringUtils.isEmpty(sysBean.getType())) {
                        helper.setText(R.id.tv_sys_name, sysBean.getType());
                    }
                }
            }
        } else {
            // With no linked system the row shows the fixed " 无" text; when systems exist but none
            // match, the text stays empty.
            helper.setText(R.id.tv_sys_name, " 无");
        }
        if (item.getType() == 1) {
            if (!StringUtils.isEmpty(item.getStartTime())) {
                // The time is a string of epoch milliseconds: Long.parseLong throws on anything
                // non-numeric, and millis2String formats the value with TimeUtils' default
                // pattern. For example, "0" becomes the epoch start in the device's time zone.
                helper.setText(R.id.tv_work_time, TimeUtils.millis2String(Long.parseLong(item.getStartTime())));
            }else {
                helper.setText(R.id.tv_work_time, "");
            }
        } else {
            if (!StringUtils.isEmpty(item.getApplyTime())) {
                helper.setText(R.id.tv_work_time, TimeUtils.millis2String(Long.parseLong(item.getApplyTime())));
            }else {
                helper.setText(R.id.tv_work_time, "");
            }
        }
        helper.setText(R.id.tv_status2, item.getStateName());
        MaterialCardView rl_work_status2 = helper.getView(R.id.rl_work_status2);
        // The badge color comes straight from the order, and Color.parseColor throws for any
        // string it cannot parse, such as one missing the leading '#'.
        rl_work_status2.setCardBackgroundColor(Color.parseColor(item.getStateColor()));

        // For states 3 and 5 with an engineer check, exactly one badge shows: tv_work_status4 when
        // ischeckSign is 1, otherwise tv_work_status3. Every other case hides both, so a recycled
        // row never keeps a stale badge.
        if (item.getState() == 3 || item.getState() == 5) {
            if (item.getIsEngineerCheck() == 1) {
                if (item.getIscheckSign() == 1) {
                    helper.getView(R.id.tv_work_status3).setVisibility(View.GONE);
                    helper.getView(R.id.tv_work_status4).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_work_status3).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_work_status4).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.tv_work_status3).setVisibility(View.GONE);
                helper.getView(R.id.tv_work_status4).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.tv_work_status3).setVisibility(View.GONE);
            helper.getView(R.id.tv_work_status4).setVisibility(View.GONE);
        }

        final int pos = helper.getAdapterPosition();
        // Each bind of the first row, rebinds included, creates a new Timer that posts one
        // EventBusWorkOrder(1) after 1000 ms. The post runs on the Timer's own thread, so
        // subscribers get it there unless their thread mode moves it.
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
