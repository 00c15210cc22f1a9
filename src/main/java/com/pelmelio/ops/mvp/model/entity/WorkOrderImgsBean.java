/*
 * An image entry with an id, an img string and a numeric type. It is Serializable and read through
 * getters only.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.io.Serializable;

public class WorkOrderImgsBean implements Serializable {
    private int id;
    private String img;
    private int type;

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getType() {
        return type;
    }
}
