/*
 * Mutable filter record: setters let one party fill in project, systems, time span and a sporadic
 * flag before another reads them back.
 */
package com.pelmelio.ops.mvp.model.entity;

/**
 * Filter of the archive screens, passed from the filter bar to the list fragments.
 */
public class ArchiveBean {
    /**
     * A long here, while AddressBean keeps projectId as an int, so passing a value from this
     * filter to an address narrows it.
     */
    private long projectId;
    private String projectName;
    /**
     * One String for all chosen systems, so several ids must be packed into a single text value.
     */
    private String systemIds;
    /**
     * Start and end are Strings, unlike the long times of ArchiveTaskBean, so their format is
     * whatever the caller passes to the setter.
     */
    private String startTime;
    private String endTime;
    /**
     * An int flag that reads 0 until setIsSporadic is called.
     */
    private int isSporadic;

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getSystemIds() {
        return systemIds;
    }

    public void setSystemIds(String systemIds) {
        this.systemIds = systemIds;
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

    public int getIsSporadic() {
        return isSporadic;
    }

    public void setIsSporadic(int isSporadic) {
        this.isSporadic = isSporadic;
    }
}
