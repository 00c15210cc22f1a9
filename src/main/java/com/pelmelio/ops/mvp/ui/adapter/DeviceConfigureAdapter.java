/*
 * Binds one device configuration parameter to a row showing "name(unit)：value" and, depending on
 * its change flag and the adapter's skip type, a change line.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.DeviceConfigureBean;

public class DeviceConfigureAdapter extends BaseQuickAdapter<DeviceConfigureBean, BaseViewHolder> {
    /**
     * Read on every bind with a default of 0, so it must be set before rows bind; rows already
     * shown update only when rebound.
     */
    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }
    private int skipType;


    public DeviceConfigureAdapter() {
        super(R.layout.item_add_configure, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceConfigureBean item) {
        String name = "";
        if (!StringUtils.isEmpty(item.getName())) {
            name = name + item.getName();
        }
        if (!StringUtils.isEmpty(item.getUnit())) {
            name = name + "(" + item.getUnit() + ")";
        }
        // The full-width colon is always added, e.g. name "Voltage", unit "V", value "220" give
        // "Voltage(V)：220"; an empty item gives just "：".
        name = name + "：";

        if (!StringUtils.isEmpty(item.getConfigValue())) {
            name = name + item.getConfigValue();
        }
        helper.setText(R.id.tv_parameter_name, name);

        //变更更新0无变化1已更新
        if (item.getIsChange() == 1) {
            // A change flag of 1 wins over skipType: the changed value shows in the alert color
            // after the change-value prefix.
            helper.getView(R.id.tv_change_value).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_change_value, Color.parseColor("#ea3f3f"));
            helper.setText(R.id.tv_change_value, "变更值：" + item.getChangeValue());
        } else if (skipType == 1) {
            // With no change and skipType 1 a muted "no change" line shows; otherwise the line is
            // hidden.
            helper.getView(R.id.tv_change_value).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_change_value, "无变更");
            helper.setTextColor(R.id.tv_change_value, Color.parseColor("#909090"));
        } else {
            helper.getView(R.id.tv_change_value).setVisibility(View.GONE);
        }
    }
}
