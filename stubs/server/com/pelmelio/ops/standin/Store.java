// Stand-in for the backend's database: the stand-in server's state, collections of JSON objects
// loaded from seed.json, with the small helpers the handlers share.
package com.pelmelio.ops.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {
    private static final Pattern NOW = Pattern.compile("@now(?:([+-]\\d+)([dhm]))?");
    final JsonObject db;

    private Store(JsonObject db) {
        this.db = db;
    }

    /**
     * The wall clock. Not System.currentTimeMillis(): under Robolectric that call is rewritten to
     * the paused test clock in every instrumented class, and this server must keep real time.
     */
    static long now() {
        return new Date().getTime();
    }

    static Store load() {
        try {
            JsonObject seed = new JsonParser().parse(StandinServer.readResource("seed.json")).getAsJsonObject();
            Store store = new Store(times(seed, now()).getAsJsonObject());
            TaskApi.materialize(store);
            return store;
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    /** Seed times are written relative to the start: "@now", "@now-2d", "@now+3h", "@now-30m". */
    private static JsonElement times(JsonElement e, long now) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                en.setValue(times(en.getValue(), now));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, times(a.get(i), now));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = NOW.matcher(e.getAsString());
            if (m.matches()) {
                long n = m.group(1) == null ? 0 : Long.parseLong(m.group(1));
                long unit = m.group(2) == null ? 0 : m.group(2).equals("d") ? 86400000L : m.group(2).equals("h") ? 3600000L : 60000L;
                return new JsonPrimitive(now + n * unit);
            }
        }
        return e;
    }

    JsonArray col(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    List<JsonObject> all(String name) {
        return where(name, o -> true);
    }

    List<JsonObject> where(String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : col(name)) {
            if (p.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    JsonObject get(String name, long id) {
        return find(name, "id", String.valueOf(id));
    }

    JsonObject find(String name, String field, String value) {
        for (JsonElement e : col(name)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    long nextId(String name) {
        long max = 0;
        for (JsonElement e : col(name)) {
            max = Math.max(max, num(e.getAsJsonObject(), "id"));
        }
        return max + 1;
    }

    JsonObject add(String name, JsonObject o) {
        if (!o.has("id")) {
            o.addProperty("id", nextId(name));
        }
        col(name).add(o);
        return o;
    }

    boolean remove(String name, Predicate<JsonObject> p) {
        JsonArray a = col(name);
        boolean any = false;
        for (int i = a.size() - 1; i >= 0; i--) {
            if (p.test(a.get(i).getAsJsonObject())) {
                a.remove(i);
                any = true;
            }
        }
        return any;
    }

    // ---- JSON helpers ----

    static String str(JsonObject o, String f) {
        if (o == null || !o.has(f) || o.get(f).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(f);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String f) {
        return toLong(str(o, f), 0);
    }

    static long toLong(String s, long def) {
        if (s == null || s.trim().isEmpty()) {
            return def;
        }
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Millis from "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" or a millis number; def when absent. */
    static long time(String s, long def) {
        if (s == null || s.trim().isEmpty() || s.equals("null")) {
            return def;
        }
        s = s.trim();
        if (s.matches("\\d{9,}")) {
            return Long.parseLong(s);
        }
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(f).parse(s).getTime();
            } catch (Exception ignored) {
                // next format
            }
        }
        return def;
    }

    /** Turns the given time fields into millis where the app sent a formatted date. */
    static void millis(JsonObject o, String... fields) {
        for (String f : fields) {
            long t = time(str(o, f), Long.MIN_VALUE);
            if (t != Long.MIN_VALUE) {
                o.addProperty(f, t);
            }
        }
    }

    static JsonArray arr(JsonObject o, String f) {
        if (o == null || !o.has(f) || !o.get(f).isJsonArray()) {
            JsonArray a = new JsonArray();
            if (o != null) {
                o.add(f, a);
            }
            return a;
        }
        return o.getAsJsonArray(f);
    }

    static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(json(x));
            }
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** An object from key/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    /** Copies the fields of src onto target, leaving out the given keys. */
    static JsonObject merge(JsonObject target, JsonObject src, String... skip) {
        outer:
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            for (String s : skip) {
                if (s.equals(e.getKey())) {
                    continue outer;
                }
            }
            target.add(e.getKey(), e.getValue().deepCopy());
        }
        return target;
    }

    /** A copy without the given (internal) fields. */
    static JsonObject without(JsonObject o, String... fields) {
        JsonObject c = o.deepCopy();
        for (String f : fields) {
            c.remove(f);
        }
        return c;
    }

    static boolean in(long v, long... set) {
        for (long s : set) {
            if (v == s) {
                return true;
            }
        }
        return false;
    }

    static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) {
            if (e.isJsonPrimitive() && e.getAsString().equals(v)) {
                return true;
            }
        }
        return false;
    }

    /** A page as the list beans read it: records, total, pages, current, size; page counts from 1. */
    static JsonObject page(List<JsonObject> items, StandinServer.Req q, int defSize) {
        int size = (int) Math.max(1, q.num("size", defSize));
        int page = (int) Math.max(1, q.num("page", 1));
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            records.add(items.get(i));
        }
        return obj("records", records, "total", items.size(), "size", size, "current", page,
                "pages", (items.size() + size - 1) / size);
    }
}
