/*
 * Binds each TaskMainBean into an item_task row for the task inquiry list: an inspection or
 * maintenance tag, title, project, joined inspector names, start and due times, a state badge and
 * the tvMore action. The badge and tvMore depend on the integer state code, on type (0 is
 * inspection, anything else maintenance), on the projectEngineerType role string and, in states 0
 * and 1, on whether the current time is past the due time. Clicks on tvMore are forwarded to the
 * adapter's child-click listener, so the hosting screen handles them. The download, update and
 * divider views are hidden on every bind.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.MTimeUtil;

/**
 * 维修/巡检adapter
 */
public class MaintainInquiryAdapter extends BaseQuickAdapter<TaskMainBean, BaseViewHolder> {

    private UserBean userBean;

    public MaintainInquiryAdapter() {
        // Passing null data makes the adapter start with no rows; the list is supplied to it
        // later.
        super(R.layout.item_task, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskMainBean item) {
        userBean = GreenDaoUtil.getUserBean();

        // 0 巡检 1 维护
        if (item.getType() == 0) {
            helper.setText(R.id.tv_work_status, "[巡检]");
            helper.setTextColor(R.id.tv_work_status, Color.parseColor("#FE7B06"));
        } else {
            helper.setText(R.id.tv_work_status, "[维护]");
            helper.setTextColor(R.id.tv_work_status, Color.parseColor("#03B04A"));
        }

        // An empty title or project name skips the call, so the view keeps its previous text: the
        // layout default, or whatever a reused row last showed.
        if (!StringUtils.isEmpty(item.getTaskPlanName())) {
            helper.setText(R.id.tv_work_title, item.getTaskPlanName());
        }
        if (!StringUtils.isEmpty(item.getProjectName())) {
            helper.setText(R.id.tv_project_name, "项目名称: " + item.getProjectName());
        }
        String uName = "";
        if (item.getUser() != null) {
            if (item.getUser().size() > 0) {
                // Each name gets a trailing "、" and the substring drops the last character, so
                // users A and B build "A、B、" and show "A、B". A null name is appended as "null".
                for (int i = 0; i < item.getUser().size(); i++) {
                    uName += item.getUser().get(i).getName() + "、";
                }
                helper.setText(R.id.tv_work_user, "检查人员: " + uName.substring(0, uName.length() - 1));
            } else {
                helper.setText(R.id.tv_work_user, "检查人员: ");
            }
        } else {
            helper.setText(R.id.tv_work_user, "检查人员: ");
        }
        // Start and end times are epoch-millisecond strings formatted with TimeUtils' default
        // "yyyy-MM-dd HH:mm:ss" pattern. A non-numeric value makes Long.parseLong throw out of
        // convert.
        if (!StringUtils.isEmpty(item.getStartTime())) {
            String s = TimeUtils.millis2String(Long.parseLong(item.getStartTime()));
            helper.setText(R.id.tv_task_start_time, "开始时间: " + s);
        }
        if (!StringUtils.isEmpty(item.getEndTime())) {
            String e = TimeUtils.millis2String(Long.parseLong(item.getEndTime()));
            helper.setText(R.id.tv_task_end_time, "到期时间: " + e);
        }

        if (item.getState() == 0) {
            // Now and the due time are both rendered as strings in the same default pattern before
            // MTimeUtil.isDateBigger compares them. When that returns true for (now, due), the row
            // gets the bg_guoqi badge; without a due time it falls through to the later branches.
            if (!StringUtils.isEmpty(item.getEndTime()) && MTimeUtil.isDateBigger(TimeUtils.getNowString(), TimeUtils.millis2String(Long.parseLong(item.getEndTime())))) {
                helper.getView(R.id.tv_work_status2).setBackgroundResource(R.drawable.bg_guoqi);
            } else if (item.getState() != 0 && MTimeUtil.isDateBigger(TimeUtils.getNowString(), TimeUtils.millis2String(Long.parseLong(item.getState() + "")))) {
                helper.getView(R.id.tv_work_status2).setBackgroundResource(R.drawable.bg_jinxingzhong);
            } else {
                helper.getView(R.id.tv_work_status2).setBackgroundResource(R.drawable.bg_jihua);
            }
            // 0 巡检 1 维护
            if (item.getType() == 0) {
                // Inspection in state 0 hides tvMore when the role is non-null and is either empty
                // or neither LEADER nor MANAGER. A null role skips the test and shows tvMore. For
                // example, "CUSTOMER" hides it, while null or "LEADER" shows it.
                if (item.getProjectEngineerType() != null && (StringUtils.isEmpty(item.getProjectEngineerType())
                        || !item.getProjectEngineerType().equals("LEADER") && !item.getProjectEngineerType().equals("MANAGER"))) {
                    helper.getView(R.id.tvMore).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tvMore).setVisibility(View.VISIBLE);
                }
            } else {
                // Maintenance in state 0 accepts MANAGER and CUSTOMER instead of LEADER and
                // MANAGER.
                if (item.getProjectEngineerType() != null && (StringUtils.isEmpty(item.getProjectEngineerType())
                        || !item.getProjectEngineerType().equals("MANAGER") && !item.getProjectEngineerType().equals("CUSTOMER"))) {
                    helper.getView(R.id.tvMore).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tvMore).setVisibility(View.VISIBLE);
                }
            }
        } else if (item.getState() == 1) {
            // In state 1, an overdue task gets bg_guoqi and hides tvMore whatever the role. Only a
            // task that is not overdue reaches the role checks below.
            if (!StringUtils.isEmpty(item.getEndTime()) && MTimeUtil.isDateBigger(TimeUtils.getNowString(), TimeUtils.millis2String(Long.parseLong(item.getEndTime())))) {
                helper.getView(R.id.tv_work_status2).setBackgroundResource(R.drawable.bg_guoqi);
                helper.getView(R.id.tvMore).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_work_status2).setBackgroundResource(R.drawable.bg_jinxingzhong);
                // 0 巡检 1 维护
                if (item.getType() == 0) {
                    // An in-progress inspection additionally accepts CUSTOMER, so LEADER, MANAGER
                    // and CUSTOMER all show tvMore.
                    if (item.getProjectEngineerType() != null && (StringUtils.isEmpty(item.getProjectEngineerType())
                            || !item.getProjectEngineerType().equals("LEADER") && !item.getProjectEngineerType().equals("MANAGER") &&
                            !item.getProjectEngineerType().equals("CUSTOMER"))) {
                        helper.getView(R.id.tvMore).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.tvMore).setVisibility(View.VISIBLE);
                    }
                } else {
                    if (item.getProjectEngineerType() != null && (StringUtils.isEmpty(item.getProjectEngineerType())
                            || !item.getProjectEngineerType().equals("MANAGER") && !item.getProjectEngineerType().equals("CUSTOMER"))) {
                        helper.getView(R.id.tvMore).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.tvMore).setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (item.getState() == 3) {
            // From state 3 onward each code maps to one badge and always hides tvMore. State 2 and
            // codes above 10 match no branch, so the badge and tvMore keep whatever the reused
            // view last had.
            helper.getView(R.id.tv_work_status2).setBackgroundResource(R.drawable.bg_daishenhe);
            helper.getView(R.id.tvMore).setVisibility(View.GONE);
        } else if (item.getState() == 4 || item.getState() == 6) {
            helper.getView(R.id.tv_work_status2).setBackgroundResource(R.drawable.bg_daiyanshou);
            helper.getView(R.id.tvMore).setVisibility(View.GONE);
        } else if (item.getState() == 5) {
            helper.getView(R.id.tv_work_status2).setBackgroundResource(R.drawable.bg_shenhebutongguo);
            helper.getView(R.id.tvMore).setVisibility(View.GONE);
        } else if (item.getState() == 7 || item.getState() == 9) {
            helper.getView(R.id.tv_work_status2).setBackgroundResource(R.drawable.bg_wancheng);
            helper.getView(R.id.tvMore).setVisibility(View.GONE);
        } else if (item.getState() == 8) {
            helper.getView(R.id.tv_work_status2).setBackgroundResource(R.drawable.bg_yanshoubutongguo);
            helper.getView(R.id.tvMore).setVisibility(View.GONE);
        } else if (item.getState() == 10) {
            helper.getView(R.id.tv_work_status2).setBackgroundResource(R.drawable.bg_yiquxiao);
            helper.getView(R.id.tvMore).setVisibility(View.GONE);
        }

        // 都不显示
        helper.getView(R.id.btn_download).setVisibility(View.GONE);
        helper.getView(R.id.btn_update).setVisibility(View.GONE);
        helper.getView(R.id.rl_fenge).setVisibility(View.GONE);
        // Registered on every bind, so the child-click callback receives tvMore clicks together
        // with the row position.
        helper.addOnClickListener(R.id.tvMore);

    }
}
