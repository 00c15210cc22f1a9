/*
 * A greenDAO entity keeping one task picture until sync, tied to a task, device and check item by
 * ids. Its int flags tell the sync what to do: online marks a copy already on the server, and
 * isDelete and isUpdate mark a removal or a changed signature still to be sent. The picture can be
 * reached through url, a local mPath, a compressPath or raw imageByte held in the row.
 * TaskImageBean2 copies the upload fields from it, and pos, deviceName and itemName live only in
 * memory.
 */
package com.pelmelio.ops.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * A picture of a task kept until it is synced: type 0 accompanying signature, 1 task remark
 * picture, 2 check item picture, 3 check signature. online 1: it is on the server already.
 */
@Entity
public class TaskImageBean {
    /**
     * mId is a boxed Long, so a new picture can be inserted with null and take its key from the
     * database.
     */
    @Id
    private Long mId;
    private long taskId;
    private long deviceId;
    private long itemId;
    private int type;
    private String url;
    // 签名时填写的意见
    private String option;
    private int online;
    // 1: 已删除，同步时告知服务器
    private int isDelete;
    // 1: 签名有改动，需重新上传
    private int isUpdate;
    private String mPath;
    private String compressPath;
    /**
     * imageByte keeps the picture bytes inside the row itself, so a large image makes the row, and
     * every query that loads it, that much larger.
     */
    private byte[] imageByte;
    @Transient
    private int pos;
    @Transient
    private String deviceName;
    @Transient
    private String itemName;

    /**
     * Takes each persisted field in declaration order and leaves the three transient fields at
     * their defaults.
     */
    public TaskImageBean(Long mId, long taskId, long deviceId, long itemId, int type, String url,
            String option, int online, int isDelete, int isUpdate, String mPath,
            String compressPath, byte[] imageByte) {
        this.mId = mId;
        this.taskId = taskId;
        this.deviceId = deviceId;
        this.itemId = itemId;
        this.type = type;
        this.url = url;
        this.option = option;
        this.online = online;
        this.isDelete = isDelete;
        this.isUpdate = isUpdate;
        this.mPath = mPath;
        this.compressPath = compressPath;
        this.imageByte = imageByte;
    }

    public TaskImageBean() {
    }

    public Long getMId() {
        return this.mId;
    }

    public void setMId(Long mId) {
        this.mId = mId;
    }

    public long getTaskId() {
        return this.taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public long getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public long getItemId() {
        return this.itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOption() {
        return this.option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public int getOnline() {
        return this.online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getIsDelete() {
        return this.isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getIsUpdate() {
        return this.isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getMPath() {
        return this.mPath;
    }

    public void setMPath(String mPath) {
        this.mPath = mPath;
    }

    public String getCompressPath() {
        return this.compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public byte[] getImageByte() {
        return this.imageByte;
    }

    public void setImageByte(byte[] imageByte) {
        this.imageByte = imageByte;
    }

    public int getPos() {
        return this.pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getItemName() {
        return this.itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
