package com.pelmelio.ops.mvp.model.entity;

public class TaskRecordingBean {
    private long id;
    private String templateName;
    private long startTime;

    public long getId() {
        return id;
    }

    public String getTemplateName() {
        return templateName;
    }

    public long getStartTime() {
        return startTime;
    }
}
