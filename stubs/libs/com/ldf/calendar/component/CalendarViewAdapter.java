// Stand-in for the ldf calendar: com.ldf.calendar.component.CalendarViewAdapter. Three month
// pages are reused in turn (page position % 3); the selected day, today at first, is shared by
// all of them.
package com.ldf.calendar.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.Utils;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

public class CalendarViewAdapter extends PagerAdapter {
    private final ArrayList<Calendar> calendars = new ArrayList<>();
    private final CalendarDate today = new CalendarDate();
    private CalendarDate selectedDate = today;
    private OnCalendarTypeChanged onCalendarTypeChangedListener;

    /**
     * The calendarType argument is not used: this stub builds month pages only, whereas the
     * library can also fold the calendar into a single week row.
     */
    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.CalendarType calendarType, CalendarAttr.WeekArrayType weekArrayType,
                               IDayRenderer dayRenderer) {
        OnSelectDateListener select = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                selectedDate = date;
                refreshPages();
                if (onSelectDateListener != null) {
                    onSelectDateListener.onSelectDate(date);
                }
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                if (onSelectDateListener != null) {
                    onSelectDateListener.onSelectOtherMonth(offset);
                }
            }
        };
        for (int i = 0; i < 3; i++) {
            calendars.add(new Calendar(context, dayRenderer, weekArrayType, select));
        }
    }

    /**
     * The listener is kept but never called here, because this stub has no switch between the
     * month and week views that the library reports through it.
     */
    public void setOnCalendarTypeChangedListener(OnCalendarTypeChanged listener) {
        onCalendarTypeChangedListener = listener;
    }

    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    /** Day marks keyed by CalendarDate.toString(), read by the day renderers through Utils. */
    public void setMarkData(HashMap<String, String> markData) {
        Utils.setMarkData(markData);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        refreshPages();
    }

    private void refreshPages() {
        for (Calendar calendar : calendars) {
            calendar.update(selectedDate);
        }
    }

    @Override
    public int getCount() {
        return MonthPager.CURRENT_DAY_INDEX * 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Calendar calendar = calendars.get(position % calendars.size());
        if (calendar.getParent() != null) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        calendar.position = position;
        calendar.showDate(today.modifyMonth(position - MonthPager.CURRENT_DAY_INDEX), selectedDate);
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Calendar calendar = (Calendar) object;
        // The page may already show another position (reused while paging back).
        if (calendar.position == position) {
            container.removeView(calendar);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface OnCalendarTypeChanged {
        void onCalendarTypeChanged(CalendarAttr.CalendarType type);
    }
}
