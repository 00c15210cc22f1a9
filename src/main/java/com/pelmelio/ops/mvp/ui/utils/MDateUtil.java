/*
 * Builds date strings relative to the current moment in the device's default time zone, either as
 * plain days or as day-bounded range ends. Each method takes a fresh Calendar, shifts or sets one
 * field, and formats the result through the shared static sdf. The range methods append fixed
 * start-of-day or end-of-day time text.
 */
package com.pelmelio.ops.mvp.ui.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MDateUtil {
    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static String getDate2str(Date date) {
        String timstr = sdf.format(date);
        return timstr;
    }

    /**
     * A lenient Calendar rolls a negative day-of-year into the prior year. On Jan 3 with past 5
     * the field becomes -2, which resolves to Dec 29 of the previous year.
     */
    public static String getPastDate(int past) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past);
        Date today = calendar.getTime();
        String result = sdf.format(today);
        return result;
    }

    /**
     * add() clamps the day to the target month, e.g. one month before Mar 31 gives Feb 28
     * (or Feb 29 in a leap year).
     */
    public static String getPastMonth(int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -month);
        Date today = calendar.getTime();
        String result = sdf.format(today);
        return result;
    }

    /**
     * Setting YEAR keeps the month and day. Feb 29 minus one year has no such day, so it rolls
     * forward to Mar 1.
     */
    public static String getPastYear(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - year);
        Date today = calendar.getTime();
        String result = sdf.format(today);
        return result;
    }


    public static String getCurrentMonthStart() {
        Calendar cale = Calendar.getInstance();
        cale.set(Calendar.DAY_OF_MONTH, 1);
        // The time part is literal text, so the result always starts at midnight of day 1.
        String firstday = sdf.format(cale.getTime()) + " 00:00:00";
        return firstday;
    }

    public static String getCurrentMonthEnd() {
        Calendar cale = Calendar.getInstance();
        // getActualMaximum gives 28 to 31, depending on the current month and year.
        cale.set(Calendar.DAY_OF_MONTH, cale.getActualMaximum(Calendar.DAY_OF_MONTH));
        String lastDay = sdf.format(cale.getTime()) + " 23:59:59";
        return lastDay;
    }

    public static String getPastMonthStart(int past) {
        Calendar cale = Calendar.getInstance();
        // The month is shifted before the day is set, so the reset to day 1 applies to the target
        // month.
        cale.add(Calendar.MONTH, -past);
        cale.set(Calendar.DAY_OF_MONTH, 1);
        String firstday = sdf.format(cale.getTime()) + " 00:00:00";
        return firstday;
    }

    public static String getPastMonthEnd(int past) {
        Calendar cale = Calendar.getInstance();
        // Shifting first matters. On Mar 31 with past 1, add lands on Feb 28 (or 29), then
        // February's maximum is used, giving Feb 28 23:59:59.
        cale.add(Calendar.MONTH, -past);
        cale.set(Calendar.DAY_OF_MONTH, cale.getActualMaximum(Calendar.DAY_OF_MONTH));
        String lastDay = sdf.format(cale.getTime()) + " 23:59:59";
        return lastDay;
    }


    public static String getPastYearStart(int past) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -past);
        // Only the shifted year is used; the month, day and time come from fixed text.
        int y = calendar.get(Calendar.YEAR);
        return y + "-01-01 00:00:00";
    }

    public static String getPastYearEnd(int past) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -past);
        int y = calendar.get(Calendar.YEAR);
        return y + "-12-31 23:59:59";
    }
}
