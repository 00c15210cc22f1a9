/*
 * Robolectric tests of the inspection and maintenance inquiry screens for the manager account,
 * opened from the workbench entries "巡检任务" and "维护任务". The search tests pick a state, a project, a
 * template or a system in bottom sheets, then wait for task codes to leave or stay in the list.
 * The task tests use a row's more menu to cancel or reschedule, then read the changed task back
 * from Standin through TaskUi. Each test starts from Standin.reset(), so task codes, states and
 * times are the same each run.
 */
package com.pelmelio.ops.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.work.MaintainInquiryActivity;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import java.text.SimpleDateFormat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The inspection and maintenance inquiry: search, and a task's reschedule or cancel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MaintainInquiryTest {
    @Before
    public void reset() {
        Standin.reset();
    }

    private static Activity inspections() {
        Activity inquiry = TaskUi.workbench(AppDriver.signIn(TaskUi.MANAGER), "巡检任务");
        // Both inspection-list tests rely on this entry opening MaintainInquiryActivity; a
        // different screen fails here, before any list check.
        assertTrue(inquiry instanceof MaintainInquiryActivity);
        return inquiry;
    }

    /** A manager searches inspections by state: only the tasks the stand-in holds in that state stay. */
    @Test
    public void searchInspectionsByState() {
        Activity inquiry = inspections();
        // Waits for the first code, then checks that the others and the screen title are shown
        // under the default filter.
        TaskUi.waitFor(inquiry, "XJ202401010001");
        assertTrue(TaskUi.shows(inquiry, "XJ202401010002"));
        assertTrue(TaskUi.shows(inquiry, "XJ202401010021"));
        assertTrue(TaskUi.shows(inquiry, "巡检查询"));

        AppDriver.click(inquiry.findViewById(R.id.ll_state));
        View sheet = TaskUi.dialog();
        AppDriver.click(TaskUi.row(sheet, "审核未通过"));
        AppDriver.click(sheet.findViewById(R.id.bt_ok));
        // The disappearance of 0001 marks the new search as done; only then are 0021 and 0002
        // checked.
        AppDriver.waitFor(() -> !TaskUi.shows(inquiry, "XJ202401010001"));
        assertTrue(TaskUi.shows(inquiry, "XJ202401010021"));
        assertFalse(TaskUi.shows(inquiry, "XJ202401010002"));
        assertEquals("审核未通过", ((TextView) inquiry.findViewById(R.id.tvState)).getText().toString());
        // Ties the list to Standin's data: task 21, the one kept, is held there in state 5.
        assertEquals(5, TaskUi.state(21));
    }

    /** Narrows the maintenance list through the project sheet to 暖通系统月度维护 of 滨江数据中心. */
    private static void pickHeatingTemplate(Activity inquiry) {
        AppDriver.click(inquiry.findViewById(R.id.ll_project));
        View sheet = TaskUi.dialog();
        AppDriver.click(TaskUi.row(sheet, "滨江数据中心"));
        TaskUi.tap(sheet, "模板");
        AppDriver.click(TaskUi.row(sheet, "暖通系统月度维护"));
        // WH202401010003 disappearing shows that the narrowed list has arrived.
        AppDriver.waitFor(() -> !TaskUi.shows(inquiry, "WH202401010003"));
    }

    /** The project sheet narrows the list to one template of one project. */
    @Test
    public void searchByProjectAndTemplate() {
        Activity inquiry = TaskUi.workbench(AppDriver.signIn(TaskUi.MANAGER), "维护任务");
        TaskUi.waitFor(inquiry, "WH202401010003");
        assertTrue(TaskUi.shows(inquiry, "WH202401010022"));

        pickHeatingTemplate(inquiry);
        TaskUi.waitFor(inquiry, "WH202401010022");
        assertTrue(TaskUi.shows(inquiry, "WH202401010023"));
        assertEquals("滨江数据中心", ((TextView) inquiry.findViewById(R.id.tvProjectTitle)).getText().toString());
    }

    /** A project without inspection templates lists none, not the previous project's. */
    @Test
    public void projectWithoutTemplatesListsNone() {
        Activity inquiry = inspections();
        TaskUi.waitFor(inquiry, "XJ202401010001");
        AppDriver.click(inquiry.findViewById(R.id.ll_project));
        View sheet = TaskUi.dialog();
        AppDriver.click(TaskUi.row(sheet, "滨江数据中心"));
        TaskUi.tap(sheet, "模板");
        // The first project's templates must load before the second project is picked, so the
        // later wait proves they were replaced.
        TaskUi.waitFor(sheet, "空调系统日常巡检");
        AppDriver.click(TaskUi.row(sheet, "城东产业园"));
        TaskUi.tap(sheet, "模板");
        AppDriver.waitFor(() -> !TaskUi.find(sheet, "空调系统日常巡检"));
    }

    /** Reopened on the chosen project, the sheet's system pick keeps that project, not one tapped and closed before. */
    @Test
    public void systemPickKeepsThePreselectedProject() {
        Activity inquiry = TaskUi.workbench(AppDriver.signIn(TaskUi.MANAGER), "维护任务");
        TaskUi.waitFor(inquiry, "WH202401010003");
        pickHeatingTemplate(inquiry);

        AppDriver.click(inquiry.findViewById(R.id.ll_project));
        View second = TaskUi.dialog();
        AppDriver.click(TaskUi.row(second, "城东产业园"));
        // The second sheet loads the other project's systems and is closed with iv_close without a
        // pick.
        TaskUi.waitFor(second, "POWER");
        AppDriver.click(second.findViewById(R.id.iv_close));

        AppDriver.click(inquiry.findViewById(R.id.ll_project));
        View third = TaskUi.dialog();
        // Picking "所有系统" keeps the project chosen in pickHeatingTemplate: the title stays 滨江数据中心,
        // and the list shows 0024 but not 0003.
        AppDriver.click(TaskUi.row(third, "所有系统"));
        assertEquals("滨江数据中心", ((TextView) inquiry.findViewById(R.id.tvProjectTitle)).getText().toString());
        TaskUi.waitFor(inquiry, "WH202401010024");
        assertFalse(TaskUi.shows(inquiry, "WH202401010003"));
    }

    /** A manager cancels a planned task with a reason; an empty reason is refused first. */
    @Test
    public void cancelATask() {
        Activity inquiry = inspections();
        TaskUi.tapInRow(inquiry, "XJ202401010001", R.id.tvMore);
        AppDriver.click(TaskUi.popup().findViewById(R.id.llOne));
        View reason = TaskUi.dialog();
        // OK with an empty reason is refused with a toast, and task 1 stays in state 0.
        AppDriver.click(reason.findViewById(R.id.bt_ok));
        TaskUi.waitForToast("请输入");
        assertEquals(0, TaskUi.state(1));

        ((EditText) reason.findViewById(R.id.et_content)).setText("设备停机检修");
        AppDriver.click(reason.findViewById(R.id.bt_ok));
        // The cancel is confirmed in Standin first: task 1 reaches state 10 with the typed reason
        // as cancelCause. Only then is the row's "已取消" label awaited.
        TaskUi.until(() -> TaskUi.state(1) == 10, "task 1 in state 10");
        assertEquals("设备停机检修", TaskUi.held("tasks", 1).get("cancelCause").getAsString());
        AppDriver.waitFor(() -> TaskUi.text(TaskUi.row(inquiry, "XJ202401010001"), "已取消") != null);
    }

    /** Reschedule: the end moves a year on in the picker and the stand-in keeps the new time. */
    @Test
    public void rescheduleATask() throws Exception {
        Activity inquiry = inspections();
        TaskUi.tapInRow(inquiry, "XJ202401010001", R.id.tvMore);
        AppDriver.click(TaskUi.popup().findViewById(R.id.llTwo));
        View sheet = TaskUi.dialog();
        TextView end = sheet.findViewById(R.id.tv_end_time);
        String before = end.getText().toString();
        AppDriver.click(sheet.findViewById(R.id.ll_end_time));
        View picker = TaskUi.dialog();
        NumberPicker year = picker.findViewById(R.id.wv_year);
        int old = year.getValue();
        year.setValue(old + 1);
        // NumberPicker.setValue does not notify its OnValueChangeListener, so the listener is
        // called through the shadow to make the picker update the end time.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, old, old + 1);
        AppDriver.click(picker.findViewById(R.id.bt_ok));
        String after = end.getText().toString();
        // The first four characters of the end time are its year, so after must be exactly one
        // year past before.
        assertEquals(Integer.parseInt(before.substring(0, 4)) + 1, Integer.parseInt(after.substring(0, 4)));

        AppDriver.click(sheet.findViewById(R.id.bt_ok));
        // The shown time is parsed in the default time zone and must equal the endTime millis that
        // Standin holds; the task's state stays 0.
        long want = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(after).getTime();
        AppDriver.waitFor(() -> TaskUi.held("tasks", 1).get("endTime").getAsLong() == want);
        JsonObject task = TaskUi.held("tasks", 1);
        assertEquals(0, task.get("state").getAsInt());
        TaskUi.waitForToast("修改成功");
    }
}
