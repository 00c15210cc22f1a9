// Stand-in for the ldf calendar: com.ldf.calendar.Utils, the marks shown by the day renderers.
package com.ldf.calendar;

import java.util.HashMap;

public final class Utils {
    private static HashMap<String, String> markData = new HashMap<>();

    private Utils() {
    }

    /** Keys are CalendarDate.toString() ("y-m-d", no zero padding). */
    public static void setMarkData(HashMap<String, String> data) {
        markData = data == null ? new HashMap<>() : data;
    }

    public static HashMap<String, String> loadMarkData() {
        return markData;
    }
}
