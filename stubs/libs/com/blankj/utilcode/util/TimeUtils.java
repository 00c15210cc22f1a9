// Stand-in for the blankj utilcode library's TimeUtils (com.blankj.utilcode.util), written from the app's calls.
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date/time conversions; the default pattern is "yyyy-MM-dd HH:mm:ss". */
public final class TimeUtils {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    // SimpleDateFormat is not thread-safe: each call gets its own.
    private static DateFormat defaultFormat() {
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault());
    }

    public static String millis2String(long millis) {
        return millis2String(millis, defaultFormat());
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    /** -1 when time does not match the default pattern. */
    public static long string2Millis(String time) {
        Date date = string2Date(time);
        return date == null ? -1 : date.getTime();
    }

    /** null when time does not match the default pattern. */
    public static Date string2Date(String time) {
        if (time == null) return null;
        try {
            return defaultFormat().parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String date2String(Date date) {
        return defaultFormat().format(date);
    }

    public static Date millis2Date(long millis) {
        return new Date(millis);
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static String getNowString() {
        return millis2String(System.currentTimeMillis());
    }

    public static String getNowString(DateFormat format) {
        return millis2String(System.currentTimeMillis(), format);
    }

    public static Date getNowDate() {
        return new Date();
    }

    /** Chinese day of the week ("星期一" ...) of a default-pattern time, or null if it does not parse. */
    public static String getChineseWeek(String time) {
        Date date = string2Date(time);
        return date == null ? null : new SimpleDateFormat("EEEE", Locale.CHINA).format(date);
    }
}
