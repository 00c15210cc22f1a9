/*
 * Built field by field through setters and exposing no getters; name, brand, model and unit stay
 * null and infoId and inventory stay 0 until their setters run, so an unset line carries those
 * defaults.
 */
package com.pelmelio.ops.mvp.model.entity;

/**
 * A material line as it is uploaded with an order.
 */
public class MyMaterialResultBean {
    private long infoId;
    private String name;
    private String brand;
    private String model;
    private String unit;
    private long inventory;

    public void setInfoId(long infoId) {
        this.infoId = infoId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setInventory(long inventory) {
        this.inventory = inventory;
    }
}
