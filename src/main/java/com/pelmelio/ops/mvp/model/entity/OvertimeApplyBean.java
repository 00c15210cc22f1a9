/*
 * One overtime application, read only through getters; applyHours is text rather than a number,
 * and status drives both its meaning and the display color from getStatusColor.
 */
package com.pelmelio.ops.mvp.model.entity;

public class OvertimeApplyBean {
    private long id;
    private String projectName;
    private String applyUuid;
    private String applyName;
    private String applyHours;
    private String applyReason;
    private long startAt;
    // 0 已取消 1 待提交 2 待审核 3 审核不通过 4 审核通过 5 待知晓 6 已知晓
    private int status;
    private String checkOpinion;
    // 当前用户是否为此项目的经理
    private boolean manager;

    public long getId() {
        return id;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getApplyUuid() {
        return applyUuid;
    }

    public String getApplyName() {
        return applyName;
    }

    public String getApplyHours() {
        return applyHours;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public long getStartAt() {
        return startAt;
    }

    public int getStatus() {
        return status;
    }

    public String getCheckOpinion() {
        return checkOpinion;
    }

    public boolean isManager() {
        return manager;
    }

    /**
     * Maps status to a "#RRGGBB" string: 0 and 3 each get their own color and 4 and 6 share one,
     * while 1, 2, 5 and any unlisted value fall to the default; e.g. status 5 returns the same
     * string as status 1.
     */
    public String getStatusColor() {
        switch (status) {
            case 0:
                return "#B6B6B4";
            case 3:
                return "#C43C2A";
            case 4:
            case 6:
                return "#31B484";
            default:
                return "#F87A34";
        }
    }
}
