// Part of the QMUI 1.x stand-in (not a QMUI class): reads the stand-in views' XML attributes,
// declared in stubs/res/values/qmui.xml, looked up by name so no R class is needed here.
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.util.Arrays;

public final class QMUIAttrReader {
    private final TypedArray array;
    private final int[] index;

    private QMUIAttrReader(TypedArray array, int[] index) {
        this.array = array;
        this.index = index;
    }

    /** Attribute i of the result is names[i]; call recycle() when done. */
    public static QMUIAttrReader read(Context context, AttributeSet attrs, String... names) {
        int[] ids = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            ids[i] = context.getResources().getIdentifier(names[i], "attr", context.getPackageName());
        }
        // obtainStyledAttributes wants the ids in ascending order.
        int[] sorted = ids.clone();
        Arrays.sort(sorted);
        int[] index = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            index[i] = ids[i] == 0 ? -1 : Arrays.binarySearch(sorted, ids[i]);
        }
        return new QMUIAttrReader(context.obtainStyledAttributes(attrs, sorted), index);
    }

    public boolean has(int i) {
        return index[i] >= 0 && array.hasValue(index[i]);
    }

    public int getColor(int i, int defValue) {
        return has(i) ? array.getColor(index[i], defValue) : defValue;
    }

    public int getDimensionPixelSize(int i, int defValue) {
        return has(i) ? array.getDimensionPixelSize(index[i], defValue) : defValue;
    }

    public int getInt(int i, int defValue) {
        return has(i) ? array.getInt(index[i], defValue) : defValue;
    }

    public boolean getBoolean(int i, boolean defValue) {
        return has(i) ? array.getBoolean(index[i], defValue) : defValue;
    }

    public void recycle() {
        array.recycle();
    }
}
