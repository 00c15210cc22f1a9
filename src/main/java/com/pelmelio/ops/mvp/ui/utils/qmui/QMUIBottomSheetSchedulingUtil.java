/*
 * Shows a month calendar in a QMUI bottom sheet and marks days that have schedules. init builds
 * the sheet, views, adapter and month pager, and must run before setMarkData, show or dismiss do
 * anything. setMarkData stores the click listener and turns schedules that have users into a
 * date-to-remark map for the adapter. Tapping a day or paging to another month reports a
 * zero-padded "yyyy-MM-dd" date to that listener, with state 1 for a day tap and 0 for a month
 * change.
 */
package com.pelmelio.ops.mvp.ui.utils.qmui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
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
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.ScheduleBean;
import com.pelmelio.ops.mvp.ui.utils.UserRole;
import com.pelmelio.ops.mvp.ui.widget.CustomDayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A single shared instance holds all views and state, so each call to init replaces the sheet, the
 * adapter and the context from any earlier call.
 */
public class QMUIBottomSheetSchedulingUtil {
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;
    private QMUIBottomSheet bottomSheet;
    private MonthPager monthPager;
    private TextView tv_calendar_month;
    private TextView tvCalendarText;
    private CalendarViewAdapter calendarAdapter;
    private CalendarDate currentDate;
    private OnSelectDateListener onSelectDateListener;
    /**
     * Refreshed from the adapter on every page selection; the adapter recycles a small set of
     * Calendar pages.
     */
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    private RelativeLayout rlLastMonth, rlNextMonth;
    private Context mContext;
    private QMUIBottomSheetSchedulingUtil.OnClickListener mOnClickListener;
    private String role;
    private static QMUIBottomSheetSchedulingUtil instance = new QMUIBottomSheetSchedulingUtil();
    /**
     * Buffer that is reused across setMarkData calls and holds only schedules that have at least
     * one assigned user.
     */
    private List<ScheduleBean> cldList2 = new ArrayList<>();


    public static QMUIBottomSheetSchedulingUtil getInstance() {
        return instance;
    }

    private QMUIBottomSheetSchedulingUtil() {
    }

    /**
     * 初始化
     */
    public void init(Context context, String role) {
        mContext = context;
        this.role = role;
        bottomSheet = new QMUIBottomSheet(context);

        View rootView = LayoutInflater.from(context).inflate(R.layout.popup_calendar, null, false);
        bottomSheet.setContentView(rootView);

        monthPager = (MonthPager) rootView.findViewById(R.id.calendar_view);
        tv_calendar_month = (TextView) rootView.findViewById(R.id.tv_calendar_month);
        tvCalendarText = (TextView) rootView.findViewById(R.id.tvCalendarText);
        rlLastMonth = (RelativeLayout) rootView.findViewById(R.id.rlLastMonth);
        rlNextMonth = (RelativeLayout) rootView.findViewById(R.id.rlNextMonth);

        // A null or empty role falls through to the general caption; only OUT_SOURCE and
        // MAINTAINER get the personal one.
        if (!StringUtils.isEmpty(role) && (role.equals(UserRole.OUT_SOURCE) || role.equals(UserRole.MAINTAINER))) {
            tvCalendarText.setText("日历显示我的排班情况。");
        } else {
            tvCalendarText.setText("日历显示有无排班情况。");
        }

        rlLastMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the pager back one page, which fires onPageSelected, updating the header
                // and reporting state 0 for the new month.
                monthPager.setCurrentItem(monthPager.getCurrentPosition() - 1);
            }
        });

        rlNextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthPager.setCurrentItem(monthPager.getCurrentPosition() + 1);
            }
        });
        // Runs after the views are looked up, because initMonthPager uses monthPager.
        initCalendarView();
    }

    /**
     * 初始化控件
     */
    private void initCalendarView() {
        // Must run before the adapter is built, because the adapter constructor takes
        // onSelectDateListener and would otherwise receive null.
        initListener();

        // The role is passed to the day view so it can draw days according to the viewer's role.
        CustomDayView customDayView = new CustomDayView(mContext, R.layout.custom_day, role);
        calendarAdapter = new CalendarViewAdapter(
                mContext,
                onSelectDateListener,
                CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Monday,
                customDayView);

        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {
            }
        });
        currentDate = new CalendarDate();
        // Header month is not zero-padded, for example month 3 shows as "3月".
        tv_calendar_month.setText(currentDate.getYear() + "年" + currentDate.getMonth() + "月");

        initMonthPager();
    }

    private void initListener() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                // Taps are ignored until setMarkData has supplied a listener.
                if (mOnClickListener != null) {
                    String monthtemp;
                    String daytemp;
                    // Pads month and day to two digits, so month 3 and day 7 give "-03-07".
                    if (date.getMonth() < 10) {
                        monthtemp = "0" + date.getMonth();
                    } else {
                        monthtemp = date.getMonth() + "";
                    }

                    if (date.getDay() < 10) {
                        daytemp = "0" + date.getDay();
                    } else {
                        daytemp = date.getDay() + "";
                    }
                    mOnClickListener.onClick(1, date.getYear() + "-" + monthtemp + "-" + daytemp);
                }
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                monthPager.selectOtherMonth(offset);
            }
        };
    }

    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        // Fades neighbouring pages: alpha is sqrt(1 - |position|), so the centre page is 1, a page
        // 0.75 away is 0.5, and a page fully off screen is 0.
        monthPager.setPageTransformer(false, (page, position) -> page.setAlpha(0f + (float) Math.sqrt(1 - Math.abs(position))));
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                currentCalendars = calendarAdapter.getPagers();
                // The pager position keeps growing, so it is reduced modulo the number of recycled
                // pages; with 3 pages, position 1000 maps to index 1.
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    Calendar c = currentCalendars.get(position % currentCalendars.size());
                    CalendarDate d = c.getSeedDate();
                    // The page's seed date becomes currentDate and is reported with state 0,
                    // zero-padded the same way as a tapped day.
                    currentDate = d;
                    tv_calendar_month.setText(d.getYear() + "年" + d.getMonth() + "月");


                    if (mOnClickListener != null) {
                        String monthtemp;
                        String daytemp;
                        if (d.getMonth() < 10) {
                            monthtemp = "0" + d.getMonth();
                        } else {
                            monthtemp = d.getMonth() + "";
                        }

                        if (d.getDay() < 10) {
                            daytemp = "0" + d.getDay();
                        } else {
                            daytemp = d.getDay() + "";
                        }

                        mOnClickListener.onClick(0, d.getYear() + "-" + monthtemp + "-" + daytemp);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * The listener is set before the marks are rebuilt, and this is the only place it is assigned.
     */
    public void setMarkData(List<ScheduleBean> cldList, QMUIBottomSheetSchedulingUtil.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        initMarkData(cldList);
    }

    private void initMarkData(List<ScheduleBean> cldList) {
        // A null or empty list leaves this map empty, which clears every mark once it reaches the
        // adapter.
        HashMap<String, String> markData = new HashMap<>();
        if (null != cldList && cldList.size() > 0) {
            cldList2.clear();
            cldList2.addAll(cldList2);
            for (int i = 0; i < cldList.size(); i++) {
                // Schedules with an empty user list get no mark.
                if (cldList.get(i).getScheduleUsers().size() > 0) {
                    cldList2.add(cldList.get(i));
                }
            }

            if (cldList2.size() > 0) {
                for (int k = 0; k < cldList2.size(); k++) {
                    // millis2String with its default "yyyy-MM-dd HH:mm:ss" pattern is cut to the
                    // first 10 characters, giving "yyyy-MM-dd". Note that month takes the slice
                    // from 5 to 8, so it includes the trailing hyphen, for example "03-".
                    String time = TimeUtils.millis2String(Long.parseLong(cldList2.get(k).getStartTime() + "")).substring(0, 10);

                    String month = time.substring(5, 8);
                    String day = time.substring(8);

                    // 去掉月、日的前导零，与日历标记的日期格式一致
                    if (month.startsWith("0")) {
                        if (day.startsWith("0")) {
                            // Removing zeros is safe here only because a value that starts with
                            // "0" has no other zero: "yyyy-03-07" becomes "yyyy-3-7" and
                            // "yyyy-11-05" becomes "yyyy-11-5", while a day such as "10" takes the
                            // unchanged branch.
                            time = time.substring(0, 5) + month.replace("0", "") + day.replace("0", "");
                        } else {
                            time = time.substring(0, 5) + month.replace("0", "") + day;
                        }
                    } else {
                        if (day.startsWith("0")) {
                            time = time.substring(0, 8) + day.replace("0", "");
                        } else {
                            time = time.substring(0, 8) + day;
                        }
                    }


                    String ss = cldList2.get(k).getRemark();
                    // The key is the unpadded date, so two schedules on the same day share a key
                    // and the later remark replaces the earlier.
                    markData.put(time, ss);

                }
            }
        }
        // The adapter is null until init has run, and marks computed before that are dropped.
        if (calendarAdapter != null) {
            calendarAdapter.setMarkData(markData);
            calendarAdapter.notifyDataSetChanged();
        }

    }


    /**
     * 显示
     */
    public void show() {
        // Does nothing before init has created the sheet.
        if (bottomSheet == null)
            return;

        bottomSheet.show();
    }

    /**
     * 隐藏
     */
    public void dismiss() {
        // Does nothing before init has created the sheet.
        if (bottomSheet == null)
            return;
        bottomSheet.dismiss();
    }

    /**
     * Receives state 0 when the visible month changes and state 1 when a day is tapped, together
     * with a zero-padded date.
     */
    public interface OnClickListener {
        //date格式 2020-01-01
        //state=0 切换月份 1  具体某一天
        void onClick(int state, String date);
    }
}
