/*
 * greenDAO entity for one message row with content, a target type string and a long creation time;
 * each field has a getter and a setter.
 */
package com.pelmelio.ops.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A push message shown on the my-info page.
 */
@Entity
public class MessageBean {
    /**
     * Boxed Long, so a new message can be created with a null id before it is stored.
     */
    @Id
    private Long id;
    private String content;
    // ORDER_REPAIR, ORDER_DECO, TASK_INSPECT ...
    private String targetType;
    /**
     * createdAt is a plain long with no unit fixed here.
     */
    private long createdAt;

    /**
     * Sets all four fields at once, in declared order.
     */
    public MessageBean(Long id, String content, String targetType, long createdAt) {
        this.id = id;
        this.content = content;
        this.targetType = targetType;
        this.createdAt = createdAt;
    }

    public MessageBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTargetType() {
        return this.targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
}
