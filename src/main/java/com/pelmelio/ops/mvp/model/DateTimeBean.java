package com.pelmelio.ops.mvp.model;

/**
 * One entry of the home page state or time-range sheets, carried as JSON in the sheet item tag.
 */
public class DateTimeBean {
    private String title;
    private int state;
    private String startTime;
    private String endTime;

    public String getTitle() {
        return title;
    }

    public int getState() {
        return state;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * State entry: startTime and endTime stay null.
     */
    public DateTimeBean(String title, int state) {
        this.title = title;
        this.state = state;
    }

    /**
     * Time-range entry: state stays 0, so a state of 0 alone does not tell the two kinds apart.
     */
    public DateTimeBean(String title, String startTime, String endTime) {
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
