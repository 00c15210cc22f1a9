/*
 * Shows devices waiting for configuration in a sectioned list: header rows carry a project name,
 * and content rows wrap a device with its title, location path and system type. Tapping a device
 * row opens the configuration screen for that device and model with skipType 1.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.DeviceConfigureTodoSection;
import com.pelmelio.ops.mvp.model.entity.DeviceMainBean;
import com.pelmelio.ops.mvp.ui.activity.device.DeviceConfigureActivity;

public class DeviceConfigureTodoSectionAdapter extends BaseSectionQuickAdapter<DeviceConfigureTodoSection, BaseViewHolder> {
    public DeviceConfigureTodoSectionAdapter() {
        super(R.layout.item_device_manager, R.layout.item_section_device_configure_head, null);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, DeviceConfigureTodoSection item) {
        // An empty header falls back to the label for project name.
        helper.setText(R.id.tvTitle, !StringUtils.isEmpty(item.header) ? item.header : "项目名称");
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceConfigureTodoSection item1) {

        // Content rows carry the device in the section's t field; header rows go to convertHead
        // instead.
        DeviceMainBean item = item1.t;

        //所属集合设备名称或所属设备编号+本设备名称或编号
        if (!StringUtils.isEmpty(item.getParentProfessionalName())) {
            // With a parent, the title is parent name and number, a slash, then own name and
            // number, e.g. "RackA1/Fan2"; no title is set when the device's own professional name
            // is empty.
            if (!StringUtils.isEmpty(item.getProfessionalName())) {
                helper.setText(R.id.tv_device_title, item.getParentProfessionalName() + item.getParentNumber()
                        + "/" + item.getProfessionalName() + item.getNumber());
            }
        } else {
            if (!StringUtils.isEmpty(item.getProfessionalName())) {
                helper.setText(R.id.tv_device_title, item.getProfessionalName() + item.getNumber());
            }
        }
        // The device text and count views are hidden in this list.
        helper.getView(R.id.tv_device_text).setVisibility(View.GONE);
        helper.getView(R.id.tv_device_num).setVisibility(View.GONE);


        // getLocations() must be non-null since size() is called on it.
        int size = item.getLocations().size();
        // starts as null so the concatenation begins with "null", which substring(4) strips
        String addr = null;
        if (size > 0) {
            for (int i = 0; i < item.getLocations().size(); i++) {
                addr = addr + item.getLocations().get(i).getName() + "/";
            }
            // E.g. locations "Floor1" and "RoomB" build "nullFloor1/RoomB/", and substring(4,
            // length - 1) leaves "Floor1/RoomB".
            helper.setText(R.id.tv_device_detail_addr, addr.substring(4, addr.length() - 1));
        } else {
            helper.setText(R.id.tv_device_detail_addr, "");
        }

        helper.setText(R.id.tv_device_system_name, !StringUtils.isEmpty(item.getSystemType()) ? item.getSystemType() : "");

        RelativeLayout mainView = helper.getView(R.id.rl_main);
        // A new listener is set on each bind so it captures the device of the row's current item.
        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DeviceConfigureActivity.class);
                intent.putExtra("deviceId", item.getId());//设备ID
                intent.putExtra("modelId", item.getModelId());
                intent.putExtra("skipType", 1);
                mContext.startActivity(intent);
            }
        });

    }


}
