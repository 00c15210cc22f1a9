/*
 * Read-only summary of one archived task, as nested in ArchiveTaskPageBean records, with names
 * held as text and times as long values.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.util.List;

public class ArchiveTaskBean {
    private int id;
    private int type;
    private String serialNumber;
    private String templateName;
    private String projectName;
    /**
     * Engineers are kept as plain strings rather than objects.
     */
    private List<String> engineers;
    /**
     * Times are long values, unlike the String times of ArchiveBean, so moving a value between
     * them needs formatting or parsing.
     */
    private long startTime;
    private long endTime;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getProjectName() {
        return projectName;
    }

    public List<String> getEngineers() {
        return engineers;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
