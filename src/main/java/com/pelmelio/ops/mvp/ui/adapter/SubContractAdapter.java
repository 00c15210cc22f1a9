/*
 * Lists subcontracts as one line of number, name and status name, with the parenthesised part
 * tinted in the status's color.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.TaskSubcontractBean;

public class SubContractAdapter extends BaseQuickAdapter<TaskSubcontractBean, BaseViewHolder> {
    public SubContractAdapter() {
        super(R.layout.item_subcontract, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskSubcontractBean item) {
        if (!StringUtils.isEmpty(item.getNumber())&&!StringUtils.isEmpty(item.getName())){
            // Requires a non-null StatusBean whose name contains "(" and ")" and whose color
            // Color.parseColor accepts. Without "(", bstart is -1 and setSpan rejects the range.
            // For example, "A1" + "Pump" + "(Done)" gives bstart 6 and bend 12, so the span covers
            // "(Done)".
            String title =item.getNumber()+item.getName()+item.getStatusBean().getStatusName();
            int bstart = title.lastIndexOf("(");
            int bend=title.lastIndexOf(")")+1;

            SpannableStringBuilder style=new SpannableStringBuilder(title);
            style.setSpan(new ForegroundColorSpan(Color.parseColor(item.getStatusBean().getColor())),bstart,bend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView tv = helper.getView(R.id.tv_subcontract_title);
            tv.setText(style);
        } else {
            // A missing number or name clears the title so a recycled row does not keep the old
            // one.
            helper.setText(R.id.tv_subcontract_title,"");
        }

    }
}
