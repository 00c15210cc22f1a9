/*
 * Wraps one page of task history records; getRecords is null until the list is filled.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.util.List;

public class DeviceItemHistoryPageBean {
    private List<TaskHistoryBean> records;

    public List<TaskHistoryBean> getRecords() {
        return records;
    }
}
