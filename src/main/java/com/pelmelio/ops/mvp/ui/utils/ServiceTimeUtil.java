/*
 * Estimates the server's current time as a formatted string. It adds the time elapsed on the
 * device's boot-based clock since the last stored sync to the stored server time, and falls back
 * to the device clock when no sync is stored.
 */
package com.pelmelio.ops.mvp.ui.utils;

import android.os.SystemClock;

import com.blankj.utilcode.util.TimeUtils;
import com.pelmelio.ops.mvp.model.entity.ServiceTimeBean;

public class ServiceTimeUtil {

    public static String getServiceNowTime() {
        String time;
        ServiceTimeBean serviceTimeBean = GreenDaoUtil.getServiceTimeBean();
        if (serviceTimeBean != null) {
            long period = SystemClock.elapsedRealtime();
            // elapsedRealtime counts milliseconds since boot, including sleep, so this difference
            // is the time since the sync. For example, a stored period of 5000 with a current
            // reading of 65000 gives the stored server time plus 60000 ms. The stored period must
            // parse as a decimal long.
            long Difference = period - Long.parseLong(serviceTimeBean.getPeriod());
            if (Difference < 0) {
                // The device has rebooted since the stored sync, so the local device time is used.
                time = TimeUtils.getNowString();
            } else {
                long time_lon = serviceTimeBean.getCurrentTime() + Difference;
                time = TimeUtils.millis2String(time_lon);
            }
        } else {
            time = TimeUtils.getNowString();
        }
        return time;

    }
}
