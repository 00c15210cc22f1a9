// Stand-in for the ZXing scanner library's set-up call (com.uuzuche.lib_zxing.activity.ZXingLibrary).
// The camera scanner is not rebuilt here: no code can be decoded; only the display size is kept.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public class ZXingLibrary {
    private static int screenWidthPx;
    private static int screenHeightPx;
    private static float density;

    /** Keeps the screen size and density the scanner view would be laid out with. */
    public static void initDisplayOpinion(Context context) {
        if (context == null) return;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidthPx = dm.widthPixels;
        screenHeightPx = dm.heightPixels;
        density = dm.density;
    }
}
