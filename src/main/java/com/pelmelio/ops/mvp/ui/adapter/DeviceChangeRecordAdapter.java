/*
 * Binds one device replacement record to a row that sets the replaced and the replacing device
 * side by side. Each side's name is the professional name followed directly by the number, with
 * brand and model beside it, and the new side also carries the change time. The row also says
 * whether the record concerns this device or a component, shows the replacement type, and recolors
 * both sides by status so the effective side stands out.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.graphics.Color;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.DeviceChangeBean;
import com.pelmelio.ops.mvp.model.entity.DeviceMainBean;

public class DeviceChangeRecordAdapter extends BaseQuickAdapter<DeviceChangeBean, BaseViewHolder> {

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    private int deviceId;


    public DeviceChangeRecordAdapter() {
        super(R.layout.item_device_change_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceChangeBean item) {
        // A null entry leaves the row exactly as it was last bound.
        if (item == null) {
            return;
        }

        // Old device data may be null; an isSelf of 1 labels the record as this device, any other
        // value as a component.
        DeviceMainBean oldDevice = item.getOldDevice(); //原设备数据

        //设备标识 0非此
        helper.setText(R.id.tv_device_tag, item.getIsSelf() == 1 ? "此设备" : "零部件");
        // When the old device is null its name, brand and model views are not written at all.
        if (oldDevice != null) {
            //原设备
            String oldDeviceName = "";
            if (!StringUtils.isEmpty(oldDevice.getProfessionalName())) {
                // Name and number are joined with no separator, e.g. professional name "Pump" and
                // number "03" give "Pump03"; either part may be missing.
                oldDeviceName = oldDeviceName + oldDevice.getProfessionalName();
            }
            if (!StringUtils.isEmpty(oldDevice.getNumber())) {
                oldDeviceName = oldDeviceName + oldDevice.getNumber();
            }

            helper.setText(R.id.tv_old_device_name, !StringUtils.isEmpty(oldDeviceName) ? oldDeviceName : "");
            //原品牌
            helper.setText(R.id.tv_old_brand, !StringUtils.isEmpty(oldDevice.getBrandName()) ? oldDevice.getBrandName() : "");
            //原型号
            helper.setText(R.id.tv_old_model, !StringUtils.isEmpty(oldDevice.getModelName()) ? oldDevice.getModelName() : "");
        }

        DeviceMainBean newDevice = item.getNewDevice(); //新设备数据
        // Like the old side, a null new device leaves its name, brand, model and change time
        // unwritten.
        if (newDevice != null) {
            //新设备
            String newDeviceName = "";
            if (!StringUtils.isEmpty(newDevice.getProfessionalName())) {
                newDeviceName = newDeviceName + newDevice.getProfessionalName();
            }
            if (!StringUtils.isEmpty(newDevice.getNumber())) {
                newDeviceName = newDeviceName + newDevice.getNumber();
            }
            helper.setText(R.id.tv_new_device_name, !StringUtils.isEmpty(newDeviceName) ? newDeviceName : "");
            //新品牌
            helper.setText(R.id.tv_new_brand, !StringUtils.isEmpty(newDevice.getBrandName()) ? newDevice.getBrandName() : "");
            //新型号
            helper.setText(R.id.tv_new_model, !StringUtils.isEmpty(newDevice.getModelName()) ? newDevice.getModelName() : "");
            //更换时间
            String time = "";
            try {
                // The use time is expected as a millisecond string and is formatted with the
                // library's default pattern.
                time = TimeUtils.millis2String(Long.parseLong(newDevice.getUseTime()));
            } catch (NumberFormatException e) {
                time = "";
            }
            // Long.parseLong throws when the use time is null or not numeric, in which case the
            // change time is shown empty.
            helper.setText(R.id.tv_change_time, !StringUtils.isEmpty(time) ? time : "");
        }
//更换类型(0维修更换 1维护更换 2手动更换)
        if (item.getFromType() == 0) {
            helper.setText(R.id.tv_change_type, "维修更换");
        } else if (item.getFromType() == 1) {
            helper.setText(R.id.tv_change_type, "维护更换");
        } else if (item.getFromType() == 2) {
            helper.setText(R.id.tv_change_type, "手动更换");
        } else {
            // Any other fromType clears the label so a reused row does not keep an older type.
            helper.setText(R.id.tv_change_type, "");
        }

        //已生效
        if (item.getStatus() == 2) {
            // Status 2 marks the change as effective: the new device's labels, values and the
            // device tag take the first color and the old device's views the second.
            helper.setTextColor(R.id.tv_new_device_text, Color.parseColor("#353839"));
            helper.setTextColor(R.id.tv_new_device_name, Color.parseColor("#353839"));
            helper.setTextColor(R.id.tv_device_tag, Color.parseColor("#353839"));
            helper.setTextColor(R.id.tv_new_brand_text, Color.parseColor("#353839"));
            helper.setTextColor(R.id.tv_new_brand, Color.parseColor("#353839"));
            helper.setTextColor(R.id.tv_new_model_text, Color.parseColor("#353839"));
            helper.setTextColor(R.id.tv_new_model, Color.parseColor("#353839"));

            helper.setTextColor(R.id.tv_old_device_text, Color.parseColor("#6F7375"));
            helper.setTextColor(R.id.tv_old_device_name, Color.parseColor("#6F7375"));
            helper.setTextColor(R.id.tv_old_brand_text, Color.parseColor("#6F7375"));
            helper.setTextColor(R.id.tv_old_brand, Color.parseColor("#6F7375"));
            helper.setTextColor(R.id.tv_old_model_text, Color.parseColor("#6F7375"));
            helper.setTextColor(R.id.tv_old_model, Color.parseColor("#6F7375"));
        } else {
            // Every other status swaps the two colors, so the old side carries the color the new
            // side has when effective.
            helper.setTextColor(R.id.tv_new_device_text, Color.parseColor("#6F7375"));
            helper.setTextColor(R.id.tv_new_device_name, Color.parseColor("#6F7375"));
            helper.setTextColor(R.id.tv_device_tag, Color.parseColor("#6F7375"));
            helper.setTextColor(R.id.tv_new_brand_text, Color.parseColor("#6F7375"));
            helper.setTextColor(R.id.tv_new_brand, Color.parseColor("#6F7375"));
            helper.setTextColor(R.id.tv_new_model_text, Color.parseColor("#6F7375"));
            helper.setTextColor(R.id.tv_new_model, Color.parseColor("#6F7375"));

            helper.setTextColor(R.id.tv_old_device_text, Color.parseColor("#353839"));
            helper.setTextColor(R.id.tv_old_device_name, Color.parseColor("#353839"));
            helper.setTextColor(R.id.tv_old_brand_text, Color.parseColor("#353839"));
            helper.setTextColor(R.id.tv_old_brand, Color.parseColor("#353839"));
            helper.setTextColor(R.id.tv_old_model_text, Color.parseColor("#353839"));
            helper.setTextColor(R.id.tv_old_model, Color.parseColor("#353839"));
        }
    }
}
