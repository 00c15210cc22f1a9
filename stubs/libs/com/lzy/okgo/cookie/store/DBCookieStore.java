// Stand-in for OkGo's database cookie store (com.lzy.okgo.cookie.store.DBCookieStore), written from the app's calls.
package com.lzy.okgo.cookie.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps cookies in a SQLite table, one row per (name, domain, path), so they outlive the process
 * until they expire. A cookie that arrives already expired removes the stored one.
 */
public class DBCookieStore implements CookieStore {
    private static final String DB_NAME = "okgo_cookie.db";
    private static final String TABLE = "cookie";

    private final SQLiteOpenHelper helper;

    public DBCookieStore(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (name TEXT NOT NULL, value TEXT NOT NULL,"
                        + " domain TEXT NOT NULL, path TEXT NOT NULL, expiresAt INTEGER NOT NULL,"
                        + " secure INTEGER NOT NULL, httpOnly INTEGER NOT NULL, hostOnly INTEGER NOT NULL,"
                        + " persistent INTEGER NOT NULL, PRIMARY KEY (name, domain, path))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        SQLiteDatabase db = helper.getWritableDatabase();
        long now = System.currentTimeMillis();
        db.beginTransaction();
        try {
            for (Cookie cookie : cookies) {
                db.delete(TABLE, "name = ? AND domain = ? AND path = ?",
                        new String[]{cookie.name(), cookie.domain(), cookie.path()});
                if (cookie.expiresAt() <= now) continue;
                ContentValues values = new ContentValues();
                values.put("name", cookie.name());
                values.put("value", cookie.value());
                values.put("domain", cookie.domain());
                values.put("path", cookie.path());
                values.put("expiresAt", cookie.expiresAt());
                values.put("secure", cookie.secure() ? 1 : 0);
                values.put("httpOnly", cookie.httpOnly() ? 1 : 0);
                values.put("hostOnly", cookie.hostOnly() ? 1 : 0);
                values.put("persistent", cookie.persistent() ? 1 : 0);
                db.insert(TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete(TABLE, "expiresAt <= ?", new String[]{String.valueOf(System.currentTimeMillis())});
        List<Cookie> result = new ArrayList<>();
        try (Cursor c = db.query(TABLE, new String[]{"name", "value", "domain", "path", "expiresAt",
                "secure", "httpOnly", "hostOnly", "persistent"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                Cookie.Builder builder = new Cookie.Builder()
                        .name(c.getString(0))
                        .value(c.getString(1))
                        .path(c.getString(3));
                if (c.getInt(8) == 1) builder.expiresAt(c.getLong(4));
                if (c.getInt(7) == 1) {
                    builder.hostOnlyDomain(c.getString(2));
                } else {
                    builder.domain(c.getString(2));
                }
                if (c.getInt(5) == 1) builder.secure();
                if (c.getInt(6) == 1) builder.httpOnly();
                Cookie cookie = builder.build();
                // Every stored cookie is filtered by OkHttp's domain, path and secure matching
                // here; OkGo's store returns the cookies it saved under the request's host.
                if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }
}
