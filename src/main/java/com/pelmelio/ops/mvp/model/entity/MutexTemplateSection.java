/*
 * Lets a sectioned list mix header rows built from a title with rows that each wrap one
 * MutexTemplateBean.
 */
package com.pelmelio.ops.mvp.model.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MutexTemplateSection extends SectionEntity<MutexTemplateBean> {

    public MutexTemplateSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MutexTemplateSection(MutexTemplateBean t) {
        super(t);
    }
}
