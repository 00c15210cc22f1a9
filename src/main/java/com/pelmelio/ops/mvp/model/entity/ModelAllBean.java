/*
 * Read-only model entry: a name and an int isSelected flag.
 */
package com.pelmelio.ops.mvp.model.entity;

public class ModelAllBean {
    private String name;
    private int isSelected;

    public String getName() {
        return name;
    }

    public int getIsSelected() {
        return isSelected;
    }
}
