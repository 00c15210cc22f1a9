/*
 * Provides a two-wheel picker: the left wheel chooses a day (or a year) and the right wheel
 * chooses a half-hour slot, with separate start and end results kept in one view. Construction and
 * every setter run the same chain: initTime or setTimeMillis fixes a reference moment, then
 * initPicker fills the left wheel from it, builds the 48 slot labels, and preselects the slot at
 * or just after the reference minute. User scrolling arrives in onValueChange, which moves the
 * shown day and writes either the start or the end fields, depending on TIME_TYPE. It then reports
 * all four values to the registered listener. With looping off, the slot wheel cannot go earlier
 * than the preselected slot while the stored day is the reference day.
 */
package com.pelmelio.ops.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StartToEndPickTimeView extends LinearLayout
        implements NumberPicker.OnValueChangeListener {

    private final String TAG = this.getClass().getSimpleName();

    // 中间选择器的左边距
    private int mOffsetMargin = 12;
    // 数据源个数
    private final int DATA_SIZE = 5;

    public static final int TYPE_PICK_DATE = 1;    // 仅选择日期
    public static final int TYPE_PICK_TIME = 2;    // 选择日期和时间
    /**
     * Per view: setTimeType decides which of start or end this view writes on its next update.
     */
    public int TIME_TYPE = 0;    //开始小时还是结束小时

    private MyNumberPicker mNpLeft;
    private MyNumberPicker mNpMiddle;
    /**
     * 视图类型
     */
    private int mCurrentType = TYPE_PICK_TIME;
    /**
     * 是否循环显示
     */
    private boolean mIsAutoLoop = false;
    /**
     * 当前时间戳
     */
    private long mTimeMillis;
    /**
     * 右边选中时间开始戳
     */
    private long mStartTime;
    /**
     * 右边选中时间结束戳
     */
    private long mEndTime;
    /**
     * 中间选中值开始
     */
    private String mHmStartStr;
    /**
     * 中间选中值
     */
    private String mHmEndStr;
    /**
     * 用于配合上面的时间戳生成器
     */
    private Calendar mCalendar;
    /**
     * 当前日期，年，月，天，时，分
     */
    private int mCurrentYear, mCurrentMonth, mCurrentDay, mCurrentHour, mCurrentMinute;
    private Context mContext;
    /**
     * 第一次初始化
     */
    private boolean mIsInit = true;
    /**
     * 30分钟间隔数据
     */
    String mHm[];
    /**
     * 选择过后的取值
     */
    private onSelectedChangeListener mOnSelectedChangeListener;
    /**
     * Index in mHm of the reference time rounded up to the next half hour. It is the lowest slot
     * accepted while the stored day is the reference day with looping off, and the slot wheel is
     * reset to it when the left wheel steps back onto that day.
     */
    private int mTodayPos;

    public StartToEndPickTimeView(Context context) {
        super(context);
        mContext = context;
        // Order matters: generateView must create the wheels before initPicker configures them,
        // and initTime must set mTimeMillis and the reference fields that initPicker and setTime
        // read.
        generateView();
        initTime();
        initPicker();
    }

    public StartToEndPickTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        generateView();
        initTime();
        initPicker();
    }

    public StartToEndPickTimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        generateView();
        initTime();
        initPicker();
    }

    /**
     * 生成视图
     */
    private void generateView() {
//      generate root
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

//      generate time picker's view
        LinearLayout mTimePicker = new LinearLayout(mContext);
        mTimePicker.setOrientation(LinearLayout.HORIZONTAL);
        mTimePicker.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mTimePicker.setGravity(Gravity.CENTER);
        mNpLeft = new MyNumberPicker(mContext);
        mNpMiddle = new MyNumberPicker(mContext);

        // Keeps each picker's inner text field from taking focus, so values change by scrolling
        // rather than typing.
        mNpLeft.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mNpMiddle.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // A width of 0 with weight 1 lets the two wheels split the row's width equally.
        LinearLayout.LayoutParams mParams = new LayoutParams(0,
                LayoutParams.WRAP_CONTENT, 1);
        mParams.setMargins(0, 0, 0, 0);
        mNpLeft.setLayoutParams(mParams);
        mParams.setMargins(dip2px(mOffsetMargin), 0, 0, 0);
        mNpMiddle.setLayoutParams(mParams);

        // Both wheels report to this view's onValueChange, which tells them apart by reference.
        mNpLeft.setOnValueChangedListener(this);
        mNpMiddle.setOnValueChangedListener(this);

        mTimePicker.addView(mNpLeft);
        mTimePicker.addView(mNpMiddle);

        addView(mTimePicker);
    }

    /**
     * 初始化选择器
     */
    private void initPicker() {
        // The range is set before the displayed values because NumberPicker rejects a label array
        // shorter than max - min + 1: 5 labels for 0..4 here and 48 for 0..47 below.
        mNpLeft.setMinValue(0);
        mNpLeft.setMaxValue(DATA_SIZE - 1);
        mNpLeft.setWrapSelectorWheel(mIsAutoLoop);
        updateLeftValue(mTimeMillis);
        // setRightValue must run before initMiddleValue, since setTime searches the mHm array it
        // builds.
        setRightValue();
        mNpMiddle.setMinValue(0);
        mNpMiddle.setMaxValue(47);
        mNpMiddle.setWrapSelectorWheel(mIsAutoLoop);
        initMiddleValue();
        // Whatever updateLeftValue stored, start and end both end up equal to the reference moment
        // after every initPicker call, so setViewType, setTimeType and setAutoLoop reset them too.
        mStartTime = getmTimeMillis();
        mEndTime = getmTimeMillis();
    }

    /**
     * 获取当前选择时间，行
     */
    private int setTime(int mCurrentHour, int mCurrentMinute) {
        // Rounds the time up to the next half-hour slot and returns its index in mHm. Minute 0
        // keeps the hour, 1 to 30 give ":30", and 31 to 59 give ":00" of the next hour: 14:45
        // becomes "15:00" (index 30), 09:10 becomes "09:30" (index 19). 23:45 builds "24:00",
        // which matches no entry, so 0 is returned. The parameters shadow the fields, so the hour
        // increment leaves mCurrentHour untouched.
        StringBuilder mSb = new StringBuilder();
        if ((mCurrentMinute > 0) && (mCurrentMinute < 30)) {
            mSb.append("30");
        } else if (mCurrentMinute == 30) {
            mSb.append("30");
        } else if (mCurrentMinute > 30) {
            mSb.append("00");
            mCurrentHour++;
        } else {
            mSb.append("00");
        }
        StringBuilder mSb2 = new StringBuilder();
        // Hours below 10 get a leading zero so the text matches the two-digit labels from
        // setRightValue.
        if (mCurrentHour < 10) {
            mSb2.append("0");
            mSb2.append(mCurrentHour);
            mSb2.append(":");
            mSb2.append(mSb);
        } else {
            mSb2.append(mCurrentHour);
            mSb2.append(":");
            mSb2.append(mSb);
        }
        for (int i = 0; i < mHm.length; i++) {
            if (mHm[i].equals((mSb2.toString()))) {
                return i;
            }
        }
        return 0;
    }


    /**
     * 设置右侧值
     */
    private void setRightValue() {
        // Builds labels in order "00:00", "00:30", ..., "23:30", so the slot index is hour * 2,
        // plus 1 for the half hour; index 30 is "15:00".
        final String[] hour = new String[24];
        for (int i = 0; i <= 23; i++) {
            if (i < 10) {
                hour[i] = "0" + i;
            } else {
                hour[i] = String.valueOf(i);
            }
        }
        List<String> time = new ArrayList<>();
        for (int i = 0; i < hour.length; i++) {
            for (int j = 0; j < 2; j++) {
                if (j == 0) {
                    time.add(hour[i] + ":00");
                } else {
                    time.add(hour[i] + ":30");
                }
            }
        }
        //转List为数组。
        mHm = new String[time.size()];
        time.toArray(mHm);
    }

    /**
     * 更新左边值
     */
    private void updateLeftValue(long timeMillis) {
        // In date mode the five labels are the years from two before to two after timeMillis, each
        // with a suffix character, in either loop mode. In time mode the labels show month, day
        // and abbreviated weekday in the default locale. Without looping they run from timeMillis
        // to four days later; with looping they run from two days before to two days after. mCs
        // keeps the Calendar behind each label so the selected one can be turned back into a
        // timestamp.
        String str[] = new String[DATA_SIZE];
        Calendar mCs[] = new Calendar[DATA_SIZE];
        if (mCurrentType == TYPE_PICK_DATE) {
            SimpleDateFormat mSdf = new SimpleDateFormat("yyyy");
            for (int i = 0; i < DATA_SIZE; i++) {
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTimeInMillis(timeMillis);
                if (!mIsAutoLoop) {
                    mCalendar.add(Calendar.YEAR, i - 2);
                    str[i] = mSdf.format(mCalendar.getTimeInMillis()) + "\u5e74";
                } else {
                    mCalendar.add(Calendar.YEAR, i - 2);
                    str[i] = mSdf.format(mCalendar.getTimeInMillis()) + "\u5e74";
                }
                mCs[i] = mCalendar;
            }
        } else {
            SimpleDateFormat mSdf = new SimpleDateFormat("MM\u6708dd\u65e5 EEE");
            for (int i = 0; i < DATA_SIZE; i++) {
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTimeInMillis(timeMillis);
                if (!mIsAutoLoop) {
                    mCalendar.add(Calendar.DATE, i);
                    str[i] = mSdf.format(mCalendar.getTimeInMillis());
                } else {
                    mCalendar.add(Calendar.DATE, i - 2);
                    str[i] = mSdf.format(mCalendar.getTimeInMillis());
                }
                mCs[i] = mCalendar;
            }
        }
        mNpLeft.setDisplayedValues(str);
        // The selected index is 2 with looping, which is timeMillis itself. Without looping it is
        // 0 on first setup and 1 afterwards, and index 1 is the day after timeMillis.
        if (!mIsAutoLoop) {
            if (mIsInit) {
                mNpLeft.setValue(0);
            } else {
                mNpLeft.setValue(1);
            }
        } else {
            mNpLeft.setValue(2);
        }
        // The chosen entry's full timestamp, which carries timeMillis's time of day, goes to start
        // or end according to TIME_TYPE.
        if (TIME_TYPE == 0) {
            mStartTime = mCs[mNpLeft.getValue()].getTimeInMillis();
        } else {
            mEndTime = mCs[mNpLeft.getValue()].getTimeInMillis();
        }
        mNpLeft.postInvalidate();
    }

    /**
     * 更新中间值
     */
    private void updateMiddleValue(int val) {
        // Only the slot string for the current TIME_TYPE changes; the other keeps its earlier
        // value.
        mNpMiddle.setValue(val);
        if (TIME_TYPE == 0) {
            mHmStartStr = mHm[val];
        } else {
            mHmEndStr = mHm[val];
        }
        mNpMiddle.postInvalidate();
    }

    /**
     * 初始化中间值
     */
    private void initMiddleValue() {
        mNpMiddle.setDisplayedValues(mHm);
        int pos = setTime(mCurrentHour, mCurrentMinute);
        // Re-derived on every initPicker call, so the floor follows whatever reference moment was
        // last set.
        mTodayPos = pos;
        //初始化时开始和结束一样
        mHmStartStr = mHm[pos];
        mHmEndStr = mHm[pos];
        mNpMiddle.setValue(pos);
        mNpMiddle.postInvalidate();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // This local calendar shadows the field mCalendar. It starts at mTimeMillis, the day last
        // shown on the left, and currentYear/Month/Day describe that day before any shift. The
        // offset is newVal - oldVal, so scrolling from index 1 to 3 means +2 days.
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(mTimeMillis);
        int currentYear = mCalendar.get(Calendar.YEAR);
        int currentMonth = mCalendar.get(Calendar.MONTH);
        int currentDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        mCalendar.get(Calendar.HOUR_OF_DAY);
        //偏移量
        int mOffset = newVal - oldVal;
        if (picker == mNpLeft) {
            if (!mIsAutoLoop && mIsInit) {
                mIsInit = false;
                // When the shown day is the reference day and the wheel moved back one step, the
                // day is not shifted. The stored timestamp is taken from the field calendar (the
                // reference moment), and the slot wheel returns to mTodayPos. Otherwise the day
                // moves by the offset and the left labels are rebuilt around it.
                if (currentYear == mCurrentYear && currentMonth == mCurrentMonth && currentDay == mCurrentDay &&
                        mOffset == -1) {
                    mCalendar.add(Calendar.DATE, 0);
                    if (TIME_TYPE == 0) {
                        mStartTime = this.mCalendar.getTimeInMillis();
                    } else {
                        mEndTime = this.mCalendar.getTimeInMillis();
                    }
                    mNpMiddle.setValue(mTodayPos);
                } else {
                    mCalendar.add(Calendar.DATE, mOffset);
                    updateLeftValue(mCalendar.getTimeInMillis());
                }
                // The shown day is remembered in both cases, so the next offset is applied to it.
                mTimeMillis = mCalendar.getTimeInMillis();
            } else {
                // Later changes shift first but compare the day as it was before the shift. A step
                // back from the reference day stores the timestamp one day earlier and resets the
                // slot wheel without rebuilding the left labels.
                mCalendar.add(Calendar.DATE, mOffset);
                mIsInit = false;
                if (currentYear == mCurrentYear && currentMonth == mCurrentMonth && currentDay == mCurrentDay &&
                        mOffset == -1) {
                    if (TIME_TYPE == 0) {
                        mStartTime = mCalendar.getTimeInMillis();
                    } else {
                        mEndTime = mCalendar.getTimeInMillis();
                    }
                    mNpMiddle.setValue(mTodayPos);
                } else {
                    updateLeftValue(mCalendar.getTimeInMillis());
                }
                mTimeMillis = mCalendar.getTimeInMillis();
            }
        } else if (picker == mNpMiddle) {
            if (mCurrentType == TYPE_PICK_DATE) {
                mCalendar.add(Calendar.MONTH, mOffset);
                if (mCalendar.get(Calendar.YEAR) != currentYear) {
                    mCalendar.set(Calendar.YEAR, currentYear);
                }
            } else {
                mCalendar.add(Calendar.HOUR_OF_DAY, mOffset);
                if (mCalendar.get(Calendar.DAY_OF_MONTH) != currentDay) {
                    mCalendar.set(Calendar.DAY_OF_MONTH, currentDay);
                }

                if (mCalendar.get(Calendar.MONTH) != currentMonth) {
                    mCalendar.set(Calendar.MONTH, currentMonth);
                }

                if (mCalendar.get(Calendar.YEAR) != currentYear) {
                    mCalendar.set(Calendar.YEAR, currentYear);
                }
            }
            //当天不允许滚动到默认时间点之前
            Calendar mCalendarTemp = Calendar.getInstance();
            // The floor check looks at the stored start or end timestamp, whichever TIME_TYPE
            // selects, not at the local calendar.
            if (TIME_TYPE == 0) {
                mCalendarTemp.setTimeInMillis(mStartTime);
            } else {
                mCalendarTemp.setTimeInMillis(mEndTime);
            }
            if (mIsAutoLoop) {
                updateMiddleValue(newVal);
            } else {
                //是当天
                if (mCalendarTemp.get(Calendar.YEAR) == mCurrentYear
                        && mCalendarTemp.get(Calendar.MONTH) == mCurrentMonth
                        && mCalendarTemp.get(Calendar.DAY_OF_MONTH) == mCurrentDay) {
                    //小于默认点时回到默认点，否则可以滚动
                    if (newVal < mTodayPos) {
                        mNpMiddle.setValue(mTodayPos);
                    } else {
                        updateMiddleValue(newVal);
                    }
                } else {
                    updateMiddleValue(newVal);
                }
            }
        }
        // The listener is called after every handled change, snap-backs included, and receives
        // both start and end values each time.
        if (mOnSelectedChangeListener != null) {
            mOnSelectedChangeListener.onSelected(this, mStartTime, mEndTime, mHmStartStr, mHmEndStr);
        }
    }

    public long getmStartTime() {
        return mStartTime;
    }

    public void setmStartTime(long mStartTime) {
        this.mStartTime = mStartTime;
    }

    public long getmEndTime() {
        return mEndTime;
    }

    public void setmEndTime(long mEndTime) {
        this.mEndTime = mEndTime;
    }

    /**
     * 初始化当前时间
     */
    private void initTime() {
        mCalendar = Calendar.getInstance();
        mTimeMillis = mCalendar.getTimeInMillis();
        mCurrentYear = mCalendar.get(Calendar.YEAR);
        mCurrentMonth = mCalendar.get(Calendar.MONTH);
        mCurrentDay = mCalendar.get(Calendar.DATE);
        mCurrentHour = mCalendar.get(Calendar.HOUR_OF_DAY);
        mCurrentMinute = mCalendar.get(Calendar.MINUTE);
    }


    //------------------------------------------------------------------------------------------------

    public String getmHmStartStr() {
        return mHmStartStr;
    }

    public void setmHmStartStr(String mHmStartStr) {
        this.mHmStartStr = mHmStartStr;
    }

    public String getmHmEndStr() {
        return mHmEndStr;
    }

    public void setmHmEndStr(String mHmEndStr) {
        this.mHmEndStr = mHmEndStr;
    }

    //------------------------------------------------------------------------------------------------

    public void setTimeMillisNotInit(long timeMillis) {
        // Zero only re-reads the current clock into the reference fields; initPicker is not
        // called, so the wheels and stored values stay as they were. Any other value replaces the
        // reference moment and rebuilds the view, but mIsInit keeps its state. After an earlier
        // left-wheel change, the non-looping left wheel therefore preselects index 1 instead of 0.
        if (timeMillis != 0) {
            mTimeMillis = timeMillis;
            mCalendar.setTimeInMillis(timeMillis);
            mCurrentYear = mCalendar.get(Calendar.YEAR);
            mCurrentMonth = mCalendar.get(Calendar.MONTH);
            mCurrentDay = mCalendar.get(Calendar.DATE);
            mCurrentHour = mCalendar.get(Calendar.HOUR_OF_DAY);
            mCurrentMinute = mCalendar.get(Calendar.MINUTE);
            mTimeMillis = mCalendar.getTimeInMillis();
            initPicker();
            int pos = setTime(mCurrentHour, mCurrentMinute);
            mTodayPos = pos;
            //初始化时开始和结束一样
            mHmStartStr = mHm[pos];
            mHmEndStr = mHm[pos];
            mNpMiddle.setValue(pos);
            postInvalidate();
        } else {
            initTime();
        }
    }

    public void setTimeMillis(long timeMillis) {
        if (timeMillis != 0) {
            mTimeMillis = timeMillis;
            mCalendar.setTimeInMillis(timeMillis);
            mCurrentYear = mCalendar.get(Calendar.YEAR);
            mCurrentMonth = mCalendar.get(Calendar.MONTH);
            mCurrentDay = mCalendar.get(Calendar.DATE);
            mCurrentHour = mCalendar.get(Calendar.HOUR_OF_DAY);
            mCurrentMinute = mCalendar.get(Calendar.MINUTE);
            mTimeMillis = mCalendar.getTimeInMillis();
            // Unlike setTimeMillisNotInit, this resets mIsInit. The non-looping left wheel then
            // preselects index 0 (the given day), and the next left change takes the first-change
            // branch again.
            mIsInit = true;
            initPicker();
            int pos = setTime(mCurrentHour, mCurrentMinute);
            mTodayPos = pos;
            //初始化时开始和结束一样
            mHmStartStr = mHm[pos];
            mHmEndStr = mHm[pos];
            mNpMiddle.setValue(pos);
            postInvalidate();
        } else {
            initTime();
        }
    }

    public long getmTimeMillis() {
        return mTimeMillis;
    }

    /**
     * 设置视图类型，请搭配 TYPE_PICK_DATE，TYPE_PICK_TIME使用
     */
    public void setViewType(int type) {
        // Any value other than the two constants falls back to TYPE_PICK_TIME; the slot wheel
        // keeps its 48 half-hour labels in either type.
        if (type != TYPE_PICK_DATE && type != TYPE_PICK_TIME) {
            mCurrentType = TYPE_PICK_TIME;
        } else {
            mCurrentType = type;
        }
        initPicker();
    }

    /**
     * 开始结束时间视图类型，0为开始1为结束
     */
    public void setTimeType(int type) {
        // Rebuilding resets both start and end to the reference moment, so switching sides
        // discards timestamps chosen before.
        TIME_TYPE = type;
        initPicker();
    }

    /**
     * 设置是否需要循环显示
     */
    public void setAutoLoop(boolean isAutoLoop) {
        // Rebuilds so wrapping and the left list layout match the new flag: centred on the day
        // with looping, starting at it without.
        mIsAutoLoop = isAutoLoop;
        initPicker();
    }

    public void setOnSelectedChangeListener(onSelectedChangeListener onSelectedChangeListener) {
        this.mOnSelectedChangeListener = onSelectedChangeListener;
    }

    /**
     * Receives the view together with the start and end timestamps and slot strings after each
     * wheel change.
     */
    public interface onSelectedChangeListener {

        /**
         * 选择之后的取值
         */
        void onSelected(StartToEndPickTimeView view, long startTime, long endTime, String hmStartStr, String hmEndStr);
    }

    private int dip2px(int dp) {
        DisplayMetrics mDisplayMetrics = mContext.getResources().getDisplayMetrics();
        float density = mDisplayMetrics.density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 12 dp at
        // density 2.0 gives 24.5, hence 24, and at 1.5 gives 18.5, hence 18.
        return (int) (dp * density + 0.5f);
    }

    /**
     * The month here is 1-based (1 for January), unlike Calendar.MONTH. Any value not listed,
     * including 2, takes the February rule. The leap test groups as (divisible by 4 and not by
     * 100) or divisible by 400, so 2024 and 2000 give 29 while 1900 gives 28.
     */
    private int getMaxDayOfMonth(int year, int month) {
        int maxDay = 0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                maxDay = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                maxDay = 30;
                break;
            default:
                if ((year % 4 == 0) && (year % 100 != 0) || (year % 400 == 0)) {
                    //闰年
                    maxDay = 29;
                } else {
                    maxDay = 28;
                }
                break;
        }
        return maxDay;
    }
}
