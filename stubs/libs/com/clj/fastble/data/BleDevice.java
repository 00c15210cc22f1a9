// Stand-in for the FastBle library's device (com.clj.fastble.data.BleDevice). No Bluetooth LE
// device is rebuilt here: scans find none, so only code that builds one itself sees one.
package com.clj.fastble.data;

/** A Bluetooth LE device seen in a scan: name, MAC address and raw advertisement bytes. */
public class BleDevice {
    private final String name;
    private final String mac;
    private final byte[] scanRecord;

    public BleDevice(String name, String mac, byte[] scanRecord) {
        this.name = name;
        this.mac = mac;
        this.scanRecord = scanRecord;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }
}
