/*
 * Shows the materials of a submitted application read-only, filling the shared item_apply_material
 * layout from each entry's device info and the entry's own inventory. The operation area is
 * hidden, field borders are removed and no child clicks are registered, so these rows only display
 * data.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.ApplyMaterialBean;

/**
 * 申请物料
 */
public class ApplyMaterialFragmentAdapter extends BaseQuickAdapter<ApplyMaterialBean.DeviceListBean, BaseViewHolder> {

    public ApplyMaterialFragmentAdapter() {
        super(R.layout.item_apply_material, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyMaterialBean.DeviceListBean item) {
        helper.getView(R.id.ll_op).setVisibility(View.GONE);
        TextView et_name = ((TextView) helper.getView(R.id.et_name));
        // getDeviceInfo is dereferenced without a null check, so every entry needs device info;
        // the extra +"" changes nothing for a String.
        et_name.setText(!StringUtils.isEmpty(item.getDeviceInfo().getName()) ? item.getDeviceInfo().getName() + "" : "");
        TextView et_brand = ((TextView) helper.getView(R.id.et_brand));
        et_brand.setText(!StringUtils.isEmpty(item.getDeviceInfo().getBrand()) ? item.getDeviceInfo().getBrand() + "" : "");
        TextView et_model = ((TextView) helper.getView(R.id.et_model));
        et_model.setText(!StringUtils.isEmpty(item.getDeviceInfo().getModel()) ? item.getDeviceInfo().getModel() + "" : "");
        TextView et_number = ((TextView) helper.getView(R.id.et_number));
        // Zero inventory shows blank: 3 shows "3", and 0 shows nothing.
        et_number.setText(item.getInventory() != 0 ? item.getInventory() + "" : "");
        TextView et_unit = ((TextView) helper.getView(R.id.et_unit));
        et_unit.setText(!StringUtils.isEmpty(item.getDeviceInfo().getUnit()) ? item.getDeviceInfo().getUnit() + "" : "");

        et_name.setBackground(null);
        et_brand.setBackground(null);
        et_model.setBackground(null);
        et_number.setBackground(null);
        et_unit.setBackground(null);
    }
}
