/*
 * A task report file stored as a greenDAO entity. id, name and url become table columns, while
 * isSelected is a @Transient flag that lives only in memory. The three-argument constructor takes
 * exactly the stored columns.
 */
package com.pelmelio.ops.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.io.Serializable;

/**
 * A report file of a task.
 */
@Entity
public class TaskReports implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    private Long id;
    private String name;
    private String url;
    @Transient
    private int isSelected;

    public TaskReports(Long id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    public TaskReports() {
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

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsSelected() {
        return this.isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
