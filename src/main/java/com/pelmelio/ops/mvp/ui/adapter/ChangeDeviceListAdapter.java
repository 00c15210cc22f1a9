/*
 * Fills one row per device being replaced, showing the old device's name and location and the kind
 * of replacement planned. Change type 2 is a replacement with the same brand and model and hides
 * the new brand and model rows, while type 3 shows those rows filled from the item.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;

public class ChangeDeviceListAdapter extends BaseQuickAdapter<CheckDeviceBean, BaseViewHolder> {
    public ChangeDeviceListAdapter() {
        super(R.layout.item_change_device_list,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckDeviceBean item) {
        // The name joins the professional name and the device number with no separator and skips
        // either part that is empty, so "Pump" and "03" give "Pump03".
        String deviceName = "";
        if (!StringUtils.isEmpty(item.getProfessionalName())) {
            deviceName += item.getProfessionalName();
        }
        if (!StringUtils.isEmpty(item.getNumber())) {
            deviceName += item.getNumber();
        }
        helper.setText(R.id.tv_old_device_name, StringUtils.isEmpty(deviceName)? "":deviceName);
        helper.setText(R.id.tv_old_device_addr, "设备位置："+(StringUtils.isEmpty(item.getLocation())? "":item.getLocation()));
        // Any other change-type value leaves the row visibility and the type label as they were.
        if (item.getDeviceChangeType() == 2) {
            helper.getView(R.id.ll_new_brand).setVisibility(View.GONE);
            helper.getView(R.id.ll_new_model).setVisibility(View.GONE);
            helper.setText(R.id.tv_change_type, "更换相同品牌型号设备");
        }else if (item.getDeviceChangeType() == 3) {
            helper.getView(R.id.ll_new_brand).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_new_model).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_change_type, "更换其他品牌型号设备");
            helper.setText(R.id.tv_new_brand, StringUtils.isEmpty(item.getNewBrandName())? "":item.getNewBrandName());
            helper.setText(R.id.tv_new_model, StringUtils.isEmpty(item.getNewModelName())? "":item.getNewModelName());
        }
    }
}
