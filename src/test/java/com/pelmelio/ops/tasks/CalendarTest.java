/*
 * Signs a manager in, opens the maintenance calendar from the workbench and taps the day of task
 * 22 in the month grid, then checks which task serials list for that day. It then inserts task 22
 * into the phone's calendar and reads CalendarProvider back for the one event and reminder. Each
 * test installs that provider at the calendar authority, so the app's content resolver calls reach
 * it. tapDay turns a date into the touch point of its grid cell.
 */
package com.pelmelio.ops.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.database.Cursor;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.calendar.MaintainCalendarActivity;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The maintenance calendar: a day's tasks, and a task put into the phone's calendar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CalendarTest {
    @Before
    public void reset() {
        Standin.reset();
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        // The calendar permissions are granted up front, so the app reaches its provider calls
        // without asking the user.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    /** A manager picks the day of two maintenance tasks and adds one of them as a reminder. */
    @Test
    public void dayTasksAndAReminder() {
        Activity calendar = TaskUi.workbench(AppDriver.signIn(TaskUi.MANAGER), "维护计划");
        assertTrue(String.valueOf(calendar), calendar instanceof MaintainCalendarActivity);
        long start = TaskUi.held("tasks", 22).get("startTime").getAsLong();
        tapDay(calendar, start);
        TaskUi.waitFor(calendar, "WH202401010022");
        TaskUi.waitFor(calendar, "WH202401010023");
        AppDriver.waitFor(() -> !TaskUi.shows(calendar, "WH202401010024"));
        assertFalse(TaskUi.shows(calendar, "WH202401010003"));

        TaskUi.tap(TaskUi.row(calendar, "WH202401010022"), "插入日历");
        TaskUi.dialogWith("插入成功");
        AppDriver.waitFor(() -> TaskUi.text(TaskUi.row(calendar, "WH202401010022"), "已插入日历") != null);
        // Only the inserted row changes its button; task 23's insert button must stay enabled.
        assertTrue(TaskUi.text(TaskUi.row(calendar, "WH202401010023"), "插入日历").isEnabled());

        try (Cursor c = calendar.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{"_id", "title", "dtstart"}, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            // The provider's INTEGER PRIMARY KEY would number a first row 1, so an _id of 22 means
            // the app's values carried the task's id as the event id.
            assertEquals(22, c.getLong(0));
            assertEquals("冷机月度维护-滨江数据中心", c.getString(1));
            assertEquals(start, c.getLong(2));
        }
        try (Cursor c = calendar.getContentResolver().query(CalendarContract.Reminders.CONTENT_URI,
                new String[]{"event_id", "minutes"}, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(22, c.getLong(0));
        }
        assertEquals(0, TaskUi.state(22));
    }

    /** Taps the day of the given time in the month grid, where a finger would. */
    static void tapDay(Activity screen, long millis) {
        ViewGroup view = screen.findViewById(R.id.calendarView);
        // The grid is found by its position as the calendar view's second child.
        View grid = view.getChildAt(1);
        com.haibin.calendarview.Calendar selected = ((com.haibin.calendarview.CalendarView) view).getSelectedCalendar();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(selected.getYear(), selected.getMonth() - 1, 1);
        // This moves back to the Sunday on or before the 1st, where the grid starts, because
        // DAY_OF_WEEK counts Sunday as 1. For a month whose 1st is a Wednesday (4), the step adds
        // -3 days.
        first.add(Calendar.DAY_OF_MONTH, 1 - first.get(Calendar.DAY_OF_WEEK));
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        Calendar target = Calendar.getInstance();
        target.clear();
        target.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The value is rounded, so a 23- or 25-hour day across a clock change still counts as one
        // whole day.
        int index = (int) Math.round((target.getTimeInMillis() - first.getTimeInMillis()) / 86400000.0);
        // Each grid row is taken to be 48dp tall.
        float cell = 48 * screen.getResources().getDisplayMetrics().density;
        float x = (index % 7 + 0.5f) * grid.getWidth() / 7f;
        // For example, index 10 is in column 3 and row 1, giving x = 3.5 columns across and y =
        // 1.5 rows down.
        float y = (index / 7 + 0.5f) * cell;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point 50 ms apart make a tap. The idle runs what the grid
        // posts for it.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
