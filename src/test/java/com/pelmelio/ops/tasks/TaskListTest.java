/*
 * Robolectric tests that sign in as a test user, walk from the home screen to the task list
 * screens, and check what those screens show against the task records kept by Standin. Each test
 * starts from a fresh Standin state. AppDriver signs in, clicks and returns the activity a click
 * started. TaskUi waits for texts, finds list rows, taps them and reads task records back from
 * Standin.
 */
package com.pelmelio.ops.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.present.TaskPresentActivity;
import com.pelmelio.ops.mvp.ui.activity.work.TaskRecodingActivity;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The task lists reached from the to-do tab, with their per-task actions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class TaskListTest {
    @Before
    public void reset() {
        // Later checks read task states and logs from Standin, so any change one test makes must
        // not carry over into the next.
        Standin.reset();
    }

    /** An outsourcer's to-do inspections; opening one that is not downloaded asks for the download. */
    @Test
    public void todoInspectionTasks() {
        Activity home = AppDriver.signIn(TaskUi.OUTSOURCER);
        AppDriver.click(home.findViewById(R.id.rl_todo));
        TaskUi.tapRow(home, "巡检单");
        // follow gives the activity that the row tap on home started; the next line fails with a
        // dump of the home screen if it is not the task list.
        Activity list = AppDriver.follow(home);
        assertTrue(AppDriver.screen(home), list instanceof TaskPresentActivity);
        // Only this call waits for the list to fill. The shows checks below look just once, so
        // they rely on this row already being there.
        TaskUi.waitFor(list, "XJ202401010021");
        assertTrue(TaskUi.shows(list, "XJ202401010001"));
        assertTrue(TaskUi.shows(list, "审核未通过"));
        assertTrue(TaskUi.text(TaskUi.row(list, "XJ202401010021"), "下载") != null);

        // Task 1 is not downloaded, so opening it must bring up the download toast rather than a
        // task screen.
        TaskUi.tapRow(list, "XJ202401010001");
        TaskUi.waitForToast("请先下载数据");
        // Opening it leaves its stored state at 0, and task 21 keeps state 5.
        assertEquals(0, TaskUi.state(1));
        assertEquals(5, TaskUi.state(21));
    }

    /** The home counter of unfinished inspections of the last seven days opens exactly those tasks. */
    @Test
    public void unfinishedInspectionsOfThePeriod() {
        Activity home = AppDriver.signIn(TaskUi.MANAGER);
        TextView counter = home.findViewById(R.id.tv_inspection_nocomplet_number);
        // The counter is empty at first; the click and the comparison below need its number to
        // have arrived.
        TaskUi.until(() -> counter.getText().length() > 0, "the home counters");
        AppDriver.click(home.findViewById(R.id.ll_inspection_nocomplet_number));
        Activity list = AppDriver.follow(home);
        assertTrue(String.valueOf(list), list instanceof TaskPresentActivity);
        TaskUi.waitFor(list, "XJ202401010002");
        assertTrue(TaskUi.shows(list, "XJ202401010001"));
        assertTrue(TaskUi.shows(list, "XJ202401010021"));
        assertTrue(TaskUi.shows(list, "近七天"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The counter's value must equal the adapter's whole item count, not only the rows on
        // screen. For example, a counter of 3 needs exactly 3 tasks in the list.
        assertEquals(Integer.parseInt(counter.getText().toString()), rows.getAdapter().getItemCount());
    }

    /** The record button of a task row shows its operation log. */
    @Test
    public void operationLogOfATask() {
        Activity home = AppDriver.signIn(TaskUi.OUTSOURCER);
        AppDriver.click(home.findViewById(R.id.rl_todo));
        TaskUi.tapRow(home, "巡检单");
        Activity list = AppDriver.follow(home);
        // Clicks the btn_recording view inside task 21's row, not the row itself.
        TaskUi.tapInRow(list, "XJ202401010021", R.id.btn_recording);
        Activity log = AppDriver.follow(list);
        assertTrue(String.valueOf(log), log instanceof TaskRecodingActivity);
        TaskUi.waitFor(log, "请复查冷却泵");
        assertTrue(AppDriver.screen(log), TaskUi.shows(log, "检查完成"));
        assertTrue(TaskUi.shows(log, "冷却泵振动偏大"));
        // Task 21's record in Standin holds two log entries.
        assertEquals(2, TaskUi.held("tasks", 21).getAsJsonArray("log").size());
    }
}
