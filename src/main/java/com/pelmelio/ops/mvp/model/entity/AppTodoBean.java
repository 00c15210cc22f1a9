package com.pelmelio.ops.mvp.model.entity;

/**
 * One to-do entry of the home page; isNative 1 opens a native screen chosen by code, otherwise url.
 */
public class AppTodoBean {
    /**
     * Only consulted when isNative is 1; otherwise url is used.
     */
    private String code;
    private String title;
    private String content;
    /**
     * Stays 0 when the payload omits it.
     */
    private int number;
    /**
     * Compared against 1 only, so an absent value of 0 falls back to url.
     */
    private int isNative;
    private String url;
    // 排序
    private int position;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getNumber() {
        return number;
    }

    public int getIsNative() {
        return isNative;
    }

    public String getUrl() {
        return url;
    }

    public int getPosition() {
        return position;
    }
}
