// Stand-in for the Xiaomi push client (com.xiaomi.mipush.sdk.MiPushClient). The push service is
// not rebuilt here: registering only keeps the app id and key; no message ever arrives.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    private static String appId;
    private static String appKey;

    public static void registerPush(Context context, String id, String key) {
        appId = id;
        appKey = key;
    }

    /** The app id given to registerPush, or null before it. */
    public static String getAppId() {
        return appId;
    }

    public static String getAppKey() {
        return appKey;
    }
}
