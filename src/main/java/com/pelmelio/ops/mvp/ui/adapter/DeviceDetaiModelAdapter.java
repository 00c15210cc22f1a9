/*
 * Binds one model attribute to a name/value row, appending a colon to the name only when the name
 * is present and showing empty text for any missing part.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.ModelBean;

public class DeviceDetaiModelAdapter extends BaseQuickAdapter<ModelBean, BaseViewHolder> {

    public DeviceDetaiModelAdapter() {
        super(R.layout.item_dd_model, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelBean item) {
        helper.setText(R.id.tv_parameter_name, !StringUtils.isEmpty(item.getName()) ? item.getName() + ":" : "");

        helper.setText(R.id.tv_parameter_value, !StringUtils.isEmpty(item.getValue()) ? item.getValue() : "");
    }
}
