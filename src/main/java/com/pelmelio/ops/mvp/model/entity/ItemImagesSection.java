/*
 * Lets a sectioned image list mix header rows built from a title with rows that each wrap one
 * TaskImageBean.
 */
package com.pelmelio.ops.mvp.model.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ItemImagesSection extends SectionEntity<TaskImageBean> {

    public ItemImagesSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ItemImagesSection(TaskImageBean t) {
        super(t);
    }

}
