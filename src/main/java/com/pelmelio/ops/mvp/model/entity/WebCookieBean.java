/*
 * Carries a code and a message, a list of urls with a current string, and an extra object that
 * holds a deviceId.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.util.List;

/**
 * A message posted by a web page through the JavaScript bridge.
 */
public class WebCookieBean {
    private int code;
    private String message;
    private List<String> urls;
    private String current;
    /**
     * Nothing in this class assigns extra, so it stays null unless filled from outside. Check it
     * before calling getDeviceId.
     */
    private ExtraBean extra;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getUrls() {
        return urls;
    }

    public String getCurrent() {
        return current;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public static class ExtraBean {
        private int deviceId;

        public int getDeviceId() {
            return deviceId;
        }
    }
}
