/*
 * One cycle of a subcontract, named, running from startTime to endTime. selected is the only field
 * with a setter, so it is the one value callers change after the object is built.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.io.Serializable;

public class TaskSubcontractCyclesBean implements Serializable {
    private long id;
    private String name;
    private long startTime;
    private long endTime;
    private int selected;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
