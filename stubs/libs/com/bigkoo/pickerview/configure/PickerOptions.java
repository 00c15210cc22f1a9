// Stand-in for Android-PickerView: com.bigkoo.pickerview.configure.PickerOptions, what a builder
// collects for a picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public String textContentCancel = "取消";
    public String textContentConfirm = "确定";
    public String textContentTitle = "";
    public int textSizeContent = 18;
    public int textSizeTitle = 18;
    public ViewGroup decorView;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    /** Year, month, day, hours, minutes, seconds: which wheels are shown. */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    /** true: one label beside each wheel; false: every item carries its label. */
    public boolean isCenterLabel = true;
}
