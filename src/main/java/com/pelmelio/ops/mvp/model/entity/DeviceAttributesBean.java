/*
 * Read-only device attribute pair: an int id, a name and its value as text.
 */
package com.pelmelio.ops.mvp.model.entity;

public class DeviceAttributesBean {
    private int id;
    private String name;
    private String value;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
