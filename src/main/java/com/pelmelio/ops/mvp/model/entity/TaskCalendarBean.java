/*
 * One calendar day with an int type code, both read only through getters; day is text, not a date
 * object.
 */
package com.pelmelio.ops.mvp.model.entity;

public class TaskCalendarBean {
    // yyyy-MM-dd
    private String day;
    // 10: 巡检 20: 维护 30: 两者都有
    private int type;

    public String getDay() {
        return day;
    }

    public int getType() {
        return type;
    }
}
