/*
 * Drives a manager's task-template screens under Robolectric on a tall screen, and checks each
 * outcome both on screen and in the JSON state that Standin holds. Every test starts from
 * templates(), which signs in, opens the workbench entry "任务模板" and waits for the list. The test
 * then taps rows and dialogs and polls the records of templates 3 and 4 through TaskUi.held, or
 * the "tasks" and "taskPlans" arrays. Helpers drag rows through the draggable adapter's own
 * callbacks, pick a period in the add sheet, and pull ids or one template's tasks out of that
 * JSON.
 */
package com.pelmelio.ops.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.task.TaskAddBatchActivity;
import com.pelmelio.ops.mvp.ui.activity.work.MaintainInquiryActivity;
import com.pelmelio.ops.mvp.ui.activity.work.TaskManagerActivity;
import com.pelmelio.ops.mvp.ui.activity.work.TemplateDeviceListActivity;
import com.pelmelio.ops.mvp.ui.activity.work.TemplateItemActivity;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A project's task templates: release, order of devices and check items, task plans. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class TemplateTest {
    @Before
    public void reset() {
        // Standin is cleared before every test, so releases, saved orders and plans made by one
        // test never reach the next.
        Standin.reset();
    }

    private static Activity templates() {
        Activity home = AppDriver.signIn(TaskUi.MANAGER);
        // the template screen reads the projects that the home screen stores
        AppDriver.waitFor(() -> !GreenDaoUtil.getProjectBeanList().isEmpty());
        Activity manager = TaskUi.workbench(home, "任务模板");
        // The assertion message is the activity's string form, so a wrong screen is named in the
        // failure.
        assertTrue(String.valueOf(manager), manager instanceof TaskManagerActivity);
        // The list must have loaded this row before any test looks up rows by name.
        TaskUi.waitFor(manager, "暖通系统月度维护");
        return manager;
    }

    /** A manager releases a template, filters maintenance templates and opens one's tasks. */
    @Test
    public void releaseFilterAndSeeTasks() {
        Activity manager = templates();
        assertTrue(TaskUi.shows(manager, "消防系统月度巡检"));
        assertTrue(TaskUi.shows(manager, "空调系统日常巡检"));
        TaskUi.tap(TaskUi.row(manager, "消防系统月度巡检"), "发布");
        TaskUi.tap(TaskUi.dialog(), "确定");
        // Two conditions are awaited in turn: Standin's record of template 3 gets isRelease 1,
        // then the row shows "已发布". This checks both the stored flag and the refreshed list.
        AppDriver.waitFor(() -> TaskUi.held("templates", 3).get("isRelease").getAsInt() == 1);
        AppDriver.waitFor(() -> TaskUi.text(TaskUi.row(manager, "消防系统月度巡检"), "已发布") != null);

        AppDriver.click(manager.findViewById(R.id.ll_all_system));
        TaskUi.tap(TaskUi.dialog(), "维护");
        // The row "空调系统日常巡检" disappearing is the sign that the "维护" filter has taken effect.
        AppDriver.waitFor(() -> !TaskUi.shows(manager, "空调系统日常巡检"));
        assertTrue(TaskUi.shows(manager, "暖通系统月度维护"));

        TaskUi.tap(TaskUi.row(manager, "暖通系统月度维护"), "任务");
        Activity tasks = AppDriver.follow(manager);
        assertTrue(tasks instanceof MaintainInquiryActivity);
        TaskUi.waitFor(tasks, "WH202401010022");
        assertTrue(TaskUi.shows(tasks, "WH202401010023"));
        // WH202401010003 must be absent, so only the chosen template's tasks are listed.
        assertFalse(TaskUi.shows(tasks, "WH202401010003"));
    }

    /** Devices, then a device's check items, are dragged into a new order and saved. */
    @Test
    public void reorderDevicesAndCheckItems() {
        Activity manager = templates();
        TaskUi.tap(TaskUi.row(manager, "暖通系统月度维护"), "排序");
        Activity devices = AppDriver.follow(manager);
        assertTrue(devices instanceof TemplateDeviceListActivity);
        TaskUi.waitFor(devices, "冷却泵CWP-01");
        // Moving row 1 onto row 0 swaps the two devices, and rlRightOne saves. The wait then
        // compares the stored device ids in order. After the swap they read 42, 41, while 41, 42
        // is the released order that the withdraw test restores.
        drag(devices, 1, 0);
        AppDriver.click(devices.findViewById(R.id.rlRightOne));
        AppDriver.waitFor(() -> ids(TaskUi.held("templates", 4).getAsJsonArray("devices")).equals(Arrays.asList(42L, 41L)));
        // Saving a changed order leaves the template unreleased.
        assertEquals(0, TaskUi.held("templates", 4).get("isRelease").getAsInt());

        TaskUi.tapRow(devices, "冷水机组CH-01");
        Activity items = AppDriver.follow(devices);
        assertTrue(items instanceof TemplateItemActivity);
        TaskUi.waitFor(items, "冷媒压力");
        assertFalse(TaskUi.shows(items, "轴承润滑"));
        drag(items, 1, 0);
        items.onBackPressed();
        // Going back with an unsaved drag raises this dialog. tvNo is clicked and the items screen
        // is still saved afterwards through its rlRightOne.
        TaskUi.dialogWith("检查项顺序有改变");
        AppDriver.click(TaskUi.dialog().findViewById(R.id.tvNo));
        AppDriver.click(items.findViewById(R.id.rlRightOne));
        // Only the first two item ids are compared, because the drag moved rows 0 and 1 alone.
        AppDriver.waitFor(() -> ids(TaskUi.held("templates", 4).getAsJsonArray("items")).subList(0, 2).equals(Arrays.asList(402L, 401L)));
    }

    /** Withdrawing a changed order puts the released order back. */
    @Test
    public void withdrawRestoresTheReleasedOrder() {
        Activity manager = templates();
        TaskUi.tap(TaskUi.row(manager, "暖通系统月度维护"), "排序");
        Activity devices = AppDriver.follow(manager);
        TaskUi.waitFor(devices, "冷却泵CWP-01");
        drag(devices, 1, 0);
        AppDriver.click(devices.findViewById(R.id.rlRightOne));
        // Waiting for isRelease 0 ensures the new order is stored before the withdraw is tried.
        AppDriver.waitFor(() -> TaskUi.held("templates", 4).get("isRelease").getAsInt() == 0);
        TaskUi.tap(TaskUi.row(manager, "暖通系统月度维护"), "撤回");
        TaskUi.tap(TaskUi.dialog(), "确定");
        AppDriver.waitFor(() -> TaskUi.held("templates", 4).get("isRelease").getAsInt() == 1);
        // After the withdraw ("撤回"), the device ids are back to 41, 42.
        assertEquals(Arrays.asList(41L, 42L), ids(TaskUi.held("templates", 4).getAsJsonArray("devices")));
    }

    /** A batch of maintenance templates over a period: no choice and an unreleased one are refused. */
    @Test
    public void batchOfTemplates() {
        Activity manager = templates();
        AppDriver.click(manager.findViewById(R.id.ll_add_batch));
        Activity batch = AppDriver.follow(manager);
        assertTrue(batch instanceof TaskAddBatchActivity);
        TaskUi.waitFor(batch, "消防系统季度维护");
        AppDriver.click(batch.findViewById(R.id.btn_ok));
        // Pressing btn_ok with nothing ticked is refused with this toast.
        TaskUi.waitForToast("请选择模板");

        AppDriver.click(TaskUi.row(batch, "消防系统季度维护").findViewById(R.id.cb_add));
        // Ticking an unreleased template raises this dialog, and tvYes closes it before the
        // released one is ticked.
        TaskUi.dialogWith("该模板为未发布状态");
        AppDriver.click(TaskUi.dialog().findViewById(R.id.tvYes));
        AppDriver.click(TaskUi.row(batch, "暖通系统月度维护").findViewById(R.id.cb_add));
        // The plan count is taken before saving, so the check is relative to however many plans
        // Standin starts with.
        int plans = Standin.state("taskPlans").getAsJsonArray().size();
        AppDriver.click(batch.findViewById(R.id.btn_ok));
        pickPeriod(2);
        // The conflict dialog lists overlapping plans, and tvYes goes ahead regardless.
        TaskUi.dialogWith("任务时间与下列模版计划存在冲突");
        AppDriver.click(TaskUi.dialog().findViewById(R.id.tvYes));
        TaskUi.waitForToast("添加成功");
        assertEquals(plans + 1, Standin.state("taskPlans").getAsJsonArray().size());
        List<JsonObject> made = tasksOfTemplate(4);
        // Template 4's tasks are counted after the batch, and the last one stored must have state
        // 0.
        assertEquals(4, made.size());
        assertEquals(0, made.get(3).get("state").getAsInt());
    }

    /** A single fixed plan from a template's task list, after its mutual-exclusion check. */
    @Test
    public void fixedPlanOfOneTemplate() {
        Activity manager = templates();
        TaskUi.tap(TaskUi.row(manager, "消防系统季度维护"), "任务");
        Activity unreleased = AppDriver.follow(manager);
        AppDriver.click(unreleased.findViewById(R.id.ll_add));
        TaskUi.dialogWith("该模板为未发布状态,不能发布任务");
        TaskUi.tap(TaskUi.dialog(), "确定");
        // The refused screen is closed so the next row tap happens on the manager's list.
        unreleased.finish();

        TaskUi.tap(TaskUi.row(manager, "暖通系统月度维护"), "任务");
        Activity tasks = AppDriver.follow(manager);
        TaskUi.waitFor(tasks, "WH202401010022");
        AppDriver.click(tasks.findViewById(R.id.ll_add));
        pickPeriod(2);
        TaskUi.dialogWith("任务时间与下列模版计划存在冲突");
        AppDriver.click(TaskUi.dialog().findViewById(R.id.tvYes));
        TaskUi.waitForToast("新增任务成功");
        // Polled rather than asserted, since the new task reaches Standin after the toast.
        AppDriver.waitFor(() -> tasksOfTemplate(4).size() == 4);
        assertEquals("暖通系统月度维护", tasksOfTemplate(4).get(3).get("taskPlanName").getAsString());
    }

    /** In the open "新增任务" sheet: the start as offered, the end the given days later. */
    private static void pickPeriod(int days) {
        // The sheet is kept in a local because TaskUi.dialog() returns the time pickers while they
        // are open.
        View sheet = TaskUi.dialog();
        AppDriver.click(sheet.findViewById(R.id.ll_start_time));
        // The start picker is confirmed unchanged, so the start stays as offered.
        AppDriver.click(TaskUi.dialog().findViewById(R.id.bt_ok));
        AppDriver.click(sheet.findViewById(R.id.ll_end_time));
        View picker = TaskUi.dialog();
        // The day column is the first child of the first child of timepicker.
        NumberPicker day = (NumberPicker) ((ViewGroup) ((ViewGroup) picker.findViewById(R.id.timepicker)).getChildAt(0)).getChildAt(0);
        int old = day.getValue();
        day.setValue(old + days);
        // NumberPicker.setValue does not notify its listener, so the listener is called through
        // the shadow with the old and new values. For example, with days 2 a value of 10 becomes
        // 12.
        shadowOf(day).getOnValueChangeListener().onValueChange(day, old, old + days);
        AppDriver.click(picker.findViewById(R.id.bt_ok));
        // The end picker closes first; then the sheet's own bt_ok submits.
        AppDriver.click(sheet.findViewById(R.id.bt_ok));
    }

    /** Drags a row over another, as the list's drag handle does through its touch helper. */
    @SuppressWarnings("rawtypes")
    private static void drag(Activity screen, int from, int to) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        BaseItemDraggableAdapter adapter = (BaseItemDraggableAdapter) list.getAdapter();
        // Both rows must be laid out, or findViewHolderForAdapterPosition returns null; the tall
        // screen qualifier keeps the first rows on screen.
        RecyclerView.ViewHolder source = list.findViewHolderForAdapterPosition(from);
        adapter.onItemDragStart(source);
        adapter.onItemDragMoving(source, list.findViewHolderForAdapterPosition(to));
        // Start, moving and end are called in that order, as a touch drag would.
        adapter.onItemDragEnd(source);
        // The short idle lets posted list updates run before the caller saves.
        AppDriver.idleFor(java.time.Duration.ofMillis(100));
    }

    /**
     * Collects each element's "id" in array order; every element must be an object with a numeric
     * id.
     */
    private static List<Long> ids(JsonArray array) {
        List<Long> out = new ArrayList<>();
        for (JsonElement e : array) {
            out.add(e.getAsJsonObject().get("id").getAsLong());
        }
        return out;
    }

    /**
     * Keeps Standin's "tasks" whose templateId equals the argument, in stored order, so get(3)
     * means the fourth stored task. Every task must carry a templateId.
     */
    private static List<JsonObject> tasksOfTemplate(long templateId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Standin.state("tasks").getAsJsonArray()) {
            if (e.getAsJsonObject().get("templateId").getAsLong() == templateId) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }
}
