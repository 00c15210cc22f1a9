/*
 * A named time slot whose name, start and end are fixed by the constructor, with selected as the
 * one int field that can change afterwards.
 */
package com.pelmelio.ops.mvp.model.entity;

public class OrderTimeBean {
    private String name;
    private String startTime;
    private String endTime;
    private int selected;

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    /**
     * Arguments come as name, selected, start, end, not in field order; e.g. new
     * OrderTimeBean("A", 1, "08:00", "12:00") sets selected to 1 and the slot to 08:00 through
     * 12:00.
     */
    public OrderTimeBean(String name, int selected, String startTime, String endTime) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
        this.selected = selected;
    }
}
