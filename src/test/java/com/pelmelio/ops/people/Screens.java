package com.pelmelio.ops.people;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What a person sees and taps on the screens of this package. */
final class Screens {
    static final String ENGINEER = "13800000001";
    static final String MANAGER = "13800000002";

    /**
     * Controllers of screens opened by follow, kept so closeFinished can drive them down; cleared
     * at each sign-in.
     */
    private static final Map<Activity, ActivityController<Activity>> OPEN = new HashMap<>();

    private Screens() {
    }

    /** Signs in and waits until the home screen has stored the user's projects as well. */
    static Activity home(String mobile) {
        OPEN.clear();
        Activity home = AppDriver.signIn(mobile);
        // Screens such as the schedule's project picker read the stored projects.
        AppDriver.waitFor(() -> GreenDaoUtil.getProjectBeanList().size() > 0);
        return home;
    }

    /** Taps the workbench tab and its menu entry of that name; returns the screen it opens. */
    static Activity workbench(Activity home, String entry) {
        AppDriver.click(home.findViewById(R.id.rl_workbench));
        tap(root(home), entry);
        return follow(home);
    }

    /** Taps the to-do tab and the to-do of that title; returns the screen it opens. */
    static Activity todo(Activity home, String title) {
        AppDriver.click(home.findViewById(R.id.rl_todo));
        tap(root(home), title);
        return follow(home);
    }

    /**
     * Taps '+' on the home toolbar and the quick action of that name. The entries follow the
     * configuration the home screen loads after sign-in, so the menu is opened again until it
     * has the entry.
     */
    static void plus(Activity home, String action) {
        // Holds the last popup so the lambda can dismiss it before reopening the menu; otherwise
        // popups would pile up behind the newest.
        PopupWindow[] menu = new PopupWindow[1];
        AppDriver.waitFor(() -> {
            if (menu[0] != null) {
                menu[0].dismiss();
            }
            ((Toolbar) home.findViewById(R.id.tb_toolbar)).getMenu().performIdentifierAction(R.id.action_add, 0);
            AppDriver.idleFor(Duration.ofMillis(50));
            menu[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return menu[0] != null && menu[0].isShowing() && search(menu[0].getContentView(), action) != null;
        });
        tap(menu[0].getContentView(), action);
    }

    /** Waits for the screen to start another and opens it, as the system does. */
    @SuppressWarnings("unchecked")
    static Activity follow(Activity from) {
        AppDriver.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // Taking the intent removes it, so the next follow from this screen sees only later
        // starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            ActivityController<Activity> c = Robolectric.buildActivity(
                    (Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            OPEN.put(c.get(), c);
            AppDriver.idleFor(Duration.ofMillis(100));
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Destroys the screens opened by follow that have finished, as the system does. */
    static void closeFinished() {
        // Iterates over a copy because entries are removed in the loop.
        for (Activity a : new ArrayList<>(OPEN.keySet())) {
            if (a.isFinishing()) {
                // Pause, stop and destroy in the order the system uses.
                OPEN.remove(a).pause().stop().destroy();
            }
        }
        AppDriver.idleFor(Duration.ofMillis(100));
    }

    /** The texts shown inside a part of the screen, one a line. */
    static String shown(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    /** The list item around a group title (its title view's parent). */
    static View group(View root, String title) {
        TextView t = find(root, title);
        if (t == null) {
            throw new AssertionError("no " + title + " in " + shown(root));
        }
        return (View) t.getParent();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The content of the dialog or bottom sheet on top. */
    static View dialog() {
        // A dismissed dialog stays the latest one, hence the isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog shown");
        }
        return dialog.getWindow().getDecorView();
    }

    /** The shown text view with exactly that text, scrolling lists to find it; null if none. */
    static TextView find(View root, String text) {
        // Up to eight searches, each followed by a 300 px scroll of every RecyclerView, 2400 px in
        // all; scrolling is never undone, so later lookups start from where this one left the
        // lists.
        for (int i = 0; i < 8; i++) {
            TextView found = search(root, text);
            if (found != null) {
                return found;
            }
            scroll(root);
            AppDriver.idleFor(Duration.ofMillis(20));
        }
        return null;
    }

    /** Waits until the text shows. */
    static TextView waitText(View root, String text) {
        try {
            // search, not find: waiting does not scroll, and the view is looked up again after the
            // wait.
            AppDriver.waitFor(() -> search(root, text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + shown(root), e);
        }
        return search(root, text);
    }

    /** Waits for the text and taps the nearest clickable view around it. */
    static void tap(View root, String text) {
        // find scrolls the lists on every round of the wait.
        AppDriver.waitFor(() -> find(root, text) != null);
        View v = find(root, text);
        // Rows usually take the tap rather than their text, hence the climb to a clickable
        // ancestor.
        AppDriver.clickAround(v);
    }

    /** The view of that id in the smallest part of the screen around the text that holds one. */
    static View near(View text, int id) {
        // Walks up from the text and returns the first match in the smallest enclosing subtree, so
        // the button of the text's own row wins over one in another row.
        for (View v = text; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            View found = v.findViewById(id);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("nothing near " + text);
    }

    /** Types into a field and presses the keyboard's action key, as a search box is used. */
    static void search(EditText field, String text) {
        field.setText(text);
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        AppDriver.idleFor(Duration.ofMillis(50));
    }

    /** What another user does meanwhile on his own phone: he signs in and calls the backend. */
    static void elsewhere(String mobile, String verb, String path, String json) {
        // Mirrors the sign-in screen's order, SMS request then login; the mobile must have at
        // least six characters or substring throws.
        String code = mobile.substring(mobile.length() - 6);
        call(null, "POST", "/login/sms", "{\"mobile\":\"" + mobile + "\"}");
        String token = new JsonParser().parse(call(null, "POST", "/login",
                "{\"mobile\":\"" + mobile + "\",\"code\":\"" + code + "\"}")).getAsJsonObject().get("token").getAsString();
        call(token, verb, path, json);
    }

    private static String call(String token, String verb, String path, String json) {
        // Always sends a JSON body, so only methods OkHttp lets carry one, such as POST, PUT or
        // DELETE, can be passed.
        Request.Builder request = new Request.Builder().url("https://app.opsapp.example/api/app" + path)
                .method(verb, RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            request.header("Authorization", token);
        }
        // A client of its own, not one of the app's, so AppDriver never cancels or waits on these
        // calls.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new AssertionError(path + " answered " + response.code());
            }
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The first object of a stand-in collection that passes the test; null if none. */
    static JsonObject first(String collection, Predicate<JsonObject> test) {
        for (JsonElement e : Standin.state(collection).getAsJsonArray()) {
            if (test.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean isText(JsonObject o, String field, String value) {
        // An absent or JSON null field gives false rather than an exception.
        return o.has(field) && !o.get(field).isJsonNull() && value.equals(o.get(field).getAsString());
    }

    private static TextView search(View view, String text) {
        // contentEquals compares the whole text, whether the view holds a String or a Spanned.
        return AppDriver.shownText(view, t -> text.contentEquals(t.getText()));
    }

    private static void collect(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        // Unlike AppDriver.screen, hints are left out and text is not trimmed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static void scroll(View view) {
        if (view instanceof RecyclerView) {
            // Only RecyclerViews scroll, 300 px down; the recursion reaches lists nested anywhere
            // below.
            view.scrollBy(0, 300);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scroll(group.getChildAt(i));
            }
        }
    }
}
