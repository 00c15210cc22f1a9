/*
 * Carries three int positions with plain accessors and no checks; each defaults to 0 until set,
 * and negative values are accepted as given.
 */
package com.pelmelio.ops.mvp.model.entity;

public class UpdateItemBean extends BaseDataBean {
    private int devicePos;
    private int itemPos;
    private int adapterPos;

    public int getDevicePos() {
        return devicePos;
    }

    public void setDevicePos(int devicePos) {
        this.devicePos = devicePos;
    }

    public int getItemPos() {
        return itemPos;
    }

    public void setItemPos(int itemPos) {
        this.itemPos = itemPos;
    }

    public int getAdapterPos() {
        return adapterPos;
    }

    public void setAdapterPos(int adapterPos) {
        this.adapterPos = adapterPos;
    }
}
