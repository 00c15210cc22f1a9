package com.pelmelio.ops.mvp.model.entity;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.converter.PropertyConverter;

@Entity
public class CheckDeviceBean implements Serializable {
    private static final long serialVersionUID = -780444253518724518L;
    @Id
    private Long id;
    // 设备ID
    private int deviceId;
    //位置ID
    private String locationId;
    //位置
    private String location;
    //配置参数 都有备注功能
    private String configParameter;
    //是否更换 0：否    1：是
    private int isChange;
    //是否使用 0:否   1：是
    private int isUse;
    //设备编号 没有编号为空
    private String number;
    //设备名称
    private String name;
    //设备图
    private String img;
    //专业名称
    private String professionalName;
    //父设备name
    private String parentName;
    // qrCode 二维码 非设备表数据,员工读取 /,分隔的第一个数据为二维码 了
    private String qrCode;
    //taskId
    private long taskId;
    //parentId
    private int parentId;
    private int position;
    private int showChild;
    private long deviceChangeItemId;
    private int deviceChangeType;

    //新的型号和品牌
    private String newModelName;
    private String newBrandName;

    //区别是否必须巡检的子项 0：否 1：是
    private int isMustCheck;
    // 子设备
    @Convert(converter = ChildCheckConverter.class, columnType = String.class)
    private List<CheckDeviceBean> childs;
    //巡检列表
    @Convert(converter = ItemsBeanConverter.class, columnType = String.class)
    private List<CheckDeviceItemsBean> taskCheckItems;

    @Generated(hash = 2078001625)
    public CheckDeviceBean(Long id, int deviceId, int isUse, String location,
                           String locationId, String number, String professionalName,
                           int position, int isChange, String qrCode, String name, String parentName,
                           String img, int isMustCheck, long taskId, int parentId,
                           long deviceChangeItemId, int deviceChangeType,
                           String configParameter, String newModelName, String newBrandName,
                           List<CheckDeviceBean> childs,
                           List<CheckDeviceItemsBean> taskCheckItems) {
        this.id = id;
        this.deviceId = deviceId;
        this.isUse = isUse;
        this.location = location;
        this.locationId = locationId;
        this.number = number;
        this.professionalName = professionalName;
        this.position = position;
        this.isChange = isChange;
        this.qrCode = qrCode;
        this.name = name;
        this.parentName = parentName;
        this.img = img;
        this.isMustCheck = isMustCheck;
        this.taskId = taskId;
        this.parentId = parentId;
        this.deviceChangeItemId = deviceChangeItemId;
        this.deviceChangeType = deviceChangeType;
        this.configParameter = configParameter;
        this.newModelName = newModelName;
        this.newBrandName = newBrandName;
        this.childs = childs;
        this.taskCheckItems = taskCheckItems;
    }

    @Generated(hash = 813836811)
    public CheckDeviceBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNumber() {
        return this.number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getProfessionalName() {
        return this.professionalName;
    }

    public void setProfessionalName(String professionalName) {
        this.professionalName = professionalName;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getParentId() {
        return this.parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public List<CheckDeviceItemsBean> getTaskCheckItems() {
        return this.taskCheckItems;
    }

    public void setTaskCheckItems(List<CheckDeviceItemsBean> taskCheckItems) {
        this.taskCheckItems = taskCheckItems;
    }

    public int getIsChange() {
        return this.isChange;
    }

    public void setIsChange(int isChange) {
        this.isChange = isChange;
    }

    public int getIsUse() {
        return this.isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public String getImg() {
        return this.img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getQrCode() {
        return this.qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getLocation() {
        return this.location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocationId() {
        return this.locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public long getTaskId() {
        return this.taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public int getIsMustCheck() {
        return this.isMustCheck;
    }

    public void setIsMustCheck(int isMustCheck) {
        this.isMustCheck = isMustCheck;
    }

    public int getShowChild() {
        return this.showChild;
    }

    public void setShowChild(int showChild) {
        this.showChild = showChild;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<CheckDeviceBean> getChilds() {
        return this.childs;
    }

    public void setChilds(List<CheckDeviceBean> childs) {
        this.childs = childs;
    }

    public String getParentName() {
        return this.parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getConfigParameter() {
        return this.configParameter;
    }

    public void setConfigParameter(String configParameter) {
        this.configParameter = configParameter;
    }

    public String getNewModelName() {
        return this.newModelName;
    }

    public void setNewModelName(String newModelName) {
        this.newModelName = newModelName;
    }

    public String getNewBrandName() {
        return this.newBrandName;
    }

    public void setNewBrandName(String newBrandName) {
        this.newBrandName = newBrandName;
    }

    public int getDeviceChangeType() {
        return this.deviceChangeType;
    }

    public void setDeviceChangeType(int deviceChangeType) {
        this.deviceChangeType = deviceChangeType;
    }

    public long getDeviceChangeItemId() {
        return this.deviceChangeItemId;
    }

    public void setDeviceChangeItemId(long deviceChangeItemId) {
        this.deviceChangeItemId = deviceChangeItemId;
    }

    public CheckDeviceBean2 resultDeviceBean() {
        CheckDeviceBean2 checkDeviceBean2 = new CheckDeviceBean2();
        checkDeviceBean2.setId(getId());
        checkDeviceBean2.setIsChange(getIsChange());
        checkDeviceBean2.setIsUse(getIsUse());
        checkDeviceBean2.setDeviceId(getDeviceId());
        checkDeviceBean2.setDeviceChangeType(getDeviceChangeType());
        if (!StringUtils.isEmpty(getConfigParameter())) {
            checkDeviceBean2.setConfigParameter(getConfigParameter());
        }
        if (!StringUtils.isEmpty(getNewModelName())) {
            checkDeviceBean2.setNewModelName(getNewModelName());
        }
        if (!StringUtils.isEmpty(getNewBrandName())) {
            checkDeviceBean2.setNewBrandName(getNewBrandName());
        }
        return checkDeviceBean2;
    }

    public static class ItemsBeanConverter implements PropertyConverter<List<CheckDeviceItemsBean>, String> {

        @Override
        public List<CheckDeviceItemsBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            ArrayList<CheckDeviceItemsBean> itemList = new Gson().fromJson(databaseValue, new TypeToken<List<CheckDeviceItemsBean>>() {
            }.getType());
            return itemList;
        }

        @Override
        public String convertToDatabaseValue(List<CheckDeviceItemsBean> entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                return new Gson().toJson(entityProperty);
            }
        }
    }

    public static class ChildCheckConverter implements PropertyConverter<List<CheckDeviceBean>, String> {

        @Override
        public List<CheckDeviceBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            ArrayList<CheckDeviceBean> itemList = new Gson().fromJson(databaseValue, new TypeToken<List<CheckDeviceBean>>() {
            }.getType());
            return itemList;
        }

        @Override
        public String convertToDatabaseValue(List<CheckDeviceBean> entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                return new Gson().toJson(entityProperty);
            }
        }
    }

}
