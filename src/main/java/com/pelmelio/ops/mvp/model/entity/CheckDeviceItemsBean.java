package com.pelmelio.ops.mvp.model.entity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.converter.PropertyConverter;

@Entity(nameInDb = "device_task_report_items")
public class CheckDeviceItemsBean implements Serializable {
    private static final long serialVersionUID = 936662390902775783L;
    @Id(autoincrement = true)
    private Long id;
    private int isChange;
    private int checkItemId;
    private String checkItemName;
    private int checkItemSort;
    private int checkItemType;
    private String checkTime;
    private int deviceId;
    private int isDelete;
    private String remark;
    private int isShowDialog;/*是否显示备注*/
    private int taskDeviceId;
    private int isFirstSave;
    @Property(nameInDb = "task_id")
    private long taskId;
    private int type;
    private int noCheck;
    private int isChangeDevice;
    @Convert(columnType = String.class, converter = ItemsOptionsBeanConverter.class)
    private List<CheckDeviceItemsOptionsBean> taskCheckItemOptions;

    @Convert(columnType = String.class, converter = HistoryBeanConverter.class)
    private List<TaskHistoryBean> taskHistorys;

    @Generated(hash = 844519415)
    public CheckDeviceItemsBean(Long id, int isChange, int checkItemId, String checkItemName,
            int checkItemSort, int checkItemType, String checkTime, int deviceId, int isDelete,
            String remark, int isShowDialog, int taskDeviceId, int isFirstSave, long taskId, int type,
            int noCheck, int isChangeDevice, List<CheckDeviceItemsOptionsBean> taskCheckItemOptions,
            List<TaskHistoryBean> taskHistorys) {
        this.id = id;
        this.isChange = isChange;
        this.checkItemId = checkItemId;
        this.checkItemName = checkItemName;
        this.checkItemSort = checkItemSort;
        this.checkItemType = checkItemType;
        this.checkTime = checkTime;
        this.deviceId = deviceId;
        this.isDelete = isDelete;
        this.remark = remark;
        this.isShowDialog = isShowDialog;
        this.taskDeviceId = taskDeviceId;
        this.isFirstSave = isFirstSave;
        this.taskId = taskId;
        this.type = type;
        this.noCheck = noCheck;
        this.isChangeDevice = isChangeDevice;
        this.taskCheckItemOptions = taskCheckItemOptions;
        this.taskHistorys = taskHistorys;
    }

    @Generated(hash = 400484778)
    public CheckDeviceItemsBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCheckItemId() {
        return this.checkItemId;
    }

    public void setCheckItemId(int checkItemId) {
        this.checkItemId = checkItemId;
    }

    public String getCheckItemName() {
        return this.checkItemName;
    }

    public void setCheckItemName(String checkItemName) {
        this.checkItemName = checkItemName;
    }

    public int getCheckItemSort() {
        return this.checkItemSort;
    }

    public void setCheckItemSort(int checkItemSort) {
        this.checkItemSort = checkItemSort;
    }

    public int getCheckItemType() {
        return this.checkItemType;
    }

    public void setCheckItemType(int checkItemType) {
        this.checkItemType = checkItemType;
    }

    public String getCheckTime() {
        return this.checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public int getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getIsDelete() {
        return this.isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getTaskDeviceId() {
        return this.taskDeviceId;
    }

    public void setTaskDeviceId(int taskDeviceId) {
        this.taskDeviceId = taskDeviceId;
    }

    public long getTaskId() {
        return this.taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<CheckDeviceItemsOptionsBean> getTaskCheckItemOptions() {
        return this.taskCheckItemOptions;
    }

    public void setTaskCheckItemOptions(List<CheckDeviceItemsOptionsBean> taskCheckItemOptions) {
        this.taskCheckItemOptions = taskCheckItemOptions;
    }

    public List<TaskHistoryBean> getTaskHistorys() {
        return this.taskHistorys;
    }

    public void setTaskHistorys(List<TaskHistoryBean> taskHistorys) {
        this.taskHistorys = taskHistorys;
    }

    public int getNoCheck() {
        return this.noCheck;
    }

    public void setNoCheck(int noCheck) {
        this.noCheck = noCheck;
    }

    public int getIsChange() {
        return this.isChange;
    }

    public void setIsChange(int isChange) {
        this.isChange = isChange;
    }

    public int getIsFirstSave() {
        return this.isFirstSave;
    }

    public void setIsFirstSave(int isFirstSave) {
        this.isFirstSave = isFirstSave;
    }

    public int getIsShowDialog() {
        return this.isShowDialog;
    }

    public void setIsShowDialog(int isShowDialog) {
        this.isShowDialog = isShowDialog;
    }

    public int getIsChangeDevice() {
        return this.isChangeDevice;
    }

    public void setIsChangeDevice(int isChangeDevice) {
        this.isChangeDevice = isChangeDevice;
    }

    public CheckDeviceItemsBean2 resultCheckItemBean() {
        CheckDeviceItemsBean2 item = new CheckDeviceItemsBean2();
        if (!StringUtils.isEmpty(getCheckTime())) {
            item.setCheckTime(getCheckTime());
        } else {
            item.setCheckTime(TimeUtils.getNowString());
        }
        item.setId(getId());
        item.setNoCheck(getNoCheck());
        item.setRemark(getRemark());
        return item;
    }

    public static class HistoryBeanConverter implements PropertyConverter<List<TaskHistoryBean>, String> {
        @Override
        public List<TaskHistoryBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                ArrayList<TaskHistoryBean> itemList = new Gson().fromJson(databaseValue,new TypeToken<List<TaskHistoryBean>>() {}.getType());
                return itemList;
            }
        }

        @Override
        public String convertToDatabaseValue(List<TaskHistoryBean> entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                return new Gson().toJson(entityProperty);
            }
        }
    }

    public static class ItemsOptionsBeanConverter implements PropertyConverter<List<CheckDeviceItemsOptionsBean>, String> {
        @Override
        public List<CheckDeviceItemsOptionsBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                ArrayList<CheckDeviceItemsOptionsBean> itemList = new Gson().fromJson(databaseValue,new TypeToken<List<CheckDeviceItemsOptionsBean>>() {}.getType());
                return itemList;
            }
        }

        @Override
        public String convertToDatabaseValue(List<CheckDeviceItemsOptionsBean> entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                return new Gson().toJson(entityProperty);
            }
        }
    }
}
