/*
 * Binds rows of applied materials from each item's nested device info, showing name, brand, model,
 * unit and inventory. Empty text values become empty strings, and an inventory of 0 shows a blank
 * number.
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
 * @Description: 申请项目材料列表
 */
public class ApplyMaterial2Adapter extends BaseQuickAdapter<ApplyMaterialBean.DeviceListBean, BaseViewHolder> {

    public ApplyMaterial2Adapter() {
        super(R.layout.item_my_material2, null);

    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyMaterialBean.DeviceListBean item) {
        // getDeviceInfo() is read for every field, so each item needs its device info set before
        // it is bound.
        helper.setText(R.id.tv_name, !StringUtils.isEmpty(item.getDeviceInfo().getName()) ? item.getDeviceInfo().getName() : "");
        helper.setText(R.id.tv_brand,  !StringUtils.isEmpty(item.getDeviceInfo().getBrand()) ? item.getDeviceInfo().getBrand() : "");
        helper.setText(R.id.tv_model,  !StringUtils.isEmpty(item.getDeviceInfo().getModel()) ? item.getDeviceInfo().getModel() : "");
        helper.setText(R.id.tv_unit,   !StringUtils.isEmpty(item.getDeviceInfo().getUnit()) ? item.getDeviceInfo().getUnit() : "");
        TextView tv_number = helper.getView(R.id.tv_number);
        // Any non-zero inventory, negative included, is shown as text, e.g. 5 becomes "5"; only 0
        // is shown blank.
        if (item.getInventory() != 0) {
            tv_number.setText(item.getInventory()+"");
        } else {
            tv_number.setText("");
        }
        // The delete icon is registered for the adapter's child-click callback but is then hidden
        // in this list, so it receives no taps.
        helper.addOnClickListener(R.id.iv_delete);
        helper.getView(R.id.iv_delete).setVisibility(View.GONE);
    }
}
