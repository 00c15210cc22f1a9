package com.pelmelio.ops.mvp.model.entity;

import java.io.Serializable;

/**
 * Upload copy of a chosen CheckDeviceItemsOptionsBean; name holds an entered value.
 */
public class CheckDeviceItemsOptionsBean2 implements Serializable {
    private Long id;
    private String name;

    /**
     * resultOptionsBean builds these with "" in place of a null or empty name.
     */
    public CheckDeviceItemsOptionsBean2(Long id, String name) {
        this.id = id;
        this.name = name;
    }
}
