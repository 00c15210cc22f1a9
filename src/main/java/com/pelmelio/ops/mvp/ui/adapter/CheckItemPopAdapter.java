/*
 * Lists the check items of one device, showing each item's name and a coloured status label. The
 * label is picked from the adapter-wide isUse flag first, then from the item's noCheck flag, then
 * from whether any of its options is checked. The ivOK icon is hidden on every path that sets a
 * label.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsBean;

/**
 * 类目检查项目表格
 */

public class CheckItemPopAdapter extends BaseQuickAdapter<CheckDeviceItemsBean, BaseViewHolder> {

    /**
     * Applies to every row at once; 1 marks all items "closed". Defaults to 0 until setIsUse is
     * called, and rows already bound change only after the adapter is refreshed.
     */
    private int isUse;

    public CheckItemPopAdapter() {
        super(R.layout.item_checkitem_pop, null);
    }

    public void setIsUse(int isUse){
        this.isUse = isUse;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckDeviceItemsBean item) {
        // An empty name leaves the title view as it is rather than clearing it.
        if (!StringUtils.isEmpty(item.getCheckItemName())) {
            TextView tvSubTitle = helper.getView(R.id.tv_item_title);
            tvSubTitle.setText(item.getCheckItemName());
        }

        if (isUse == 1) {
            helper.getView(R.id.ivOK).setVisibility(View.GONE);
            helper.setText(R.id.tvItemCheckStatus, "已关闭");
            helper.setTextColor(R.id.tvItemCheckStatus, Color.parseColor("#FF5454"));
        } else {

            // With null or no options, neither the status text nor the icon is set for this row.
            if (item.getTaskCheckItemOptions() != null && item.getTaskCheckItemOptions().size() > 0) {
                // A skipped item reads "不检查" whatever its options hold.
                if (item.getNoCheck()==1){
                    helper.getView(R.id.ivOK).setVisibility(View.GONE);
                    helper.setText(R.id.tvItemCheckStatus, "不检查");
                    helper.setTextColor(R.id.tvItemCheckStatus, Color.parseColor("#FF5454"));
                }else {
                    //状态 已完成 未完成
                    for (int j = 0; j < item.getTaskCheckItemOptions().size(); j++) {
                        if (item.getTaskCheckItemOptions().get(j).getChecked() == 1) {
                            helper.getView(R.id.ivOK).setVisibility(View.GONE);
                            helper.setText(R.id.tvItemCheckStatus, "已完成");
                            helper.setTextColor(R.id.tvItemCheckStatus, Color.parseColor("#03B04A"));
                            break;
                        } else {
                            helper.getView(R.id.ivOK).setVisibility(View.GONE);
                            helper.setText(R.id.tvItemCheckStatus, "未完成");
                            helper.setTextColor(R.id.tvItemCheckStatus, Color.parseColor("#7B8082"));
                        }
                    }
                }
            }
        }
    }
}
