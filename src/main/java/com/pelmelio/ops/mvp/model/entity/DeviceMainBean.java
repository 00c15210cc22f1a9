/*
 * Read-only device record: identifiers, image, parent device, child count, locations, model,
 * brand, project and system, plus a scrap time and a use time. Because it extends BaseDataBean,
 * one object carries both the device and the server's code and message.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.util.List;

/**
 * A device. code and message come from BaseDataBean when a look-up fails.
 */
public class DeviceMainBean extends BaseDataBean {
    private int id;
    private String name;
    private String number;
    private String serialNumber;
    private String qrCode;
    private String img;
    private String professionalName;
    /**
     * Parent fields are copied flat into this bean, not held as a nested device.
     */
    private String parentName;
    private String parentNumber;
    private String parentProfessionalName;
    /**
     * childSize is an int count; the child devices themselves are not in this bean.
     */
    private int childSize;
    /**
     * A device can have several locations, each an AddressBean.
     */
    private List<AddressBean> locations;
    private int modelId;
    private String modelName;
    private String brandName;
    private int projectId;
    private String projectName;
    private int systemId;
    private String systemType;
    /**
     * scrapAt is a long while useTime is text, so the two need different handling when shown.
     */
    private long scrapAt;
    private String useTime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getImg() {
        return img;
    }

    public String getProfessionalName() {
        return professionalName;
    }

    public String getParentName() {
        return parentName;
    }

    public String getParentNumber() {
        return parentNumber;
    }

    public String getParentProfessionalName() {
        return parentProfessionalName;
    }

    public int getChildSize() {
        return childSize;
    }

    public List<AddressBean> getLocations() {
        return locations;
    }

    public int getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getBrandName() {
        return brandName;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getSystemId() {
        return systemId;
    }

    public String getSystemType() {
        return systemType;
    }

    public long getScrapAt() {
        return scrapAt;
    }

    public String getUseTime() {
        return useTime;
    }
}
