/*
 * Wraps a list of subcontracts, each nesting its TaskSubcontractBean one level down under
 * subcontractDetail.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.util.List;

public class AutoSubSystem {
    private List<SubcontractsBean> subcontracts;

    public List<SubcontractsBean> getSubcontracts() {
        return subcontracts;
    }

    public static class SubcontractsBean {
        private TaskSubcontractBean subcontractDetail;

        public TaskSubcontractBean getSubcontractDetail() {
            return subcontractDetail;
        }
    }
}
