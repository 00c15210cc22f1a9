/*
 * Binds archive records for work orders, each wrapping an optional WorkOrderMainBean. The page
 * type set by the host picks one of three header styles: a coloured problem tag for pending pages,
 * a grey archived tag for archived pages, or a remark line for any other value. The unbind button
 * appears only on records whose user uuid matches the user stored locally through GreenDaoUtil,
 * and it is the only child view whose clicks reach the host. setPageType is read at bind time, so
 * visible rows follow a change only after they are rebound.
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
import com.pelmelio.ops.mvp.model.entity.ArchiveOrderPageBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

/**
 * 归档工单列表数据类型
 */
public class ArchiveOrderListAdapter extends BaseQuickAdapter<ArchiveOrderPageBean.RecordsBean, BaseViewHolder> {
    /**
     * Any value outside 0, 1, 6 and 7 selects the remark layout.
     */
    private int pageType = 0;//0、1 待归档 6、7 已归档
    /**
     * This is refetched from local storage on every bind rather than cached once, so a change of
     * user shows on the next rebind.
     */
    private UserBean userBean;

    public ArchiveOrderListAdapter() {
        super(R.layout.item_archive_order_list, null);
    }

    public void setPageType(int type) {
        this.pageType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArchiveOrderPageBean.RecordsBean archiveBean) {
        userBean = GreenDaoUtil.getUserBean();
        MaterialCardView cardView = helper.getView(R.id.cv_tab);

        if (pageType == 0 || pageType == 1) {//待归档
            helper.getView(R.id.ll_remaker).setVisibility(View.GONE);
            // getProblemType returns a boxed value. Null means there is no problem and hides the
            // tag, and a code outside 0 to 2 hides it too.
            if (archiveBean.getProblemType() == null) {
                cardView.setVisibility(View.GONE);
            } else {
                cardView.setVisibility(View.VISIBLE);
                // The card colour is set on each bind because archived rows recolour the same
                // recycled card white.
                cardView.setCardBackgroundColor(Color.parseColor("#C43C2A"));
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
        } else if (pageType == 6 || pageType == 7) {
            cardView.setVisibility(View.VISIBLE);
            cardView.setCardBackgroundColor(Color.parseColor("#ffffff"));
            helper.getView(R.id.ll_remaker).setVisibility(View.GONE);
            helper.setVisible(R.id.tv_archive_problem_type, true);
            helper.setText(R.id.tv_archive_problem_type, "已归档");
            helper.setTextColor(R.id.tv_archive_problem_type, Color.parseColor("#999999"));
        } else {//其他
            cardView.setVisibility(View.GONE);
            helper.getView(R.id.ll_remaker).setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(archiveBean.getRemark())) {
                helper.setText(R.id.tv_work_remaker, archiveBean.getRemark() + "");
            } else {
                helper.setText(R.id.tv_work_remaker, "");
            }
        }
        // Empty uuids are excluded first, so a record without an owner never matches. The
        // comparison reads the stored user's uuid, so a user must be saved before binding.
        if (!StringUtils.isEmpty(archiveBean.getUserUuid()) && archiveBean.getUserUuid().equals(userBean.getUuid())) {
            helper.getView(R.id.bt_unbind).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.bt_unbind).setVisibility(View.GONE);
        }

        WorkOrderMainBean mainBean = archiveBean.getOrder();
        // Without an order the rest of the row stays unbound, so its serial, description, title,
        // system and time keep whatever a recycled view last showed.
        if (mainBean == null) {
            return;
        }
        helper.setText(R.id.tv_code_name, "" +
                (StringUtils.isEmpty(mainBean.getSerialNumber()) ? "" : mainBean.getSerialNumber()));

        // Type 0 shows the fault badge with the description, and type 1 shows the service label
        // with the fault cause. Other types change neither, leaving the recycled state.
        if (mainBean.getType() == 0) {
            helper.getView(R.id.bt_fault_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_service_status).setVisibility(View.GONE);
            if (!StringUtils.isEmpty(mainBean.getDescribe())) {
                helper.setText(R.id.tv_work_desc, mainBean.getDescribe() + "");
            } else {
                helper.setText(R.id.tv_work_desc, "");
            }
        } else if (mainBean.getType() == 1) {
            helper.getView(R.id.bt_fault_status).setVisibility(View.GONE);
            helper.getView(R.id.tv_service_status).setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(mainBean.getFaultCause())) {
                helper.setText(R.id.tv_work_desc, mainBean.getFaultCause());
            } else {
                helper.setText(R.id.tv_work_desc, "");
            }
        }

        if (!StringUtils.isEmpty(mainBean.getProjectName())) {
            helper.setText(R.id.tv_work_title, mainBean.getProjectName());
        } else {
            helper.setText(R.id.tv_work_title, "");
        }
        if (!StringUtils.isEmpty(mainBean.getSystemName())) {
            helper.setText(R.id.tv_sys_name, mainBean.getSystemName() + "");
        } else {
            // A missing system name shows the placeholder 无 instead of a blank.
            helper.setText(R.id.tv_sys_name, "无");
        }
        // Times arrive as strings of epoch milliseconds: type 1 uses the start time and every
        // other type uses the apply time. A non-numeric string makes Long.parseLong throw.
        if (mainBean.getType() == 1) {
            if (!StringUtils.isEmpty(mainBean.getStartTime())) {
                helper.setText(R.id.tv_work_time, TimeUtils.millis2String(Long.parseLong(mainBean.getStartTime())));
            } else {
                helper.setText(R.id.tv_work_time, "");
            }
        } else {
            if (!StringUtils.isEmpty(mainBean.getApplyTime())) {
                helper.setText(R.id.tv_work_time, "" + TimeUtils.millis2String(Long.parseLong(mainBean.getApplyTime())));
            } else {
                helper.setText(R.id.tv_work_time, "");
            }
        }

        helper.addOnClickListener(R.id.bt_unbind);
    }

}
