/*
 * Logs the GSM signal strength each time the telephony framework reports a change, tagged with a
 * coarse connection class from getNetWorkType. That static helper asks ConnectivityManager for the
 * active network. For mobile links it also asks TelephonyManager whether the radio is on LTE. The
 * listener only logs and keeps no state beyond its context.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.LogUtils;

public class PhoneStatListener extends PhoneStateListener {
    private static final int NETWORKTYPE_WIFI = 0;
    private static final int NETWORKTYPE_4G = 1;
    private static final int NETWORKTYPE_2G = 2;
    private static final int NETWORKTYPE_NONE = 3;

    /**
     * Used on every callback to look up system services, so it must stay valid for as long as the
     * listener is registered.
     */
    private Context context;

    public PhoneStatListener(Context context) {
        this.context = context;
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        // The GSM reading is logged whatever the current network is, even on Wi-Fi or with no
        // connection.
        int signalStrengthValue = signalStrength.getGsmSignalStrength();
        switch (getNetWorkType(context)) {
            case -1:
                LogUtils.i("当前网络错误,信号强度为：" + signalStrengthValue);
                break;
            case NETWORKTYPE_WIFI:
                LogUtils.i("当前网络为wifi,信号强度为：" + signalStrengthValue);
                break;
            case NETWORKTYPE_4G:
                LogUtils.i("当前网络为4G移动网络,信号强度为：" + signalStrengthValue);
                break;
            case NETWORKTYPE_2G:
                LogUtils.i("当前网络为2G移动网络,信号强度为：" + signalStrengthValue);
                break;
            case NETWORKTYPE_NONE:
                LogUtils.i("当前没有网络,信号强度为：" + signalStrengthValue);
                break;
        }

    }

    /**
     * 获取网络类型 wifi为0 4G为1 2G为2 没有网络为3 其他为-1
     *
     * @param context
     * @return
     */
    public static int getNetWorkType(Context context) {
        int mNetWorkType = -1;
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network. A known but disconnected network is
        // treated the same way, and both return 3 before the type name is read.
        if (networkInfo == null || !networkInfo.isConnected())
            return NETWORKTYPE_NONE;
        String type = networkInfo.getTypeName();
        if (type.equalsIgnoreCase("WIFI")) {
            mNetWorkType = NETWORKTYPE_WIFI;
        } else if (type.equalsIgnoreCase("MOBILE")) {
            // Only LTE counts as fast, so any other mobile technology, 3G included, gets the 2G
            // code. Type names other than WIFI and MOBILE fall through and keep -1.
            return isFastMobileNetwork(context) ? NETWORKTYPE_4G : NETWORKTYPE_2G;
        }
        return mNetWorkType;
    }

    /**
     * 判断当前网络是否是4G
     *
     * @param context
     * @return boolean
     */
    private static boolean isFastMobileNetwork(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_LTE)
            return true; // 4G
        return false;
    }
}
