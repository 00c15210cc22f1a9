/*
 * Pairs a token string and a message with a UserBean, all read through getters only.
 */
package com.pelmelio.ops.mvp.model.entity;

public class TokenBean {
    private String token;
    private String message;
    private UserBean user;

    public String getToken() {
        return token;
    }

    public String getMessage() {
        return message;
    }

    public UserBean getUser() {
        return user;
    }
}
