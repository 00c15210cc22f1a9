package com.pelmelio.ops.mvp.model.entity;

import java.io.Serializable;

/**
 * The server's status envelope: a code and a message; beans of whole answers extend it.
 */
public class BaseDataBean implements Serializable {
    /**
     * code is an int, so an answer without code reads 0, never null.
     */
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
