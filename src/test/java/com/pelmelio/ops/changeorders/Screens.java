package com.pelmelio.ops.changeorders;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmelio.ops.R;
import com.pelmelio.ops.support.AppDriver;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Finding what a person sees and taps on the change-order and archive screens. The tests run on a
 * tall screen (see TALL) so that every row of a short list is laid out.
 */
public final class Screens {
    /** Qualifiers of a phone tall enough to show the lists whole. */
    public static final String TALL = "w360dp-h1800dp";

    /**
     * Only static helpers; never instantiated.
     */
    private Screens() {
    }

    /** Signs in, taps the workbench tab and the menu entry of that name; returns the screen it opens. */
    public static Activity workbench(String mobile, String entry) {
        Activity home = AppDriver.signIn(mobile);
        return workbenchEntry(home, entry);
    }

    /** On the home screen: the workbench tab, then the menu entry; returns the screen it opens. */
    public static Activity workbenchEntry(Activity home, String entry) {
        AppDriver.click(home.findViewById(R.id.rl_workbench));
        return open(home, home.getWindow().getDecorView(), entry);
    }

    /** Taps the text under root and opens the screen the tap started. */
    public static Activity open(Activity from, View root, String text) {
        tap(root, text);
        // follow gives null when the tap started no screen; the failure names the screen still
        // shown.
        Activity next = AppDriver.follow(from);
        if (next == null) {
            throw new AssertionError("tapping " + text + " opened nothing: " + AppDriver.screen(from));
        }
        return next;
    }

    /** Waits for the text to show under root and taps the nearest clickable view around it. */
    public static void tap(View root, String text) {
        View v = waitShown(root, text);
        // The text's own view is often not clickable (a row's label), hence the click on the
        // nearest clickable view around it.
        AppDriver.clickAround(v);
    }

    /** Taps the first shown text under root that starts with the prefix (a row of several lines). */
    public static void tapStarting(View root, String prefix) {
        // find runs twice; the wait makes sure the second call has something to return.
        AppDriver.waitFor(() -> find(root, prefix, true) != null);
        View v = find(root, prefix, true);
        AppDriver.clickAround(v);
    }

    /** Taps a view of the activity, by id. */
    public static void tap(Activity activity, int id) {
        AppDriver.click(activity.getWindow().getDecorView().findViewById(id));
    }

    /** The latest dialog or bottom sheet's window. */
    public static View dialog() {
        // Waits for a showing dialog, since an earlier, dismissed one can still be the latest.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    /** Taps the text in the latest dialog or bottom sheet. */
    public static void tapInDialog(String text) {
        tap(dialog(), text);
    }

    /** The view of the first fragment of that class the activity holds (one page of a pager). */
    public static View page(Activity activity, Class<? extends Fragment> type) {
        // The fragment and then its view are created after the activity starts; both must exist
        // before the page can be searched.
        AppDriver.waitFor(() -> fragment(activity, type) != null && fragment(activity, type).getView() != null);
        return fragment(activity, type).getView();
    }

    private static Fragment fragment(Activity activity, Class<? extends Fragment> type) {
        // The first match in fragment manager order wins, so one fragment per class is assumed.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /** Waits until the text shows under root; returns its view. */
    public static TextView waitShown(View root, String text) {
        try {
            AppDriver.waitFor(() -> find(root, text) != null);
        } catch (AssertionError e) {
            // Replaces the bare timeout with the texts actually shown, to see what was there
            // instead.
            throw new AssertionError("no \"" + text + "\" among " + texts(root));
        }
        return find(root, text);
    }

    /** Waits until no view under root shows the text. */
    public static void waitGone(View root, String text) {
        try {
            AppDriver.waitFor(() -> find(root, text) == null);
        } catch (AssertionError e) {
            throw new AssertionError("still \"" + text + "\" among " + texts(root));
        }
    }

    /** Waits for a toast with that text. */
    public static void waitToast(String text) {
        try {
            // Only the latest toast counts, so an earlier toast with the same text already passes
            // the wait.
            AppDriver.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + ShadowToast.getTextOfLatestToast() + "\", not \"" + text + "\"");
        }
    }

    /** Lets the screen settle a little (the lists reload on resume). */
    public static void settle() {
        // A fixed 300 ms of idle time.
        AppDriver.idleFor(Duration.ofMillis(300));
    }

    /** The texts shown under root. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view skips its whole subtree, and empty texts are left out.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static TextView find(View view, String text) {
        return find(view, text, false);
    }

    /**
     * Exact mode compares characters, so styled text matches too; prefix mode serves rows whose
     * text spans several lines.
     */
    private static TextView find(View view, String text, boolean prefix) {
        return AppDriver.shownText(view, t -> prefix ? t.getText().toString().startsWith(text)
                : text.contentEquals(t.getText()));
    }
}
