/*
 * Holds two strings with getters and setters; it is Serializable and pins serialVersionUID so a
 * stored form stays readable while the class keeps compatible fields.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.io.Serializable;

public class TimeBean implements Serializable {
    private static final long serialVersionUID = 242238408193663755L;
    private String allTime;
    private String formTime;

    public String getAllTime() {
        return allTime;
    }

    public void setAllTime(String allTime) {
        this.allTime = allTime;
    }

    public String getFormTime() {
        return formTime;
    }

    public void setFormTime(String formTime) {
        this.formTime = formTime;
    }
}
