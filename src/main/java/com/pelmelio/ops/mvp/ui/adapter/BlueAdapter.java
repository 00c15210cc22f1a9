/*
 * Lists scanned Bluetooth LE devices and shows whether each is connected. Connection state is read
 * from the BleManager singleton at bind time, so a row updates only after it is rebound. The
 * connect and disconnect buttons show one at a time and pass their taps to the host as child
 * clicks.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.pelmelio.ops.R;

/**
 * @description : 蓝牙列表
 */
public class BlueAdapter extends BaseQuickAdapter<BleDevice, BaseViewHolder> {

    public BlueAdapter() {
        super(R.layout.item_ble_blue, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BleDevice bean) {

        if (!StringUtils.isEmpty(bean.getName())) {
            helper.setText(R.id.txt_name, bean.getName());
        } else {
            helper.setText(R.id.txt_name, "");
        }

        if (!StringUtils.isEmpty(bean.getMac())) {
            helper.setText(R.id.txt_mac, bean.getMac());
        } else {
            helper.setText(R.id.txt_mac, "");
        }

        // Connected rows get a green 已连接 and only the disconnect button; other rows get a red 未连接
        // and only the connect button.
        if (BleManager.getInstance().isConnected(bean)) {
            helper.setText(R.id.tv_content_status, "已连接");
            helper.setTextColor(R.id.tv_content_status, Color.parseColor("#06CB7E"));
            helper.getView(R.id.btn_connect).setVisibility(View.GONE);
            helper.getView(R.id.btn_disconnect).setVisibility(View.VISIBLE);
        } else {
            helper.setText(R.id.tv_content_status, "未连接");
            helper.setTextColor(R.id.tv_content_status, Color.parseColor("#ea3f3f"));
            helper.getView(R.id.btn_connect).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_disconnect).setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.btn_connect).addOnClickListener(R.id.btn_disconnect);
    }
}
