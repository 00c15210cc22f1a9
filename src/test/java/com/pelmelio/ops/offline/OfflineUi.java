package com.pelmelio.ops.offline;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelmelio.ops.support.AppDriver;

import org.robolectric.shadows.ShadowDialog;

/** Finds what a person sees on the offline task screens: texts, list rows, views inside them. */
final class OfflineUi {
    /**
     * Only static helpers; never instantiated.
     */
    private OfflineUi() {
    }

    /** The first shown text view whose text contains the given text, or null. */
    static TextView text(View root, String contains) {
        return AppDriver.shownText(root, t -> t.getText().toString().contains(contains));
    }

    /**
     * Searches only the activity's own window; text inside a dialog is not found here, so use
     * dialogShows for that.
     */
    static boolean shows(Activity screen, String text) {
        return text(screen.getWindow().getDecorView(), text) != null;
    }

    /** Whether a dialog that is showing carries the text. */
    static boolean dialogShows(String text) {
        return dialog(text) != null;
    }

    /** The view tree of the showing dialog that carries the text, or null. */
    static View dialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing count, so one that was dismissed but still carries the
            // text is not returned.
            if (d.isShowing() && text(d.getWindow().getDecorView(), text) != null) {
                return d.getWindow().getDecorView();
            }
        }
        return null;
    }

    /** Waits until the screen shows the text. */
    static void waitFor(Activity screen, String text) {
        try {
            AppDriver.waitFor(() -> shows(screen, text));
        } catch (AssertionError e) {
            // Replaces the timeout error with one naming the missing text and the screen, which
            // makes a failed wait readable.
            throw new AssertionError("\"" + text + "\" not shown on " + AppDriver.screen(screen));
        }
    }

    /** The list row (the child of a RecyclerView) that shows the text. */
    static View row(Activity screen, String text) {
        // Waits first because the list fills in later; the View overload does not wait.
        waitFor(screen, text);
        return row(screen.getWindow().getDecorView(), text);
    }

    /** The list row under the root (a screen or a dialog) that shows the text. */
    static View row(View root, String text) {
        View v = text(root, text);
        // The text must sit inside a RecyclerView row. Otherwise the walk climbs past the top of
        // the view tree and fails, and a missing text fails at once.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the shown view that carries the text. */
    static void tap(Activity screen, String text) {
        // Waits first so the click never gets a null view.
        waitFor(screen, text);
        AppDriver.click(text(screen.getWindow().getDecorView(), text));
    }
}
