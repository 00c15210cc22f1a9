/*
 * Holds a nullable Long id, a user string, a primitive long task id and a height kept as a String.
 * The four-argument constructor sets every field, while the empty one leaves id and the strings
 * null and taskId at 0.
 */
package com.pelmelio.ops.mvp.model.entity;

public class WebPageBean {
    private Long id;
    private String userUuid;
    private long taskId;

    private String height;

    public WebPageBean(Long id, String userUuid, long taskId, String height) {
        this.id = id;
        this.userUuid = userUuid;
        this.taskId = taskId;
        this.height = height;
    }

    public WebPageBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTaskId() {
        return this.taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getHeight() {
        return this.height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getUserUuid() {
        return this.userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
