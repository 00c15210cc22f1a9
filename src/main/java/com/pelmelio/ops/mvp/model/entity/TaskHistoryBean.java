/*
 * A greenDAO entity storing a past check result by name, with checkTime kept as millisecond text.
 * Parse it, e.g. with Long.parseLong, before comparing times, because text order differs from
 * numeric order when lengths differ: "999" sorts after "1000".
 */
package com.pelmelio.ops.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * An earlier result of a check item.
 */
@Entity
public class TaskHistoryBean implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    private Long id;
    private String name;
    // 毫秒时间戳
    private String checkTime;

    public TaskHistoryBean(Long id, String name, String checkTime) {
        this.id = id;
        this.name = name;
        this.checkTime = checkTime;
    }

    public TaskHistoryBean() {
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

    public String getCheckTime() {
        return this.checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }
}
