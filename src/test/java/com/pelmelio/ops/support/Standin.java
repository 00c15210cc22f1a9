/*
 * Lets tests reset and read the backend the app talks to, through paths that StandinServer
 * answers. reset comes first in a test: it starts the server if needed and reloads the seed data.
 * state returns a named collection as parsed JSON, fetched fresh on every call.
 */
package com.pelmelio.ops.support;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.pelmelio.ops.standin.StandinServer;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** What the backend stand-in holds, read through its test-only paths. */
public final class Standin {
    private static final String BASE = "https://app.opsapp.example/standin/";

    private Standin() {
    }

    /** Reloads the seed data: every test starts from the same backend. */
    public static void reset() {
        // ensureStarted runs first because reset is a test's first call; expireSessions and state
        // assume the server is already up.
        StandinServer.ensureStarted();
        call(new Request.Builder().url(BASE + "reset")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build());
    }

    /** Ends every signed-in session, as when tokens expire. */
    public static void expireSessions() {
        call(new Request.Builder().url(BASE + "expire")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build());
    }

    /** The stand-in's collection of that name (orders, tasks, users, messages ...). */
    public static JsonElement state(String collection) {
        return new JsonParser().parse(call(new Request.Builder().url(BASE + "state/" + collection).build()));
    }

    private static String call(Request request) {
        // Any non-2xx answer fails with the URL and status; the body is read inside the try, so
        // the response is closed either way.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new AssertionError(request.url() + " answered " + response.code());
            }
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
