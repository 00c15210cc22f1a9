/*
 * Holds one page of archived tasks: the records shown here and total across every page. Each
 * record pairs an ArchiveTaskBean with a problem type, a remark and a user uuid.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.util.List;

public class ArchiveTaskPageBean {
    private List<RecordsBean> records;
    private int total;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public static class RecordsBean {
        private int id;
        // 问题类型:0-合同未签订|1-合同未找到|2-周期未找到
        private Integer problemType;
        private String remark;
        private String userUuid;
        private ArchiveTaskBean task;

        public int getId() {
            return id;
        }

        /**
         * Boxed, so the result can be null when no type is set; assigning it to an int throws
         * NullPointerException.
         */
        public Integer getProblemType() {
            return problemType;
        }

        public String getRemark() {
            return remark;
        }

        public String getUserUuid() {
            return userUuid;
        }

        public ArchiveTaskBean getTask() {
            return task;
        }
    }
}
