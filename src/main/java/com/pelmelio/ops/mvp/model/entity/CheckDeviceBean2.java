/*
 * Holds one device's safety-check result: change and in-use flags, device ID, change type, new
 * configuration and model details, and its check-item results. CheckDeviceBean.resultDeviceBean
 * fills it by copying the ID, flags, device ID and change type. It sets the three strings only
 * when they are non-empty and leaves taskCheckItems unset.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 安全评定的子设备 记录设备的状态以及子项的状态
 */
public class CheckDeviceBean2 implements Serializable {
    /**
     * This is a primitive, so it defaults to 0 when never set.
     */
    private long id;
    //记录是否 变更  0:未变更    1：已变更
    private int isChange;
    //记录是否 启用  0: 未启用   1：已启用
    private int isUse;
    // 设备ID
    private int deviceId;
    //变更类型  1=不符合，2=型号替代 3、增设 4、拆除
    private Integer deviceChangeType;
    //配置参数
    private String configParameter;
    //新的产品型号
    private String newModelName;
    //新的产品品牌
    private String newBrandName;

    /**
     * The value stays null unless a caller sets it, because resultDeviceBean does not fill it.
     */
    private List<CheckDeviceItemsBean2> taskCheckItems;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsChange() {
        return isChange;
    }

    public void setIsChange(int isChange) {
        this.isChange = isChange;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public List<CheckDeviceItemsBean2> getTaskCheckItems() {
        return taskCheckItems;
    }

    public void setTaskCheckItems(List<CheckDeviceItemsBean2> taskCheckItems) {
        this.taskCheckItems = taskCheckItems;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Because the type is boxed, this returns null when no change type was set. Unboxing that null
     * to int would throw.
     */
    public Integer getDeviceChangeType() {
        return deviceChangeType;
    }

    public void setDeviceChangeType(Integer deviceChangeType) {
        this.deviceChangeType = deviceChangeType;
    }

    public String getConfigParameter() {
        return configParameter;
    }

    public void setConfigParameter(String configParameter) {
        this.configParameter = configParameter;
    }

    public String getNewModelName() {
        return newModelName;
    }

    public void setNewModelName(String newModelName) {
        this.newModelName = newModelName;
    }

    public String getNewBrandName() {
        return newBrandName;
    }

    public void setNewBrandName(String newBrandName) {
        this.newBrandName = newBrandName;
    }

}
