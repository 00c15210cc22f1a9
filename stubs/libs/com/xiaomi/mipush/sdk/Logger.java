// Stand-in for the Xiaomi push SDK's log set-up (com.xiaomi.mipush.sdk.Logger). The push service is
// not rebuilt here: the logger is only kept.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    private static LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface newLogger) {
        logger = newLogger;
    }

    public static LoggerInterface getLogger() {
        return logger;
    }
}
