/*
 * Wraps a ConfigBean.ReportBean.SubMenusBean for a sectioned list adapter: the flag-and-string
 * constructor makes a row with that header flag and text, the other a content row holding the
 * item.
 */
package com.pelmelio.ops.mvp.model.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class WorkbenchSection extends SectionEntity<ConfigBean.ReportBean.SubMenusBean> {
    public WorkbenchSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public WorkbenchSection(ConfigBean.ReportBean.SubMenusBean t) {
        super(t);
    }
}
