/*
 * One read-only log entry: a title and content with a long createdAt, exposed only through
 * getters.
 */
package com.pelmelio.ops.mvp.model.entity;

public class OvertimeApplyLogBean {
    private String title;
    private String content;
    private long createdAt;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
