/*
 * Read-only shift data: long start and end times, a remark, an isShowtimes int, the assigned
 * ScheduleUsersBean entries and the SignInBean time cards. It is Serializable so it can travel as
 * one object, and both element classes declare Serializable as that requires.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One shift of a schedule with its users and their sign-in records.
 */
public class ScheduleBean implements Serializable {
    private int id;
    private String remark;
    private long startTime;
    private long endTime;
    private int isShowtimes;
    private List<ScheduleUsersBean> scheduleUsers;
    private List<SignInBean> timeCards;

    public int getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getIsShowtimes() {
        return isShowtimes;
    }

    public List<ScheduleUsersBean> getScheduleUsers() {
        return scheduleUsers;
    }

    public List<SignInBean> getTimeCards() {
        return timeCards;
    }
}
