/*
 * Opens a downloaded task's device list and works on it. It walks the device tree, finds devices
 * by scanned code, including on a filtered list, and saves the written summary on leaving. It
 * records a maintenance task's workload, the accompanying person's opinion and signature, and it
 * leaves when Bluetooth is refused. Saved state is checked in the phone's store through
 * GreenDaoUtil, and the added workload in the backend's workloads state.
 */
package com.pelmelio.ops.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.work.CheckItemActivity;
import com.pelmelio.ops.mvp.ui.activity.work.ExpandaDeviceListActivity2;
import com.pelmelio.ops.mvp.model.entity.TaskImageBean;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Executing a downloaded task on its device list (ExpandaDeviceListActivity2). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Offline.TALL)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExecuteTaskTest {
    @Before
    public void reset() {
        Standin.reset();
        // Bluetooth starts on, so only the last test, which turns it off itself, sees the request
        // to enable it.
        Offline.bluetoothOn();
    }

    @Test
    public void walkDeviceTreeFindDeviceByCodeAndWriteSummary() {
        Activity list = Offline.unfinishedInspections(AppDriver.signIn("13800000001"));
        Offline.download(list, "XJ202401010001");
        AppDriver.click(OfflineUi.row(list, "XJ202401010001"));
        Activity devices = AppDriver.follow(list);
        assertTrue(devices instanceof ExpandaDeviceListActivity2);
        OfflineUi.waitFor(devices, "冷水机组CH-01");
        // The arrow expands the chiller so its pump row appears under it.
        AppDriver.click(OfflineUi.row(devices, "冷水机组CH-01").findViewById(R.id.rlDeviceArrow));
        OfflineUi.waitFor(devices, "冷水机组CH-01冷却泵CWP-01");

        // a code that belongs to no device of the task
        AppDriver.click(devices.findViewById(R.id.llScan));
        // QR0004 belongs to no device of the task, so the scan is refused with a toast and nothing
        // opens.
        Offline.scan(devices, "QR0004");
        assertEquals("此任务中不包含此设备", ShadowToast.getTextOfLatestToast());
        AppDriver.click(devices.findViewById(R.id.llScan));
        // The scan button finds the pump by its code even though the pump sits under the chiller.
        Offline.scan(devices, "QR0002");
        Activity check = AppDriver.follow(devices);
        assertTrue(check instanceof CheckItemActivity);
        OfflineUi.waitFor(check, "振动");
        check.finish();

        ((EditText) devices.findViewById(R.id.etSumUp)).setText("冷却泵运行正常");
        // Leaving by the back button is what stores the summary, read back from task 1 once the
        // list is destroyed.
        AppDriver.click(devices.findViewById(R.id.ll_left_back));
        Offline.destroyed(devices);
        assertEquals("冷却泵运行正常", GreenDaoUtil.getCheckBean(1).getSumUp());
    }

    @Test
    public void codeScannedOnAFilteredListOpensThatDevice() {
        Activity list = Offline.unfinishedInspections(AppDriver.signIn("13800000001"));
        Offline.download(list, "XJ202401010001");
        // the chiller's items are answered, its pump's are not
        Offline.answer(1, 2);
        AppDriver.click(OfflineUi.row(list, "XJ202401010001"));
        Activity devices = AppDriver.follow(list);
        OfflineUi.waitFor(devices, "冷水机组CH-01");
        AppDriver.click(devices.findViewById(R.id.llFilter));
        AppDriver.click(OfflineUi.row(OfflineUi.dialog("未完成"), "未完成"));
        TextView filter = devices.findViewById(R.id.tvFilter);
        // Waits until the filter label reads unfinished and the please-wait dialog is gone, so the
        // scan meets the filtered list.
        AppDriver.waitFor(() -> filter.getText().toString().equals("未完成") && !OfflineUi.dialogShows("请稍等"));

        AppDriver.click(devices.findViewById(R.id.llScan));
        // The pump is still unfinished, so it is in the filtered list, and its code must open its
        // items.
        Offline.scan(devices, "QR0002");
        Activity check = AppDriver.follow(devices);
        OfflineUi.waitFor(check, "振动");
    }

    @Test
    public void maintenanceTaskRecordsWorkloadSignatureAndSummary() {
        // The maintenance tests use a different account, 13800000005, and the maintenance task 41.
        Activity list = Offline.unfinishedMaintenance(AppDriver.signIn("13800000005"));
        Offline.download(list, "WH202401010041");
        AppDriver.click(OfflineUi.row(list, "WH202401010041"));
        Activity devices = AppDriver.follow(list);
        OfflineUi.waitFor(devices, "配电柜LV-01");

        // workload: an engineer of the task's system, a start time and a duration
        AppDriver.click(devices.findViewById(R.id.bt_add_workload));
        View workload = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppDriver.waitFor(() -> OfflineUi.text(workload, "张工") != null);
        AppDriver.click(OfflineUi.row(workload, "张工"));
        AppDriver.click(workload.findViewById(R.id.bt_ok));
        // Confirming the workload without a start time is refused with a toast.
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        AppDriver.click(workload.findViewById(R.id.tv_time));
        // The time picker's confirm accepts its preset time.
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok));
        AppDriver.click(workload.findViewById(R.id.tv_duration));
        AppDriver.click(OfflineUi.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1.5小时"));
        AppDriver.click(workload.findViewById(R.id.bt_ok));
        // The list must show the chosen 1.5-hour duration once the workload dialog closes.
        OfflineUi.waitFor(devices, "1.5");

        // the accompanying person's opinion and signature
        AppDriver.click(devices.findViewById(R.id.iv_singnature));
        View opinion = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) opinion.findViewById(R.id.et_content)).setText("同意");
        AppDriver.click(opinion.findViewById(R.id.bt_ok));
        Activity pad = AppDriver.follow(devices);
        Offline.sign(pad.findViewById(R.id.sv_signature));
        AppDriver.click(pad.findViewById(R.id.tv_signature_ok));
        // The signature pad's result is handed back to the device list, which then shows the
        // opinion.
        Offline.returnResult(devices, pad);
        OfflineUi.waitFor(devices, "同意");

        ((EditText) devices.findViewById(R.id.etSumUp)).setText("柜体已清洁");
        AppDriver.click(devices.findViewById(R.id.ll_left_back));
        Offline.destroyed(devices);

        assertEquals("柜体已清洁", GreenDaoUtil.getCheckBean(41).getSumUp());
        TaskImageBean signature = GreenDaoUtil.getTaskSignatureBytaskId(41).get(0);
        assertEquals("同意", signature.getOption());
        // The signature is stored on the phone against task 41 with its opinion and isUpdate 1.
        assertEquals(1, signature.getIsUpdate());
        JsonArray workloads = Standin.state("workloads").getAsJsonArray();
        JsonObject added = workloads.get(workloads.size() - 1).getAsJsonObject();
        assertEquals(41, added.get("taskId").getAsLong());
        // The engineer picked in the dialog is sent as uuid u-eng.
        assertEquals("u-eng", added.get("userUuid").getAsString());
        // 1.5 hours is sent as 1.5 × 60 = 90 minutes.
        assertEquals(90, added.get("minute").getAsDouble(), 0);
    }

    @Test
    public void bluetoothOffIsAskedForAndARefusalLeavesTheTask() {
        Activity list = Offline.unfinishedInspections(AppDriver.signIn("13800000001"));
        Offline.download(list, "XJ202401010001");
        // Bluetooth is turned off only after the download, so that only the device list meets it.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        AppDriver.click(OfflineUi.row(list, "XJ202401010001"));
        Activity devices = AppDriver.follow(list);
        // its devices must be found by beacon or code, so the phone's Bluetooth is asked for
        AppDriver.waitFor(() -> shadowOf(devices).peekNextStartedActivityForResult() != null);
        Intent ask = shadowOf(devices).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        // Cancelling the request toasts that Bluetooth could not be turned on, and the device list
        // finishes.
        shadowOf(devices).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertEquals("蓝牙打开失败", ShadowToast.getTextOfLatestToast());
        assertTrue(devices.isFinishing());
    }
}
