// Stand-in for QMUI 1.x (com.qmuiteam.qmui.util.QMUIKeyboardHelper): shows and hides the soft keyboard.
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class QMUIKeyboardHelper {
    private static final int SHOW_KEYBOARD_DELAY_TIME = 200;

    /** Focuses the field and opens the keyboard for it, after a short delay if asked. */
    public static void showKeyboard(final EditText editText, boolean delay) {
        if (editText == null) {
            return;
        }
        if (!editText.requestFocus()) {
            return;
        }
        Runnable show = () -> {
            InputMethodManager imm = (InputMethodManager) editText.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        };
        if (delay) {
            editText.postDelayed(show, SHOW_KEYBOARD_DELAY_TIME);
        } else {
            show.run();
        }
    }

    /** Closes the keyboard of the view's window; true if it was open. */
    public static boolean hideKeyboard(final View view) {
        if (view == null) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm != null && imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
