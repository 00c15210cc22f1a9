/*
 * Describes one task plan's template together with the template it is paired against as mutex,
 * plus the plan name and its start and end times.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.io.Serializable;

public class MutexTemplateBean implements Serializable {

    /**
     * Every numeric field is boxed, so each is null when absent. Unboxing one into a primitive,
     * such as long end = getEndAt(), throws NullPointerException in that case.
     */
    private Long endAt;
    private String planName;
    private Long startAt;
    private Integer taskPlanId;
    private Integer templateId;
    private String templateName;

    /**
     * Names the other template in the pair. Nothing here checks that it differs from templateId.
     */
    private Integer mutexTemplateId;
    private String mutexTemplateName;

    public Long getEndAt() {
        return endAt;
    }

    public void setEndAt(Long endAt) {
        this.endAt = endAt;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public Long getStartAt() {
        return startAt;
    }

    public void setStartAt(Long startAt) {
        this.startAt = startAt;
    }

    public Integer getTaskPlanId() {
        return taskPlanId;
    }

    public void setTaskPlanId(Integer taskPlanId) {
        this.taskPlanId = taskPlanId;
    }

    public Integer getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public Integer getMutexTemplateId() {
        return mutexTemplateId;
    }

    public void setMutexTemplateId(Integer mutexTemplateId) {
        this.mutexTemplateId = mutexTemplateId;
    }

    public String getMutexTemplateName() {
        return mutexTemplateName;
    }

    public void setMutexTemplateName(String mutexTemplateName) {
        this.mutexTemplateName = mutexTemplateName;
    }
}
