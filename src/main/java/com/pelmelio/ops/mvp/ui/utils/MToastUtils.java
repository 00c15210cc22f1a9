/*
 * Shows a short toast for a non-empty message, directly when called on the main thread and
 * otherwise posted through a handler bound to the main looper, using the application context
 * whenever one is available.
 */
package com.pelmelio.ops.mvp.ui.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts; calls from a worker thread are posted to the main thread.
 */
public class MToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void Short(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context is used so that a posted toast keeps no reference to the
        // caller's activity.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
