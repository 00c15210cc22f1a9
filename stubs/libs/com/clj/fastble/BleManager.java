// Stand-in for the FastBle library's manager (com.clj.fastble.BleManager). No Bluetooth LE device
// is rebuilt here: a scan starts, finds no device and finishes after the scan time-out; nothing is
// ever connected.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Application context;
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();
    private boolean enableLog;
    private int reConnectCount;
    private long reConnectInterval;
    private long connectOverTime;
    private int operateTimeout;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    public BleManager enableLog(boolean enable) {
        enableLog = enable;
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = count;
        reConnectInterval = interval;
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        operateTimeout = timeout;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRuleConfig = config;
    }

    /** Whether the device's Bluetooth adapter is on. */
    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public boolean isConnected(BleDevice device) {
        return false;
    }

    /** There is no device to reach: the connect starts and fails. */
    public void connect(final BleDevice device, final BleGattCallback callback) {
        mainHandler.post(() -> {
            callback.onStartConnect();
            callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_OTHER, "no Bluetooth LE device available"));
        });
    }

    /** Nothing is connected, so no notification can be opened. */
    public void notify(BleDevice device, String uuidService, String uuidNotify, final BleNotifyCallback callback) {
        mainHandler.post(() -> callback.onNotifyFailure(
                new BleException(BleException.ERROR_CODE_OTHER, "device is not connected")));
    }

    /** Nothing is connected, so there is nothing to disconnect. */
    public void disconnect(BleDevice device) {
    }

    /** Nothing is connected, so there is no notification to stop. */
    public boolean stopNotify(BleDevice device, String uuidService, String uuidNotify) {
        return false;
    }

    /** Reports the start now and an empty result after the scan time-out. */
    public void scan(final BleScanCallback callback) {
        mainHandler.post(() -> callback.onScanStarted(true));
        mainHandler.postDelayed(() -> callback.onScanFinished(new ArrayList<>()), scanRuleConfig.getScanTimeOut());
    }

    /** Drops pending scan results. */
    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
    }
}
