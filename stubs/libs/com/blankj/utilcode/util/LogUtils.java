// Stand-in for the blankj utilcode library's LogUtils (com.blankj.utilcode.util), written from the app's calls.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    /** Logs the contents joined by spaces at INFO level. */
    public static void i(Object... contents) {
        StringBuilder sb = new StringBuilder();
        for (Object content : contents) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(content);
        }
        Log.i(TAG, sb.toString());
    }
}
