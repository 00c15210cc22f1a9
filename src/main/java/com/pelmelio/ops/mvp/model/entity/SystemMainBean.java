/*
 * A greenDAO entity for one system, and also the element type that ProjectBean stores as JSON in
 * its systemList column, so its Java field names become the keys of that JSON. offline is an int
 * flag compared against 1, and a fixed serialVersionUID keeps the serialized form stable.
 */
package com.pelmelio.ops.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

@Entity
public class SystemMainBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The boxed Long key can be null on a new system, letting the database assign one on insert.
     */
    @Id
    private Long id;
    private String name;
    private String type;
    private String supplierName;
    // 1: 已离线
    private int offline;

    /**
     * Takes every field in declaration order; the no-argument constructor leaves strings null and
     * offline 0.
     */
    public SystemMainBean(Long id, String name, String type, String supplierName, int offline) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.supplierName = supplierName;
        this.offline = offline;
    }

    public SystemMainBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSupplierName() {
        return this.supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public int getOffline() {
        return this.offline;
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }
}
