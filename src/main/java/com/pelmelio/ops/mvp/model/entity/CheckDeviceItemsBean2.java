/*
 * Write-only: the fields are set through setters and have no getters, so they are read only when
 * the object is serialized. Serializable lets it be passed as a whole.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Upload copy of a CheckDeviceItemsBean: the result of one check item.
 */
public class CheckDeviceItemsBean2 implements Serializable {
    private Long id;
    /**
     * checkTime is text, not a long, so its format is fixed by the caller.
     */
    private String checkTime;
    private int noCheck;
    private String remark;
    private List<CheckDeviceItemsOptionsBean2> taskCheckItemOptions;

    public void setId(Long id) {
        this.id = id;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public void setNoCheck(int noCheck) {
        this.noCheck = noCheck;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTaskCheckItemOptions(List<CheckDeviceItemsOptionsBean2> taskCheckItemOptions) {
        this.taskCheckItemOptions = taskCheckItemOptions;
    }
}
