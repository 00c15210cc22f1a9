// Stand-in for the ldf calendar: com.ldf.calendar.component.CalendarAttr (its enums).
package com.ldf.calendar.component;

public class CalendarAttr {
    /** Only the month grid is built. */
    public enum CalendarType {
        /**
         * This stub has only MONTH; the ldf calendar also has WEEK.
         */
        MONTH
    }

    /** The first column of the grid. */
    public enum WeekArrayType {
        Sunday, Monday
    }
}
