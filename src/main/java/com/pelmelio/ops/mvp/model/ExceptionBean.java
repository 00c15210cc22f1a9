package com.pelmelio.ops.mvp.model;

/**
 * Error body the server returns with a failed HTTP status.
 */
public class ExceptionBean {
    /**
     * Filled from the JSON error body; a missing field leaves code at 0 and the strings null.
     */
    private int code;
    private String message;
    private String path;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getPath() {
        return path;
    }
}
