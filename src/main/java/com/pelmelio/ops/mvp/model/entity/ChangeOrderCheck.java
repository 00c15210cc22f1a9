/*
 * One check entry of a change order: a major's id, its name and comments; name is the only field
 * with a setter.
 */
package com.pelmelio.ops.mvp.model.entity;

public class ChangeOrderCheck {
    private int engineerMajorId;
    // 专业名称，由详情页按 engineerMajorId 填入
    private String name;
    private String comments;

    public int getEngineerMajorId() {
        return engineerMajorId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComments() {
        return comments;
    }
}
