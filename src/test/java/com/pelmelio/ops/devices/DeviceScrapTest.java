/*
 * Checks the scrapped-device list for a manager. The list starts unfiltered, and it narrows when a
 * project and then all of that project's systems are picked in the dialog. A device's row then
 * opens its scrap log, whose intent carries the device id.
 */
package com.pelmelio.ops.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelmelio.ops.mvp.ui.activity.device.DeviceScrapActivity;
import com.pelmelio.ops.mvp.ui.activity.device.DeviceScrapLogActivity;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scrapped devices: all of them, then one project's, and one device's scrap log. */
@RunWith(RobolectricTestRunner.class)
public class DeviceScrapTest {
    @Before
    public void setUp() {
        Standin.reset();
    }

    @Test
    public void listScrappedDevicesByProjectAndSeeTheLog() {
        Activity scrap = Screens.workbench("13800000002", "设备报废");
        assertTrue(scrap instanceof DeviceScrapActivity);
        Screens.shows(scrap, "SN-CT-0009");
        Screens.shows(scrap, "SN-LV-0009");
        // A device with no scrap record must not appear in the list.
        assertEquals(null, Screens.text(scrap, "SN-CH-0001"));

        Screens.tap(scrap, "全部项目");
        Screens.tapIn(Screens.dialog(), "城东产业园");
        // Picking a project fills the dialog with that project's systems, so the test waits for
        // the systems row before tapping it.
        AppDriver.waitFor(() -> Screens.find(Screens.dialog(), "所有系统") != null);
        Screens.tapIn(Screens.dialog(), "所有系统");
        AppDriver.waitFor(() -> Screens.text(scrap, "SN-CT-0009") == null);
        Screens.shows(scrap, "SN-LV-0009");

        Activity log = Screens.open(scrap, "SN-LV-0009");
        assertTrue(log instanceof DeviceScrapLogActivity);
        String shown = Screens.shows(log, "内容：绝缘老化，整体更换");
        assertTrue(shown, shown.contains("设备报废"));
        // deviceId 6 is the sixth record, which sits at index 5 in the devices array checked on
        // the next line for a scrapAt stamp.
        assertEquals(6, log.getIntent().getIntExtra("deviceId", 0));
        assertTrue(Standin.state("devices").getAsJsonArray().get(5).getAsJsonObject().get("scrapAt").getAsLong() > 0);
    }
}
