/*
 * Holds one material entry: brand, model, name, unit, creator, several inventory counts, a
 * transfer order id and two int flags for local and add-or-modify state. resultBean copies six of
 * these fields into a new MyMaterialResultBean. The rest, including uId, create, the other counts,
 * transferOrderId and both flags, stay only on this bean.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.io.Serializable;

public class MyMaterialBean implements Serializable {


    /**
     * infoId is a primitive long, so an unset value reads as 0 rather than null. The same holds
     * for transferOrderId and the long counts below.
     */
    private long infoId;
    private String uId;
    private String brand;
    private UserBean create;
    private String model;
    private String name;

    /**
     * This is the only boxed count, so it alone can be null, while the other counts default to
     * zero.
     */
    private Integer practicalInventory;
    private long allUserInventory;
    //单位
    private String unit;
    //可用库存
    private long usableInventory;
    //库存
    private long inventory;

    //转单
    private long transferOrderId;

    //是否为本地
    private int isLocal;
    //添加或编辑
    private int isAddOrModify;

    public long getInfoId() {
        return infoId;
    }

    public void setInfoId(long infoId) {
        this.infoId = infoId;
    }

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public UserBean getCreate() {
        return create;
    }

    public void setCreate(UserBean create) {
        this.create = create;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPracticalInventory() {
        return practicalInventory;
    }

    public void setPracticalInventory(Integer practicalInventory) {
        this.practicalInventory = practicalInventory;
    }

    public long getAllUserInventory() {
        return allUserInventory;
    }

    public void setAllUserInventory(long allUserInventory) {
        this.allUserInventory = allUserInventory;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public long getUsableInventory() {
        return usableInventory;
    }

    public void setUsableInventory(long usableInventory) {
        this.usableInventory = usableInventory;
    }

    public long getInventory() {
        return inventory;
    }

    public void setInventory(long inventory) {
        this.inventory = inventory;
    }

    public long getTransferOrderId() {
        return transferOrderId;
    }

    public void setTransferOrderId(long transferOrderId) {
        this.transferOrderId = transferOrderId;
    }

    public int getIsLocal() {
        return isLocal;
    }

    public void setIsLocal(int isLocal) {
        this.isLocal = isLocal;
    }

    public int getIsAddOrModify() {
        return isAddOrModify;
    }

    public void setIsAddOrModify(int isAddOrModify) {
        this.isAddOrModify = isAddOrModify;
    }

    /**
     * Copies infoId, name, brand, model, unit and inventory into a fresh result bean. String
     * values are shared, not duplicated. For example, a bean with inventory 12 and usableInventory
     * 5 yields a result carrying inventory 12 and no usable amount.
     */
    public MyMaterialResultBean resultBean() {
        MyMaterialResultBean resultBean = new MyMaterialResultBean();
        resultBean.setInfoId(getInfoId());
        resultBean.setName(getName());
        resultBean.setBrand(getBrand());
        resultBean.setModel(getModel());
        resultBean.setUnit(getUnit());
        // Takes the plain inventory field, not usableInventory, practicalInventory or
        // allUserInventory.
        resultBean.setInventory(getInventory());
        return resultBean;
    }
}
