/*
 * Binds each child relation to a row showing the superior device name and port, with the name
 * underlined as a link that opens the superior device's detail screen.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.DeviceRelationBean;
import com.pelmelio.ops.mvp.ui.activity.work.DeviceDetailActivity;

public class DeviceDetaiRelationChildsAdapter extends BaseQuickAdapter<DeviceRelationBean, BaseViewHolder> {

    public DeviceDetaiRelationChildsAdapter() {
        super(R.layout.item_dd_relation_child, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceRelationBean item) {
        // Name and port are written only when non-empty; otherwise the view keeps its previous
        // text.
        if (!StringUtils.isEmpty(item.getSuperiorDeviceName())) {
            helper.setText(R.id.tv_fdevice_name, item.getSuperiorDeviceName());
        }
        if (!StringUtils.isEmpty(item.getSuperiorPortName())) {
            helper.setText(R.id.tv_fdevice_interface_number, item.getSuperiorPortName());
        }
        TextView tv = helper.getView(R.id.tv_fdevice_name);
        // setFlags replaces the paint's whole flag set with just the underline flag.
        tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // The listener is reattached on each bind and passes the superior device id as the
        // "deviceId" extra.
        helper.getView(R.id.tv_fdevice_name).setOnClickListener(view -> {
            Intent intent = new Intent(mContext, DeviceDetailActivity.class);
            intent.putExtra("deviceId", item.getSuperiorDeviceId());
            mContext.startActivity(intent);
        });
    }
}
