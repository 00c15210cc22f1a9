package com.pelmelio.ops.mvp.ui.utils;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog with the given theme whose content is the given layout.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        // The content is set in the constructor, so findViewById works right after construction.
        setContentView(layoutResId);
    }
}
