/*
 * Read-only problem data: a project reference, a title, a description and a list of majors, each
 * reduced to an engineerMajorId.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.util.List;

/**
 * A problem that a change order is created from.
 */
public class ProblemBean {
    /**
     * projectId is a boxed Long and engineerMajorId a boxed Integer, so either can be null;
     * unboxing a null one into long or int throws NullPointerException.
     */
    private Long projectId;
    private String projectName;
    private String title;
    private String describe;
    private List<MajorListBean> majorList;

    public Long getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public List<MajorListBean> getMajorList() {
        return majorList;
    }

    public static class MajorListBean {
        private Integer engineerMajorId;

        public Integer getEngineerMajorId() {
            return engineerMajorId;
        }
    }
}
