/*
 * greenDAO stores each BlueToothMainBean as one table row keyed by id. Every field has a getter
 * and a setter, so a row can be built, read and updated in place.
 */
package com.pelmelio.ops.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A beacon placed at a location of a project; major and minor identify it in a scan.
 */
@Entity
public class BlueToothMainBean {
    /**
     * Boxed Long, so the key can stay null until the row is first stored.
     */
    @Id
    private Long id;
    private long createdAt;
    private String location;
    private int locationId;
    /**
     * major and minor are held as text, not numbers, so they compare as strings.
     */
    private String major;
    private String minor;
    private int projectId;
    /**
     * remainPower has its own time field, powerUpdatedAt, kept apart from updatedAt, so the two
     * can hold different times.
     */
    private int remainPower;
    private long updatedAt;
    private long powerUpdatedAt;

    /**
     * Sets all ten fields at once, in the order they are declared; id may be null for a row not
     * yet stored.
     */
    public BlueToothMainBean(Long id, long createdAt, String location, int locationId, String major,
            String minor, int projectId, int remainPower, long updatedAt, long powerUpdatedAt) {
        this.id = id;
        this.createdAt = createdAt;
        this.location = location;
        this.locationId = locationId;
        this.major = major;
        this.minor = minor;
        this.projectId = projectId;
        this.remainPower = remainPower;
        this.updatedAt = updatedAt;
        this.powerUpdatedAt = powerUpdatedAt;
    }

    /**
     * Leaves id and the strings null and every number at zero, for filling through the setters.
     */
    public BlueToothMainBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getLocation() {
        return this.location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getLocationId() {
        return this.locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getMajor() {
        return this.major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getMinor() {
        return this.minor;
    }

    public void setMinor(String minor) {
        this.minor = minor;
    }

    public int getProjectId() {
        return this.projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getRemainPower() {
        return this.remainPower;
    }

    public void setRemainPower(int remainPower) {
        this.remainPower = remainPower;
    }

    public long getUpdatedAt() {
        return this.updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public long getPowerUpdatedAt() {
        return this.powerUpdatedAt;
    }

    public void setPowerUpdatedAt(long powerUpdatedAt) {
        this.powerUpdatedAt = powerUpdatedAt;
    }
}
