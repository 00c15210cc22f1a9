/*
 * One template: id, name, projectId, type, status and release flags, a maximum task time and the
 * systems it covers. Only id, name and isSelected have setters, so those are the values callers
 * may change. The nested TemplateSystemsBean carries nothing but a system id.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.util.List;

public class TemplateMainBean {
    private int id;
    private String name;
    private String projectId;
    // 0: 巡检 1: 维护
    private int type;
    private int status;
    private int isRelease;
    private long maxTaskTime;
    private List<TemplateSystemsBean> templateSystems;
    /**
     * Held as an int rather than a boolean, so callers set and compare numeric values.
     */
    private int isSelected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProjectId() {
        return projectId;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getIsRelease() {
        return isRelease;
    }

    public long getMaxTaskTime() {
        return maxTaskTime;
    }

    public List<TemplateSystemsBean> getTemplateSystems() {
        return templateSystems;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public static class TemplateSystemsBean {
        private long systemId;

        public long getSystemId() {
            return systemId;
        }
    }
}
