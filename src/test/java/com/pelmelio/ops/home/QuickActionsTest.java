/*
 * Checks the '+' menu and the scan action of the home toolbar. home signs in and idles so that the
 * configuration-driven entries exist, plus opens the popup through the toolbar menu, and the tests
 * then follow each started activity. The scan test drives ScanActivity with a typed code and hands
 * its result back to home by hand. The menu test checks the listed entries, the screens behind
 * three of them and the Bluetooth prompt behind check-in.
 */
package com.pelmelio.ops.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.order.Fault2Activity;
import com.pelmelio.ops.mvp.ui.activity.overtime.OvertimeCreatedActivity;
import com.pelmelio.ops.mvp.ui.activity.work.ConstructionActivity;
import com.pelmelio.ops.mvp.ui.activity.work.DeviceDetailActivity;
import com.pelmelio.ops.mvp.ui.activity.zxing.ScanActivity;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The home toolbar: the '+' quick actions and scanning a device's code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class QuickActionsTest {
    private static final String ENGINEER = "13800000001";

    @Before
    public void setUp() {
        Standin.reset();
    }

    /** Signs in; sign-in waits for the server's configuration, which decides the '+' entries. */
    static Activity home() {
        Activity home = AppDriver.signIn(ENGINEER);
        // A fixed 300 ms idle gives the configuration response time to arrive before the menu is
        // read.
        AppDriver.idleFor(Duration.ofMillis(300));
        return home;
    }

    /** Taps '+' on the toolbar and returns the quick-action menu it shows. */
    static View plus(Activity home) {
        Toolbar toolbar = home.findViewById(R.id.tb_toolbar);
        // Triggers the toolbar action through its menu item, then idles 100 ms for the popup to
        // show.
        toolbar.getMenu().performIdentifierAction(R.id.action_add, 0);
        AppDriver.idleFor(Duration.ofMillis(100));
        return Views.popup();
    }

    @Test
    public void scanOpensTheDeviceOfTheCode() {
        Activity home = home();
        Views.tap(plus(home), "扫一扫");
        Activity scan = AppDriver.follow(home);
        assertTrue(scan instanceof ScanActivity);

        // no code typed: the scanner asks for one and stays open
        AppDriver.click(scan.findViewById(R.id.bt_scan_ok));
        assertEquals("请输入二维码编号", ShadowToast.getTextOfLatestToast());
        // With an empty field the scanner stays open, so no result reaches home.
        assertFalse(scan.isFinishing());

        // Picks any device with a non-null code, so the test does not depend on one particular
        // record.
        JsonObject device = Views.first("devices", d -> d.has("qrCode") && !d.get("qrCode").isJsonNull());
        ((EditText) scan.findViewById(R.id.et_scan_code)).setText(device.get("qrCode").getAsString());
        AppDriver.click(scan.findViewById(R.id.bt_scan_ok));
        assertTrue(scan.isFinishing());
        // The scanner has finished with its result, which is passed to home by hand through the
        // shadows.
        shadowOf(home).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        Activity detail = AppDriver.follow(home);
        assertTrue(detail instanceof DeviceDetailActivity);
        // The detail screen's name is the professional name followed directly by the number, with
        // no separator.
        String name = device.get("professionalName").getAsString() + device.get("number").getAsString();
        Views.await(detail, () -> name.equals(Views.text(detail.getWindow().getDecorView(), R.id.tv_device_name)));
        assertEquals(device.get("serialNumber").getAsString(), Views.text(detail.getWindow().getDecorView(), R.id.tv_device_serial));
    }

    @Test
    public void eachQuickActionOpensItsScreen() {
        Activity home = home();
        View menu = plus(home);
        // the configuration turns on duty log, check-in, overtime and problems
        for (String entry : new String[]{"扫一扫", "提交", "发起", "值班", "签到", "加班", "问题"}) {
            assertNotNull(entry, Views.withText(menu, entry));
        }
        Object[][] native_ = {{"提交", Fault2Activity.class}, {"发起", ConstructionActivity.class},
                {"加班", OvertimeCreatedActivity.class}};
        for (Object[] action : native_) {
            // A fresh popup is opened for each action instead of reusing the first menu, and each
            // started screen is finished before the next tap.
            Views.tap(plus(home), (String) action[0]);
            Activity screen = AppDriver.follow(home);
            assertNotNull((String) action[0], screen);
            assertEquals(action[1], screen.getClass());
            screen.finish();
        }
        // check-in needs Bluetooth: with it off the app asks to turn it on
        Views.tap(plus(home), "签到");
        Intent ask = shadowOf(home).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
    }
}
