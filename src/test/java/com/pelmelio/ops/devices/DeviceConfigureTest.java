/*
 * Drives the device configuration screens through Robolectric and checks both the visible text and
 * the JSON state that Standin keeps. Each test starts from a reset state, signs in and walks to
 * DeviceConfigureActivity, either from the to-do list or from a device's detail screen. It then
 * reads the device records through DeviceDetailTest.device to confirm what changed. The manager
 * test approves one pending change and rejects another, each time checking the config value, the
 * change flag and the newest log line. The engineer test proposes a new value and checks that it
 * is held as pending.
 */
package com.pelmelio.ops.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.device.DeviceConfigureActivity;
import com.pelmelio.ops.mvp.ui.activity.device.DeviceTodoActivity;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Device configuration: a manager approves or rejects changes from the to-do list; an engineer submits one. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConfigureTest {
    @Before
    public void setUp() {
        // Resets Standin's state before each test, because the assertions compare against fixed
        // device ids and values that an earlier test could otherwise have changed.
        Standin.reset();
    }

    private static JsonObject config(int device) {
        // Only the first entry of the device's configure array is read, so each checked device
        // must keep the setting under test at index 0.
        return DeviceDetailTest.device(device).getAsJsonArray("configure").get(0).getAsJsonObject();
    }

    /** The content of the device's newest configuration log entry. */
    private static String lastLog(int device) {
        JsonArray log = DeviceDetailTest.device(device).getAsJsonArray("configureLog");
        // Takes the last element, so the log must hold at least one entry; with an empty log
        // get(-1) throws.
        return log.get(log.size() - 1).getAsJsonObject().get("content").getAsString();
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null when the tree
     * holds none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps 确认 or 拒绝 and gives the opinion the dialog asks for. */
    private static void decide(Activity screen, String button, String opinion) {
        Screens.tap(screen, button);
        View dialog = Screens.dialog();
        // Relies on the dialog containing an EditText, since editText returns null when it finds
        // none.
        editText(dialog).setText(opinion);
        Screens.tapIn(dialog, "确定");
    }

    @Test
    public void approveAndRejectChangesFromTheTodoList() {
        Activity home = AppDriver.signIn("13800000002");
        AppDriver.click(home.findViewById(R.id.rl_todo));
        Activity todo = Screens.open(home, "设备配置");
        assertTrue(todo instanceof DeviceTodoActivity);
        String shown = Screens.shows(todo, "配电柜LV-01");
        assertTrue(shown, shown.contains("冷水机组CH-01/冷却泵CWP-01") && shown.contains("城东产业园"));

        Activity pump = Screens.open(todo, "冷水机组CH-01/冷却泵CWP-01");
        assertTrue(pump instanceof DeviceConfigureActivity);
        Screens.shows(pump, "变更值：50");
        // An empty opinion is tried first, to check that the dialog refuses it with a toast and
        // stays open.
        decide(pump, "确认", "");
        assertEquals("请输入意见", ShadowToast.getTextOfLatestToast());
        // the dialog stays for the opinion
        editText(Screens.dialog()).setText("同意");
        Screens.tapIn(Screens.dialog(), "确定");
        AppDriver.waitFor(pump::isFinishing);
        // Approving copies the change value 50 into configValue and clears isChange. The log line
        // pairs the setting with the new value and puts the opinion in parentheses.
        assertEquals("50", config(2).get("configValue").getAsString());
        assertEquals(0, config(2).get("isChange").getAsInt());
        assertEquals("变频频率: 50 (同意)", lastLog(2));
        // Waits for the approved row to drop out of the to-do list before the next row is opened.
        AppDriver.waitFor(() -> Screens.text(todo, "冷水机组CH-01/冷却泵CWP-01") == null);

        Activity cabinet = Screens.open(todo, "配电柜LV-01");
        Screens.shows(cabinet, "变更值：600");
        decide(cabinet, "拒绝", "定值过低");
        AppDriver.waitFor(cabinet::isFinishing);
        // Rejecting keeps the old configValue of 630 rather than the proposed 600, yet it still
        // clears isChange and logs the opinion.
        assertEquals("630", config(4).get("configValue").getAsString());
        assertEquals(0, config(4).get("isChange").getAsInt());
        assertEquals("过流保护定值: 630 (定值过低)", lastLog(4));
        // With both pending changes handled, the list shows its empty-state text.
        Screens.shows(todo, "暂无数据");
    }

    @Test
    public void engineerSubmitsAChangeFromTheDevice() {
        Activity detail = DeviceDetailTest.device("13800000001", "冷水机组CH-01");
        Screens.shows(detail, "SN-CH-0001");
        Activity configure = Screens.open(detail, "设备配置表");
        Screens.shows(configure, "出水温度设定(℃)：7");
        // A null result means the engineer's screen offers no 确认 action.
        assertEquals(null, Screens.text(configure, "确认"));

        Screens.tap(configure, "出水温度设定(℃)：7");
        View dialog = Screens.dialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("8");
        AppDriver.click(dialog.findViewById(R.id.bt_ok));
        Screens.shows(configure, "变更值：8");
        // Submitting leaves configValue alone: the new value goes to changeValue, and isChange is
        // set to 1.
        assertEquals("8", config(1).get("changeValue").getAsString());
        assertEquals(1, config(1).get("isChange").getAsInt());
        Screens.tap(configure, "日志记录");
        Screens.shows(configure, "出水温度设定: 8");
    }
}
