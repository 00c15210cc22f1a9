/*
 * Exercises the device detail screen. The tests reach a device through the workbench tree, unbind
 * and rebind its QR code, upload a photo, get refused a code already in use, scan an unknown code
 * and raise a fault order from the device. The helpers are shared with DeviceConfigureTest:
 * device(String, String) navigates the UI, device(int) reads the record from Standin's state, more
 * opens the overflow popup, and scan drives ScanActivity and feeds its result back. Each check
 * pairs what the screen shows with the matching field in Standin's devices or orders array.
 */
package com.pelmelio.ops.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.order.Fault2Activity;
import com.pelmelio.ops.mvp.ui.activity.zxing.ScanActivity;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The device hub: QR code unbinding and binding, the device's photo, its "more" menu. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailTest {
    @Before
    public void setUp() {
        Standin.reset();
    }

    static Activity device(String mobile, String name) {
        Activity manager = Screens.workbench(mobile, "设备");
        Screens.tap(manager, "A栋");
        Screens.tap(manager, "A栋1层机房");
        return Screens.open(manager, name);
    }

    static JsonObject device(int id) {
        // Ids are 1-based and map to array index id - 1, so device(3) reads index 2; this holds
        // only while the devices array is ordered by id without gaps.
        return Standin.state("devices").getAsJsonArray().get(id - 1).getAsJsonObject();
    }

    /** Opens the screen's "more" menu and taps the row. */
    static void more(Activity detail, String row) {
        Screens.tap(detail, "更多");
        Screens.tapIn(Screens.popup(), row);
    }

    /** Types the code into the scanner that the screen opened and hands its answer back. */
    static void scan(Activity from, String code) {
        // The scanner must already have been started by the previous tap, since follow picks up
        // the activity that from launched.
        Activity scan = AppDriver.follow(from);
        assertTrue(scan instanceof ScanActivity);
        Screens.type(scan, R.id.et_scan_code, code);
        Screens.tap(scan, "确定");
        // The scanner's result code and intent are passed back to from by hand through the shadow.
        Screens.answer(from, scan);
    }

    @Test
    public void unbindAndBindQrCodeAndUploadPhoto() throws IOException {
        Activity detail = device("13800000001", "烟感探测器SD-A1");
        Screens.shows(detail, "二维码: QR0003");

        // a bound code offers unbinding, not binding
        Screens.tap(detail, "更多");
        View menu = Screens.popup();
        // While a code is bound, the popup shows the unbind row and hides the bind row.
        assertTrue(menu.findViewById(R.id.llScanUbin).isShown());
        assertFalse(menu.findViewById(R.id.llScanDevice).isShown());
        Screens.tapIn(menu, "扫码解绑");
        AppDriver.click(Screens.dialog().findViewById(R.id.bt_ok));
        Screens.shows(detail, "未绑定二维码");
        // Unbinding removes the qrCode key entirely rather than leaving an empty value.
        assertFalse(device(3).has("qrCode"));

        more(detail, "扫码设备");
        scan(detail, "QR0033");
        Screens.shows(detail, "二维码: QR0033");
        assertEquals("QR0033", device(3).get("qrCode").getAsString());

        more(detail, "上传图片");
        File photo = new File(detail.getCacheDir(), "smoke.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A small real JPEG is written so that the upload has decodable image data.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Takes the picker intent that the upload row started, then answers it with the photo's
        // file Uri.
        Intent picker = Shadows.shadowOf(detail).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The test polls until the device's img field names a .jpg file, rather than checking it
        // once.
        AppDriver.waitFor(() -> device(3).get("img").getAsString().endsWith(".jpg"));
        // After the upload the screen still shows the rebound code.
        assertEquals("二维码: QR0033", Screens.text(detail, "二维码: QR0033").getText().toString());
    }

    @Test
    public void bindingACodeOfAnotherDeviceIsRefused() {
        Activity detail = device("13800000001", "烟感探测器SD-A1");
        Screens.shows(detail, "二维码: QR0003");
        more(detail, "扫码解绑");
        AppDriver.click(Screens.dialog().findViewById(R.id.bt_ok));
        Screens.shows(detail, "未绑定二维码");

        more(detail, "扫码设备");
        Activity scan = AppDriver.follow(detail);
        // Confirming with an empty field is refused with a toast, and the scanner stays open for
        // the next try.
        Screens.tap(scan, "确定");
        assertEquals("请输入二维码编号", ShadowToast.getTextOfLatestToast());
        Screens.type(scan, R.id.et_scan_code, "QR0001");
        Screens.tap(scan, "确定");
        Screens.answer(detail, scan);
        // QR0001 already belongs to device 1, so binding fails with a toast and neither record
        // changes.
        AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast().contains("已绑定其他设备"));
        assertFalse(device(3).has("qrCode"));
        assertEquals("QR0001", device(1).get("qrCode").getAsString());
        Screens.shows(detail, "未绑定二维码");
    }

    @Test
    public void aScannedCodeOfNoDeviceOpensNone() {
        Activity home = AppDriver.signIn("13800000001");
        ((Toolbar) home.findViewById(R.id.tb_toolbar)).getMenu().performIdentifierAction(R.id.action_scan, 0);
        scan(home, "QR9999");
        Activity detail = AppDriver.follow(home);
        // An unknown code still opens the detail screen, which reports by toast that no device is
        // bound.
        AppDriver.waitFor(() -> "该二维码未绑定设备".equals(ShadowToast.getTextOfLatestToast()));
        // the screen shows no device, not even one without a code
        assertEquals("", ((TextView) detail.findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals("", ((TextView) detail.findViewById(R.id.tv_device_qr)).getText().toString());
    }

    @Test
    public void faultOrderFromTheDeviceNamesIt() {
        Activity detail = device("13800000001", "冷水机组CH-01");
        Screens.shows(detail, "二维码: QR0001");
        more(detail, "发送故障");
        Activity fault = AppDriver.follow(detail);
        assertTrue(fault instanceof Fault2Activity);
        Screens.shows(fault, "滨江数据中心");
        Screens.type(fault, R.id.etFaultContent, "冷水机组停机");
        AppDriver.click(fault.findViewById(R.id.btnOk));
        AppDriver.waitFor(fault::isFinishing);
        JsonArray orders = Standin.state("orders").getAsJsonArray();
        JsonObject created = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("冷水机组停机", created.get("describe").getAsString());
        // The new order carries the id of the device it was raised from, here device 1.
        assertEquals(1, created.get("deviceId").getAsInt());
    }
}
