/*
 * Links one user to one shift through scheduleItemId and userUuid, and carries the user, this
 * assignment's own start and end times and the user's sign-in record.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.io.Serializable;

public class ScheduleUsersBean implements Serializable {
    private long id;
    private long scheduleItemId;
    private String userUuid;
    private UserBean user;
    private long startTime;
    private long endTime;
    // 本人在此班次的打卡记录
    private SignInBean signIn;

    public long getId() {
        return id;
    }

    public long getScheduleItemId() {
        return scheduleItemId;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public UserBean getUser() {
        return user;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * startTime and endTime are the only times here with setters; the shift's own times stay in
     * ScheduleBean and are not touched by these.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public SignInBean getSignIn() {
        return signIn;
    }

    /**
     * signIn may be null when no record has been set, so readers check it before using its times.
     */
    public void setSignIn(SignInBean signIn) {
        this.signIn = signIn;
    }
}
