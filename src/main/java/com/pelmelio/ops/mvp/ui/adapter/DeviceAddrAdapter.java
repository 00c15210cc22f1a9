/*
 * Binds each device address option to a popup row, showing its name in one color when checked and
 * another otherwise.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.DeviceAddrBean;

public class DeviceAddrAdapter extends BaseQuickAdapter<DeviceAddrBean, BaseViewHolder> {


    public DeviceAddrAdapter() {
        super(R.layout.item_device_addr_pop, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceAddrBean item) {

        // Only checked == 1 gets the highlight color; both branches set a color so a reused row
        // never keeps the previous one.
        if(item.getChecked()==1){
            helper.setTextColor(R.id.tv_title, Color.parseColor("#03B04A"));
        }else{
            helper.setTextColor(R.id.tv_title,Color.parseColor("#5A6062"));
        }
        helper.getView(R.id.rlMain).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_title, item.getName());
    }
}
