// Stand-in for haibin CalendarView: com.haibin.calendarview.CalendarLayout, a vertical layout that
// folds the CalendarView inside it to the selected week or opens it to the month.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Unlike the library, dragging does not fold or open the calendar; only the two mode calls switch
 * it.
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setModeOnlyWeekView() {
        CalendarView view = findCalendarView(this);
        if (view != null) {
            view.setWeekMode(true);
        }
    }

    public void setModeBothMonthWeekView() {
        CalendarView view = findCalendarView(this);
        if (view != null) {
            view.setWeekMode(false);
        }
    }

    private static CalendarView findCalendarView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
            if (child instanceof ViewGroup) {
                CalendarView found = findCalendarView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
