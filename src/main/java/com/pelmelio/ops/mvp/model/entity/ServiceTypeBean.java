/*
 * A selectable service option. The name and serviceType are fixed by the constructor, and the int
 * isSelected is the only field that can change.
 */
package com.pelmelio.ops.mvp.model.entity;

public class ServiceTypeBean {
    private String name;
    // 1: 保修期内 2: 保养合同内 3: 收费服务 4: 其他服务
    private int serviceType;
    private int isSelected;

    public String getName() {
        return name;
    }

    public int getServiceType() {
        return serviceType;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public ServiceTypeBean(String name, int serviceType, int isSelected) {
        this.name = name;
        this.serviceType = serviceType;
        this.isSelected = isSelected;
    }
}
