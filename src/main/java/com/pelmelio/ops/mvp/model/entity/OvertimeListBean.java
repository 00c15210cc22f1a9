/*
 * A page of OvertimeApplyBean records with the page count, readable only through getters.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.util.List;

public class OvertimeListBean {
    private int pages;
    private List<OvertimeApplyBean> records;

    public int getPages() {
        return pages;
    }

    public List<OvertimeApplyBean> getRecords() {
        return records;
    }
}
