package com.pelmelio.ops.mvp.model.entity;

import java.util.List;

/**
 * A page of users; lastUuid is the cursor of the next page.
 */
public class UserEnginnerBean {
    private List<UserBean> users;
    /**
     * Passed back unchanged to fetch the next page.
     */
    private String lastUuid;

    public List<UserBean> getUsers() {
        return users;
    }

    public String getLastUuid() {
        return lastUuid;
    }
}
