/*
 * Top row of a two-level adapter list. As an AbstractExpandableItem of ExpandCheckDeviceBean2 it
 * can hold child rows, and as a MultiItemEntity it tells the adapter which layout to use. It keeps
 * its own childs list and its check items; id, name, childs and parentPosition can be set, and the
 * rest are read-only.
 */
package com.pelmelio.ops.mvp.model.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelmelio.ops.mvp.ui.adapter.ExpandaDeviceListAdapter;

import java.util.List;

/**
 * A parent device row of the expandable device list, copied from a CheckDeviceBean.
 */
public class ExpandCheckDeviceBean extends AbstractExpandableItem<ExpandCheckDeviceBean2> implements MultiItemEntity {
    private long id;
    private int deviceId;
    private String name;
    private String location;
    private String locationId;
    private String qrCode;
    private int position;
    private int isChange;
    private int isUse;
    private int isMustCheck;
    private List<CheckDeviceItemsBean> taskCheckItems;
    /**
     * childs is a plain field apart from the sub items that AbstractExpandableItem keeps, so
     * setChilds does not by itself add sub items to the expandable item.
     */
    private List<ExpandCheckDeviceBean2> childs;
    // 在列表中的位置
    private int parentPosition;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public List<ExpandCheckDeviceBean2> getChilds() {
        return childs;
    }

    public void setChilds(List<ExpandCheckDeviceBean2> childs) {
        this.childs = childs;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    /**
     * Level 0 marks this row as the top of the tree for expanding and collapsing.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Returns the adapter's level-0 view type, so the row gets the parent layout.
     */
    @Override
    public int getItemType() {
        return ExpandaDeviceListAdapter.TYPE_LEVEL_0;
    }
}
