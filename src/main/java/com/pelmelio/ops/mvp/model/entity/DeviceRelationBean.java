/*
 * Holds one link between a device's port and a superior device's port. Through childs it nests
 * further links of the same type, so a list of these forms a tree that callers walk recursively.
 * It extends BaseDataBean and adds only plain accessors.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.util.List;

public class DeviceRelationBean extends BaseDataBean {
    private int id;
    /**
     * The superior fields hold the far end of the link by id and name, while portId, portName and
     * deviceId hold this device's own end.
     */
    private int superiorProtId;
    private String superiorDeviceName;
    private int portId;
    private int superiorDeviceId;
    private String portName;
    private String superiorPortName;
    private int deviceId;
    /**
     * This stays null until set, so a walk over the tree has to handle both null and an empty list
     * as a leaf.
     */
    private List<DeviceRelationBean> childs;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSuperiorProtId() {
        return superiorProtId;
    }

    public void setSuperiorProtId(int superiorProtId) {
        this.superiorProtId = superiorProtId;
    }

    public String getSuperiorDeviceName() {
        return superiorDeviceName;
    }

    public void setSuperiorDeviceName(String superiorDeviceName) {
        this.superiorDeviceName = superiorDeviceName;
    }

    public int getPortId() {
        return portId;
    }

    public void setPortId(int portId) {
        this.portId = portId;
    }

    public int getSuperiorDeviceId() {
        return superiorDeviceId;
    }

    public void setSuperiorDeviceId(int superiorDeviceId) {
        this.superiorDeviceId = superiorDeviceId;
    }

    public String getPortName() {
        return portName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public String getSuperiorPortName() {
        return superiorPortName;
    }

    public void setSuperiorPortName(String superiorPortName) {
        this.superiorPortName = superiorPortName;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this node's children.
     */
    public List<DeviceRelationBean> getChilds() {
        return childs;
    }

    public void setChilds(List<DeviceRelationBean> childs) {
        this.childs = childs;
    }
}
