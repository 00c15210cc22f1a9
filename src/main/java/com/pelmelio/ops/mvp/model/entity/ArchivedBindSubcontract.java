/*
 * Records a subcontract cycle bound within a project and contract, with who created it and when.
 * Only projectName has a setter, so it is the one field code can change after the object is built.
 */
package com.pelmelio.ops.mvp.model.entity;

public class ArchivedBindSubcontract {
    private String projectName;
    private String contractName;
    private String subcontractName;
    private TaskSubcontractCyclesBean subcycle;
    private long createdAt;
    private String createdUserName;
    /**
     * The creator's uuid is kept next to the name, so the user can be told apart even when two
     * display names match.
     */
    private String createdUserUuid;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getContractName() {
        return contractName;
    }

    public String getSubcontractName() {
        return subcontractName;
    }

    public TaskSubcontractCyclesBean getSubcycle() {
        return subcycle;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getCreatedUserName() {
        return createdUserName;
    }

    public String getCreatedUserUuid() {
        return createdUserUuid;
    }
}
