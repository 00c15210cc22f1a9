/*
 * A template item with a numeric id, a name and a type string, exposed through getters only.
 */
package com.pelmelio.ops.mvp.model.entity;

public class TemplateItemBean {
    private long id;
    private String name;
    private String type;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
