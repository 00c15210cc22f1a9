/*
 * Shows one overtime application per row: the project, applicant, start time, hours and reason,
 * plus a status label on a coloured card. Missing text fields are bound as empty strings, so
 * recycled rows are overwritten.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.graphics.Color;
import android.support.design.card.MaterialCardView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.OvertimeApplyBean;

public class OvertimeListAdapter extends BaseQuickAdapter<OvertimeApplyBean, BaseViewHolder> {

    public OvertimeListAdapter() {
        super(R.layout.item_overtime_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OvertimeApplyBean item) {
        helper.setText(R.id.tv_project_name, StringUtils.isEmpty(item.getProjectName()) ? "" : item.getProjectName());
//        0：已取消，1：待提交，2：待审核，3：审核不通过，4：审核通过，5：待知晓，6：已知晓
        if (item.getStatus() == 0) {
            helper.setText(R.id.tv_status, "已取消");
        } else if (item.getStatus() == 1) {
            helper.setText(R.id.tv_status, "待提交");
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.tv_status, "待审核");
        } else if (item.getStatus() == 3) {
            helper.setText(R.id.tv_status, "审核不通过");
        } else if (item.getStatus() == 4) {
            helper.setText(R.id.tv_status, "审核通过");
        } else if (item.getStatus() == 5) {
            helper.setText(R.id.tv_status, "待知晓");
        } else if (item.getStatus() == 6) {
            helper.setText(R.id.tv_status, "已知晓");
        }
        // Status codes outside 0 to 6 leave the label unset. The card colour comes straight from
        // the bean as a colour string.
        MaterialCardView cvStatus =helper.getView(R.id.cv_status);
       // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException on
       // text it cannot parse, so the bean must supply a valid colour.
       cvStatus.setCardBackgroundColor(Color.parseColor(item.getStatusColor()));
        helper.setText(R.id.tv_apply_name, "" + (StringUtils.isEmpty(item.getApplyName()) ? "" : item.getApplyName()));
        // A start time of 0 blanks the field. Any other value is shown in TimeUtils' default
        // date-time pattern.
        if(item.getStartAt()!=0){
            String time = TimeUtils.millis2String(item.getStartAt());
            helper.setText(R.id.tv_time, "" + time);
        }else{
            helper.setText(R.id.tv_time, "");
        }

        helper.setText(R.id.tv_apply_hours, "" + (StringUtils.isEmpty(item.getApplyHours()) ? "" : item.getApplyHours()));
        helper.setText(R.id.tv_reason, "" + (StringUtils.isEmpty(item.getApplyReason()) ? "" : item.getApplyReason()));

    }
}
