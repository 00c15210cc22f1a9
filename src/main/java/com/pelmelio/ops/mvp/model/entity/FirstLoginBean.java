/*
 * greenDAO entity for the login flag and the server environment. Every field has a getter and a
 * setter, so the row can be updated in place.
 */
package com.pelmelio.ops.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The single row (id 1) that keeps the login state and the chosen server environment.
 */
@Entity
public class FirstLoginBean {
    @Id
    private Long id;
    /**
     * The getter for this boolean is getFirstLogin, not isFirstLogin.
     */
    private boolean firstLogin;
    // 0: 正式 1: 测试 2: 预发布 3: 最新测试
    private int environment;

    /**
     * Sets all three fields; the no-argument form leaves firstLogin false and environment 0.
     */
    public FirstLoginBean(Long id, boolean firstLogin, int environment) {
        this.id = id;
        this.firstLogin = firstLogin;
        this.environment = environment;
    }

    public FirstLoginBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getFirstLogin() {
        return this.firstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    public int getEnvironment() {
        return this.environment;
    }

    public void setEnvironment(int environment) {
        this.environment = environment;
    }
}
