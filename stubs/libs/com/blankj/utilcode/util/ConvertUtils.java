// Stand-in for the blankj utilcode library's ConvertUtils (com.blankj.utilcode.util), written from the app's calls.
package com.blankj.utilcode.util;

public final class ConvertUtils {

    private ConvertUtils() {
    }

    public static int dp2px(float dpValue) {
        return SizeUtils.dp2px(dpValue);
    }
}
