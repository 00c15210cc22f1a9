/*
 * One sign-in record tying a shift and a user to long start and end times, read only through
 * getters and Serializable so it can sit inside ScheduleBean and ScheduleUsersBean.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.io.Serializable;

public class SignInBean implements Serializable {
    private long scheduleItemId;
    private String userUuid;
    private long startTime;
    private long endTime;

    public long getScheduleItemId() {
        return scheduleItemId;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
