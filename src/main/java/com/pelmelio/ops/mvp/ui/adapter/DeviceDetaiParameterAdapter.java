/*
 * Binds device attributes to name/value rows and shows or hides an arrow area on every row
 * according to one adapter-wide flag.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.DeviceAttributesBean;

public class DeviceDetaiParameterAdapter extends BaseQuickAdapter<DeviceAttributesBean, BaseViewHolder> {


    /**
     * Shared by all rows and read on each bind; defaults to hidden.
     */
    private boolean isShowArrow = false;

    public DeviceDetaiParameterAdapter() {
        super(R.layout.item_dd_parameter, null);
    }

    /**
     * Set before rows bind; rows already on screen change only when rebound.
     */
    public void setShowArrow(boolean showArrow) {
        isShowArrow = showArrow;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceAttributesBean item) {
        helper.setText(R.id.tv_parameter_name, !StringUtils.isEmpty(item.getName()) ? item.getName() + ":" : "");
        helper.setText(R.id.tv_parameter_value, !StringUtils.isEmpty(item.getValue()) ? item.getValue() : "");
        helper.getView(R.id.rl_attribute_right).setVisibility(isShowArrow ? View.VISIBLE : View.GONE);
    }
}
