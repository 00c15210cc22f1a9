package com.pelmelio.ops.mvp.ui.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text view for live meter readings, in a fixed-width face so the digits do not jump.
 */
public class DigitalText extends AppCompatTextView {

    public DigitalText(Context context) {
        // A null AttributeSet means no XML attributes apply.
        this(context, null);
    }

    public DigitalText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after super, so it overrides any typeface or text style set in XML.
        setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
    }
}
