/*
 * Fixed character limits for text inputs, each read through getCode.
 */
package com.pelmelio.ops.mvp.enumconstans;

/**
 * Character limits of the text inputs.
 */
public enum CommonEnum {
    SizeCode200(200),
    SizeCode255(255),
    SizeCode500(500),
    /**
     * MaxSizeCode is 1000, which sits between SizeCode500 and SizeCode2000, so it is not the
     * largest limit here.
     */
    MaxSizeCode(1000),
    SizeCode2000(2000);

    private final int code;

    CommonEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
