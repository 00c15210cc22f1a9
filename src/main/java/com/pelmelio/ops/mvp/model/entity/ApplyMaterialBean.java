/*
 * Holds a material request as an int completion flag and a list pairing each item's MyMaterialBean
 * details with an inventory count.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.util.List;

public class ApplyMaterialBean {
    // 0: 申请未完成
    private int isComplete;
    private List<DeviceListBean> deviceList;

    public int getIsComplete() {
        return isComplete;
    }

    public List<DeviceListBean> getDeviceList() {
        return deviceList;
    }

    public static class DeviceListBean {
        private MyMaterialBean deviceInfo;
        /**
         * Held as a long, so counts beyond int range still fit.
         */
        private long inventory;

        public MyMaterialBean getDeviceInfo() {
            return deviceInfo;
        }

        public long getInventory() {
            return inventory;
        }
    }
}
