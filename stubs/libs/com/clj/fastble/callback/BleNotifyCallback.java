// Stand-in for the FastBle library's notification callback (com.clj.fastble.callback.BleNotifyCallback).
// Connecting to a device is not rebuilt here: nothing is connected, so opening a notification fails.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

/** Notification events, on the main thread. */
public abstract class BleNotifyCallback {

    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
