// Stand-in for the Xiaomi statistics SDK (com.xiaomi.mistatistic.sdk.MiStatInterface). The
// statistics service is not rebuilt here: the settings are only kept, nothing is uploaded.
package com.xiaomi.mistatistic.sdk;

import android.content.Context;

public class MiStatInterface {
    private static String appId;
    private static String appKey;
    private static String channel;
    private static int uploadPolicy;
    private static long uploadInterval;
    private static boolean logEnabled;
    private static boolean exceptionCatcherEnabled;

    public static void initialize(Context context, String id, String key, String channelName) {
        appId = id;
        appKey = key;
        channel = channelName;
    }

    public static void setUploadPolicy(int policy, long interval) {
        uploadPolicy = policy;
        uploadInterval = interval;
    }

    public static void enableLog() {
        logEnabled = true;
    }

    public static void enableExceptionCatcher(boolean enable) {
        exceptionCatcherEnabled = enable;
    }

    /** The app id given to initialize, or null before it. */
    public static String getAppId() {
        return appId;
    }

    public static String getChannel() {
        return channel;
    }
}
