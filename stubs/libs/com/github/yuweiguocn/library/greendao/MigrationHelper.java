// Stand-in for the greenDAO migration helper (com.github.yuweiguocn.library.greendao.MigrationHelper), written from the app's calls.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Moves to a new schema without losing rows: each DAO's table is copied to a temporary table,
 * the tables are dropped and created anew (through the listener, or the DAOs' static
 * dropTable/createTable), then the columns both versions share are copied back. A new NOT NULL
 * column without a default gets 0 (or "" for text).
 */
public final class MigrationHelper {
    private static final String TAG = "MigrationHelper";
    private static final String TEMP_SUFFIX = "_TEMP";

    public static boolean DEBUG = false;

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(SQLiteDatabase db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        migrate(new StandardDatabase(db), null, daoClasses);
    }

    @SafeVarargs
    public static void migrate(SQLiteDatabase db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        migrate(new StandardDatabase(db), listener, daoClasses);
    }

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        migrate(db, null, daoClasses);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            tables.add(new DaoConfig(db, daoClass).tablename);
        }
        // One transaction keeps every statement on the connection that sees the temporary tables.
        db.beginTransaction();
        try {
            List<String> saved = new ArrayList<>();
            for (String table : tables) {
                if (tableExists(db, table)) {
                    db.execSQL("DROP TABLE IF EXISTS " + quote(table + TEMP_SUFFIX));
                    db.execSQL("CREATE TEMPORARY TABLE " + quote(table + TEMP_SUFFIX)
                            + " AS SELECT * FROM " + quote(table));
                    saved.add(table);
                    log("saved " + table);
                }
            }
            if (listener != null) {
                listener.onDropAllTables(db, true);
                listener.onCreateAllTables(db, false);
            } else {
                for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
                    invokeStatic(daoClass, "dropTable", db, true);
                }
                for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
                    invokeStatic(daoClass, "createTable", db, false);
                }
            }
            for (String table : saved) {
                restore(db, table);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static void restore(Database db, String table) {
        String temp = table + TEMP_SUFFIX;
        Map<String, Column> oldColumns = columns(db, temp);
        List<String> names = new ArrayList<>();
        List<String> selects = new ArrayList<>();
        List<Object> args = new ArrayList<>();
        for (Column column : columns(db, table).values()) {
            if (oldColumns.containsKey(column.name)) {
                names.add(quote(column.name));
                selects.add(quote(column.name));
            } else if (column.notNull && column.defaultValue == null) {
                names.add(quote(column.name));
                selects.add("?");
                args.add(column.type != null && column.type.toUpperCase().contains("TEXT") ? "" : 0);
            }
        }
        if (!names.isEmpty()) {
            db.execSQL("INSERT INTO " + quote(table) + " (" + TextUtils.join(",", names) + ") SELECT "
                    + TextUtils.join(",", selects) + " FROM " + quote(temp), args.toArray());
        }
        db.execSQL("DROP TABLE " + quote(temp));
        log("restored " + table + " columns " + names);
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table})) {
            return c.moveToFirst() && c.getInt(0) > 0;
        }
    }

    private static Map<String, Column> columns(Database db, String table) {
        Map<String, Column> result = new LinkedHashMap<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null)) {
            while (c.moveToNext()) {
                Column column = new Column();
                column.name = c.getString(c.getColumnIndex("name"));
                column.type = c.getString(c.getColumnIndex("type"));
                column.notNull = c.getInt(c.getColumnIndex("notnull")) == 1;
                column.defaultValue = c.getString(c.getColumnIndex("dflt_value"));
                result.put(column.name, column);
            }
        }
        return result;
    }

    private static void invokeStatic(Class<?> daoClass, String method, Database db, boolean flag) {
        try {
            daoClass.getMethod(method, Database.class, boolean.class).invoke(null, db, flag);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException(daoClass.getName() + " has no static " + method, e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(daoClass.getName() + "." + method + " failed", e.getCause());
        }
    }

    private static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    private static void log(String message) {
        if (DEBUG) Log.d(TAG, message);
    }

    private static final class Column {
        String name;
        String type;
        boolean notNull;
        String defaultValue;
    }
}
