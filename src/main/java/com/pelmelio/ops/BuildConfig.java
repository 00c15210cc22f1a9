package com.pelmelio.ops;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "com.pelmelio.ops";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "ali";
    public static final int VERSION_CODE = 98;
    public static final String VERSION_NAME = "3.1.8";
    public static final boolean LOG_DEBUG = false;
    public static final boolean USE_CANARY = false;
}
