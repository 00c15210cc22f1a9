/*
 * A two-column greenDAO entity: the Long @Id key and a name. The two-argument constructor takes
 * both columns, and the no-argument one leaves them null.
 */
package com.pelmelio.ops.mvp.model.entity.demo;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * MVPArms demo entity.
 */
@Entity
public class CatBean {
    @Id
    private Long id;
    private String name;

    public CatBean(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public CatBean() {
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
}
