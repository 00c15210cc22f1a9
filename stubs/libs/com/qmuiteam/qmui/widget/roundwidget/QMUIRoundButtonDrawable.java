// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable): the rounded
// fill-and-border background of the round widgets, built from their XML attributes (qmui.xml).
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.qmuiteam.qmui.util.QMUIAttrReader;

public class QMUIRoundButtonDrawable extends GradientDrawable {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private boolean mRadiusAdjustBounds = true;

    /** When true the radius follows the view's size: half its shorter side. */
    private void setIsRadiusAdjustBounds(boolean isRadiusAdjustBounds) {
        mRadiusAdjustBounds = isRadiusAdjustBounds;
    }

    @Override
    protected void onBoundsChange(Rect r) {
        super.onBoundsChange(r);
        if (mRadiusAdjustBounds) {
            setCornerRadius(Math.min(r.width(), r.height()) / 2f);
        }
    }

    /**
     * A transparent pill by default; qmui_radius fixes the radius, the others fill and border.
     * Null when the XML sets android:background and no qmui_* attribute, so that background stays.
     */
    public static QMUIRoundButtonDrawable fromAttributeSet(Context context, AttributeSet attrs) {
        QMUIAttrReader a = QMUIAttrReader.read(context, attrs, "qmui_backgroundColor",
                "qmui_borderColor", "qmui_borderWidth", "qmui_radius", "qmui_isRadiusAdjustBounds");
        // Returning null here is this stub's own behaviour; QMUI always returns a drawable,
        // replacing any android:background.
        if (attrs != null && attrs.getAttributeValue(ANDROID_NS, "background") != null
                && !a.has(0) && !a.has(1) && !a.has(2) && !a.has(3) && !a.has(4)) {
            a.recycle();
            return null;
        }
        QMUIRoundButtonDrawable drawable = new QMUIRoundButtonDrawable();
        drawable.setColor(a.getColor(0, 0));
        int borderWidth = a.getDimensionPixelSize(2, 0);
        if (borderWidth > 0) {
            drawable.setStroke(borderWidth, a.getColor(1, 0));
        }
        if (a.has(3)) {
            drawable.setIsRadiusAdjustBounds(false);
            drawable.setCornerRadius(a.getDimensionPixelSize(3, 0));
        } else {
            drawable.setIsRadiusAdjustBounds(a.getBoolean(4, true));
        }
        a.recycle();
        return drawable;
    }
}
