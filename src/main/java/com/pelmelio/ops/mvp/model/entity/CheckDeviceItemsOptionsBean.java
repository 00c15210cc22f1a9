/*
 * greenDAO entity for one option of a check item. It is also Serializable, so it can be passed as
 * one object. resultOptionsBean turns it into the smaller CheckDeviceItemsOptionsBean2, which
 * keeps only id and name.
 */
package com.pelmelio.ops.mvp.model.entity;

import com.blankj.utilcode.util.StringUtils;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * An option of a check item. For a number item, min and max bound the value and name holds
 * the value entered.
 */
@Entity
public class CheckDeviceItemsOptionsBean implements Serializable {
    /**
     * Fixed so a serialized copy still reads after the class changes; changing it makes older
     * copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    @Id
    private Long id;
    private String name;
    // 1: 已选
    private int checked;
    // 1: 必填
    private int required;
    /**
     * min and max are doubles, so bounds such as 0.5 keep their fraction; the no-argument form
     * leaves both at 0.
     */
    private double min;
    private double max;

    public CheckDeviceItemsOptionsBean(Long id, String name, int checked, int required, double min,
            double max) {
        this.id = id;
        this.name = name;
        this.checked = checked;
        this.required = required;
        this.min = min;
        this.max = max;
    }

    public CheckDeviceItemsOptionsBean() {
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

    public int getChecked() {
        return this.checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public int getRequired() {
        return this.required;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public double getMin() {
        return this.min;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public double getMax() {
        return this.max;
    }

    public void setMax(double max) {
        this.max = max;
    }

    /**
     * Copies id and name only and turns a null or empty name into an empty string. For example, a
     * null name gives "" and 12.5 stays 12.5. checked, required, min and max are dropped.
     */
    public CheckDeviceItemsOptionsBean2 resultOptionsBean() {
        return new CheckDeviceItemsOptionsBean2(getId(), StringUtils.isEmpty(getName()) ? "" : getName());
    }
}
