/*
 * Robolectric tests for the update button on the rows of the unfinished task lists. The button
 * sends a task checked offline, and the outcome is read back from the JSON of Offline.task and
 * Standin.state. The tests cover the preconditions the app enforces before sending: a summary, and
 * a workload for maintenance tasks. They also cover the dialog that tells whether the task's state
 * changes, and what is kept or cleared in the local database afterwards.
 */
package com.pelmelio.ops.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.CheckBean;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Syncing a task checked offline back to the server from the task list (the update action). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Offline.TALL)
public class SyncTaskTest {
    /**
     * Runs before every test, so the task JSON, item history and local data never carry over from
     * another test.
     */
    @Before
    public void reset() {
        Standin.reset();
        Offline.bluetoothOn();
    }

    @Test
    public void finishedTaskGoesToReviewAndLocalCopyIsCleared() {
        Activity list = Offline.unfinishedInspections(AppDriver.signIn("13800000001"));
        Offline.download(list, "XJ202401010001");
        // Every item of task 1 is answered. The returned id is the item that received a photo; the
        // uploaded remarkPictures entry must carry that same id.
        long photoItem = Offline.checkEverything(list, 1);
        // every item is done, but the task has no summary yet
        AppDriver.click(OfflineUi.row(list, "XJ202401010001").findViewById(R.id.btn_update));
        AppDriver.waitFor(() -> "请输入总结".equals(ShadowToast.getTextOfLatestToast()));

        AppDriver.click(OfflineUi.row(list, "XJ202401010001"));
        Activity devices = AppDriver.follow(list);
        OfflineUi.waitFor(devices, "冷水机组CH-01");
        ((EditText) devices.findViewById(R.id.etSumUp)).setText("冷水机组有异响，已记录");
        AppDriver.click(devices.findViewById(R.id.ll_left_back));
        Offline.destroyed(devices);

        AppDriver.click(OfflineUi.row(list, "XJ202401010001").findViewById(R.id.btn_update));
        // With all items done and a summary present, the dialog announces the move to review. The
        // sync toast is checked after the dialog has appeared.
        AppDriver.waitFor(() -> OfflineUi.dialogShows("检查项全部完成，任务流转到待审核"));
        assertEquals("同步成功", ShadowToast.getTextOfLatestToast());
        // the list is reloaded: the task waits for review and has nothing left to sync
        AppDriver.waitFor(() -> OfflineUi.text(OfflineUi.row(list, "XJ202401010001"), "待审核") != null);
        // OfflineUi.text returns null when the row has no such text, so the reloaded row has no
        // update action left.
        assertNull(OfflineUi.text(OfflineUi.row(list, "XJ202401010001"), "更新"));

        // A finished task leaves nothing behind locally: its check, task record, devices and
        // images are all deleted.
        assertNull(GreenDaoUtil.getCheckBean(1));
        assertNull(GreenDaoUtil.getItemTaskMainBean(1));
        assertEquals(0, GreenDaoUtil.getCheckDeviceBeanList(1, 0, 20).size());
        assertEquals(0, GreenDaoUtil.getTaskImageAllBytaskId(1).size());

        JsonObject task = Offline.task(1);
        // The task JSON holds state 3 and the summary typed on the device list; the remark on the
        // first item is what checkEverything entered.
        assertEquals(3, task.get("state").getAsInt());
        assertEquals("冷水机组有异响，已记录", task.get("summary").getAsString());
        JsonObject photo = task.getAsJsonArray("remarkPictures").get(0).getAsJsonObject();
        assertEquals(photoItem, photo.get("itemId").getAsLong());
        assertTrue(photo.get("url").getAsString().endsWith(".jpg"));
        JsonObject sound = task.getAsJsonArray("taskDevices").get(0).getAsJsonObject()
                .getAsJsonArray("taskCheckItems").get(0).getAsJsonObject();
        assertEquals("有异响", sound.get("remark").getAsString());
        // the results become the items' history
        boolean temperature = false;
        for (JsonElement h : Standin.state("itemHistory").getAsJsonArray()) {
            JsonObject o = h.getAsJsonObject();
            temperature |= o.get("taskId").getAsLong() == 1 && o.get("checkItemId").getAsLong() == 102
                    && "8".equals(o.get("name").getAsString());
        }
        assertTrue(temperature);
    }

    @Test
    public void partlyCheckedTaskStaysInProgressAndMaintenanceNeedsWorkload() {
        // A different user, 13800000005, works on the maintenance list, where the extra workload
        // rule applies.
        Activity list = Offline.unfinishedMaintenance(AppDriver.signIn("13800000005"));
        Offline.download(list, "WH202401010041");
        // Offline.answer(41, 1) answers one of the task's two check items; answer(41, 2) further
        // down answers the other.
        Offline.answer(41, 1);
        // one of two items done: the results go up, the task stays where it is
        AppDriver.click(OfflineUi.row(list, "WH202401010041").findViewById(R.id.btn_update));
        AppDriver.waitFor(() -> OfflineUi.dialogShows("有检查项未完成，任务状态将不会改变"));
        JsonObject task = Offline.task(41);
        // State stays 1 while the partial results still go up. The first item's option arrives
        // checked as 1, and the unanswered second item has no checkTime.
        assertEquals(1, task.get("state").getAsInt());
        JsonArray items = task.getAsJsonArray("taskDevices").get(0).getAsJsonObject().getAsJsonArray("taskCheckItems");
        assertEquals(1, items.get(0).getAsJsonObject().getAsJsonArray("taskCheckItemOptions").get(0).getAsJsonObject().get("checked").getAsInt());
        assertFalse(items.get(1).getAsJsonObject().has("checkTime"));
        // Unlike a finished task, the local check is kept and flagged as cache; the wait polls
        // until the record exists with the flag set.
        AppDriver.waitFor(() -> GreenDaoUtil.getCheckBean(41) != null && GreenDaoUtil.getCheckBean(41).getIsCache());
        assertEquals(1, GreenDaoUtil.getCheckDeviceBeanList(41, 0, 1).get(0).getTaskCheckItems().get(0)
                .getTaskCheckItemOptions().get(0).getChecked());

        // all done and summed up, but a maintenance task also needs its workload
        Offline.answer(41, 2);
        // The summary is written straight into the database through addUpdateCheck rather than
        // typed on the device screen.
        CheckBean check = GreenDaoUtil.getCheckBean(41);
        check.setSumUp("柜体已清洁");
        GreenDaoUtil.addUpdateCheck(check);
        AppDriver.click(OfflineUi.row(list, "WH202401010041").findViewById(R.id.btn_update));
        // The workload rule is checked after the summary. The refusal leaves the task at state 1,
        // so nothing was moved.
        AppDriver.waitFor(() -> "请上传工作量".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Offline.task(41).get("state").getAsInt());
    }

    @Test
    public void summaryOfTheTaskSyncedBeforeIsNotSentForTheNext() {
        // User 13800000004 syncs two tasks in a row, so any summary left over from the first sync
        // would show up in the second.
        Activity list = Offline.unfinishedInspections(AppDriver.signIn("13800000004"));
        // a task with a summary of its own is synced first
        Offline.download(list, "XJ202401010021");
        Offline.answer(21, 1);
        AppDriver.click(OfflineUi.row(list, "XJ202401010021").findViewById(R.id.btn_update));
        // The wait ends when task 21's log mentions the sync, so task 1 is downloaded only after
        // the first sync is recorded.
        AppDriver.waitFor(() -> Offline.task(21).getAsJsonArray("log").toString().contains("同步检查结果"));
        // then a partly checked one that has none
        Offline.download(list, "XJ202401010001");
        Offline.answer(1, 1);
        AppDriver.click(OfflineUi.row(list, "XJ202401010001").findViewById(R.id.btn_update));
        AppDriver.waitFor(() -> Offline.task(1).getAsJsonArray("log").toString().contains("同步检查结果"));
        // Task 1 never had a summary, so its JSON must have no summary field after its own partial
        // sync.
        assertFalse(Offline.task(1).has("summary"));
    }
}
