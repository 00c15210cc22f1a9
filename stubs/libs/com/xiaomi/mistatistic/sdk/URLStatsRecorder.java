// Stand-in for the Xiaomi statistics SDK's URL recorder (com.xiaomi.mistatistic.sdk.URLStatsRecorder).
// The statistics service is not rebuilt here: the settings are only kept.
package com.xiaomi.mistatistic.sdk;

import com.xiaomi.mistatistic.sdk.controller.HttpEventFilter;

public class URLStatsRecorder {
    private static boolean autoRecord;
    private static HttpEventFilter eventFilter;

    public static void enableAutoRecord() {
        autoRecord = true;
    }

    public static void setEventFilter(HttpEventFilter filter) {
        eventFilter = filter;
    }

    public static boolean isAutoRecord() {
        return autoRecord;
    }

    public static HttpEventFilter getEventFilter() {
        return eventFilter;
    }
}
