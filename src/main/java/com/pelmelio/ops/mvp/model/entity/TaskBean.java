/*
 * A page of TaskMainBean records with the page count and the total record count, readable only
 * through getters.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.util.List;

public class TaskBean {
    private int pages;
    private int total;
    private List<TaskMainBean> records;

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public List<TaskMainBean> getRecords() {
        return records;
    }
}
