/*
 * Links a userUuid and its UserBean to a status and comments; every field is read-only.
 */
package com.pelmelio.ops.mvp.model.entity;

public class satetyMemberAssignBean {
    private String userUuid;
    private UserBean user;
    // 1: 已处理
    private int status;
    private String comments;

    public String getUserUuid() {
        return userUuid;
    }

    public UserBean getUser() {
        return user;
    }

    public int getStatus() {
        return status;
    }

    public String getComments() {
        return comments;
    }
}
