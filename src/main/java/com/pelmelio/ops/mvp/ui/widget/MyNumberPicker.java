/*
 * Restyles the picker's value text as the picker builds itself: every child it adds that is an
 * EditText gets a fixed dark colour and a 16sp size.
 */
package com.pelmelio.ops.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * NumberPicker with the app's dark 16sp value text.
 */
public class MyNumberPicker extends NumberPicker {

    public MyNumberPicker(Context context) {
        super(context);
    }

    public MyNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Hooking addView catches the input field when the superclass inflates its layout, so no
        // id lookup or reflection is needed.
        if (child instanceof EditText) {
            EditText text = (EditText) child;
            text.setTextColor(Color.parseColor("#353839"));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
    }
}
