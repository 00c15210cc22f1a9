/*
 * A named schedule of a project, holding its shifts as ScheduleBean entries and the systems it
 * covers, each reduced to a systemId.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class ScheduleFilterBean implements Serializable {
    private int id;
    private String name;
    private long projectId;
    private List<ScheduleBean> scheduleItems;
    private List<ScheduleSystemsBean> scheduleSystems;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getProjectId() {
        return projectId;
    }

    public List<ScheduleBean> getScheduleItems() {
        return scheduleItems;
    }

    public List<ScheduleSystemsBean> getScheduleSystems() {
        return scheduleSystems;
    }

    /**
     * Static and Serializable in its own right, so the outer object's systems list serializes with
     * it; an element that could not be serialized would make the write fail with
     * NotSerializableException.
     */
    public static class ScheduleSystemsBean implements Serializable {
        private long systemId;

        public long getSystemId() {
            return systemId;
        }
    }
}
