/*
 * Drives the device manager, opened from the workbench for the 13800000001 account, under
 * Robolectric. It browses by location down to one machine room, then to a device's card and its
 * child list. It switches project while deep in the address tree, and it narrows the by-system
 * view to one group's devices. Screens.shows returns what a screen shows once the named text is
 * there, and the assertions search that string. Standin.state lets a test compare the screen with
 * the backend data behind it.
 */
package com.pelmelio.ops.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.work.ChildDeviceListActivity;
import com.pelmelio.ops.mvp.ui.activity.work.DeviceDetailActivity;
import com.pelmelio.ops.mvp.ui.activity.work.SystemGroupActivity;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Browsing a project's devices by location and by system, down to a device's child devices. */
@RunWith(RobolectricTestRunner.class)
public class DeviceBrowseTest {
    @Before
    public void setUp() {
        // Each test starts from the same backend data, so devices, projects and parent links are
        // as listed whatever an earlier test changed.
        Standin.reset();
    }

    @Test
    public void browseByLocationAndOpenChildDevices() {
        Activity manager = Screens.workbench("13800000001", "设备");
        Screens.tap(manager, "A栋");
        Screens.tap(manager, "A栋1层机房");
        String devices = Screens.shows(manager, "烟感探测器SD-A1");
        // The smoke detector is waited for first, so the chiller must then be in that same room's
        // list.
        assertTrue(devices, devices.contains("冷水机组CH-01"));

        Activity detail = Screens.open(manager, "冷水机组CH-01");
        assertTrue(detail instanceof DeviceDetailActivity);
        String card = Screens.shows(detail, "SN-CH-0001");
        assertTrue(card, card.contains("格力") && card.contains("GL-100") && card.contains("A栋/A栋1层机房"));

        Activity children = Screens.open(detail, "子设备");
        assertTrue(children instanceof ChildDeviceListActivity);
        String shown = Screens.shows(children, "冷水机组CH-01/冷却泵CWP-01");
        // The smoke detector is listed beside the chiller in the room, but it must not appear
        // among the chiller's children.
        assertTrue(shown, !shown.contains("烟感探测器"));
        // the list is the stand-in's: device 2 hangs under device 1
        JsonElement pump = Standin.state("devices").getAsJsonArray().get(1);
        assertEquals(1, pump.getAsJsonObject().get("parentId").getAsInt());
    }

    @Test
    public void switchProjectBelowAnAddressThenBackToItsRoot() {
        Activity manager = Screens.workbench("13800000001", "设备");
        Screens.tap(manager, "A栋");
        Screens.tap(manager, "A栋1层机房");
        Screens.shows(manager, "烟感探测器SD-A1");
        // The project picker is opened while the list is still inside the building's machine room,
        // not at the project root.
        AppDriver.click(manager.findViewById(R.id.tbToolbar));
        Screens.tapIn(Screens.dialog(), "城东产业园");
        Screens.shows(manager, "配电房");
        // Tapping the project crumb must land on the new project's root, so nothing of the old
        // project's address tree may remain.
        Screens.tap(manager, "项目");
        String shown = Screens.shows(manager, "配电房");
        assertTrue(shown, !shown.contains("A栋"));
    }

    @Test
    public void browseBySystemAndGroup() {
        Activity manager = Screens.workbench("13800000001", "设备");
        Screens.tap(manager, "按系统");
        Activity groups = Screens.open(manager, "HVAC");
        assertTrue(groups instanceof SystemGroupActivity);
        String shown = Screens.shows(groups, "冷却泵");
        // The HVAC group list names the chiller group beside the pump group and nothing of the
        // smoke detector.
        assertTrue(shown, shown.contains("冷水机组") && !shown.contains("烟感探测器"));

        Activity list = Screens.open(groups, "冷却泵");
        Screens.shows(list, "冷水机组CH-01/冷却泵CWP-01");
        Activity detail = Screens.open(list, "冷水机组CH-01/冷却泵CWP-01");
        String card = Screens.shows(detail, "SN-CWP-0001");
        assertTrue(card, card.contains("冷水机组CH-01") && card.contains("施耐德"));
    }
}
