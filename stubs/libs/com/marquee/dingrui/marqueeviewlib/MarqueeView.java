// Stand-in for MarqueeView: com.marquee.dingrui.marqueeviewlib.MarqueeView, one line of text that
// scrolls sideways for as long as it is shown.
package com.marquee.dingrui.marqueeviewlib;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

public class MarqueeView extends AppCompatTextView {

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    /** The marquee of a TextView runs only while it counts as focused. */
    @Override
    public boolean isFocused() {
        return true;
    }
}
