// Stand-in for the blankj utilcode library's SizeUtils (com.blankj.utilcode.util), written from the app's calls.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class SizeUtils {

    private SizeUtils() {
    }

    /** dp to pixels at the system display density, rounded. */
    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
