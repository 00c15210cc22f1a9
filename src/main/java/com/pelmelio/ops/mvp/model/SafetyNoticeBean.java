/*
 * A greenDAO entity with three columns: a Long key and two strings for the notice name and
 * content.
 */
package com.pelmelio.ops.mvp.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 安全注意事项：巡检时新增的现场情况和提醒事项，随 CheckBean 以 JSON 保存。
 */
@Entity
public class SafetyNoticeBean {
    /**
     * The key is a boxed Long so it can be null; greenDAO lets the database assign the key when an
     * entity with a null id is inserted.
     */
    @Id
    private Long id;
    private String name;
    private String content;

    /**
     * Sets all three columns in one step. The no-argument constructor below leaves them null until
     * the setters run.
     */
    public SafetyNoticeBean(Long id, String name, String content) {
        this.id = id;
        this.name = name;
        this.content = content;
    }

    public SafetyNoticeBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
