/*
 * Holds a Long id and a string value; the two-argument constructor sets both, while the
 * no-argument one leaves both null for later setters.
 */
package com.pelmelio.ops.mvp.model.entity;

public class PushRegidBean {

    private Long id;

    private String mRegId;

    public PushRegidBean(Long id, String mRegId) {
        this.id = id;
        this.mRegId = mRegId;
    }

    public PushRegidBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMRegId() {
        return this.mRegId;
    }

    public void setMRegId(String mRegId) {
        this.mRegId = mRegId;
    }
}
