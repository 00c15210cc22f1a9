/*
 * Child row of the same list. It is a MultiItemEntity but not expandable, so it has no rows below
 * it. parentId links it to a parent by id, and all fields are read-only.
 */
package com.pelmelio.ops.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelmelio.ops.mvp.ui.adapter.ExpandaDeviceListAdapter;

import java.util.List;

/**
 * A child device row of the expandable device list, copied from a CheckDeviceBean.
 */
public class ExpandCheckDeviceBean2 implements MultiItemEntity {
    private long id;
    private int parentId;
    private String name;
    private String location;
    private String locationId;
    private String qrCode;
    private int position;
    private int isChange;
    private int isUse;
    private int isMustCheck;
    /**
     * Each child row carries its own check item list, apart from its parent's.
     */
    private List<CheckDeviceItemsBean> taskCheckItems;

    public long getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getQrCode() {
        return qrCode;
    }

    public int getPosition() {
        return position;
    }

    public int getIsChange() {
        return isChange;
    }

    public int getIsUse() {
        return isUse;
    }

    public int getIsMustCheck() {
        return isMustCheck;
    }

    public List<CheckDeviceItemsBean> getTaskCheckItems() {
        return taskCheckItems;
    }

    /**
     * Returns the adapter's level-1 view type, which selects the child layout.
     */
    @Override
    public int getItemType() {
        return ExpandaDeviceListAdapter.TYPE_LEVEL_1;
    }
}
