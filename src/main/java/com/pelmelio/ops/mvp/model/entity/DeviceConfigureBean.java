/*
 * One configurable item of a device with its name, unit, input type, configured value, changed
 * value and allowed values. constraintValue is the only field with a setter, so a caller can
 * replace the allowed values after reading.
 */
package com.pelmelio.ops.mvp.model.entity;

public class DeviceConfigureBean {
    private int id;
    private int itemId;
    private String name;
    private String unit;
    // 1: 是/否 2: 选项 其他: 文本
    private int type;
    private String configValue;
    private String changeValue;
    // 可选值，用 / 分隔
    private String constraintValue;
    /**
     * isChange is an int flag kept beside changeValue.
     */
    private int isChange;

    public int getId() {
        return id;
    }

    public int getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public int getType() {
        return type;
    }

    public String getConfigValue() {
        return configValue;
    }

    public String getChangeValue() {
        return changeValue;
    }

    public String getConstraintValue() {
        return constraintValue;
    }

    public void setConstraintValue(String constraintValue) {
        this.constraintValue = constraintValue;
    }

    public int getIsChange() {
        return isChange;
    }
}
