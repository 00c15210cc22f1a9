/*
 * A template device node that can nest: childs holds further TemplateDeviceBean nodes, and
 * parentId refers back to a parent. id and deviceId are separate fields. setChilds attaches
 * children after the object is built, and setShowChilds, the only other setter, switches the
 * expansion flag.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.util.List;

public class TemplateDeviceBean {
    // int: the screens pass it on as an int extra (templateDeviceId)
    private int id;
    private int deviceId;
    private int parentId;
    private String number;
    private String professionalName;
    private String location;
    /**
     * Stays null unless something assigns it, so check it before iterating.
     */
    private List<TemplateDeviceBean> childs;
    // 1: 展开子设备
    private int showChilds;

    public int getId() {
        return id;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public int getParentId() {
        return parentId;
    }

    public String getNumber() {
        return number;
    }

    public String getProfessionalName() {
        return professionalName;
    }

    public String getLocation() {
        return location;
    }

    public List<TemplateDeviceBean> getChilds() {
        return childs;
    }

    public void setChilds(List<TemplateDeviceBean> childs) {
        this.childs = childs;
    }

    public int getShowChilds() {
        return showChilds;
    }

    public void setShowChilds(int showChilds) {
        this.showChilds = showChilds;
    }
}
