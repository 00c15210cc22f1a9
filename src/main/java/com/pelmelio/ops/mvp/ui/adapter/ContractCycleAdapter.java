/*
 * Binds each contract cycle to a row: a selection image and a title of the cycle name, plus
 * start~end dates on a second line when both are known.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.TaskSubcontractCyclesBean;

public class ContractCycleAdapter extends BaseQuickAdapter<TaskSubcontractCyclesBean, BaseViewHolder> {
    public ContractCycleAdapter() {
        super(R.layout.item_contract_cycle, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskSubcontractCyclesBean item) {

        // Only a selected value of 1 shows the selected background; any other value shows the
        // unselected one.
        if (item.getSelected() == 1) {
            helper.getView(R.id.iv_cc_selected).setBackgroundResource(R.mipmap.bg_selected);
        } else {
            helper.getView(R.id.iv_cc_selected).setBackgroundResource(R.mipmap.bg_no_selected);
        }

        String startTime = "";
        if (item.getStartTime() != 0) {
            // Zero means unset; otherwise the first ten characters are kept, the yyyy-MM-dd part
            // of the library's default format.
            startTime = TimeUtils.millis2String(item.getStartTime()).substring(0, 10);
        }

        String endTime = "";
        if (item.getEndTime() != 0) {
            endTime = TimeUtils.millis2String(item.getEndTime()).substring(0, 10);
        }


        if (!StringUtils.isEmpty(item.getName())) {
            // If either date is missing only the name shows; without a name the title is blank
            // even when dates exist.
            if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime)) {
                helper.setText(R.id.tv_contract_title, item.getName() + "\n" + startTime + "~" + endTime);
            } else {
                helper.setText(R.id.tv_contract_title, item.getName());
            }
        } else {
            helper.setText(R.id.tv_contract_title, "");
        }
    }
}
