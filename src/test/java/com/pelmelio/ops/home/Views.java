package com.pelmelio.ops.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;

/** Finding and tapping what a screen shows by its text. */
final class Views {
    private Views() {
    }

    /** The shown view whose text is exactly this, or null. */
    static TextView withText(View root, String text) {
        // Text is trimmed before comparing, so padded labels still match. Only views that
        // AppDriver reports as shown are considered.
        return AppDriver.shownText(root, t -> text.equals(t.getText().toString().trim()));
    }

    /** Taps the entry that shows this text: the text itself or the nearest clickable view around it. */
    static void tap(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        AppDriver.clickAround(view);
    }

    /** The content of the popup window shown last. */
    static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A dismissed popup stays the latest one, so isShowing guards against reading a menu that
        // has already closed.
        if (popup == null || !popup.isShowing()) {
            throw new AssertionError("no popup shown");
        }
        return popup.getContentView();
    }

    /** The view of the home tab shown by a fragment of that type. */
    static View tab(Activity home, Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            // Fragments without a view, whether not created yet or already torn down, are passed
            // over.
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    static String text(View root, int id) {
        // Fails with an exception when the id is missing under root or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** How many records of the stand-in's collection match. */
    static long count(String collection, Predicate<JsonObject> match) {
        long n = 0;
        for (JsonElement e : Standin.state(collection).getAsJsonArray()) {
            // Reads Standin's current state, so the count reflects changes that earlier requests
            // made.
            n += match.test(e.getAsJsonObject()) ? 1 : 0;
        }
        return n;
    }

    /** The first record of the stand-in's collection that matches. */
    static JsonObject first(String collection, Predicate<JsonObject> match) {
        for (JsonElement e : Standin.state(collection).getAsJsonArray()) {
            if (match.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        // Throws instead of returning null, so a missing record fails with its collection named.
        throw new AssertionError("no such record in " + collection);
    }

    static int num(JsonObject o, String field) {
        // Fails when the field is absent or not a number.
        return o.get(field).getAsInt();
    }

    /** What another device of the signed-in user asks of the backend meanwhile. */
    static void backend(String verb, String path) {
        // The token is sent as it is, with no scheme prefix. Every verb gets an empty JSON body,
        // and OkHttp rejects a body on GET, so only verbs that take a body work here.
        Request request = new Request.Builder().url("https://app.opsapp.example/api/app" + path)
                .header("Authorization", GreenDaoUtil.getUserBean().getToken())
                .method(verb, RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        // The call runs synchronously on the test thread, and try-with-resources closes the
        // response.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new AssertionError(path + " answered " + response.code());
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the condition; on time-out the failure tells what the screen shows. */
    static void await(Activity screen, BooleanSupplier condition) {
        try {
            AppDriver.waitFor(condition);
        } catch (AssertionError e) {
            // The visible screen text is appended so a time-out shows what was actually displayed.
            throw new AssertionError(e.getMessage() + ": " + AppDriver.screen(screen));
        }
    }

    /** Scrolls the list row by row until a row shows the text; null when none does. */
    static TextView scrollTo(RecyclerView list, String text) {
        // Steps one position at a time so each row gets bound. It stops at the first match and
        // leaves the list scrolled there, which a following tap relies on.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppDriver.idleFor(Duration.ofMillis(50));
            TextView found = withText(list, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text of every row of the list, scrolled through from the top. */
    static String rows(RecyclerView list) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppDriver.idleFor(Duration.ofMillis(50));
            // A row still not laid out after scrolling is skipped instead of failing.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null) {
                collect(row.itemView, all);
            }
        }
        return all.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) {
            // TextView subclasses such as buttons count too, with one line per view.
            text.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
