/*
 * One workload entry: userUuid and userName, a startTime, and a minute value. Those four have
 * setters, so callers edit them in place. id and isModify have none, so edits through this object
 * leave both as they were.
 */
package com.pelmelio.ops.mvp.model.entity;

public class WorkloadBean {
    private int id;
    private String userUuid;
    private String userName;
    private long startTime;
    private int minute;
    // 1: 当前用户可修改
    private int isModify;

    public int getId() {
        return id;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getIsModify() {
        return isModify;
    }
}
