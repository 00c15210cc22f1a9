/*
 * Read-only pairing of a template name with its list of MutexTemplateBean entries, filled without
 * setters.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.util.List;

public class ResultMutexTemplateBean {
    private String templateName;
    private List<MutexTemplateBean> mutexTemplates;

    public String getTemplateName() {
        return templateName;
    }

    public List<MutexTemplateBean> getMutexTemplates() {
        return mutexTemplates;
    }
}
