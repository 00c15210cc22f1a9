/*
 * One page of devices, with an int pages value beside the records list; both are read-only here.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.util.List;

public class DeviceBean {
    private int pages;
    private List<DeviceMainBean> records;

    public int getPages() {
        return pages;
    }

    public List<DeviceMainBean> getRecords() {
        return records;
    }
}
