/*
 * Stores a named location tied to one project as a greenDAO entity keyed by id, and is
 * Serializable with a fixed version id.
 */
package com.pelmelio.ops.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * A location of a project's devices.
 */
@Entity
public class AddressBean implements Serializable {
    /**
     * Fixed at 1, so serialized copies stay readable as long as the field layout is kept.
     */
    private static final long serialVersionUID = 1L;
    /**
     * A boxed Long can hold null, which greenDAO takes as no key yet when inserting.
     */
    @Id
    private Long id;
    private String name;
    /**
     * A plain int, so an address always reports some project id, 0 when unset.
     */
    private int projectId;

    public AddressBean(Long id, String name, int projectId) {
        this.id = id;
        this.name = name;
        this.projectId = projectId;
    }

    public AddressBean() {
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

    public int getProjectId() {
        return this.projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }
}
