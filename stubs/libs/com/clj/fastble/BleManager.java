// Stand-in for the FastBle library's manager (com.clj.fastble.BleManager). A scan is an LE scan on
// the phone's Bluetooth that reports the devices it sees; connecting to a device is not rebuilt:
// nothing is ever connected.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One shared instance whose setters only store their values. Of the scan rule only the time-out is
 * read, so the name, MAC and service-UUID filters that FastBle applies to results are ignored, and
 * the reconnect, connect time-out, operate time-out and log settings change nothing. FastBle's
 * connect opens a GATT link and its isConnected reflects that link; here neither ever succeeds.
 */
public class BleManager {
    private static final BleManager INSTANCE = new BleManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The LE scans running, with the scanner each runs on. */
    private final Map<ScanCallback, BluetoothLeScanner> scans = new HashMap<>();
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

    /**
     * Scans on the phone's Bluetooth for the scan time-out: each advertisement goes to onLeScan,
     * each device the first time it is seen to onScanning, then onScanFinished gets the devices
     * seen. With Bluetooth off the scan does not start.
     */
    public void scan(final BleScanCallback callback) {
        mainHandler.post(() -> {
            final BluetoothLeScanner scanner = isBlueEnable() ? BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner() : null;
            if (scanner == null) {
                callback.onScanStarted(false);
                return;
            }
            final List<BleDevice> seen = new ArrayList<>();
            final ScanCallback leScan = new ScanCallback() {
                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    BleDevice device = new BleDevice(result.getDevice(), result.getScanRecord().getBytes());
                    callback.onLeScan(device);
                    for (BleDevice known : seen) {
                        if (known.getMac().equals(device.getMac())) {
                            return;
                        }
                    }
                    seen.add(device);
                    callback.onScanning(device);
                }
            };
            scans.put(leScan, scanner);
            callback.onScanStarted(true);
            scanner.startScan(leScan);
            mainHandler.postDelayed(() -> {
                if (scans.remove(leScan) == null) {
                    return;
                }
                scanner.stopScan(leScan);
                callback.onScanFinished(seen);
            }, scanRuleConfig.getScanTimeOut());
        });
    }

    /** Stops the running scans and drops their results. */
    public void cancelScan() {
        for (Map.Entry<ScanCallback, BluetoothLeScanner> scan : scans.entrySet()) {
            scan.getValue().stopScan(scan.getKey());
        }
        scans.clear();
    }

    /** Stops the running scans and drops their results. */
    public void destroy() {
        for (Map.Entry<ScanCallback, BluetoothLeScanner> scan : scans.entrySet()) {
            scan.getValue().stopScan(scan.getKey());
        }
        scans.clear();
        mainHandler.removeCallbacksAndMessages(null);
    }
}
