/*
 * greenDAO entity with only an id key and a project id. Both have setters, and the no-argument
 * form leaves id null until the row is stored.
 */
package com.pelmelio.ops.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * An engineer of a project kept for offline use.
 */
@Entity
public class Engineer2Bean {
    @Id
    private Long id;
    private long projectId;

    public Engineer2Bean(Long id, long projectId) {
        this.id = id;
        this.projectId = projectId;
    }

    public Engineer2Bean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getProjectId() {
        return this.projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }
}
