/*
 * Keeps task reminders in a calendar whose account name is the app's package. Adding first finds
 * or creates that calendar, inserts the event under the task id, then attaches an alert reminder
 * and notifies the calendar screen. Updating rewrites the event found by task id and swaps its
 * reminders. Reading lists the events of the calendar without creating it. A missing permission
 * ends in -1, an empty list or no change rather than an exception to the caller.
 */
package com.pelmelio.ops.mvp.ui.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Message;
import android.provider.CalendarContract;

import com.pelmelio.ops.mvp.model.entity.SysCalenderBean;
import com.pelmelio.ops.mvp.ui.activity.calendar.MaintainCalendarActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Task reminders in the system calendar, in a local calendar account of this app. Each event
 * takes the task id as its event id, so a task has at most one event. Without calendar permission
 * nothing is written and nothing is read.
 */
public class CalendarReminderUtils {

    /**
     * The package name serves as account name, calendar name and owner, which is how findCalendar
     * recognises the calendar later.
     */
    private static String accountName(Context context) {
        return context.getPackageName();
    }

    /**
     * Id of the app's calendar, created on first use; -1 when it cannot be found or created.
     */
    public static long checkAndAddCalendarAccount(Context context) {
        // Looking up first lets repeated calls reuse one calendar; a lookup that fails for lack of
        // permission also returns -1, the insert is then tried and fails to -1 as well.
        long id = findCalendar(context);
        return id >= 0 ? id : addCalendarAccount(context);
    }

    private static long findCalendar(Context context) {
        String[] projection = {CalendarContract.Calendars._ID};
        String selection = CalendarContract.Calendars.ACCOUNT_NAME + "=? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + "=?";
        String[] args = {accountName(context), CalendarContract.ACCOUNT_TYPE_LOCAL};
        try (Cursor c = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, projection, selection, args, null)) {
            if (c != null && c.moveToFirst()) {
                return c.getLong(0);
            }
        } catch (SecurityException e) {
            // A missing permission is reported as -1, the same as no match.
            return -1;
        }
        return -1;
    }

    private static long addCalendarAccount(Context context) {
        String name = accountName(context);
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, name);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, name);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "运维任务");
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, 0xFF1E88E5);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, name);
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        // Creating a calendar is allowed to a sync adapter only.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, name)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        try {
            Uri result = context.getContentResolver().insert(uri, values);
            // parseId reads the new calendar's id from the returned row URI; a null URI means
            // nothing was inserted.
            return result == null ? -1 : ContentUris.parseId(result);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Adds the task's event with a reminder the given minutes before its start.
     */
    public static void addCalendarEvent(Context context, long taskId, String title, String description,
                                        long startMillis, long endMillis, long remindMinutes) {
        // Creates the calendar when it is missing; -1 means no calendar could be had, so nothing
        // is written.
        long calendarId = checkAndAddCalendarAccount(context);
        if (calendarId < 0) {
            return;
        }
        ContentValues values = eventValues(title, description, startMillis, endMillis);
        // The explicit id lets updateCalendarEvent and the reminder address the event by task id
        // alone.
        values.put(CalendarContract.Events._ID, taskId);
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        try {
            if (context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values) != null) {
                // The reminder goes in only after the event exists, because it refers to the event
                // by id; if the reminder insert throws, the event stays without a reminder and no
                // notice is sent.
                setReminder(context.getContentResolver(), taskId, remindMinutes);
                done(1);
            }
        } catch (Exception ignored) {
            // No permission or the provider refused: the task just gets no reminder.
        }
    }

    /**
     * Rewrites the task's event and replaces its reminder.
     */
    public static void updateCalendarEvent(Context context, long taskId, String title, String description,
                                           long startMillis, long endMillis, long remindMinutes) {
        // No calendar lookup here: an event that was never added matches no row, update returns 0
        // and nothing else happens.
        ContentValues values = eventValues(title, description, startMillis, endMillis);
        try {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, taskId);
            if (resolver.update(uri, values, null, null) > 0) {
                // Old reminders of the event are deleted first, so the event ends with the new
                // reminder instead of gaining a second one.
                resolver.delete(CalendarContract.Reminders.CONTENT_URI,
                        CalendarContract.Reminders.EVENT_ID + "=?", new String[]{String.valueOf(taskId)});
                setReminder(resolver, taskId, remindMinutes);
                done(2);
            }
        } catch (Exception ignored) {
            // As in addCalendarEvent.
        }
    }

    /**
     * The events of the app's calendar: task id with start and end as millisecond strings.
     */
    public static List<SysCalenderBean> getAllCalendarEvent(Context context) {
        List<SysCalenderBean> list = new ArrayList<>();
        // Uses findCalendar, not checkAndAddCalendarAccount, so reading never creates the
        // calendar; when there is none, the list is empty.
        long calendarId = findCalendar(context);
        if (calendarId < 0) {
            return list;
        }
        String[] projection = {CalendarContract.Events._ID, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND};
        try (Cursor c = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection,
                CalendarContract.Events.CALENDAR_ID + "=?", new String[]{String.valueOf(calendarId)}, null)) {
            while (c != null && c.moveToNext()) {
                SysCalenderBean bean = new SysCalenderBean();
                bean.setId(c.getLong(0));
                // Start and end are kept as decimal strings of epoch milliseconds; for example,
                // 90000 becomes "90000".
                bean.setStartTime(String.valueOf(c.getLong(1)));
                bean.setEndTime(String.valueOf(c.getLong(2)));
                list.add(bean);
            }
        } catch (SecurityException ignored) {
            // No calendar permission: nothing to compare against.
        }
        return list;
    }

    private static ContentValues eventValues(String title, String description, long startMillis, long endMillis) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DESCRIPTION, description);
        values.put(CalendarContract.Events.DTSTART, startMillis);
        // An end before the start is raised to the start, so start 5000 with end 3000 gives end
        // 5000 and the event never has a negative length.
        values.put(CalendarContract.Events.DTEND, endMillis > startMillis ? endMillis : startMillis);
        // Marks the event as having reminders; setReminder adds the actual one.
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        return values;
    }

    /** Tells the calendar screen that an event was inserted (1) or updated (2). */
    private static void done(int type) {
        // handler_ is a static field of the calendar screen; while it is null, nothing is sent.
        // The message is delivered on that handler's thread, so this can be called from any
        // thread.
        if (MaintainCalendarActivity.handler_ != null) {
            Message message = MaintainCalendarActivity.handler_.obtainMessage(MaintainCalendarActivity.FLASH3_);
            message.obj = type;
            message.sendToTarget();
        }
    }

    private static void setReminder(ContentResolver resolver, long eventId, long minutes) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Reminders.EVENT_ID, eventId);
        // Minutes before the event start; for example, 15 alerts a quarter of an hour early.
        values.put(CalendarContract.Reminders.MINUTES, minutes);
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // The insert result is not checked; a thrown exception reaches the caller's catch.
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, values);
    }
}
