/*
 * Read-only log line of a change order: a title, a content text and a long creation time.
 */
package com.pelmelio.ops.mvp.model.entity;

public class ChangerOrderLogBean {
    private String title;
    private String content;
    private long createAt;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreateAt() {
        return createAt;
    }
}
