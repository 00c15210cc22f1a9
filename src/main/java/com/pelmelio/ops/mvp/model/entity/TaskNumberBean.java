/*
 * Carries five boxed Integer counts, two named for inspection and three for maintenance, with only
 * getters and setters; it is Serializable for Java serialization.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.io.Serializable;

public class TaskNumberBean implements Serializable {
    /**
     * Each count is an Integer that stays null until set, so code that unboxes it to int must
     * check for null first or get a NullPointerException. Nothing here checks that the not-checked
     * or not-accepted counts stay at or below the matching total.
     */
    private Integer inspectionNumber;
    private Integer inspectionNotCheckNumber;
    private Integer maintainNumber;
    private Integer maintainNotCheckNumber;
    private Integer maintainNotAcceptNumber;

    public Integer getInspectionNumber() {
        return inspectionNumber;
    }

    public void setInspectionNumber(Integer inspectionNumber) {
        this.inspectionNumber = inspectionNumber;
    }

    public Integer getInspectionNotCheckNumber() {
        return inspectionNotCheckNumber;
    }

    public void setInspectionNotCheckNumber(Integer inspectionNotCheckNumber) {
        this.inspectionNotCheckNumber = inspectionNotCheckNumber;
    }

    public Integer getMaintainNumber() {
        return maintainNumber;
    }

    public void setMaintainNumber(Integer maintainNumber) {
        this.maintainNumber = maintainNumber;
    }

    public Integer getMaintainNotCheckNumber() {
        return maintainNotCheckNumber;
    }

    public void setMaintainNotCheckNumber(Integer maintainNotCheckNumber) {
        this.maintainNotCheckNumber = maintainNotCheckNumber;
    }

    public Integer getMaintainNotAcceptNumber() {
        return maintainNotAcceptNumber;
    }

    public void setMaintainNotAcceptNumber(Integer maintainNotAcceptNumber) {
        this.maintainNotAcceptNumber = maintainNotAcceptNumber;
    }
}
