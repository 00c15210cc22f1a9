/*
 * Applies a colour saturation to a view by giving it a hardware layer whose paint carries a
 * saturation colour matrix; the shared instance holds no state.
 */
package com.pelmelio.ops.mvp.ui.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws a whole view tree with a colour saturation: 0 gives grey (the grayscale config), 1 the
 * normal colours.
 */
public class SaturationView {
    private static final SaturationView instance = new SaturationView();

    public static SaturationView getInstance() {
        return instance;
    }

    public void saturationView(View view, float saturation) {
        if (view == null) {
            return;
        }
        // At 1 or above no filter is needed, so any earlier filtered layer is removed rather than
        // redrawn with a full-colour matrix.
        if (saturation >= 1f) {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
            return;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // The layer paint's filter applies to everything the view and its children draw into that
        // layer.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
