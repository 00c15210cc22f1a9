package com.pelmelio.ops.mvp.model.entity;

/**
 * An event this app put in the system calendar for a task.
 */
public class SysCalenderBean {
    /**
     * id identifies the event in the system calendar.
     */
    private long id;
    /**
     * Times are text; parse them before comparing.
     */
    private String startTime;
    private String endTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
