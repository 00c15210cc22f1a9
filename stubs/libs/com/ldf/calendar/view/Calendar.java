// Stand-in for the ldf calendar: com.ldf.calendar.view.Calendar, one month page: six rows of
// seven day renderers around a seed date.
package com.ldf.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;

@SuppressLint("ViewConstructor")
public class Calendar extends ViewGroup {
    private static final int CELLS = 42;

    private final IDayRenderer[] cells = new IDayRenderer[CELLS];
    private final Day[] days = new Day[CELLS];
    private final CalendarAttr.WeekArrayType weekArrayType;
    private final OnSelectDateListener onSelectDateListener;
    private CalendarDate seedDate = new CalendarDate();
    /** The pager position this page shows; set by the adapter. */
    public int position;

    public Calendar(Context context, IDayRenderer renderer, CalendarAttr.WeekArrayType weekArrayType,
                    OnSelectDateListener onSelectDateListener) {
        super(context);
        this.weekArrayType = weekArrayType;
        this.onSelectDateListener = onSelectDateListener;
        for (int i = 0; i < CELLS; i++) {
            final int index = i;
            cells[i] = renderer.copy();
            View cell = (View) cells[i];
            cell.setOnClickListener(v -> onCellClick(index));
            addView(cell);
        }
    }

    public CalendarDate getSeedDate() {
        return seedDate;
    }

    /** Shows the month of seed, with selected (if in it) drawn as selected. */
    public void showDate(CalendarDate seed, CalendarDate selected) {
        seedDate = seed;
        update(selected);
    }

    public void update(CalendarDate selected) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(seedDate.year, seedDate.month - 1, 1);
        int dow = c.get(java.util.Calendar.DAY_OF_WEEK);
        int lead = weekArrayType == CalendarAttr.WeekArrayType.Monday ? (dow + 5) % 7 : dow - 1;
        c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        for (int i = 0; i < CELLS; i++) {
            CalendarDate date = new CalendarDate(c.get(java.util.Calendar.YEAR),
                    c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
            State state;
            if (i < lead) {
                state = State.PAST_MONTH;
            } else if (date.month != seedDate.month) {
                state = State.NEXT_MONTH;
            } else {
                state = date.equals(selected) ? State.SELECT : State.CURRENT_MONTH;
            }
            days[i] = new Day(state, date);
            cells[i].setDay(days[i]);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    private void onCellClick(int index) {
        Day day = days[index];
        if (day == null || onSelectDateListener == null) {
            return;
        }
        onSelectDateListener.onSelectDate(day.getDate());
        if (day.getState() == State.PAST_MONTH) {
            onSelectDateListener.onSelectOtherMonth(-1);
        } else if (day.getState() == State.NEXT_MONTH) {
            onSelectDateListener.onSelectOtherMonth(1);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellWidth = width / 7;
        int cellHeight;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            cellHeight = MeasureSpec.getSize(heightMeasureSpec) / 6;
        } else {
            View first = getChildAt(0);
            first.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            cellHeight = first.getMeasuredHeight() > 0 ? first.getMeasuredHeight() : cellWidth;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, cellHeight * 6);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = (i % 7) * child.getMeasuredWidth();
            int top = (i / 7) * child.getMeasuredHeight();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
