/*
 * Holds the records of one work order result together with a pages count, both read-only.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.util.List;

public class WorkOrderBean {
    private int pages;
    private List<WorkOrderMainBean> records;

    public int getPages() {
        return pages;
    }

    public List<WorkOrderMainBean> getRecords() {
        return records;
    }
}
