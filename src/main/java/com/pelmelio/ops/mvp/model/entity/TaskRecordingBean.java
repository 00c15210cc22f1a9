package com.pelmelio.ops.mvp.model.entity;

/**
 * Read-only: there are no setters or constructor, so the fields are only filled when the object is
 * deserialized.
 */
public class TaskRecordingBean {
    // int: the record screens hand it on as the int extra "taskId"
    private int id;
    private String templateName;
    private long startTime;

    public int getId() {
        return id;
    }

    public String getTemplateName() {
        return templateName;
    }

    public long getStartTime() {
        return startTime;
    }
}
