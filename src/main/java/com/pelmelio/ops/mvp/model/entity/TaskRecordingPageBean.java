/*
 * Holds the records list of one task recording result, exposed read-only.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.util.List;

public class TaskRecordingPageBean {
    private List<TaskRecordingBean> records;

    public List<TaskRecordingBean> getRecords() {
        return records;
    }
}
