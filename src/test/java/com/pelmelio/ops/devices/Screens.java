package com.pelmelio.ops.devices;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.support.AppDriver;

import java.time.Duration;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Finding what a person sees and taps on the device screens. */
final class Screens {
    private Screens() {
    }

    /** The shown TextView whose text is the given one, scrolling lists down to find it; null if none. */
    static TextView text(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // Five searches with a 400px scroll of every RecyclerView after each, so rows up to 1600px
        // further down are reached. Rows above the start are not searched again.
        for (int i = 0; i < 5; i++) {
            TextView found = find(root, text);
            if (found != null) {
                return found;
            }
            scroll(root);
            // Lets the lists lay out the rows that scrolled in before the next search.
            AppDriver.idleFor(Duration.ofMillis(20));
        }
        return null;
    }

    /** Waits for the text to show and taps the nearest clickable view around it. */
    static void tap(Activity activity, String text) {
        waitShown(activity, text);
        // a person reads the screen before the next tap: what it asked for has come
        AppDriver.awaitAnswers();
        // Searched again after the wait, since the answers may have rebuilt the views.
        View v = text(activity, text);
        AppDriver.clickAround(v);
    }

    /** Waits until the screen shows the text. */
    static void waitShown(Activity activity, String text) {
        try {
            AppDriver.waitFor(() -> text(activity, text) != null);
        } catch (AssertionError e) {
            // Rethrown with the screen's text, so a failure shows what was there.
            throw new AssertionError("no \"" + text + "\" on " + AppDriver.screen(activity));
        }
    }

    /**
     * Signs in, waits for the projects the home screen syncs, taps the workbench tab and the menu
     * entry of that name; returns the screen it opens.
     */
    static Activity workbench(String mobile, String entry) {
        Activity home = AppDriver.signIn(mobile);
        // The project list may be null before the first sync, hence both checks.
        AppDriver.waitFor(() -> GreenDaoUtil.getProjectBeanList() != null && !GreenDaoUtil.getProjectBeanList().isEmpty());
        AppDriver.click(home.findViewById(R.id.rl_workbench));
        return open(home, entry);
    }

    /** Waits until the screen shows the text, then returns the screen's text. */
    static String shows(Activity activity, String text) {
        waitShown(activity, text);
        return AppDriver.screen(activity);
    }

    /** Types into the EditText with that id on the screen. */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Answers the screen that "from" started for a result with the screen's own result. */
    static void answer(Activity from, Activity started) {
        // Hands back the started screen's own intent, result code and data, as if it had finished.
        Shadows.shadowOf(from).receiveResult(started.getIntent(), Shadows.shadowOf(started).getResultCode(),
                Shadows.shadowOf(started).getResultIntent());
        // Gives the caller time to handle the result.
        AppDriver.idleFor(Duration.ofMillis(50));
    }

    /** The content of the popup window shown last. */
    static View popup() {
        PopupWindow popup = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Only a popup still showing counts, so one already dismissed is not used.
        if (popup == null || !popup.isShowing()) {
            throw new AssertionError("no popup shows");
        }
        return popup.getContentView();
    }

    /** The window of the dialog shown last. */
    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog still showing counts, so one already dismissed is not used.
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog shows");
        }
        // The decor view, so searches reach the dialog's buttons and fields.
        return dialog.getWindow().getDecorView();
    }

    /** Taps the nearest clickable view around the text inside a popup or dialog view. */
    static void tapIn(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in the window");
        }
        AppDriver.clickAround(v);
    }

    /** Taps and opens the screen the tap started. */
    static Activity open(Activity from, String text) {
        tap(from, text);
        Activity next = AppDriver.follow(from);
        // Null means the tap started no screen.
        if (next == null) {
            throw new AssertionError("tapping " + text + " opened nothing: " + AppDriver.screen(from));
        }
        return next;
    }

    static TextView find(View view, String text) {
        // An exact match: text that only contains the string is not found.
        return AppDriver.shownText(view, t -> text.contentEquals(t.getText()));
    }

    private static void scroll(View view) {
        // Only RecyclerViews are scrolled, but every group is walked to reach lists nested inside.
        if (view instanceof RecyclerView) {
            view.scrollBy(0, 400);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scroll(group.getChildAt(i));
            }
        }
    }
}
