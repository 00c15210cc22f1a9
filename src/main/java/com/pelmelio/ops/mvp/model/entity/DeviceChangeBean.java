/*
 * Read-only record of a device replacement: its source, its order or task id, whether the device
 * itself or a part changed, a status, and both the old and the new device.
 */
package com.pelmelio.ops.mvp.model.entity;

public class DeviceChangeBean {
    // 0: 维修更换 (orderId) 1: 维护更换 (taskId) 2: 手动更换
    private int fromType;
    private long orderId;
    private long taskId;
    // 1: 此设备 0: 零部件
    private int isSelf;
    private int status;
    private DeviceMainBean oldDevice;
    private DeviceMainBean newDevice;

    public int getFromType() {
        return fromType;
    }

    public long getOrderId() {
        return orderId;
    }

    public long getTaskId() {
        return taskId;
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
