/*
 * Checks what downloading task serial XJ202401010001 from the unfinished inspections list leaves
 * on the phone and in Standin's task record. Before the download, tapping the row only raises a
 * toast. Offline.download then waits until the row offers "更新". After that, the test reads task 1
 * back through GreenDaoUtil: its size, its device parent/child pair, the items with their option
 * limits and history, project 1's beacons, and the template name. Last, it checks Standin's record
 * of task 1 for a new state and a log entry.
 */
package com.pelmelio.ops.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmelio.ops.mvp.model.entity.BlueToothMainBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsBean;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Download of a task for offline work from the task list (TaskFragment, DownListenerPopup). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Offline.TALL)
public class DownloadTaskTest {
    @Before
    public void reset() {
        Standin.reset();
        Offline.bluetoothOn();
    }

    @Test
    public void downloadStoresDevicesItemsHistoryAndBeacons() {
        Activity list = Offline.unfinishedInspections(AppDriver.signIn("13800000001"));
        // a task that is not downloaded yet does not open
        AppDriver.click(OfflineUi.row(list, "XJ202401010001"));
        // Only the latest toast counts, so an earlier toast with other text does not satisfy this.
        AppDriver.waitFor(() -> "请先下载数据".equals(ShadowToast.getTextOfLatestToast()));

        Offline.download(list, "XJ202401010001");

        // Every database read assumes the downloaded serial is task id 1, the same id used with
        // Offline.task below.
        assertEquals(2, GreenDaoUtil.getCheckBean(1).getTotalSize());
        List<CheckDeviceBean> devices = GreenDaoUtil.getCheckDeviceBeanList(1, 0, 20);
        assertEquals("冷水机组1#", devices.get(0).getName());
        assertEquals(0, devices.get(0).getParentId());
        assertEquals("冷却泵1#", devices.get(1).getName());
        // The pump is stored as a child of the chiller. The parent has parentId 0, and the child's
        // parentId is the parent's deviceId.
        assertEquals(devices.get(0).getDeviceId(), devices.get(1).getParentId());
        CheckDeviceItemsBean temperature = devices.get(0).getTaskCheckItems().get(1);
        assertEquals("出水温度", temperature.getCheckItemName());
        // A delta of 0 makes the max of 12 match exactly.
        assertEquals(12, temperature.getTaskCheckItemOptions().get(0).getMax(), 0);
        assertEquals("7.5", temperature.getTaskHistorys().get(0).getName());
        assertEquals(2, devices.get(1).getTaskCheckItems().get(1).getTaskCheckItemOptions().size());
        // the project's beacons, for finding devices by location
        int projectBeacons = 0;
        // The expected count comes from Standin's beacons whose projectId is 1. Beacons of other
        // projects must not be stored for this project.
        for (JsonElement b : Standin.state("beacons").getAsJsonArray()) {
            projectBeacons += b.getAsJsonObject().get("projectId").getAsLong() == 1 ? 1 : 0;
        }
        List<BlueToothMainBean> beacons = GreenDaoUtil.getBuleToothProList(1);
        assertEquals(projectBeacons, beacons.size());
        assertTrue(beacons.stream().anyMatch(b -> "00001".equals(b.getMinor()) && b.getLocationId() == 2));
        assertEquals("空调系统日常巡检", GreenDaoUtil.getItemTaskMainBean(1).getTemplateName());

        JsonObject task = Offline.task(1);
        // toString searches the log's JSON text, whether it is a string or an array.
        assertEquals(1, task.get("state").getAsInt());
        assertTrue(task.get("log").toString().contains("下载任务"));
    }
}
