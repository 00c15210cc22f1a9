/*
 * Shows a month-paging calendar in a full-screen popup, marks the days that have staffed
 * schedules, and reports dates back to the caller as "yyyy-MM-dd" strings. The three-argument
 * constructor runs initView, which builds the day-select listener first, then the
 * CalendarViewAdapter, then attaches it to the MonthPager and pushes the marks. Taps on a day
 * report code 1 through the listener set with setOnClickListener. Paging to another month, by
 * swipe or by the previous and next buttons, reports code 0 and refreshes the month title.
 */
package com.pelmelio.ops.mvp.ui.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.ScheduleBean;
import com.pelmelio.ops.mvp.ui.widget.CustomDayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CalendarPopup extends BasePopupWindow implements View.OnClickListener {

    private Context mContext;
    private MonthPager monthPager;
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    private CalendarViewAdapter calendarAdapter;
    private OnSelectDateListener onSelectDateListener;
    /**
     * Starts at the library's current-day page index and is overwritten with the pager position
     * each time a page is selected.
     */
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;
    private TextView tv_calendar_month;
    private CalendarDate currentDate;
    private RelativeLayout rlLastMonth;
    private RelativeLayout rlNextMonth;

    /**
     * Keyed by dates with no zero padding, such as "yyyy-3-5", with each schedule's remark as the
     * value; it is handed to the adapter as its mark data.
     */
    private HashMap<String, String> markData = new HashMap();
    private List<ScheduleBean> cldList;
    private String role;
    private TextView tvCalendarText;
    /**
     * Holds only the schedules that have at least one scheduled user; it is cleared each time the
     * marks are rebuilt.
     */
    private List<ScheduleBean> cldList2 = new ArrayList<>();


    /**
     * Sets up the window only: views, calendar and marks are wired by the three-argument
     * constructor.
     */
    public CalendarPopup(Context context) {
        // -1 equals ViewGroup.LayoutParams.MATCH_PARENT, so the popup fills both width and height.
        super(context, -1, -1);
        setAutoLocatePopup(true);
        mContext = context;
    }

    public CalendarPopup(Context context, List<ScheduleBean> cldList, String role) {
        super(context, -1, -1);
        setAutoLocatePopup(true);
        mContext = context;
        // role and the list are stored before initView because the label text, the day view and
        // the marks all read them.
        this.role = role;
        this.cldList = cldList;
        initView();
    }


    @Override
    protected Animation initShowAnimation() {
        // Returning null leaves the popup without a show animation of its own.
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_calendar);
        return view;
    }

    private void initView() {
        monthPager = findViewById(R.id.calendar_view);
        tv_calendar_month = findViewById(R.id.tv_calendar_month);
        tvCalendarText = findViewById(R.id.tvCalendarText);
        // Both roles get the "my schedule" label; any other role, and a null or empty one, gets
        // the "has schedule or not" label.
        if (!StringUtils.isEmpty(role)&&(role.equals("OUT_SOURCE")||role.equals("MAINTAINER"))) {
            tvCalendarText.setText("日历显示我的排班情况。");
        } else {
            tvCalendarText.setText("日历显示有无排班情况。");
        }
        findViewById(R.id.rlLastMonth).setOnClickListener(this);
        findViewById(R.id.rlNextMonth).setOnClickListener(this);
        initCalendarView();
    }

    private void initCalendarView() {
        // Must run before the adapter is built, because the adapter takes onSelectDateListener as
        // it is at construction, and it would be null otherwise.
        initListener();
        CustomDayView customDayView = new CustomDayView(mContext, R.layout.custom_day, role);
        calendarAdapter = new CalendarViewAdapter(
                mContext,
                onSelectDateListener,
                com.ldf.calendar.component.CalendarAttr.CalendarType.MONTH,
                com.ldf.calendar.component.CalendarAttr.WeekArrayType.Monday,
                customDayView);

        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(com.ldf.calendar.component.CalendarAttr.CalendarType type) {
            }
        });
        currentDate = new CalendarDate();

        tv_calendar_month.setText(currentDate.getYear() + "年" + (currentDate.getMonth()) + "月");
        initMonthPager();
    }

    private void initListener() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                if (mOnClickListener != null) {
                    String month;
                    String day;
                    // Pads month and day to two digits, so month 3 and day 7 become "03" and "07".
                    if (date.getMonth() < 10) {
                        month = "0" + date.getMonth();
                    } else {
                        month = "" + date.getMonth();
                    }
                    if (date.getDay() < 10) {
                        day = "0" + date.getDay();
                    } else {
                        day = "" + date.getDay();
                    }

                    // Code 1 marks a direct tap on a day.
                    mOnClickListener.onClick(1, date.getYear() + "-" + month + "-" + day);
                }
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                // Turns to the neighbouring month when the library reports a selection outside the
                // shown month.
                monthPager.selectOtherMonth(offset);
            }
        };

    }

    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, (page, position) -> {
            // Fades pages by offset: position 0 gives alpha 1, and position 0.75 gives sqrt(0.25)
            // = 0.5.
            page.setAlpha((float) (Math.sqrt(1 - Math.abs(position))));
        });
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                currentCalendars = calendarAdapter.getPagers();
                // The pager position is reduced modulo the adapter's calendar list, so any
                // position maps onto one of the reused Calendar pages.
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    CalendarDate date = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    currentDate = date;
                    tv_calendar_month.setText(date.getYear() + "年" + (date.getMonth()) + "月");
                    if (mOnClickListener != null) {
                        String month;
                        String day;
                        if (date.getMonth() < 10) {
                            month = "0" + date.getMonth();
                        } else {
                            month = "" + date.getMonth();
                        }
                        if (date.getDay() < 10) {
                            day = "0" + date.getDay();
                        } else {
                            day = "" + date.getDay();
                        }

                        // Code 0 marks a page change; the reported date is the seed date of the
                        // newly shown page.
                        mOnClickListener.onClick(0, date.getYear() + "-" + month + "-" + day);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after setAdapter, because the marks are set on calendarAdapter and a data-set
        // change is then raised.
        initMarkData();
    }

    private void initMarkData() {
        // With a null or empty list no marks are built, but the empty map is still pushed to the
        // adapter below.
        if (cldList != null && cldList.size() > 0) {
            cldList2.clear();
            cldList2.addAll(cldList2);
            for (int i = 0; i < cldList.size(); i++) {
                if (cldList.get(i).getScheduleUsers().size() > 0) {
                    cldList2.add(cldList.get(i));
                }
            }
            if (cldList2.size() > 0) {
                for (int i = 0; i < cldList2.size(); i++) {
                    // The start time, in milliseconds, is formatted and cut to its first ten
                    // characters, "yyyy-MM-dd"; month is then "MM-" with the dash, and day is
                    // "dd".
                    String start = TimeUtils.millis2String(Long.parseLong(cldList2.get(i).getStartTime() + "")).substring(0, 10);
                    String month = start.substring(5, 8);
                    String day = start.substring(8);
                    String mStart = "";
                    // Leading zeros are dropped: month "03-" and day "05" give "3-" and "5", so
                    // the key becomes "yyyy-3-5".
                    if (month.startsWith("0")) {
                        if (day.startsWith("0")) {
                            mStart = start.substring(0, 5) + month.replace("0", "") + day.replace("0", "");
                        } else {
                            mStart = start.substring(0, 5) + month.replace("0", "") + day;
                        }
                    } else {
                        if (day.startsWith("0")) {
                            mStart = start.substring(0, 8) + day.replace("0", "");
                        } else {
                            mStart = start.substring(0, 8) + day;
                        }
                    }

                    String remark = cldList2.get(i).getRemark();

                    // When two schedules fall on the same day, the later one's remark replaces the
                    // earlier one's.
                    markData.put(mStart, remark);
                }
            }
        }

        calendarAdapter.setMarkData(markData);
        calendarAdapter.notifyDataSetChanged();
    }

    @Override
    public View getClickToDismissView() {
        // Clicks on the popup's root view dismiss it.
        return getPopupWindowView();
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlLastMonth:
                // The buttons step the pager by one page, which raises onPageSelected and so also
                // a code 0 callback.
                monthPager.setCurrentItem(monthPager.getCurrentPosition() - 1);
                break;
            case R.id.rlNextMonth:
                monthPager.setCurrentItem(monthPager.getCurrentPosition() + 1);
                break;

        }
    }

    private OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener onItemClickListener) {
        mOnClickListener = onItemClickListener;
    }

    /**
     * click is 1 for a day tap and 0 for a month change; date is always zero-padded "yyyy-MM-dd".
     */
    public interface OnClickListener {
        void onClick(int click, String date);
    }


}
