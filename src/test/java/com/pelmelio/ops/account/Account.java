package com.pelmelio.ops.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.pelmelio.ops.R;
import com.pelmelio.ops.standin.StandinServer;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.shadows.ShadowActivity;

/** Steps of the account tests: the My tab's rows, dialogs' views, the stand-in's test-only paths. */
final class Account {
    private Account() {
    }

    /** Taps the My tab of the home screen, then one of its rows; returns the screen the row opens. */
    static Activity openFromMyTab(Activity home, int row) {
        // The My tab is opened first; the row is then looked up among the home activity's views.
        AppDriver.click(home.findViewById(R.id.rl_myinfo));
        AppDriver.click(home.findViewById(row));
        return AppDriver.follow(home);
    }

    /** The first view of that type with that text under the root, or null. */
    static TextView text(View root, String text) {
        // contentEquals accepts any CharSequence, styled text included. The search goes
        // depth-first in child order, so the first match in that order wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View content(Dialog dialog) {
        // The whole window's decor view, so searches also reach the dialog's title and buttons.
        return dialog.getWindow().getDecorView();
    }

    /** Turns a wheel to an item as a finger does, so its listener hears of it. */
    static void turn(NumberPicker wheel, int index) {
        // setValue does not fire the change listener, so the listener is called by hand with the
        // old and new values.
        int old = wheel.getValue();
        wheel.setValue(index);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, index);
    }

    /** Answers the picture chooser that the screen opened with those image files. */
    static void pickImages(Activity screen, File... files) {
        ShadowActivity.IntentForResult request;
        // Started-for-result requests are taken from the queue until the chooser's is found;
        // earlier ones are skipped and lost.
        do {
            request = shadowOf(screen).getNextStartedActivityForResult();
        } while (request != null && request.requestCode != PictureConfig.CHOOSE_REQUEST);
        if (request == null) {
            throw new AssertionError("no picture chooser was opened");
        }
        // At least one file is required. The first file starts the clip and the rest are added in
        // order.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, data);
        // A short idle lets the screen handle the result before the caller checks it.
        AppDriver.idleFor(Duration.ofMillis(100));
    }

    /** A small JPEG photo in the app's cache. */
    static File photo(Activity screen, String name, int color) throws IOException {
        // A 40x30 image of one colour saved as JPEG at quality 90. A file with the same name in
        // the cache is overwritten.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The bytes the stand-in's object store holds under that key, or null. */
    static byte[] object(String key) {
        // Any non-2xx status yields null, while a network failure fails the test.
        Request request = new Request.Builder().url("https://oss.ops.example:8443/oms_img/" + key).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.isSuccessful() ? response.body().bytes() : null;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The stand-in's user of that uuid. */
    static JsonObject user(String uuid) {
        // The Standin state is read fresh on each call. A missing uuid fails the test instead of
        // returning null.
        for (JsonElement u : Standin.state("users").getAsJsonArray()) {
            if (uuid.equals(u.getAsJsonObject().get("uuid").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + uuid);
    }

    /** Test-only path of the stand-in: every signed-in session ends, as when tokens expire. */
    static void expireSessions() {
        call("https://app.opsapp.example/standin/expire", "{}", "POST");
    }

    /** Test-only path of the stand-in: adds an entry to one of its collections. */
    static void add(String collection, String json) {
        call("https://app.opsapp.example/standin/add/" + collection, json, "POST");
    }

    /** Puts a file into the stand-in's object store, as a release upload does. */
    static void putObject(String key, byte[] bytes) {
        // Makes sure the Standin server is up before the request, which is never retried.
        StandinServer.ensureStarted();
        Request request = new Request.Builder().url("https://oss.ops.example:8443/oms_img/" + key)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), bytes)).build();
        execute(request);
    }

    /** The HTTP status the stand-in answers to GET /api/app/authorize/user with that token. */
    static int userStatus(String token) {
        // The token is sent as-is, with no scheme prefix.
        Request request = new Request.Builder().url("https://app.opsapp.example/api/app/authorize/user")
                .header("Authorization", token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The status is returned even when it is an error, unlike execute(), which fails the
            // test on any non-2xx.
            return response.code();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Every body is sent as JSON with the given verb; a non-2xx answer fails the test.
     */
    private static void call(String url, String json, String verb) {
        StandinServer.ensureStarted();
        execute(new Request.Builder().url(url)
                .method(verb, RequestBody.create(MediaType.parse("application/json"), json)).build());
    }

    private static void execute(Request request) {
        // try-with-resources releases the connection; the body is never read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new AssertionError(request.url() + " answered " + response.code());
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
