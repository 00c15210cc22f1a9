/*
 * Fills in the fault report form opened from the home "+" menu, then finds the created order by
 * its content text and checks its stored fields. The first test goes through the form's required
 * fields, urgency and a photo. The second lets a scanned device fill in the project and system.
 */
package com.pelmelio.ops.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reporting a fault order from the home screen's "+" menu. */
@RunWith(RobolectricTestRunner.class)
public class FaultReportTest {
    @Before
    public void setUp() {
        Standin.reset();
    }

    @Test
    public void reportFaultWithPhotoAndUrgency() {
        // Submitting the empty form is refused with 请选择项目, the first check the form makes.
        Activity report = Screens.plusMenu("13800000001", "提交");
        AppDriver.click(report.findViewById(R.id.btnOk));
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());

        AppDriver.click(report.findViewById(R.id.rlProjectName));
        Screens.tapDialog("滨江数据中心");
        AppDriver.click(report.findViewById(R.id.rlSystemName));
        Screens.tapDialog("HVAC");
        ((EditText) report.findViewById(R.id.etFaultContent)).setText("冷却泵漏水");
        AppDriver.click(report.findViewById(R.id.rlLevel));
        Screens.tapDialog("重要");
        // After the project, system and level are chosen, tvFaultNotice names 赵外包; the test waits
        // for this before adding the photo.
        Screens.waitFor(() -> ((TextView) report.findViewById(R.id.tvFaultNotice)).getText().toString().contains("赵外包"));

        Screens.addPhoto(report, Screens.root(report));
        Screens.waitUploaded(report.findViewById(R.id.rvPicture));

        AppDriver.click(report.findViewById(R.id.btnOk));
        Screens.tapDialog("确定");
        Screens.waitFor(report::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The new order is found by its content text: 重要 is stored as urgentLevel 2, the order
        // starts at state 0 with one image, and engineerUuids contains u-eng.
        JsonObject created = Screens.order("冷却泵漏水");
        assertEquals(2, created.get("urgentLevel").getAsInt());
        assertEquals(0, created.get("state").getAsInt());
        assertEquals(1, created.getAsJsonArray("workOrderImgs").size());
        assertTrue(created.getAsJsonArray("engineerUuids").toString().contains("u-eng"));
    }

    @Test
    public void reportFaultOfScannedDevice() {
        Activity report = Screens.plusMenu("13800000001", "提交");
        AppDriver.click(report.findViewById(R.id.rlDeviceName));
        // Scanning QR0002 fills in device 冷却泵1# together with its project and system, and disables
        // the project row.
        Screens.scan(report, "QR0002");
        Screens.waitFor(() -> "冷却泵1#".equals(((TextView) report.findViewById(R.id.ivFaultDeviceName)).getText().toString()));
        assertEquals("滨江数据中心", ((TextView) report.findViewById(R.id.tvProjectName)).getText().toString());
        assertEquals("HVAC", ((TextView) report.findViewById(R.id.tvSystemName)).getText().toString());
        assertTrue(!report.findViewById(R.id.rlProjectName).isEnabled());

        ((EditText) report.findViewById(R.id.etFaultContent)).setText("冷却泵振动大");
        // The order is submitted with the level left untouched, which is stored as urgentLevel 3;
        // deviceId 2 comes from the scan.
        AppDriver.click(report.findViewById(R.id.btnOk));
        Screens.waitFor(report::isFinishing);
        JsonObject created = Screens.order("冷却泵振动大");
        assertEquals(2, created.get("deviceId").getAsInt());
        assertEquals(3, created.get("urgentLevel").getAsInt());
    }
}
