// Stand-in for the blankj utilcode library's DeviceUtils (com.blankj.utilcode.util), written from the app's calls.
package com.blankj.utilcode.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** Android version name, e.g. "9". */
    public static String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }

    /** Settings.Secure.ANDROID_ID, or "" when the device has none. */
    @SuppressLint("HardwareIds")
    public static String getAndroidID() {
        String id = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /** Device model with surrounding blanks trimmed and inner blanks as "-". */
    public static String getModel() {
        String model = Build.MODEL;
        return model == null ? "" : model.trim().replaceAll("\\s+", "-");
    }
}
