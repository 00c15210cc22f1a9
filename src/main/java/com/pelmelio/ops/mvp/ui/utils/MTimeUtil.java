package com.pelmelio.ops.mvp.ui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers on the app's "yyyy-MM-dd HH:mm:ss" strings. The shared formats are not
 * thread-safe; use them from the main thread.
 */
public class MTimeUtil {
    public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /** Day label of the time pickers, e.g. "03月05日 星期二". */
    public static SimpleDateFormat sdf3 = new SimpleDateFormat("MM月dd日 EEEE", Locale.CHINA);
    public static SimpleDateFormat sdf4 = new SimpleDateFormat("yyyy-MM-dd HH", Locale.CHINA);
    public static SimpleDateFormat sdf5 = new SimpleDateFormat("HH:mm", Locale.CHINA);

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Starts at 0, so the first call is always accepted.
     */
    private static long lastClickTime;

    /**
     * True at most once per interval: a call within intervalMs of the last accepted one is
     * refused.
     */
    public static synchronized boolean clickValid(long intervalMs) {
        long now = System.currentTimeMillis();
        // Refused calls do not move lastClickTime; e.g. interval 1000 ms, calls at 0, 500 and 1200
        // ms give true, false, true.
        if (now - lastClickTime < intervalMs) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * A new formatter per call, so parsing does not share state. Null or unparseable text gives 0,
     * which sorts as the earliest time.
     */
    private static long millis(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    private static long millis(String time) {
        return millis(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * True when a is strictly later than b ("yyyy-MM-dd HH:mm:ss").
     */
    public static boolean isDateBigger(String a, String b) {
        // Equal times give false.
        return millis(a) > millis(b);
    }

    /**
     * Same as isDateBigger, to the minute: both strings are read as "yyyy-MM-dd HH:mm" and
     * anything after the minutes is ignored.
     */
    public static boolean isDateBigger2(String a, String b) {
        // parse ignores text after the pattern, so 10:05:59 and 10:05:00 compare equal and give
        // false.
        return millis(a, "yyyy-MM-dd HH:mm") > millis(b, "yyyy-MM-dd HH:mm");
    }

    public static int compareDate(Date a, Date b) {
        return a.compareTo(b);
    }

    /**
     * How long ago a happened, seen from b: "刚刚", "N分钟前", "N小时前" or "N天前".
     */
    public static String getDistanceTime(String a, String b) {
        // Order of a and b does not matter; division truncates, so 90 minutes gives "1小时前" and 47
        // hours "1天前".
        long diff = Math.abs(millis(b) - millis(a));
        if (diff >= DAY) {
            return diff / DAY + "天前";
        } else if (diff >= HOUR) {
            return diff / HOUR + "小时前";
        } else if (diff >= MINUTE) {
            return diff / MINUTE + "分钟前";
        }
        return "刚刚";
    }

    /**
     * Whole days from a to b as text; "刚刚" when less than a day apart.
     */
    public static String getDistanceTime2(String a, String b) {
        // Keeps the sign and truncates toward zero: -36 hours gives "-1", and under 24 hours
        // either way gives "刚刚".
        long days = (millis(b) - millis(a)) / DAY;
        return days == 0 ? "刚刚" : String.valueOf(days);
    }

    /**
     * Whole hours between a and b, either order.
     */
    public static long getDistanceTime3(String a, String b) {
        // E.g. 150 minutes apart gives 2.
        return Math.abs(millis(b) - millis(a)) / HOUR;
    }

    /**
     * Minutes from b to a: positive when a is later, negative when a is earlier.
     */
    public static long getDistanceTime4(String a, String b) {
        // Truncates toward zero: 90 s gives 1, -90 s gives -1.
        return (millis(a) - millis(b)) / MINUTE;
    }

    /**
     * The date plus the given hours, as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getDateAddHour(Date date, int hours) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Overflow carries into the day, month and year.
        cal.add(Calendar.HOUR_OF_DAY, hours);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(cal.getTime());
    }

    /**
     * The date moved by the given days (negative for earlier), as "yyyy-MM-dd".
     */
    public static String getOtherDay(Date date, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Carries across month and year ends.
        cal.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(cal.getTime());
    }

    /**
     * The date moved by the given years, as "yyyy-MM-dd".
     */
    public static String getOtherYear(Date date, int years) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // A month-end day missing in the target year is set to that month's last day.
        cal.add(Calendar.YEAR, years);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(cal.getTime());
    }

    /**
     * Number of days in the date's month.
     */
    public static int getDaysOfMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Takes leap years into account for February.
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
