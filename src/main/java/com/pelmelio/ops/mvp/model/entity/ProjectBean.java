/*
 * A greenDAO entity for a project. Its flags, such as offline and removed, are ints compared
 * against 1. Its SystemMainBean list is stored as one JSON text column through
 * SystemListConverter: writes go through convertToDatabaseValue, reads through
 * convertToEntityProperty, and both map null to null. A fixed serialVersionUID keeps the
 * Java-serialized form stable.
 */
package com.pelmelio.ops.mvp.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.converter.PropertyConverter;

import java.io.Serializable;
import java.util.List;

@Entity
public class ProjectBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The boxed Long key lets a new project carry a null id, and with greenDAO a null key on
     * insert lets the database assign one.
     */
    @Id
    private Long id;
    private String name;
    // 名称拼音，用于搜索
    private String pinYin;
    // 1: 已离线
    private int offline;
    // 1: 已移除
    private int removed;
    private int activateType;
    // 逗号分隔
    private String systemIds;
    private long lastUpdateTime;
    private int isAccompanySigntureService;
    private int isAccompanySigntureTrouble;
    /**
     * Stored as one String column of JSON, so renaming SystemMainBean fields changes how older
     * rows decode; Gson leaves fields absent from the JSON at their defaults.
     */
    @Convert(converter = SystemListConverter.class, columnType = String.class)
    private List<SystemMainBean> systemList;

    /**
     * Takes every field in declaration order to build a full instance in one call; the no-argument
     * constructor leaves all of them at 0 or null.
     */
    public ProjectBean(Long id, String name, String pinYin, int offline, int removed,
            int activateType, String systemIds, long lastUpdateTime, int isAccompanySigntureService,
            int isAccompanySigntureTrouble, List<SystemMainBean> systemList) {
        this.id = id;
        this.name = name;
        this.pinYin = pinYin;
        this.offline = offline;
        this.removed = removed;
        this.activateType = activateType;
        this.systemIds = systemIds;
        this.lastUpdateTime = lastUpdateTime;
        this.isAccompanySigntureService = isAccompanySigntureService;
        this.isAccompanySigntureTrouble = isAccompanySigntureTrouble;
        this.systemList = systemList;
    }

    public ProjectBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinYin() {
        return this.pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public int getOffline() {
        return this.offline;
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }

    public int getRemoved() {
        return this.removed;
    }

    public void setRemoved(int removed) {
        this.removed = removed;
    }

    public int getActivateType() {
        return this.activateType;
    }

    public void setActivateType(int activateType) {
        this.activateType = activateType;
    }

    public String getSystemIds() {
        return this.systemIds;
    }

    public void setSystemIds(String systemIds) {
        this.systemIds = systemIds;
    }

    public long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public int getIsAccompanySigntureService() {
        return this.isAccompanySigntureService;
    }

    public void setIsAccompanySigntureService(int isAccompanySigntureService) {
        this.isAccompanySigntureService = isAccompanySigntureService;
    }

    public int getIsAccompanySigntureTrouble() {
        return this.isAccompanySigntureTrouble;
    }

    public void setIsAccompanySigntureTrouble(int isAccompanySigntureTrouble) {
        this.isAccompanySigntureTrouble = isAccompanySigntureTrouble;
    }

    public List<SystemMainBean> getSystemList() {
        return this.systemList;
    }

    public void setSystemList(List<SystemMainBean> systemList) {
        this.systemList = systemList;
    }

    public static class SystemListConverter implements PropertyConverter<List<SystemMainBean>, String> {

        @Override
        public List<SystemMainBean> convertToEntityProperty(String databaseValue) {
            // A null column yields a null list, not an empty one, so callers of getSystemList must
            // check for null.
            if (databaseValue == null) {
                return null;
            }
            // The anonymous TypeToken subclass keeps List<SystemMainBean> at runtime, so Gson
            // builds SystemMainBean elements rather than generic maps; malformed text makes Gson
            // throw JsonSyntaxException out of the read.
            return new Gson().fromJson(databaseValue, new TypeToken<List<SystemMainBean>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<SystemMainBean> entityProperty) {
            // An empty list is written as [] rather than null, so empty and absent stay distinct
            // after a round trip.
            return entityProperty == null ? null : new Gson().toJson(entityProperty);
        }
    }
}
