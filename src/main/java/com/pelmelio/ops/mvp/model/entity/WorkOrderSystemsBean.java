/*
 * Serializable holder of a single system id, read-only.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.io.Serializable;

public class WorkOrderSystemsBean implements Serializable {
    private int systemId;

    public int getSystemId() {
        return systemId;
    }
}
