/*
 * Lets a sectioned list mix header rows built from a title string with rows that each wrap one
 * DeviceMainBean.
 */
package com.pelmelio.ops.mvp.model.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class DeviceConfigureTodoSection extends SectionEntity<DeviceMainBean> {
    public DeviceConfigureTodoSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public DeviceConfigureTodoSection(DeviceMainBean t) {
        super(t);
    }
}
