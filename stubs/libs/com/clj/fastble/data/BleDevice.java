// Stand-in for the FastBle library's device (com.clj.fastble.data.BleDevice): a device that a scan
// on the phone's Bluetooth saw.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

/** A Bluetooth LE device seen in a scan: its name and MAC address, and its raw advertisement bytes. */
public class BleDevice {
    private final BluetoothDevice device;
    private final byte[] scanRecord;

    public BleDevice(BluetoothDevice device, byte[] scanRecord) {
        this.device = device;
        this.scanRecord = scanRecord;
    }

    /**
     * Throws on a null device; FastBle returns null.
     */
    public String getName() {
        return device.getName();
    }

    public String getMac() {
        return device.getAddress();
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }
}
