/*
 * A greenDAO entity for one task, holding scalar fields and four lists (engineers, user,
 * taskReports, systemIds), each stored as one JSON text column through a nested Gson converter.
 * getStateName and getStateColor switch on state, and for state 0 only they call isOverdue, which
 * compares the millisecond endTime text against the device clock. isBindContract and changeDevice
 * are @Transient, so they live only in memory. Each converter builds a new Gson on every call.
 */
package com.pelmelio.ops.mvp.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;
import org.greenrobot.greendao.converter.PropertyConverter;

import java.io.Serializable;
import java.util.List;

/**
 * An inspection (type 0) or maintenance (type 1) task. Times are millisecond strings.
 */
@Entity
public class TaskMainBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * id is a primitive long, unlike the boxed keys of the other entities, so it is never null; a
     * task built with the no-argument constructor has id 0 until setId is called.
     */
    @Id
    private long id;
    private int taskPlanId;
    /**
     * startTime and endTime hold millisecond counts as decimal text; only endTime is parsed here,
     * in isOverdue.
     */
    private String startTime;
    private int isUploadAttachment;
    private int ischeckSign;
    private String endTime;
    private String summary;
    private String projectName;
    private int projectId;
    private String taskPlanName;
    private int havedSysCalendar;
    private String projectEngineerType;
    private int type;
    // 0 计划 1 进行中 3 待审核 5 审核未通过 6 待验收 8 验收未通过 9 已完成 10 已取消
    private int state;
    private int isAccompany;
    private int isEngineerCheck;
    private String downloadUrl;
    private String checkSign;
    private int isImport;
    private float score;
    private String serialNumber;
    private String templateName;
    /**
     * engineers and systemIds share StringConverter, so each column holds a JSON array of strings,
     * e.g. ["3","7"]; the ids in systemIds are strings, not numbers.
     */
    @Convert(converter = StringConverter.class, columnType = String.class)
    private List<String> engineers;
    /**
     * user is stored as a JSON array of UserBean objects, so the stored text follows UserBean's
     * field names, and renaming them changes how existing rows decode.
     */
    @Convert(converter = UserBeanConverter.class, columnType = String.class)
    private List<UserBean> user;
    @Convert(converter = ReportsConverter.class, columnType = String.class)
    private List<TaskReports> taskReports;
    @Convert(converter = StringConverter.class, columnType = String.class)
    private List<String> systemIds;
    @Transient
    private int isBindContract;
    // 任务中变更过的设备
    @Transient
    private List<CheckDeviceBean> changeDevice;

    /**
     * Takes the 26 persisted fields in declaration order. Many of them share a type, e.g. the int
     * flags, so two swapped arguments still compile.
     */
    public TaskMainBean(long id, int taskPlanId, String startTime, int isUploadAttachment,
            int ischeckSign, String endTime, String summary, String projectName, int projectId,
            String taskPlanName, int havedSysCalendar, String projectEngineerType, int type,
            int state, int isAccompany, int isEngineerCheck, String downloadUrl, String checkSign,
            int isImport, float score, String serialNumber, String templateName,
            List<String> engineers, List<UserBean> user, List<TaskReports> taskReports,
            List<String> systemIds) {
        this.id = id;
        this.taskPlanId = taskPlanId;
        this.startTime = startTime;
        this.isUploadAttachment = isUploadAttachment;
        this.ischeckSign = ischeckSign;
        this.endTime = endTime;
        this.summary = summary;
        this.projectName = projectName;
        this.projectId = projectId;
        this.taskPlanName = taskPlanName;
        this.havedSysCalendar = havedSysCalendar;
        this.projectEngineerType = projectEngineerType;
        this.type = type;
        this.state = state;
        this.isAccompany = isAccompany;
        this.isEngineerCheck = isEngineerCheck;
        this.downloadUrl = downloadUrl;
        this.checkSign = checkSign;
        this.isImport = isImport;
        this.score = score;
        this.serialNumber = serialNumber;
        this.templateName = templateName;
        this.engineers = engineers;
        this.user = user;
        this.taskReports = taskReports;
        this.systemIds = systemIds;
    }

    /**
     * Leaves every field at its default, 0 for numbers and null for text and lists, so
     * getStateName on such an instance sees state 0 with a null endTime and returns the planned
     * label.
     */
    public TaskMainBean() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getTaskPlanId() {
        return this.taskPlanId;
    }

    public void setTaskPlanId(int taskPlanId) {
        this.taskPlanId = taskPlanId;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getIsUploadAttachment() {
        return this.isUploadAttachment;
    }

    public void setIsUploadAttachment(int isUploadAttachment) {
        this.isUploadAttachment = isUploadAttachment;
    }

    public int getIscheckSign() {
        return this.ischeckSign;
    }

    public void setIscheckSign(int ischeckSign) {
        this.ischeckSign = ischeckSign;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getProjectId() {
        return this.projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getTaskPlanName() {
        return this.taskPlanName;
    }

    public void setTaskPlanName(String taskPlanName) {
        this.taskPlanName = taskPlanName;
    }

    public int getHavedSysCalendar() {
        return this.havedSysCalendar;
    }

    public void setHavedSysCalendar(int havedSysCalendar) {
        this.havedSysCalendar = havedSysCalendar;
    }

    public String getProjectEngineerType() {
        return this.projectEngineerType;
    }

    public void setProjectEngineerType(String projectEngineerType) {
        this.projectEngineerType = projectEngineerType;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsAccompany() {
        return this.isAccompany;
    }

    public void setIsAccompany(int isAccompany) {
        this.isAccompany = isAccompany;
    }

    public int getIsEngineerCheck() {
        return this.isEngineerCheck;
    }

    public void setIsEngineerCheck(int isEngineerCheck) {
        this.isEngineerCheck = isEngineerCheck;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getCheckSign() {
        return this.checkSign;
    }

    public void setCheckSign(String checkSign) {
        this.checkSign = checkSign;
    }

    public int getIsImport() {
        return this.isImport;
    }

    public void setIsImport(int isImport) {
        this.isImport = isImport;
    }

    public float getScore() {
        return this.score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getTemplateName() {
        return this.templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public List<String> getEngineers() {
        return this.engineers;
    }

    public void setEngineers(List<String> engineers) {
        this.engineers = engineers;
    }

    public List<UserBean> getUser() {
        return this.user;
    }

    public void setUser(List<UserBean> user) {
        this.user = user;
    }

    public List<TaskReports> getTaskReports() {
        return this.taskReports;
    }

    public void setTaskReports(List<TaskReports> taskReports) {
        this.taskReports = taskReports;
    }

    public List<String> getSystemIds() {
        return this.systemIds;
    }

    public void setSystemIds(List<String> systemIds) {
        this.systemIds = systemIds;
    }

    public int getIsBindContract() {
        return this.isBindContract;
    }

    public List<CheckDeviceBean> getChangeDevice() {
        return this.changeDevice;
    }

    /**
     * 返回状态对应的字符串; state 0 with a past end time reads 已过期
     */
    public String getStateName() {
        // Besides the codes listed at the field, 2, 4 and 7 also get labels: 4 shares the label of
        // 6, and 7 that of 9.
        switch (state) {
            case 0:
                // Only state 0 reads the clock, so one task can change label between calls:
                // endTime "5" lies long past and gives the overdue label, while a null or
                // non-numeric endTime keeps the planned label.
                return isOverdue() ? "已过期" : "计划";
            case 1:
                return "进行中";
            case 2:
                return "暂停中";
            case 3:
                return "待审核";
            case 5:
                return "审核未通过";
            case 4:
            case 6:
                return "待验收";
            case 8:
                return "验收未通过";
            case 7:
            case 9:
                return "已完成";
            case 10:
                return "已取消";
            // Any unlisted code, e.g. 11 or -1, returns an empty string instead of throwing.
            default:
                return "";
        }
    }

    /**
     * 返回状态对应的RGB颜色, in the same order as getStateName
     */
    public String getStateColor() {
        // Returns "#RRGGBB" strings grouped differently from getStateName: 3 shares a color with 4
        // and 6 although its label is its own, and 5 and 8 share the string of an overdue state 0.
        switch (state) {
            case 0:
                // This calls isOverdue again, so a label and a color read at different moments
                // around endTime can disagree.
                return isOverdue() ? "#C43C2A" : "#F87A34";
            case 1:
                return "#3499F8";
            case 2:
                return "#C53C2A";
            case 3:
            case 4:
            case 6:
                return "#EE5B09";
            case 5:
            case 8:
                return "#C43C2A";
            case 7:
            case 9:
                return "#31B484";
            case 10:
                return "#B6B6B4";
            // Unknown codes give an empty string rather than a color, so callers check for it
            // before using the value as one.
            default:
                return "";
        }
    }

    /**
     * A task is overdue only when endTime, read as milliseconds, is strictly earlier than
     * System.currentTimeMillis(); an equal value is not overdue.
     */
    private boolean isOverdue() {
        try {
            // The null check comes first, so a missing endTime returns false without reaching
            // parseLong.
            return endTime != null && Long.parseLong(endTime) < System.currentTimeMillis();
        } catch (NumberFormatException e) {
            // Non-numeric text, e.g. "12:00" or "5.0", fails parseLong and counts as not overdue,
            // so bad data shows as planned rather than crashing.
            return false;
        }
    }

    /**
     * Shared by engineers and systemIds: null maps to null in both directions, and any other list
     * becomes a JSON array of strings.
     */
    public static class StringConverter implements PropertyConverter<List<String>, String> {

        @Override
        public List<String> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            // The TypeToken keeps List<String> at runtime for Gson, and malformed text makes Gson
            // throw JsonSyntaxException out of the load.
            return new Gson().fromJson(databaseValue, new TypeToken<List<String>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<String> entityProperty) {
            // e.g. ["a","b"] is written as that exact text, while an empty list becomes [] rather
            // than null, so empty and absent stay distinct.
            return entityProperty == null ? null : new Gson().toJson(entityProperty);
        }
    }

    public static class UserBeanConverter implements PropertyConverter<List<UserBean>, String> {

        @Override
        public List<UserBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            // Elements become UserBean objects rather than generic maps because the TypeToken
            // carries the full generic type.
            return new Gson().fromJson(databaseValue, new TypeToken<List<UserBean>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<UserBean> entityProperty) {
            return entityProperty == null ? null : new Gson().toJson(entityProperty);
        }
    }

    /**
     * Uses the same null handling as the other converters; stored TaskReports decode only as far
     * as the stored field names still match the class.
     */
    public static class ReportsConverter implements PropertyConverter<List<TaskReports>, String> {

        @Override
        public List<TaskReports> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            return new Gson().fromJson(databaseValue, new TypeToken<List<TaskReports>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<TaskReports> entityProperty) {
            return entityProperty == null ? null : new Gson().toJson(entityProperty);
        }
    }
}
