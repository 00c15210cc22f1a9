/*
 * Binds child device rows inside an expanded parent row: a title made from the professional name
 * and number, the location, and a tap that opens TemplateItemActivity for that device. Dragging is
 * set up by the parent adapter, which enables it on this adapter and attaches its listener.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.content.Intent;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.TemplateDeviceBean;
import com.pelmelio.ops.mvp.ui.activity.work.TemplateItemActivity;

public class TemplateDeviceChildAdapter extends BaseItemDraggableAdapter<TemplateDeviceBean, BaseViewHolder> {
    public TemplateDeviceChildAdapter() {
        super(R.layout.item_template_child_device, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateDeviceBean item) {
        String name = item.getProfessionalName() + item.getNumber();
        if (!StringUtils.isEmpty(name)) {
            helper.setText(R.id.tv_device_title, name);
        } else {
            helper.setText(R.id.tv_device_title, name);
        }
        if (!StringUtils.isEmpty(item.getLocation())) {
            helper.setText(R.id.tv_device_detail_addr, item.getLocation());
        } else {
            helper.setText(R.id.tv_device_detail_addr, "");
        }
        // The listener is replaced on each bind so that it captures the current item. The extras
        // pass the device id and the same title the row shows.
        helper.getView(R.id.rl_main).setOnClickListener(view -> {
          Intent intent = new Intent(mContext, TemplateItemActivity.class);
          intent.putExtra("templateDeviceId", item.getId());
          intent.putExtra("templateName", item.getProfessionalName() + item.getNumber());
          mContext.startActivity(intent);
        });
    }
}
