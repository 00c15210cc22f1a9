package com.pelmelio.ops.mvp.ui.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers for a text field.
 */
public class KeyBoardUtil {

    /**
     * Focusable in touch mode is set first; in touch mode requestFocus does nothing for a view
     * that is only focusable.
     */
    public static void requestFocus(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    public static void showKeyboard(View view) {
        // Null only when the view is null; then nothing happens.
        InputMethodManager imm = imm(view);
        if (imm != null) {
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void HideKeyboard(View view) {
        InputMethodManager imm = imm(view);
        if (imm != null) {
            // Flags 0 hide the keyboard however it was opened.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard and also drops the field's focus, so it does not reopen on its own.
     */
    public static void HideKeyboard2(View view) {
        HideKeyboard(view);
        view.clearFocus();
    }

    private static InputMethodManager imm(View view) {
        if (view == null) {
            return null;
        }
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
