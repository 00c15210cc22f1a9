package com.pelmelio.ops.mvp.model.entity;

public class DeviceChangeBean {
    // 0: 巡检 1: 维修 2: 其他
    private int fromType;
    // 1: 此设备 0: 零部件
    private int isSelf;
    private int status;
    private DeviceMainBean oldDevice;
    private DeviceMainBean newDevice;

    public int getFromType() {
        return fromType;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public int getStatus() {
        return status;
    }

    public DeviceMainBean getOldDevice() {
        return oldDevice;
    }

    public DeviceMainBean getNewDevice() {
        return newDevice;
    }
}
