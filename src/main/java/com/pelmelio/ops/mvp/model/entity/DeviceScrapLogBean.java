/*
 * Carries one scrap log entry for a device: a title and content, the creator, timestamps, a status
 * type and a scrap day count. The enable and scrap dates each appear twice, once as a String and
 * once as a long stamp. Nothing here keeps the two forms in step, so whoever fills the bean must
 * set both.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.io.Serializable;

/**
 * There is no explicit serialVersionUID, so the JVM derives one from the class shape. Adding,
 * removing or retyping a field changes it, and reading a previously serialized instance then
 * fails.
 */
public class DeviceScrapLogBean implements Serializable {

    private String content;
    /**
     * Unlike the enable and scrap dates, createdAt has no String twin.
     */
    private long createdAt;
    private int createdUuid;
    private int deviceId;
    private String enableAt;
    private long enableAtStamp;
    private int id;
    private String scrapAt;
    private long scrapAtStamp;
    /**
     * Stored on its own and not computed here from enableAtStamp or scrapAtStamp.
     */
    private int scrapDays;
    private String title;

    /**
     * 设备状态
     */
    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getCreatedUuid() {
        return createdUuid;
    }

    public void setCreatedUuid(int createdUuid) {
        this.createdUuid = createdUuid;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getEnableAt() {
        return enableAt;
    }

    public void setEnableAt(String enableAt) {
        this.enableAt = enableAt;
    }

    public long getEnableAtStamp() {
        return enableAtStamp;
    }

    public void setEnableAtStamp(long enableAtStamp) {
        this.enableAtStamp = enableAtStamp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getScrapAt() {
        return scrapAt;
    }

    public void setScrapAt(String scrapAt) {
        this.scrapAt = scrapAt;
    }

    public long getScrapAtStamp() {
        return scrapAtStamp;
    }

    public void setScrapAtStamp(long scrapAtStamp) {
        this.scrapAtStamp = scrapAtStamp;
    }

    public int getScrapDays() {
        return scrapDays;
    }

    public void setScrapDays(int scrapDays) {
        this.scrapDays = scrapDays;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
