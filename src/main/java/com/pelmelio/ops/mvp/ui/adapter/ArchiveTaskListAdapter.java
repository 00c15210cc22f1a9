/*
 * Binds archive records for inspection tasks, mirroring the work-order archive list. The host's
 * page type chooses the header: a problem tag with white text for pending records, a grey archived
 * tag, or a remark line for any other value. The unbind button shows only for records owned by the
 * locally stored user and is the only registered child click. Task fields are filled only when the
 * record carries a task.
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
import com.pelmelio.ops.mvp.model.entity.ArchiveTaskBean;
import com.pelmelio.ops.mvp.model.entity.ArchiveTaskPageBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

/**
 * 归档巡检任务列表数据类型
 */
public class ArchiveTaskListAdapter extends BaseQuickAdapter<ArchiveTaskPageBean.RecordsBean, BaseViewHolder> {
    /**
     * Any value other than 2 or 8 selects the remark layout, and setPageType takes effect on the
     * next bind.
     */
    private int pageType = 2;//2、待归档 8、已归档
    private UserBean userBean;

    public ArchiveTaskListAdapter() {
        super(R.layout.item_archive_list, null);
    }

    public void setPageType(int type) {
        this.pageType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArchiveTaskPageBean.RecordsBean archiveBean) {
        MaterialCardView cardView = helper.getView(R.id.cv_tab);
        if (pageType == 2) {//待归档
            helper.getView(R.id.ll_remaker).setVisibility(View.GONE);
            // A null problem type hides the tag. Codes 0 to 2 get a label, and any other code
            // hides the tag as well.
            if (archiveBean.getProblemType() == null) {
                cardView.setVisibility(View.GONE);
            } else {
                cardView.setVisibility(View.VISIBLE);
                helper.setTextColor(R.id.tv_archive_problem_type,Color.parseColor("#ffffff"));
                if (archiveBean.getProblemType() == 0) { //问题类型:0-合同未签订|1-合同未找到|2-周期未找到
                    helper.setText(R.id.tv_archive_problem_type, "合同未签订");
                } else if (archiveBean.getProblemType() == 1) { //问题类型:0-合同未签订|1-合同未找到|2-周期未找到
                    helper.setText(R.id.tv_archive_problem_type, "合同未找到");
                } else if (archiveBean.getProblemType() == 2) { //问题类型:0-合同未签订|1-合同未找到|2-周期未找到
                    helper.setText(R.id.tv_archive_problem_type, "周期未找到");
                } else {
                    cardView.setVisibility(View.GONE);
                }
            }
        } else if (pageType == 8){
            // The card turns white and the tag text grey, the reverse of the pending tag's white
            // text.
            cardView.setVisibility(View.VISIBLE);
            cardView.setCardBackgroundColor(Color.parseColor("#ffffff"));
            helper.getView(R.id.tv_archive_problem_type).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_archive_problem_type, "已归档");
            helper.setTextColor(R.id.tv_archive_problem_type, Color.parseColor("#999999"));
            helper.getView(R.id.ll_remaker).setVisibility(View.GONE);
        }else {//其他
            cardView.setVisibility(View.GONE);
            helper.getView(R.id.ll_remaker).setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(archiveBean.getRemark())) {
                helper.setText(R.id.tv_task_remaker, archiveBean.getRemark() + "");
            } else {
                helper.setText(R.id.tv_task_remaker, "");
            }
        }
        // The user is re-read on every bind, and an empty record uuid never matches.
        userBean = GreenDaoUtil.getUserBean();
        if (!StringUtils.isEmpty(archiveBean.getUserUuid()) && archiveBean.getUserUuid().equals(userBean.getUuid())) {
            helper.getView(R.id.bt_unbind).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.bt_unbind).setVisibility(View.GONE);
        }

        // Returning here leaves the serial, title, project, engineers and times of a recycled row
        // unchanged.
        if (archiveBean.getTask() == null){
            return;
        }
        ArchiveTaskBean taskBean = archiveBean.getTask();
        // The trailing "" only makes the result a String, and a missing serial shows blank.
        helper.setText(R.id.tv_code_name, (StringUtils.isEmpty(taskBean.getSerialNumber()) ? "" : taskBean.getSerialNumber()) + "");

        //出现突发任务的标识
        if (taskBean.getType() == 1) {
            helper.getView(R.id.tv_main_status).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_main_status).setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(taskBean.getTemplateName())) {
            helper.setText(R.id.tv_work_title, taskBean.getTemplateName());
        } else {
            helper.setText(R.id.tv_work_title, "");
        }

        if (!StringUtils.isEmpty(taskBean.getProjectName())) {
            helper.setText(R.id.tv_project_name, taskBean.getProjectName() + "");
        } else {
            helper.setText(R.id.tv_project_name, "");
        }

        //人员
        String engineerStr = "";
        // Names are joined with a trailing 、, which substring then drops: ["A", "B"] builds "A、B、"
        // and shows "A、B". The size check keeps an empty list from reaching substring(0, -1).
        if (taskBean.getEngineers() != null && taskBean.getEngineers().size() > 0) {
            for (int i = 0; i < taskBean.getEngineers().size(); i++) {
                engineerStr = engineerStr + taskBean.getEngineers().get(i) + "、";
            }
            helper.setText(R.id.tv_work_user, "" + engineerStr.substring(0, engineerStr.length() - 1));
        } else {
            helper.setText(R.id.tv_work_user, "");
        }

        // Start and end are already epoch milliseconds, so they go to TimeUtils without parsing.
        String startStr = TimeUtils.millis2String(taskBean.getStartTime());
        helper.setText(R.id.tv_task_start_time, "" + startStr);
        String endStr = TimeUtils.millis2String(taskBean.getEndTime());
        helper.setText(R.id.tv_task_end_time, "" + endStr);

        helper.addOnClickListener(R.id.bt_unbind);
    }

}
