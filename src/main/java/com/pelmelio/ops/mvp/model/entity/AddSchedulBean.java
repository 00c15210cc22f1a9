/*
 * Wraps one int id, exposed through a getter with no setter.
 */
package com.pelmelio.ops.mvp.model.entity;

public class AddSchedulBean {
    private int id;

    public int getId() {
        return id;
    }
}
