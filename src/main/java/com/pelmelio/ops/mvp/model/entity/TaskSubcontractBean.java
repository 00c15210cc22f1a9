/*
 * Holds one subcontract: id, number and name, a numeric status with its display name and color in
 * StatusBean, and its cycles. Fields are read through getters only. StatusBean and
 * TaskSubcontractCyclesBean are Serializable as well, so no declared type blocks Java
 * serialization of the whole object.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class TaskSubcontractBean implements Serializable {
    private long id;
    private String number;
    private String name;
    // 20: 生效中
    private int status;
    private StatusBean statusBean;
    private List<TaskSubcontractCyclesBean> cycles;

    public long getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public StatusBean getStatusBean() {
        return statusBean;
    }

    public List<TaskSubcontractCyclesBean> getCycles() {
        return cycles;
    }

    public static class StatusBean implements Serializable {
        private String statusName;
        private String color;

        public String getStatusName() {
            return statusName;
        }

        public String getColor() {
            return color;
        }
    }
}
