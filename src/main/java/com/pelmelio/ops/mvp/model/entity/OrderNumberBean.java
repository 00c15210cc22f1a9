/*
 * Carries six boxed Integer counts, three named for faults and three for services, each with a
 * plain getter and setter and nothing tying them together. It is Serializable, so instances can be
 * written and read by Java serialization, for example when handed between components.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.io.Serializable;

public class OrderNumberBean implements Serializable {
    /**
     * Counts are Integer rather than int, so each stays null until set; unboxing a null into an
     * int throws NullPointerException, so callers must check before doing arithmetic.
     */
    private Integer faultNumber;
    private Integer faultNotCheckNumber;
    private Integer faultNotAcceptNumber;
    private Integer serviceNumber;
    private Integer serviceNotCheckNumber;
    private Integer serviceNotAcceptNumber;

    public Integer getFaultNumber() {
        return faultNumber;
    }

    public void setFaultNumber(Integer faultNumber) {
        this.faultNumber = faultNumber;
    }

    public Integer getFaultNotCheckNumber() {
        return faultNotCheckNumber;
    }

    public void setFaultNotCheckNumber(Integer faultNotCheckNumber) {
        this.faultNotCheckNumber = faultNotCheckNumber;
    }

    public Integer getFaultNotAcceptNumber() {
        return faultNotAcceptNumber;
    }

    public void setFaultNotAcceptNumber(Integer faultNotAcceptNumber) {
        this.faultNotAcceptNumber = faultNotAcceptNumber;
    }

    public Integer getServiceNumber() {
        return serviceNumber;
    }

    public void setServiceNumber(Integer serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public Integer getServiceNotCheckNumber() {
        return serviceNotCheckNumber;
    }

    public void setServiceNotCheckNumber(Integer serviceNotCheckNumber) {
        this.serviceNotCheckNumber = serviceNotCheckNumber;
    }

    public Integer getServiceNotAcceptNumber() {
        return serviceNotAcceptNumber;
    }

    public void setServiceNotAcceptNumber(Integer serviceNotAcceptNumber) {
        this.serviceNotAcceptNumber = serviceNotAcceptNumber;
    }
}
