// Stand-in for the FastBle library's error (com.clj.fastble.exception.BleException). Connecting to a
// device is not rebuilt here: every connect and notify fails with one of these.
package com.clj.fastble.exception;

/**
 * Concrete here; abstract in FastBle.
 */
public class BleException {
    public static final int ERROR_CODE_OTHER = 102;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description='" + description + "'}";
    }
}
