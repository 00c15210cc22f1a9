package com.pelmelio.ops.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.work.IbeaconListActivity;
import com.pelmelio.ops.mvp.ui.activity.work.IbeaconProListActivity;
import com.pelmelio.ops.mvp.ui.activity.zxing.ScanActivity;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * A location's beacons: bind one by its QR code and its broadcast, unbind one, see their battery,
 * list the project's beacons. No Bluetooth radio here: the test hands in the broadcast that
 * BeaconService passes on after a scan.
 */
@RunWith(RobolectricTestRunner.class)
public class BeaconTest {
    @Before
    public void setUp() {
        Standin.reset();
    }

    /** A scan record as BeaconService passes it on: header, beacon UUID, major, minor, power. */
    private static String record(int major, int minor, int power) {
        return "0201061AFF4C000215" + "60662200339533953395018616723141"
                + String.format("%04X%04X%02X", major, minor, power);
    }

    @Test
    public void bindUnbindBeaconsAndCheckBattery() {
        Activity manager = Screens.workbench("13800000002", "设备");
        Screens.tap(manager, "A栋");
        View row = Screens.text(manager, "A栋1层机房");
        while (row.findViewById(R.id.ivTooth) == null) {
            row = (View) row.getParent();
        }
        AppDriver.click(row.findViewById(R.id.ivTooth));
        IbeaconListActivity beacons = (IbeaconListActivity) AppDriver.follow(manager);
        String shown = Screens.shows(beacons, "序列号: 1000100001");
        assertTrue(shown, shown.contains("80%") && shown.contains("项目/A栋/A栋1层机房"));

        // add: Bluetooth on (asked for when off), then the beacon's QR code
        Screens.tap(beacons, "添加");
        Intent next = Shadows.shadowOf(beacons).peekNextStartedActivityForResult().intent;
        if (BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(next.getAction())) {
            Shadows.shadowOf(beacons).receiveResult(Shadows.shadowOf(beacons).getNextStartedActivityForResult().intent,
                    Activity.RESULT_OK, null);
        }
        Activity scan = AppDriver.follow(beacons);
        assertTrue(scan instanceof ScanActivity);
        Screens.tap(scan, "确定");
        assertEquals("请输入二维码编号", ShadowToast.getTextOfLatestToast());
        Screens.type(scan, R.id.et_scan_code, "1000100003");
        Screens.tap(scan, "确定");
        Screens.answer(beacons, scan);

        // the next broadcast carries the scanned beacon: its power is reported and it is bound here
        Message broadcast = IbeaconListActivity.handler_.obtainMessage(IbeaconListActivity.FLASH4_,
                Arrays.asList(record(10001, 3, 90), record(10001, 1, 75)));
        broadcast.sendToTarget();
        shown = Screens.shows(beacons, "序列号: 1000100003");
        assertTrue(shown, shown.contains("序列号: 1000100001"));
        JsonObject bound = Standin.state("beacons").getAsJsonArray().get(2).getAsJsonObject();
        assertEquals(2, bound.get("locationId").getAsInt());
        AppDriver.waitFor(() -> Standin.state("beacons").getAsJsonArray().get(0).getAsJsonObject().get("remainPower").getAsInt() == 75);
        assertEquals(90, Standin.state("beacons").getAsJsonArray().get(2).getAsJsonObject().get("remainPower").getAsInt());

        // unbind the old one
        Screens.tap(beacons, "序列号: 1000100001");
        AppDriver.click(Screens.dialog().findViewById(R.id.tvYes));
        AppDriver.waitFor(() -> Screens.text(beacons, "序列号: 1000100001") == null);
        assertEquals(0, Standin.state("beacons").getAsJsonArray().get(0).getAsJsonObject().get("locationId").getAsInt());

        // the project's beacons, as the device screen stored them
        Activity all = Screens.open(beacons, "全部标签");
        assertTrue(all instanceof IbeaconProListActivity);
        shown = Screens.shows(all, "序列号: 1000100003");
        assertFalse(shown, shown.contains("序列号: 1000100002"));
    }
}
