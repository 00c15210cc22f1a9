/*
 * Read-only name and value pair for a model, both text.
 */
package com.pelmelio.ops.mvp.model.entity;

public class ModelBean {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
