package com.pelmelio.ops.tasks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What a person sees and taps on the task screens: texts, list rows, dialogs, popups. */
final class TaskUi {
    /**
     * Accounts the tests sign in with; MANAGER is the account the template tests use.
     */
    static final String ENGINEER = "13800000001";
    static final String MANAGER = "13800000002";
    static final String OUTSOURCER = "13800000004";

    private TaskUi() {
    }

    /** The first shown text view under root whose text contains the given text, or null. */
    static TextView text(View root, String contains) {
        return AppDriver.shownText(root, t -> t.getText().toString().contains(contains));
    }

    /** Scrolls the lists under root through their rows until one shows the text; false if none does. */
    static boolean reveal(View root, String text) {
        // Only lists that are shown get scrolled, and a list with no adapter counts as having no
        // rows.
        if (root instanceof RecyclerView && root.isShown()) {
            RecyclerView list = (RecyclerView) root;
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int i = 0; i < count; i++) {
                // scrollToPosition alone only requests a layout, so measuring and laying out at
                // the list's current size binds row i now, where text() can see it in the same
                // pass.
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                if (text(list, text) != null) {
                    return true;
                }
            }
        }
        // A list that did not show the text is also a ViewGroup, so lists nested inside its bound
        // rows are searched as well.
        if (root instanceof ViewGroup && root.isShown()) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (reveal(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the view tree shows the text, scrolling its lists where needed. */
    static boolean find(View root, String text) {
        // text() goes first so that a match already on screen is found without scrolling anything.
        return text(root, text) != null || reveal(root, text);
    }

    /** Waits for a condition; the failure names what was awaited and the last toast. */
    static void until(java.util.function.BooleanSupplier condition, String what) {
        try {
            AppDriver.waitFor(condition);
        } catch (AssertionError e) {
            // The timeout error from waitFor is replaced, so the message names what was awaited
            // and the last toast.
            throw new AssertionError("timed out waiting for " + what + "; last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The shown text view whose whole text is the given one, else the first that contains it. */
    static TextView label(View root, String text) {
        // An exact match wins, so asking for "发布" picks a "发布" button over an "已发布" label that
        // comes earlier.
        TextView exact = exact(root, text);
        return exact != null ? exact : text(root, text);
    }

    private static TextView exact(View root, String text) {
        // trim lets padding around a label still count as an exact match.
        return AppDriver.shownText(root, t -> t.getText().toString().trim().equals(text));
    }

    static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    static boolean shows(Activity screen, String text) {
        return find(root(screen), text);
    }

    /** Waits until the view tree shows the text. */
    static void waitFor(View root, String text) {
        try {
            AppDriver.waitFor(() -> find(root, text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown; last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    static void waitFor(Activity screen, String text) {
        try {
            AppDriver.waitFor(() -> shows(screen, text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown on " + AppDriver.screen(screen));
        }
    }

    /** The list row (the child of a RecyclerView) that shows the text. */
    static View row(View root, String text) {
        // After waitFor the text is on screen, because reveal leaves its list scrolled to the
        // match.
        waitFor(root, text);
        View v = text(root, text);
        // The text must sit inside a RecyclerView row; otherwise this climb runs off the top of
        // the view tree.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static View row(Activity screen, String text) {
        waitFor(screen, text);
        return row(root(screen), text);
    }

    static void tapRow(Activity screen, String text) {
        AppDriver.click(row(screen, text));
    }

    static void tapInRow(Activity screen, String text, int id) {
        AppDriver.click(row(screen, text).findViewById(id));
    }

    /** Taps the shown view that carries the text: the nearest one that reacts to a tap. */
    static void tap(View root, String text) {
        waitFor(root, text);
        View v = label(root, text);
        StringBuilder chain = new StringBuilder(v.toString());
        // The climb stops at a row's edge, so a tap never lands on the list itself. The chain
        // records the path for the failure message.
        while (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View
                && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
            chain.append(" < ").append(v);
        }
        if (!v.hasOnClickListeners() && !v.isClickable()) {
            throw new AssertionError("nothing reacts to a tap on \"" + text + "\": " + chain);
        }
        AppDriver.click(v);
    }

    static void tap(Activity screen, String text) {
        // This wait can scroll lists and times out with the screen named. The wait inside
        // tap(View, String) then passes at once.
        waitFor(screen, text);
        tap(root(screen), text);
    }

    /** The open screen's content of the dialog shown last. */
    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked; a dismissed latest dialog counts as none even if an
        // older one still shows.
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog open; last toast: " + ShadowToast.getTextOfLatestToast());
        }
        return dialog.getWindow().getDecorView();
    }

    /** Waits for a dialog that shows the text and returns its content. */
    static View dialogWith(String text) {
        // The array carries the match out of the lambda, which can only capture effectively final
        // locals.
        View[] found = new View[1];
        until(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text)) {
                found[0] = dialog.getWindow().getDecorView();
                return true;
            }
            return false;
        }, "a dialog showing \"" + text + "\"");
        return found[0];
    }

    static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) {
            throw new AssertionError("no popup open");
        }
        return popup.getContentView();
    }

    static String toast() {
        // Idling the main looper first lets any toast already posted there be shown before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with the given text. */
    static void waitForToast(String text) {
        try {
            // Only the latest toast is compared, so a later toast with other text hides an earlier
            // match.
            AppDriver.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + text + "\" not shown; last: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Opens an entry of the workbench tab and returns the screen it starts. */
    static Activity workbench(Activity home, String entry) {
        // The workbench tab is opened first so that its entries are shown before one is tapped.
        AppDriver.click(home.findViewById(R.id.rl_workbench));
        tap(home, entry);
        Activity next = AppDriver.follow(home);
        if (next == null) {
            throw new AssertionError(entry + " opened nothing");
        }
        return next;
    }

    /** The stand-in's record of the given id in a collection. */
    static JsonObject held(String collection, long id) {
        for (JsonElement e : Standin.state(collection).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            // Records without an id are skipped, and the first record with a matching id is
            // returned.
            if (o.has("id") && o.get("id").getAsLong() == id) {
                return o;
            }
        }
        throw new AssertionError("no " + collection + " " + id + " in the stand-in");
    }

    static int state(long taskId) {
        return held("tasks", taskId).get("state").getAsInt();
    }
}
