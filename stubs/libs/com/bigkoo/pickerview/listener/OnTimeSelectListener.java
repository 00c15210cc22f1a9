// Stand-in for Android-PickerView: com.bigkoo.pickerview.listener.OnTimeSelectListener.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v is the submit button. */
    void onTimeSelect(Date date, View v);
}
