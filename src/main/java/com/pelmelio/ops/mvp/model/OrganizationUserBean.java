/*
 * Serializable group of engineers under a label title, tied to a system id and carrying an edit
 * flag.
 */
package com.pelmelio.ops.mvp.model;

import com.pelmelio.ops.mvp.model.entity.EngineerBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrganizationUserBean implements Serializable {
    private String title; //标签名称
    /**
     * Starts as an empty ArrayList, so the three-argument constructor yields a non-null list that
     * callers can add to.
     */
    private List<EngineerBean> users = new ArrayList<>();
    private long systemId;
    private boolean isEdit; //是否编辑

    public OrganizationUserBean(String title, long systemId, boolean isEdit) {
        this.title = title;
        this.systemId = systemId;
        this.isEdit = isEdit;
    }

    public OrganizationUserBean(String title, List<EngineerBean> users, long systemId, boolean isEdit) {
        this.title = title;
        // Keeps the caller's list reference rather than a copy, so later changes to that list show
        // through getUsers; passing null replaces the default empty list with null.
        this.users = users;
        this.systemId = systemId;
        this.isEdit = isEdit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<EngineerBean> getUsers() {
        return users;
    }

    public void setUsers(List<EngineerBean> users) {
        this.users = users;
    }

    public long getSystemId() {
        return systemId;
    }

    public void setSystemId(long systemId) {
        this.systemId = systemId;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }
}
