/*
 * Bundles a task, its device list, a picture list, a signature image and a safety notice into one
 * object, with a separate device count. The setters store the given references directly, so a list
 * passed in and the one its getter returns are the same instance, and edits through either are
 * shared.
 */
package com.pelmelio.ops.mvp.model.entity;

import com.pelmelio.ops.mvp.model.SafetyNoticeBean;

import java.util.List;

public class SyncTaskBackBean extends BaseDataBean {
    private TaskMainBean task;
    private List<CheckDeviceBean> taskDevices;
    /**
     * Stored on its own and defaults to 0; nothing here keeps it equal to the size of taskDevices.
     */
    private int syncDeviceSize;
    private List<TaskImageBean> remarkPictures;
    private TaskImageBean accompanySignature;
    private SafetyNoticeBean safetyNotice;

    public TaskMainBean getTask() {
        return task;
    }

    public void setTask(TaskMainBean task) {
        this.task = task;
    }

    public List<CheckDeviceBean> getTaskDevices() {
        return taskDevices;
    }

    public void setTaskDevices(List<CheckDeviceBean> taskDevices) {
        this.taskDevices = taskDevices;
    }

    public int getSyncDeviceSize() {
        return syncDeviceSize;
    }

    public void setSyncDeviceSize(int syncDeviceSize) {
        this.syncDeviceSize = syncDeviceSize;
    }

    public List<TaskImageBean> getRemarkPictures() {
        return remarkPictures;
    }

    public void setRemarkPictures(List<TaskImageBean> remarkPictures) {
        this.remarkPictures = remarkPictures;
    }

    public TaskImageBean getAccompanySignature() {
        return accompanySignature;
    }

    public void setAccompanySignature(TaskImageBean accompanySignature) {
        this.accompanySignature = accompanySignature;
    }

    public SafetyNoticeBean getSafetyNotice() {
        return safetyNotice;
    }

    public void setSafetyNotice(SafetyNoticeBean safetyNotice) {
        this.safetyNotice = safetyNotice;
    }
}
