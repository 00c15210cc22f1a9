/*
 * Wraps either a header title or one check-item option for a sectioned list adapter. An option row
 * can also carry its parent check item.
 */
package com.pelmelio.ops.mvp.model.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CheckItemSection extends SectionEntity<CheckDeviceItemsOptionsBean> {

    /**
     * Set only after construction, through the field or setItemsBean, so it stays null until then.
     */
    public CheckDeviceItemsBean itemsBean;

    public CheckItemSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CheckItemSection(CheckDeviceItemsOptionsBean t) {
        super(t);
    }

    public CheckDeviceItemsBean getItemsBean() {
        return itemsBean;
    }

    public void setItemsBean(CheckDeviceItemsBean itemsBean) {
        this.itemsBean = itemsBean;
    }
}
