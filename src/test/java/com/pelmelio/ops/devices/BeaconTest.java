package com.pelmelio.ops.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.work.IbeaconListActivity;
import com.pelmelio.ops.mvp.ui.activity.work.IbeaconProListActivity;
import com.pelmelio.ops.mvp.ui.activity.zxing.ScanActivity;
import com.pelmelio.ops.mvp.ui.service.BeaconService;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/**
 * A location's beacons: bind one by its QR code and its broadcast, unbind one, see their battery,
 * list the project's beacons.
 */
@RunWith(RobolectricTestRunner.class)
public class BeaconTest {
    /**
     * Kept in a field so tearDown can destroy it; it stays null when a test fails before the
     * beacon screen starts the service.
     */
    private ServiceController<BeaconService> service;

    @Before
    public void setUp() {
        Standin.reset();
    }

    @After
    public void tearDown() {
        // its scans end with the test, as when the app is closed
        if (service != null) {
            service.destroy();
        }
    }

    @Test
    public void bindUnbindBeaconsAndCheckBattery() {
        Activity manager = Screens.workbench("13800000002", "设备");
        Screens.tap(manager, "A栋");
        View row = Screens.text(manager, "A栋1层机房");
        // The matched text sits inside the row, so parents are climbed until the first one that
        // holds ivTooth.
        while (row.findViewById(R.id.ivTooth) == null) {
            row = (View) row.getParent();
        }
        AppDriver.click(row.findViewById(R.id.ivTooth));
        IbeaconListActivity beacons = (IbeaconListActivity) AppDriver.follow(manager);
        // the screen's beacon service scans while it is open
        service = AppDriver.startedService(BeaconService.class);
        String shown = Screens.shows(beacons, "序列号: 1000100001");
        assertTrue(shown, shown.contains("80%") && shown.contains("项目/A栋/A栋1层机房"));

        // add: the app asks to turn Bluetooth on and the user does; the location's beacons are in
        // range; then the new beacon's QR code
        Screens.tap(beacons, "添加");
        // The Bluetooth request is answered before any beacon comes in range. The shadow adapter
        // is enabled first so the screen finds Bluetooth on when RESULT_OK arrives.
        Intent ask = Shadows.shadowOf(beacons).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Shadows.shadowOf(beacons).receiveResult(ask, Activity.RESULT_OK, null);
        // The last argument is the power each broadcast reports: 90 is later expected on entry 2,
        // the scanned beacon, and 75 on entry 0.
        AppDriver.beaconInRange(10001, 3, 90);
        AppDriver.beaconInRange(10001, 1, 75);
        Activity scan = AppDriver.follow(beacons);
        assertTrue(scan instanceof ScanActivity);
        // An empty code is refused with a toast and the scanner stays open, so the same screen
        // then takes the typed code.
        Screens.tap(scan, "确定");
        assertEquals("请输入二维码编号", ShadowToast.getTextOfLatestToast());
        Screens.type(scan, R.id.et_scan_code, "1000100003");
        Screens.tap(scan, "确定");
        Screens.answer(beacons, scan);

        // the next scan sees the scanned beacon: its power is reported and it is bound here
        AppDriver.passTimeUntil(() -> Screens.text(beacons, "序列号: 1000100003") != null);
        shown = AppDriver.screen(beacons);
        assertTrue(shown, shown.contains("序列号: 1000100001"));
        // Entry 2 is the scanned beacon; locationId 2 is the room it was bound from.
        JsonObject bound = Standin.state("beacons").getAsJsonArray().get(2).getAsJsonObject();
        assertEquals(2, bound.get("locationId").getAsInt());
        // Entry 0's power is waited for rather than read at once; entry 2's is already in place
        // once its row shows.
        AppDriver.waitFor(() -> Standin.state("beacons").getAsJsonArray().get(0).getAsJsonObject().get("remainPower").getAsInt() == 75);
        assertEquals(90, Standin.state("beacons").getAsJsonArray().get(2).getAsJsonObject().get("remainPower").getAsInt());

        // unbind the old one
        Screens.tap(beacons, "序列号: 1000100001");
        AppDriver.click(Screens.dialog().findViewById(R.id.tvYes));
        AppDriver.waitFor(() -> Screens.text(beacons, "序列号: 1000100001") == null);
        // Unbinding zeroes locationId and keeps the entry, so the indexes used above stay valid.
        assertEquals(0, Standin.state("beacons").getAsJsonArray().get(0).getAsJsonObject().get("locationId").getAsInt());

        // the project's beacons, as the device screen stored them
        Activity all = Screens.open(beacons, "全部标签");
        assertTrue(all instanceof IbeaconProListActivity);
        shown = Screens.shows(all, "序列号: 1000100003");
        // Leaving out 1000100002 is what shows this is the stored list.
        assertFalse(shown, shown.contains("序列号: 1000100002"));
    }
}
