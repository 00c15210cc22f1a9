/*
 * Lets tests act as a user on the app under Robolectric: find a text or hint on a screen, dialog
 * or popup, tap it, and wait for screens to open and settle. It also answers the pickers,
 * signature pads and scanners that a screen starts for a result. Every wait goes through waitFor,
 * which advances app time in 50 ms steps for up to ten seconds of real time and fails with the
 * latest toast. Lookups scroll RecyclerViews to reach rows off screen, and failures list the
 * visible text. The order helpers read what Standin holds, and openOrder leaves the list it passed
 * through in the static lastList.
 */
package com.pelmelio.ops.orders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Finding what a person sees and taps on the order screens, their dialogs and popups. */
public final class Screens {
    private Screens() {
    }

    /** The shown TextView with this text (or hint) under the root, scrolling its lists to find it; null if none. */
    static TextView text(View root, String text) {
        // Same search as findScrolling, so a list that holds the match is left scrolled to it.
        return findScrolling(root, text);
    }

    /**
     * Like AppDriver.waitFor, but lets app time pass too, so that posted frames (layouts of lists
     * in new windows) and delayed tasks run.
     */
    static void waitFor(java.util.function.BooleanSupplier condition) {
        // The limit is in real time while each try advances only 50 ms of app time, so how much
        // app time passes before a timeout depends on how long each check takes.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // The latest toast often tells why a screen refused to move on, so it goes into
                // the failure message.
                throw new AssertionError("timed out waiting on the screen; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            // Idling here is what runs posted layouts and delayed tasks between checks; without it
            // nothing on the main thread would change while the loop spins.
            AppDriver.idleFor(Duration.ofMillis(50));
        }
    }

    /** Waits while the app's "please wait" spinner shows, as a user waits for it to go. */
    static void settle() {
        // Only a showing QMUITipDialog holds the wait; other dialogs that stay up do not, and with
        // no spinner at all it returns after one check.
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof com.qmuiteam.qmui.widget.dialog.QMUITipDialog && d.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The window of the latest showing dialog that holds the text (its lists scrolled to it), or null. */
    static View dialog(String text) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the end of the shown list, so when two showing dialogs hold the same text,
        // such as a "确定" on a form and on a picker opened over it, the later one is returned.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            // A dismissed dialog is skipped even when it still holds the text.
            if (d.isShowing() && findScrolling(d.getWindow().getDecorView(), text) != null) {
                return d.getWindow().getDecorView();
            }
        }
        return null;
    }

    /** Finds the text under the root, scrolling each list under it from its top if needed. */
    static TextView findScrolling(View root, String text) {
        // The unscrolled search comes first, so a text already visible never causes any scrolling.
        TextView found = find(root, text);
        List<RecyclerView> lists = new java.util.ArrayList<>();
        collectLists(root, lists);
        for (RecyclerView rv : lists) {
            if (found != null) {
                break;
            }
            // Each list is scrolled by at most 30 steps of 150 px, 4,500 px in all, idling 20 ms
            // per step so newly bound rows are laid out before the next search; a list that
            // reaches its end stops early.
            for (int step = 0; step < 30 && found == null && rv.canScrollVertically(1); step++) {
                rv.scrollBy(0, 150);
                AppDriver.idleFor(Duration.ofMillis(20));
                found = find(root, text);
            }
            if (found == null) {
                // A list that did not hold the text goes back to its top so later searches start
                // from the same place; the list where the match was found stays where it is.
                rv.scrollToPosition(0);
            }
        }
        return found;
    }

    private static void collectLists(View view, List<RecyclerView> out) {
        // Only lists shown now are collected; a list nested inside another is still reached
        // because the walk goes on into every group.
        if (view instanceof RecyclerView && view.isShown()) {
            out.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLists(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The latest popup window's content, while it shows. */
    static View popup() {
        // Only the latest popup counts: once it is dismissed the result is null even if an older
        // popup still shows.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p.getContentView() : null;
    }

    /** Waits for the text under the root and taps the nearest clickable view around it. */
    static void tap(View root, String text) {
        // text searches again because waitShown returns nothing. The list is still scrolled to the
        // match, so that second search finds it without scrolling.
        waitShown(root, text);
        View v = text(root, text);
        AppDriver.clickAround(v);
    }

    static void tap(Activity activity, String text) {
        tap(root(activity), text);
    }

    /** Waits for a dialog showing the text; its window. */
    static View dialogRoot(String text) {
        try {
            waitFor(() -> dialog(text) != null);
        } catch (AssertionError e) {
            // On timeout the failure lists every showing dialog by class name with its visible
            // text, since the wanted text is often in a different dialog than expected.
            StringBuilder all = new StringBuilder();
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing()) {
                    all.append("\n[").append(d.getClass().getSimpleName()).append("]").append(shown(d.getWindow().getDecorView()));
                }
            }
            throw new AssertionError("no dialog shows \"" + text + "\"; " + e.getMessage() + all);
        }
        // Looks the dialog up again because the lambda cannot hand out the one the wait found.
        return dialog(text);
    }

    /** Waits for a dialog showing the text and taps it there. */
    static void tapDialog(String text) {
        // The same text both picks the dialog and is tapped, so a label such as "确定" goes to the
        // newest dialog showing it.
        tap(dialogRoot(text), text);
    }

    /** Taps the target text in the dialog that shows the other text. */
    static void tapDialog(String shows, String target) {
        tap(dialogRoot(shows), target);
    }

    static void waitShown(View root, String text) {
        try {
            waitFor(() -> findScrolling(root, text) != null);
        } catch (AssertionError e) {
            // The failure carries all visible text under the root, one item per line, as collected
            // by shown.
            throw new AssertionError("no \"" + text + "\" among: " + shown(root));
        }
    }

    static void waitShown(Activity activity, String text) {
        waitShown(root(activity), text);
    }

    /** Taps and opens the screen the tap started. */
    static Activity open(Activity from, String text) {
        // follow runs only after the tap, so it sees the activity the tap started.
        tap(from, text);
        return follow(from);
    }

    static Activity follow(Activity from) {
        Activity next = AppDriver.follow(from);
        // AppDriver.follow gives null when the tap started nothing; this turns that into a failure
        // naming the current screen.
        if (next == null) {
            throw new AssertionError("nothing opened from " + AppDriver.screen(from));
        }
        return next;
    }

    /**
     * Signs in and waits until the home screen has stored the user's projects (written on a
     * background thread), as a user waits for the home screen to load.
     */
    static Activity signIn(String mobile) {
        Activity home = AppDriver.signIn(mobile);
        // A one-element array holds the previous count because the lambda cannot assign a local;
        // starting at -1 means the first check can never pass.
        int[] last = {-1};
        waitFor(() -> {
            // The projects are written on another thread, so real time must pass too; idling the
            // app alone does not advance that thread.
            pause(200);
            List<ProjectBean> now = GreenDaoUtil.getProjectBeanList();
            int n = now == null ? 0 : now.size();
            // Done when the count is above zero and unchanged since the last check: counts 0, 4,
            // 7, 7 end the wait on the fourth check, about 200 ms after the list stopped growing.
            boolean stable = n > 0 && n == last[0];
            last[0] = n;
            return stable;
        });
        return home;
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Signs in, opens the workbench's order search of that name ("故障报修" or "服务单") and the
     * order shown with that text; returns its detail screen once its buttons have loaded.
     */
    static Activity openOrder(String mobile, String search, String text) {
        Activity home = signIn(mobile);
        // The workbench is clicked by id; the search entry of the given name is then tapped from
        // the home activity's window.
        AppDriver.click(home.findViewById(R.id.rl_workbench));
        Activity list = open(home, search);
        // Overwritten by every openOrder, so it only ever holds the latest list.
        lastList = list;
        waitShown(list, text);
        Activity detail = open(list, text);
        // The detail screen is ready when rv_bt is hidden or its adapter has rows; settle then
        // waits out any spinner the load left up.
        waitFor(() -> {
            RecyclerView buttons = detail.findViewById(R.id.rv_bt);
            return buttons != null && (buttons.getVisibility() == View.GONE || buttons.getAdapter().getItemCount() > 0);
        });
        settle();
        return detail;
    }

    /** The order list the last openOrder went through. */
    static Activity lastList;

    /** Signs in and opens the toolbar's "+" menu entry of that name. */
    static Activity plusMenu(String mobile, String entry) {
        Activity home = signIn(mobile);
        AppDriver.click(home.findViewById(R.id.action_add));
        // The "+" entries live in a popup window, not a dialog, so the tap searches the popup's
        // content view.
        waitFor(() -> popup() != null);
        tap(popup(), entry);
        return follow(home);
    }

    /**
     * Taps the add-picture button under the screen and answers the picker with one new picture
     * file, as the system picker does; the result goes to the activity that asked.
     */
    static void addPhoto(Activity screen, View root) {
        // The click must start an activity for a result, and getNextStartedActivityForResult takes
        // that request off the queue, which is why each call clicks again.
        AppDriver.click(root.findViewById(R.id.iv_pic_img));
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        if (asked == null) {
            throw new AssertionError("no picker opened: " + ShadowToast.getTextOfLatestToast());
        }
        // nanoTime in the name keeps each call from reusing an earlier file; the picture is a 16 x
        // 16 PNG in the app's cache dir.
        File file = new File(screen.getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // Delivered with RESULT_OK and the file URI as data, keyed to the asking intent so the
        // result reaches whoever asked, fragment included.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Opens the screen the given screen started for a result, lets the action act on it and hands
     * its result back to the screen (and so to the fragment that asked), as the system does.
     */
    static void forResult(Activity screen, java.util.function.Consumer<Activity> action) {
        // Same queue as addPhoto: the screen must have started something for a result before this
        // call.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        if (asked == null) {
            throw new AssertionError("nothing started for a result from " + AppDriver.screen(screen));
        }
        Activity child = AppDriver.launch(asked.intent);
        action.accept(child);
        // The result is read only after the child finishes, so a setResult made just before finish
        // is included.
        waitFor(child::isFinishing);
        shadowOf(screen).receiveResult(asked.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Gives the asking screen 100 ms of app time to handle the result before the caller goes
        // on.
        AppDriver.idleFor(Duration.ofMillis(100));
    }

    /** Answers a scanner the screen opened with the QR code typed in. */
    static void scan(Activity screen, String code) {
        // The code is typed into et_scan_code and confirmed with bt_scan_ok; forResult then passes
        // whatever the scanner returns.
        forResult(screen, scanner -> {
            ((android.widget.EditText) scanner.findViewById(R.id.et_scan_code)).setText(code);
            AppDriver.click(scanner.findViewById(R.id.bt_scan_ok));
        });
    }

    /** Answers a signature pad the screen opened with a stroke drawn and confirmed. */
    static void sign(Activity screen) {
        forResult(screen, pad -> {
            View sv = pad.findViewById(R.id.sv_signature);
            // All three events share the down time t and are 10 ms apart, making one stroke from
            // (10,10) through (60,40) to (90,80), so the pad holds a drawing before
            // tv_signature_ok is tapped.
            long t = android.os.SystemClock.uptimeMillis();
            sv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
            sv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 60, 40, 0));
            sv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 90, 80, 0));
            AppDriver.click(pad.findViewById(R.id.tv_signature_ok));
        });
    }

    /** Touches a rating bar as a finger does, on the given star. */
    static void rate(android.widget.RatingBar bar, int stars) {
        // x lands near the right end of the wanted star: a 200 px bar with no padding and 5 stars
        // gives, for 3 stars, 200 × 2.9 / 5 = 116, inside the third star's 80 to 120 span; the 0.1
        // keeps x off the border with the fourth.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight())
                * (stars - 0.1f) / bar.getNumStars();
        long t = android.os.SystemClock.uptimeMillis();
        // Down and up at the same point, half the bar's height, 50 ms apart, as a tap; settle then
        // waits out any spinner the change brings up.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        settle();
    }

    /** Waits until the picture list shows an uploaded picture (its key), not only a placeholder. */
    static void waitUploaded(View pictures) {
        waitFor(() -> {
            // The list's adapter must be a BaseQuickAdapter of LocalMedia; any other adapter or
            // item type fails here with a ClassCastException.
            for (Object m : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) pictures).getAdapter()).getData()) {
                String key = ((com.luck.picture.lib.entity.LocalMedia) m).getCompressPath();
                // An entry counts once its compress path is set and non-empty; entries without one
                // keep the wait going.
                if (key != null && !key.isEmpty()) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Turns a wheel (NumberPicker) by the given steps, as a user's swipe does. */
    static void spin(android.widget.NumberPicker wheel, int steps) {
        try {
            // setValueInternal is private in NumberPicker; passing true notifies the value-change
            // listener as a swipe does, which setValue does not.
            java.lang.reflect.Method set = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            set.setAccessible(true);
            // The target is the current value plus steps, so 5 and -1 give 4; values beyond the
            // range are left to NumberPicker to handle.
            set.invoke(wheel, wheel.getValue() + steps, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        AppDriver.idleFor(Duration.ofMillis(50));
    }

    /** The wheels of the latest dialog showing the text, in screen order. */
    static List<android.widget.NumberPicker> wheels(String text) {
        List<android.widget.NumberPicker> out = new java.util.ArrayList<>();
        // dialogRoot waits for the dialog first, so the wheels are collected only once it shows.
        collectWheels(dialogRoot(text), out);
        return out;
    }

    private static void collectWheels(View view, List<android.widget.NumberPicker> out) {
        // A NumberPicker is itself a ViewGroup; the else stops the walk from entering its
        // children. The walk is depth-first, so wheels come out in layout order.
        if (view instanceof android.widget.NumberPicker) {
            out.add((android.widget.NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Fills the workload dialog opened by the "添加工作量" button: the engineer tapped in its grid
     * (or typed), a start time a day back on the picker, and the duration.
     */
    static void addWorkload(View root, String engineer, boolean typed, String duration) {
        tap(root, "添加工作量");
        // The form is found by "请输入工程师" and kept in d, so the final "确定" goes to this form, not to
        // the pickers opened over it.
        View d = dialogRoot("请输入工程师");
        if (typed) {
            ((android.widget.EditText) d.findViewById(R.id.et_engineer)).setText(engineer);
        } else {
            // Without typed, the engineer's name is tapped in the form's grid, which is scrolled
            // if needed.
            tap(d, engineer);
        }
        AppDriver.click(d.findViewById(R.id.tv_time));
        // The time picker opened over the form is found through its "取消" text, and its first wheel
        // goes back one step.
        spin(wheels("取消").get(0), -1);
        // tapDialog picks the newest dialog showing "确定", which is the picker, not the form below
        // it.
        tapDialog("确定");
        AppDriver.click(d.findViewById(R.id.tv_duration));
        // The duration is tapped in whichever dialog shows that text, which is the newest one that
        // does.
        tapDialog(duration);
        tap(d, "确定");
    }

    /** The stand-in's order with that description. */
    static JsonObject order(String describe) {
        return orderWith("describe", describe);
    }

    /** The stand-in's order whose field has that text. */
    static JsonObject orderWith(String field, String value) {
        // Each call fetches the whole collection again, so it sees the backend's latest state; the
        // first order whose field, read as a string, equals value wins.
        for (JsonElement e : Standin.state("orders").getAsJsonArray()) {
            JsonElement v = e.getAsJsonObject().get(field);
            // Orders lacking the field or holding JSON null are skipped; a number compares by its
            // string form, so 52 matches "52".
            if (v != null && !v.isJsonNull() && value.equals(v.getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no order with " + field + " " + value);
    }

    /** How many of the stand-in's orders pass the test (other areas seed orders too). */
    static int countOrders(java.util.function.Predicate<JsonObject> test) {
        // Fetched once per call; the predicate sees each order as a JSON object.
        int n = 0;
        for (JsonElement e : Standin.state("orders").getAsJsonArray()) {
            n += test.test(e.getAsJsonObject()) ? 1 : 0;
        }
        return n;
    }

    static int num(JsonObject o, String field) {
        // A missing or null field reads as 0, so callers cannot tell it from a stored 0.
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : 0;
    }

    /**
     * What another user does meanwhile on his own device: signs in to the backend with his SMS
     * code and sends one request; returns the HTTP status.
     */
    public static int elsewhere(String mobile, String verb, String path, String json) {
        String base = "https://app.opsapp.example/api/app";
        okhttp3.MediaType type = okhttp3.MediaType.parse("application/json");
        // A new client each call, so nothing is shared with the app's own session.
        okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
        try {
            // First asks for an SMS code; the answer is closed unread.
            http.newCall(new okhttp3.Request.Builder().url(base + "/login/sms")
                    .post(okhttp3.RequestBody.create(type, "{\"mobile\":\"" + mobile + "\"}")).build()).execute().close();
            String token;
            // The login code is the last six digits of the mobile, so "13800000001" gives
            // "000001"; the token comes from the token field of the JSON answer.
            try (okhttp3.Response login = http.newCall(new okhttp3.Request.Builder().url(base + "/login")
                    .post(okhttp3.RequestBody.create(type, "{\"mobile\":\"" + mobile + "\",\"code\":\""
                            + mobile.substring(mobile.length() - 6) + "\"}")).build()).execute()) {
                token = new com.google.gson.JsonParser().parse(login.body().string()).getAsJsonObject().get("token").getAsString();
            }
            // The token goes into Authorization as it came, with no prefix, and a null json sends
            // no body. Any status is returned, so a refusal does not fail here.
            try (okhttp3.Response r = http.newCall(new okhttp3.Request.Builder().url(base + path).header("Authorization", token)
                    .method(verb, json == null ? null : okhttp3.RequestBody.create(type, json)).build()).execute()) {
                return r.code();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the stand-in holds a binding of the order to that charge cycle. */
    static boolean bound(long orderId, long cycleId) {
        for (JsonElement e : Standin.state("bindings").getAsJsonArray()) {
            JsonObject b = e.getAsJsonObject();
            // kind must be "order", and ids go through num, so a missing targetId or cycleId reads
            // as 0.
            if (num(b, "targetId") == orderId && num(b, "cycleId") == cycleId && "order".equals(b.get("kind").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The stand-in's order of that id. */
    static JsonObject order(long id) {
        for (JsonElement e : Standin.state("orders").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + id);
    }

    /** The visible text under a root, one line each. */
    static String shown(View root) {
        StringBuilder b = new StringBuilder();
        collect(root, b);
        return b.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // A hidden view is skipped along with all its children, so text inside a hidden layout
        // never appears.
        if (!view.isShown()) {
            return;
        }
        // Each non-empty text starts its own line, so the result begins with a newline.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append('\n').append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static TextView find(View view, String text) {
        // Matches the whole text exactly. An empty field is matched by its hint instead, so an
        // empty field hinted "请输入内容" is found by that hint, while a filled one is found only by
        // its text.
        return AppDriver.shownText(view, t -> text.contentEquals(
                t.getText().length() > 0 || t.getHint() == null ? t.getText() : t.getHint()));
    }
}
