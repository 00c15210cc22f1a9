/*
 * Holds the records list of template entries as TemplateMainBean, read-only.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.util.List;

public class TemplateBean {
    private List<TemplateMainBean> records;

    public List<TemplateMainBean> getRecords() {
        return records;
    }
}
