/*
 * Static helpers that fetch the system Vibrator to run a one-shot vibration, run a pattern, or
 * stop vibrating.
 */
package com.pelmelio.ops.mvp.ui.utils;

import android.content.Context;
import android.os.Vibrator;

/**
 ** describe: 震动操作类
 **
 */
public class TipHelper {

    public static void Vibrate(Context context, long milliseconds) {
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        vib.vibrate(milliseconds);
    }

    /**
     * @param isRepeat
     *            为 true 时从 pattern 下标 1 处开始循环
     */
    public static void Vibrate(Context context, long[] pattern, boolean isRepeat) {
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        // The pattern's first value is a delay, then on and off durations alternate in
        // milliseconds; a repeat index of -1 plays it once.
        vib.vibrate(pattern, isRepeat ? 1 : -1);
    }

    public static void virateCancle(Context context) {
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        vib.cancel();
    }
}
