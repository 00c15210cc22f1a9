/*
 * Wraps a list of beacon records; getRecords is null until the list is filled.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.util.List;

public class BlueToothBean {
    private List<BlueToothMainBean> records;

    public List<BlueToothMainBean> getRecords() {
        return records;
    }
}
