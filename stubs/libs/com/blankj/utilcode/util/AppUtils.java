// Stand-in for the blankj utilcode library's AppUtils (com.blankj.utilcode.util), written from the app's calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }

    /** versionName from the PackageManager, or null if the package is unknown. */
    public static String getAppVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? null : info.versionName;
    }

    /** versionCode from the PackageManager, or -1 if the package is unknown. */
    public static int getAppVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? -1 : info.versionCode;
    }

    /** Whether the app's manifest marks it debuggable. */
    public static boolean isAppDebug() {
        ApplicationInfo info = Utils.getApp().getApplicationInfo();
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private static PackageInfo packageInfo() {
        try {
            PackageManager pm = Utils.getApp().getPackageManager();
            return pm.getPackageInfo(getAppPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Finishes every live activity of the app, newest first. */
    public static void exitApp() {
        // Only finishes the activities; the library's exitApp also ends the process with
        // System.exit(0).
        List<Activity> activities = Utils.getActivityList();
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
    }
}
