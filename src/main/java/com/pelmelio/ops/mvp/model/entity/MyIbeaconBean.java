/*
 * Carries one scanned beacon as string fields plus a long id, filled one setter at a time; of
 * these only major and minor have getters. Being Serializable, an instance can be written with
 * Java serialization, which works here because String and long fields serialize directly.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.io.Serializable;

/**
 * A beacon found by a Bluetooth scan: uuid, major, minor and its reported power.
 */
public class MyIbeaconBean implements Serializable {
    private long id;
    private String uuId;
    private String major;
    private String minor;
    private String power;

    public void setId(long id) {
        this.id = id;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getMinor() {
        return minor;
    }

    public void setMinor(String minor) {
        this.minor = minor;
    }

    public void setPower(String power) {
        this.power = power;
    }
}
