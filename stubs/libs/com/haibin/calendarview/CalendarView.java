// Stand-in for haibin CalendarView: com.haibin.calendarview.CalendarView. A week-day bar over a
// month grid drawn on a Canvas (scheme days get a dot in their colour); a tap selects a day, a
// horizontal fling moves a month (a week when folded); showYearSelectLayout shows the twelve
// months of a year to pick from.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * The AttributeSet is ignored, so XML styling and a custom month view class have no effect. Months
 * change without a paging animation, and there is no date range, so this stub never calls
 * onCalendarOutOfRange.
 */
public class CalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ACCENT = 0xFF046CEA;

    private final Calendar today;
    private Calendar selected;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private final LinearLayout weekBar;
    private final MonthGrid monthGrid;
    private final LinearLayout yearLayout;
    private final TextView yearTitle;
    private int yearViewYear;
    private boolean weekMode;
    private OnCalendarSelectListener onCalendarSelectListener;
    private OnYearChangeListener onYearChangeListener;
    private OnMonthChangeListener onMonthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = today;

        weekBar = new LinearLayout(context);
        for (String w : WEEK) {
            weekBar.addView(label(context, w, 12, Color.GRAY), new LayoutParams(0, dp(28), 1));
        }
        addView(weekBar);
        monthGrid = new MonthGrid(context);
        addView(monthGrid);

        yearLayout = new LinearLayout(context);
        yearLayout.setOrientation(VERTICAL);
        yearLayout.setVisibility(GONE);
        LinearLayout head = new LinearLayout(context);
        TextView last = label(context, "‹", 20, ACCENT);
        last.setOnClickListener(v -> changeYearView(-1));
        yearTitle = label(context, "", 16, Color.BLACK);
        TextView next = label(context, "›", 20, ACCENT);
        next.setOnClickListener(v -> changeYearView(1));
        head.addView(last, new LayoutParams(dp(48), dp(40)));
        head.addView(yearTitle, new LayoutParams(0, dp(40), 1));
        head.addView(next, new LayoutParams(dp(48), dp(40)));
        yearLayout.addView(head);
        for (int r = 0; r < 3; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 1; c <= 4; c++) {
                final int month = r * 4 + c;
                TextView cell = label(context, month + "月", 15, 0xFF333333);
                cell.setOnClickListener(v -> pickMonth(month));
                row.addView(cell, new LayoutParams(0, dp(56), 1));
            }
            yearLayout.addView(row);
        }
        addView(yearLayout);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        onCalendarSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        onYearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        onMonthChangeListener = listener;
    }

    public int getCurYear() {
        return today.getYear();
    }

    /** The selected day, with its scheme if it has one. */
    public Calendar getSelectedCalendar() {
        // Builds a new copy on each call, where the library returns its own selected Calendar
        // object.
        Calendar scheme = schemes.get(selected.toString());
        Calendar c = day(selected.getYear(), selected.getMonth(), selected.getDay());
        if (scheme != null) {
            c.setScheme(scheme.getScheme());
            c.setSchemeColor(scheme.getSchemeColor());
        }
        return c;
    }

    /** Marks days; keys are Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> schemeDate) {
        schemes.clear();
        if (schemeDate != null) {
            schemes.putAll(schemeDate);
        }
        monthGrid.invalidate();
    }

    public void clearSchemeDate() {
        schemes.clear();
        monthGrid.invalidate();
    }

    /**
     * The year view here is a grid of month names, where the library draws a small calendar for
     * each month.
     */
    public void showYearSelectLayout(int year) {
        yearViewYear = year;
        yearTitle.setText(year + "年");
        weekBar.setVisibility(GONE);
        monthGrid.setVisibility(GONE);
        yearLayout.setVisibility(VISIBLE);
    }

    /** Folded: only the selected week is shown and a fling moves a week. */
    void setWeekMode(boolean weekMode) {
        if (this.weekMode != weekMode) {
            this.weekMode = weekMode;
            monthGrid.requestLayout();
            monthGrid.invalidate();
        }
    }

    private void changeYearView(int offset) {
        yearViewYear += offset;
        yearTitle.setText(yearViewYear + "年");
        if (onYearChangeListener != null) {
            onYearChangeListener.onYearChange(yearViewYear);
        }
    }

    private void pickMonth(int month) {
        yearLayout.setVisibility(GONE);
        weekBar.setVisibility(VISIBLE);
        monthGrid.setVisibility(VISIBLE);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(yearViewYear, month - 1, 1);
        select(yearViewYear, month, Math.min(selected.getDay(), c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)), false);
    }

    /** Moves the selection by months (or days in week mode), keeping the day within the month. */
    private void page(int direction) {
        java.util.Calendar c = toJava(selected);
        if (weekMode) {
            c.add(java.util.Calendar.DAY_OF_MONTH, 7 * direction);
        } else {
            c.add(java.util.Calendar.MONTH, direction);
        }
        select(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH), false);
    }

    private void select(int year, int month, int dayOfMonth, boolean isClick) {
        Calendar old = selected;
        selected = day(year, month, dayOfMonth);
        monthGrid.invalidate();
        if ((old.getYear() != year || old.getMonth() != month) && onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(year, month);
        }
        if (old.getYear() != year && onYearChangeListener != null) {
            onYearChangeListener.onYearChange(year);
        }
        if (onCalendarSelectListener != null) {
            onCalendarSelectListener.onCalendarSelect(getSelectedCalendar(), isClick);
        }
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(dayOfMonth);
        return c;
    }

    private static java.util.Calendar toJava(Calendar c) {
        java.util.Calendar j = java.util.Calendar.getInstance();
        j.clear();
        j.set(c.getYear(), c.getMonth() - 1, c.getDay());
        return j;
    }

    private TextView label(Context context, String text, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** Six weeks from the one holding the 1st, or only the selected week. */
    private class MonthGrid extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final GestureDetector detector;

        MonthGrid(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(dp(15));
            detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    int col = Math.min(6, (int) (e.getX() / (getWidth() / 7f)));
                    int row = (int) (e.getY() / dp(48));
                    java.util.Calendar c = firstCell();
                    c.add(java.util.Calendar.DAY_OF_MONTH, row * 7 + col);
                    select(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                            c.get(java.util.Calendar.DAY_OF_MONTH), true);
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                    if (Math.abs(vx) > Math.abs(vy)) {
                        page(vx < 0 ? 1 : -1);
                        return true;
                    }
                    return false;
                }
            });
        }

        private java.util.Calendar firstCell() {
            java.util.Calendar c = toJava(selected);
            if (!weekMode) {
                c.set(java.util.Calendar.DAY_OF_MONTH, 1);
            }
            c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
            return c;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), dp(48) * (weekMode ? 1 : 6));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return detector.onTouchEvent(event);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellWidth = getWidth() / 7f;
            float cellHeight = dp(48);
            java.util.Calendar c = firstCell();
            for (int i = 0; i < (weekMode ? 7 : 42); i++) {
                Calendar d = day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                        c.get(java.util.Calendar.DAY_OF_MONTH));
                float x = (i % 7 + 0.5f) * cellWidth;
                float y = (i / 7 + 0.5f) * cellHeight;
                boolean isSelected = d.equals(selected);
                if (isSelected) {
                    paint.setColor(ACCENT);
                    canvas.drawCircle(x, y, Math.min(cellWidth, cellHeight) * 0.4f, paint);
                }
                if (isSelected) {
                    paint.setColor(Color.WHITE);
                } else if (d.equals(today)) {
                    paint.setColor(ACCENT);
                } else if (weekMode || d.getMonth() == selected.getMonth()) {
                    paint.setColor(0xFF333333);
                } else {
                    paint.setColor(0xFFCCCCCC);
                }
                canvas.drawText(String.valueOf(d.getDay()), x, y + paint.getTextSize() / 3, paint);
                Calendar scheme = schemes.get(d.toString());
                // Every scheme day gets the same dot, while in the library the month view class
                // decides how a scheme is drawn.
                if (scheme != null) {
                    paint.setColor(isSelected ? Color.WHITE : scheme.getSchemeColor());
                    canvas.drawCircle(x, y + dp(12), dp(3), paint);
                }
                c.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
