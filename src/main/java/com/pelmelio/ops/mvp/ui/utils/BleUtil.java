package com.pelmelio.ops.mvp.ui.utils;

import java.util.UUID;

/**
 * UUIDs of the meter's serial-over-BLE link (the Nordic UART service): readings arrive as
 * notifications on the TX characteristic.
 */
public class BleUtil {
    /**
     * This service holds the TX characteristic, and both are needed to subscribe to readings.
     */
    public static final UUID TX_SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID TX_CHAR_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
}
