package com.pelmelio.ops.greendao.dao;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * Gives each user's database its own folder: databases/&lt;userUuid&gt;/&lt;name&gt; of the app, so
 * two users on one device never share tables.
 */
public class GreenDaoContext extends ContextWrapper {

    private final String userUuid;

    public GreenDaoContext(Context base, String userUuid) {
        super(base);
        this.userUuid = userUuid;
    }

    /**
     * The folder is created here, because SQLite opens the file but does not make its parent.
     */
    @Override
    public File getDatabasePath(String name) {
        // Example: name "app.db" and user "u1" give .../databases/u1/app.db. A null userUuid
        // becomes the folder "null", which every such context shares.
        File dir = new File(getBaseContext().getDatabasePath(name).getParentFile(), String.valueOf(userUuid));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        // mode is ignored; the file is opened directly at the per-user path.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
                                               DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory, errorHandler);
    }

    @Override
    public boolean deleteDatabase(String name) {
        // Deletes only this user's copy, found through the same per-user path.
        return SQLiteDatabase.deleteDatabase(getDatabasePath(name));
    }
}
