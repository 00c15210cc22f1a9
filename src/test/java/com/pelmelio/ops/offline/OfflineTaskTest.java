/*
 * Robolectric tests that drive the offline task screen end to end. Each test signs in, downloads
 * inspection tasks from the unfinished list with Offline.download, and then works on the rows of
 * the offline list through AppDriver and OfflineUi. Results are checked in three places: toasts,
 * the JSON that Offline.task returns for a task id, and the local databases read through
 * GreenDaoUtil and GreenDaoOldUtil. The task ids in those lookups pair with the codes shown in the
 * list, 1 with XJ202401010001 and 21 with XJ202401010021, as the loop in the second test spells
 * out.
 */
package com.pelmelio.ops.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.work.ExpandaDeviceListActivity2;
import com.pelmelio.ops.mvp.ui.activity.work.OfflineTaskActivity;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.qiniu.GreenDaoOldUtil;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The offline task screen of the My tab (OfflineTaskActivity): list, open, upload, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Offline.TALL)
public class OfflineTaskTest {
    /**
     * Runs before every test, so each test starts from the state Standin.reset leaves and never
     * sees tasks downloaded by another test.
     */
    @Before
    public void reset() {
        Standin.reset();
        Offline.bluetoothOn();
    }

    @Test
    public void listOpenUploadAndDeleteDownloadedTasks() {
        Activity home = AppDriver.signIn("13800000001");
        Activity list = Offline.unfinishedInspections(home);
        // Two tasks are downloaded so that deleting one later can be shown to leave the other
        // listed.
        Offline.download(list, "XJ202401010001");
        Offline.download(list, "XJ202401010021");

        Activity offline = Offline.offlineTasks(home);
        assertTrue(offline instanceof OfflineTaskActivity);
        OfflineUi.waitFor(offline, "XJ202401010001");
        OfflineUi.waitFor(offline, "XJ202401010021");
        // Rows on the offline screen must carry neither a download nor an update action. Those
        // actions belong to the unfinished list, where SyncTaskTest taps btn_update.
        assertFalse(OfflineUi.shows(offline, "下载") || OfflineUi.shows(offline, "更新"));

        AppDriver.click(OfflineUi.row(offline, "XJ202401010001"));
        // AppDriver.follow returns the activity that the click started. Here it must be the device
        // list of the tapped task.
        Activity devices = AppDriver.follow(offline);
        assertTrue(devices instanceof ExpandaDeviceListActivity2);
        // an item answered and a summary written on the task's screens
        AppDriver.click(OfflineUi.row(devices, "冷水机组CH-01").findViewById(R.id.rlDeviceMain));
        // The device row is opened through its rlDeviceMain area and QR0001 is scanned. The check
        // item screen that follow picks up next is started by that scan.
        Offline.scan(devices, "QR0001");
        Activity check = AppDriver.follow(devices);
        Offline.choose(check, "正常");
        // The check screen is finished, and the test waits until it is destroyed, so the device
        // list is in front again before its summary field is filled.
        check.finish();
        Offline.destroyed(check);
        ((EditText) devices.findViewById(R.id.etSumUp)).setText("冷水机组运行正常");
        // The device list is left through its own back button, and the test waits for it to be
        // destroyed, so the typed summary is in place before the sync below sends it.
        AppDriver.click(devices.findViewById(R.id.ll_left_back));
        Offline.destroyed(devices);

        // five quick taps on a task's title offer to upload its data
        for (int i = 0; i < 5; i++) {
            // The row is looked up again on every tap. The sync dialog opens only after this run
            // of five title taps, not after a single tap on the row.
            AppDriver.click(OfflineUi.row(offline, "XJ202401010001").findViewById(R.id.ll_title));
        }
        AppDriver.click(OfflineUi.dialog("是否同步数据").findViewById(R.id.tvYes));
        AppDriver.waitFor(() -> "同步成功".equals(ShadowToast.getTextOfLatestToast()));
        // One sync leaves exactly one entry in the task's syncLogs. Its content holds what the app
        // sent, including the summary typed on the device list.
        JsonArray logs = Offline.task(1).getAsJsonArray("syncLogs");
        assertEquals(1, logs.size());
        JsonObject sent = logs.get(0).getAsJsonObject().getAsJsonObject("content");
        assertEquals("冷水机组运行正常", sent.get("summary").getAsString());
        // The first check item of the first device carries the option chosen on the check screen
        // as its first option.
        JsonObject sound = sent.getAsJsonArray("taskDevices").get(0).getAsJsonObject()
                .getAsJsonArray("taskCheckItems").get(0).getAsJsonObject();
        assertEquals("正常", sound.getAsJsonArray("taskCheckItemOptions").get(0).getAsJsonObject().get("name").getAsString());

        // in edit mode a tap on a task opens nothing; its delete button asks first
        AppDriver.click(offline.findViewById(R.id.ll_bianji));
        AppDriver.click(OfflineUi.row(offline, "XJ202401010021"));
        AppDriver.idleFor(Duration.ofSeconds(3));
        assertNull(AppDriver.follow(offline));
        AppDriver.click(OfflineUi.row(offline, "XJ202401010021").findViewById(R.id.btn_delete));
        AppDriver.click(OfflineUi.dialog("未同步的数据也将删除").findViewById(R.id.bt_ok));
        AppDriver.waitFor(() -> !OfflineUi.shows(offline, "XJ202401010021"));
        assertTrue(OfflineUi.shows(offline, "XJ202401010001"));
        // Both the task record and the check record of id 21 must be gone from the local database,
        // not just the row from the list.
        assertNull(GreenDaoUtil.getItemTaskMainBean(21));
        assertNull(GreenDaoUtil.getCheckBean(21));
        // The offline count on the home screen drops to one, so the count is refreshed after a
        // delete.
        AppDriver.waitFor(() -> OfflineUi.shows(home, "1条离线任务"));
    }

    /**
     * Task 21 is synced first and task 1 second. The content sent for task 1 must lack a summary
     * field entirely, not merely carry an empty one.
     */
    @Test
    public void aTaskWithoutSummaryIsSyncedWithoutTheSummaryOfTheTaskSyncedBefore() {
        Activity home = AppDriver.signIn("13800000001");
        Activity list = Offline.unfinishedInspections(home);
        Offline.download(list, "XJ202401010021");
        Offline.download(list, "XJ202401010001");
        Activity offline = Offline.offlineTasks(home);
        // first the task that carries a summary, then one that has none
        for (long id : new long[]{21, 1}) {
            for (int i = 0; i < 5; i++) {
                AppDriver.click(OfflineUi.row(offline, id == 1 ? "XJ202401010001" : "XJ202401010021").findViewById(R.id.ll_title));
            }
            AppDriver.click(OfflineUi.dialog("是否同步数据").findViewById(R.id.tvYes));
            // has is checked first because syncLogs is absent before a task's first sync. The wait
            // also keeps the second sync from starting before the first is recorded.
            AppDriver.waitFor(() -> Offline.task(id).has("syncLogs") && Offline.task(id).getAsJsonArray("syncLogs").size() == 1);
        }
        JsonObject sent = Offline.task(1).getAsJsonArray("syncLogs").get(0).getAsJsonObject().getAsJsonObject("content");
        // The whole sent content is the failure message, so a failing run shows which summary
        // leaked in.
        assertFalse(sent.toString(), sent.has("summary"));
    }

    @Test
    public void tasksKeptInTheOldDatabaseAreListedAndDeletedThere() {
        Activity list = Offline.unfinishedInspections(AppDriver.signIn("13800000001"));
        Offline.download(list, "XJ202401010001");
        Offline.download(list, "XJ202401010021");
        // Both downloaded tasks are moved into the old database that GreenDaoOldUtil reads, so the
        // sign-in below has something to take over.
        Offline.moveToOldDatabase(1);
        Offline.moveToOldDatabase(21);

        // at the next sign-in the old database's tasks are taken over
        Activity home = Offline.signInAgain("13800000001");
        Activity offline = Offline.offlineTasks(home);
        OfflineUi.waitFor(offline, "XJ202401010001");
        OfflineUi.waitFor(offline, "XJ202401010021");
        // After the takeover, task 1's devices are in the current database: two of them come back
        // for task 1.
        assertEquals(2, GreenDaoUtil.getCheckDeviceBeanList(1, 0, 20).size());

        AppDriver.click(offline.findViewById(R.id.ll_bianji));
        AppDriver.click(OfflineUi.row(offline, "XJ202401010021").findViewById(R.id.btn_delete));
        AppDriver.click(OfflineUi.dialog("未同步的数据也将删除").findViewById(R.id.bt_ok));
        AppDriver.waitFor(() -> !OfflineUi.shows(offline, "XJ202401010021"));
        // The delete reaches the old database as well: one task remains there, and task 21 has no
        // check record or devices left in it.
        assertEquals(1, GreenDaoOldUtil.getInstance().getTaskMainBeanListOld().size());
        assertNull(GreenDaoOldUtil.getInstance().getCheckBeanOld(21));
        assertEquals(0, GreenDaoOldUtil.getInstance().getCheckDeviceBeanListOld(21).size());

        // so the deleted task does not come back at the sign-in after
        Activity again = Offline.offlineTasks(Offline.signInAgain("13800000001"));
        // Waiting for task 1 first proves the list has loaded, so the following absence check
        // cannot pass on a list that is still empty.
        OfflineUi.waitFor(again, "XJ202401010001");
        assertFalse(OfflineUi.shows(again, "XJ202401010021"));
    }

    @Test
    public void withoutNetworkADownloadedTaskStillOpens() {
        Activity home = AppDriver.signIn("13800000001");
        Offline.download(Offline.unfinishedInspections(home), "XJ202401010001");
        // Clearing the active network info on the Robolectric shadow of ConnectivityManager makes
        // the app see no connection from here on.
        shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        Activity offline = Offline.offlineTasks(home);
        AppDriver.click(OfflineUi.row(offline, "XJ202401010001"));
        // the time is reckoned from the server time stored at sign-in
        Activity devices = AppDriver.follow(offline);
        assertTrue(devices instanceof ExpandaDeviceListActivity2);
        // The device row showing proves that the task's devices load with no network at all.
        OfflineUi.waitFor(devices, "冷水机组CH-01");
    }
}
