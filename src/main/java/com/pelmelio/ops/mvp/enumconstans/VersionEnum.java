package com.pelmelio.ops.mvp.enumconstans;

/**
 * App version codes the data layer checks against.
 */
public enum VersionEnum {
    /**
     * The last version code that also keeps the shared (not per-user) database: an app at or below
     * it opens that database and moves its data into the user's own one at login. 98 is this
     * build's version code (BuildConfig.VERSION_CODE).
     */
    VersionCode(98);

    private final int code;

    VersionEnum(int code) {
        this.code = code;
    }

    /**
     * The value is compared as a plain int against the app's version code.
     */
    public int getCode() {
        return code;
    }
}
