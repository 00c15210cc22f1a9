/*
 * Wraps one page of change orders; getRecords is null until the list is filled.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.util.List;

public class ChangerOrderListBean {
    private List<ChangerOrderDetailBean> records;

    public List<ChangerOrderDetailBean> getRecords() {
        return records;
    }
}
