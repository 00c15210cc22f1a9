package com.pelmelio.ops.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.device.DeviceAttributeActivity;
import com.pelmelio.ops.mvp.ui.activity.device.DeviceAttributeLogActivity;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A device's parameters: add and edit them, see their change log. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAttributeTest {
    @Before
    public void setUp() {
        Standin.reset();
    }

    private static JsonArray device1(String field) {
        return Standin.state("devices").getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray(field);
    }

    /** Fills the parameter sheet that shows and confirms it. */
    private static void sheet(String name, String value) {
        // Fills in the latest dialog, which is the sheet opened by the preceding tap, and confirms
        // with bt_ok.
        View sheet = Screens.dialog();
        ((EditText) sheet.findViewById(R.id.et_key)).setText(name);
        ((EditText) sheet.findViewById(R.id.et_value)).setText(value);
        AppDriver.click(sheet.findViewById(R.id.bt_ok));
    }

    @Test
    public void addAndEditParametersAndSeeTheirLog() {
        Activity detail = DeviceDetailTest.device("13800000001", "冷水机组CH-01");
        Screens.shows(detail, "350kW");
        Activity parameters = Screens.open(detail, "设备参数");
        assertTrue(parameters instanceof DeviceAttributeActivity);
        Screens.shows(parameters, "制冷量:");

        Screens.tap(parameters, "添加");
        // An empty name is refused with a toast, and the sheet is filled again below.
        sheet("", "380V");
        assertEquals("请输入设备属性", ShadowToast.getTextOfLatestToast());
        sheet("额定电压", "380V");
        Screens.shows(parameters, "额定电压:");
        // Tapping an existing parameter opens the same sheet to change its value.
        Screens.tap(parameters, "额定功率:");
        sheet("额定功率", "110kW");
        Screens.shows(parameters, "110kW");

        // The edit changed the first attribute's value in place and the new one was appended as
        // third, making three. The log holds two entries: the addition and the edit.
        JsonArray attributes = device1("attributes");
        assertEquals(3, attributes.size());
        assertEquals("110kW", attributes.get(0).getAsJsonObject().get("value").getAsString());
        assertEquals("额定电压", attributes.get(2).getAsJsonObject().get("name").getAsString());
        assertEquals(2, device1("attributeLog").size());

        Screens.tap(parameters, "日志记录");
        String log = Screens.shows(parameters, "修改属性");
        assertTrue(log, log.contains("新增属性") && log.contains("额定电压: 380V"));

        // the hub reloads its parameters, and its log entry shows the same log
        parameters.finish();
        Screens.shows(detail, "额定电压:");
        Activity record = Screens.open(detail, "参数记录");
        assertTrue(record instanceof DeviceAttributeLogActivity);
        log = Screens.shows(record, "额定功率: 110kW");
        assertTrue(log, log.contains("新增属性"));
    }
}
