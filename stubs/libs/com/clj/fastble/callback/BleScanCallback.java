// Stand-in for the FastBle library's scan callback (com.clj.fastble.callback.BleScanCallback): the
// events of a scan on the phone's Bluetooth.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

/** Scan events, on the main thread. */
public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    /** Every advertisement seen, repeats included. */
    public void onLeScan(BleDevice bleDevice) {
    }

    /** Each device the first time it is seen. */
    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
