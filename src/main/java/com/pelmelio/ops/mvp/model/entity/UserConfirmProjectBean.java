/*
 * Links a project, by projectId and projectName, to a confirmation state: status, the isConfirm
 * flag, confirmAt and confirmName. The record has its own id apart from projectId. Fields are only
 * read; nothing in the class assigns them.
 */
package com.pelmelio.ops.mvp.model.entity;

public class UserConfirmProjectBean {
    private int id;
    private int projectId;
    private String projectName;
    private int status;
    private int isConfirm;
    private long confirmAt;
    private String confirmName;

    public int getId() {
        return id;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getStatus() {
        return status;
    }

    public int getIsConfirm() {
        return isConfirm;
    }

    public long getConfirmAt() {
        return confirmAt;
    }

    public String getConfirmName() {
        return confirmName;
    }
}
