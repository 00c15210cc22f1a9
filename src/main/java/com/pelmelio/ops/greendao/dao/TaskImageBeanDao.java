/*
 * Maps TaskImageBean objects to the thirteen-column TASK_IMAGE_BEAN table through greenDAO's
 * AbstractDao hooks. The table stores three numeric ids, a type, several int flags, two URL-like
 * text fields, two path strings and raw image bytes as a BLOB. bindValues writes an object into a
 * prepared statement, and readEntity rebuilds or refreshes one from a cursor row.
 * updateKeyAfterInsert records the generated key in mId. The key column is M_ID, not _id. The
 * Properties ordinals, the CREATE TABLE list, the 1-based bind indices and the cursor offsets
 * share one column order, so they must all be edited together.
 */
package com.pelmelio.ops.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelmelio.ops.mvp.model.entity.TaskImageBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TASK_IMAGE_BEAN".
*/
public class TaskImageBeanDao extends AbstractDao<TaskImageBean, Long> {

    public static final String TABLENAME = "TASK_IMAGE_BEAN";

    /**
     * Properties of entity TaskImageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key is mId, stored in column M_ID. It is nullable so that SQLite can
         * generate it on insert.
         */
        public final static Property MId = new Property(0, Long.class, "mId", true, "M_ID");
        /**
         * TaskId, DeviceId, ItemId, Type, Online, IsDelete and IsUpdate are primitives, and each
         * maps to a NOT NULL column.
         */
        public final static Property TaskId = new Property(1, long.class, "taskId", false, "TASK_ID");
        public final static Property DeviceId = new Property(2, long.class, "deviceId", false, "DEVICE_ID");
        public final static Property ItemId = new Property(3, long.class, "itemId", false, "ITEM_ID");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
        public final static Property Option = new Property(6, String.class, "option", false, "OPTION");
        public final static Property Online = new Property(7, int.class, "online", false, "ONLINE");
        public final static Property IsDelete = new Property(8, int.class, "isDelete", false, "IS_DELETE");
        public final static Property IsUpdate = new Property(9, int.class, "isUpdate", false, "IS_UPDATE");
        public final static Property MPath = new Property(10, String.class, "mPath", false, "M_PATH");
        public final static Property CompressPath = new Property(11, String.class, "compressPath", false, "COMPRESS_PATH");
        /**
         * Ordinal 12 is bound at index 13 and read at offset+12. It is the last column, so a new
         * column appended after it would take ordinal 13 and bind index 14.
         */
        public final static Property ImageByte = new Property(12, byte[].class, "imageByte", false, "IMAGE_BYTE");
    }

    public TaskImageBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TaskImageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement is skipped when the table exists instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each NOT NULL column here corresponds to a primitive field that bindValues always binds.
        // Nullable TEXT and BLOB columns correspond to reference fields that may be left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_IMAGE_BEAN\" (" + //
                "\"M_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: mId
                "\"TASK_ID\" INTEGER NOT NULL ," + // 1: taskId
                "\"DEVICE_ID\" INTEGER NOT NULL ," + // 2: deviceId
                "\"ITEM_ID\" INTEGER NOT NULL ," + // 3: itemId
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"URL\" TEXT," + // 5: url
                "\"OPTION\" TEXT," + // 6: option
                "\"ONLINE\" INTEGER NOT NULL ," + // 7: online
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 8: isDelete
                "\"IS_UPDATE\" INTEGER NOT NULL ," + // 9: isUpdate
                "\"M_PATH\" TEXT," + // 10: mPath
                "\"COMPRESS_PATH\" TEXT," + // 11: compressPath
                "\"IMAGE_BYTE\" BLOB);"); // 12: imageByte
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_IMAGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskImageBean entity) {
        // Every parameter is reset to NULL first, so a null url, option, mPath, compressPath or
        // imageByte is stored as NULL rather than as a value left from an earlier row.
        stmt.clearBindings();
 
        Long mId = entity.getMId();
        // A null mId leaves M_ID unbound, and AUTOINCREMENT then supplies the next key.
        if (mId != null) {
            stmt.bindLong(1, mId);
        }
        // These four primitives are always bound at indices 2 to 5, which matches ordinals 1 to 4.
        stmt.bindLong(2, entity.getTaskId());
        stmt.bindLong(3, entity.getDeviceId());
        stmt.bindLong(4, entity.getItemId());
        stmt.bindLong(5, entity.getType());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
 
        String option = entity.getOption();
        if (option != null) {
            stmt.bindString(7, option);
        }
        // The three int flags sit at indices 8 to 10, between option and mPath. Any column
        // inserted before them shifts every later index.
        stmt.bindLong(8, entity.getOnline());
        stmt.bindLong(9, entity.getIsDelete());
        stmt.bindLong(10, entity.getIsUpdate());
 
        String mPath = entity.getMPath();
        if (mPath != null) {
            stmt.bindString(11, mPath);
        }
 
        String compressPath = entity.getCompressPath();
        if (compressPath != null) {
            stmt.bindString(12, compressPath);
        }
 
        // The byte array is bound as a BLOB at index 13. When it is null, the column stays NULL.
        byte[] imageByte = entity.getImageByte();
        if (imageByte != null) {
            stmt.bindBlob(13, imageByte);
        }
    }

    /**
     * Duplicate of the DatabaseStatement overload for the raw Android statement type. Both must
     * bind the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskImageBean entity) {
        stmt.clearBindings();
 
        Long mId = entity.getMId();
        if (mId != null) {
            stmt.bindLong(1, mId);
        }
        stmt.bindLong(2, entity.getTaskId());
        stmt.bindLong(3, entity.getDeviceId());
        stmt.bindLong(4, entity.getItemId());
        stmt.bindLong(5, entity.getType());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
 
        String option = entity.getOption();
        if (option != null) {
            stmt.bindString(7, option);
        }
        stmt.bindLong(8, entity.getOnline());
        stmt.bindLong(9, entity.getIsDelete());
        stmt.bindLong(10, entity.getIsUpdate());
 
        String mPath = entity.getMPath();
        if (mPath != null) {
            stmt.bindString(11, mPath);
        }
 
        String compressPath = entity.getCompressPath();
        if (compressPath != null) {
            stmt.bindString(12, compressPath);
        }
 
        byte[] imageByte = entity.getImageByte();
        if (imageByte != null) {
            stmt.bindBlob(13, imageByte);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads M_ID from the first column of this entity's block. With offset 0 that is column 0,
        // and a NULL value gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TaskImageBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments must be in column order. Primitive columns are read directly
        // because the schema forbids NULL in them, while nullable columns are checked with isNull
        // first.
        TaskImageBean entity = new TaskImageBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // mId
            cursor.getLong(offset + 1), // taskId
            cursor.getLong(offset + 2), // deviceId
            cursor.getLong(offset + 3), // itemId
            cursor.getInt(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // option
            cursor.getInt(offset + 7), // online
            cursor.getInt(offset + 8), // isDelete
            cursor.getInt(offset + 9), // isUpdate
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // mPath
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // compressPath
            cursor.isNull(offset + 12) ? null : cursor.getBlob(offset + 12) // imageByte
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TaskImageBean entity, int offset) {
        // Reloads every field of an existing instance. Nullable columns set fields back to null,
        // so no earlier value survives.
        entity.setMId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.getLong(offset + 1));
        entity.setDeviceId(cursor.getLong(offset + 2));
        entity.setItemId(cursor.getLong(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOption(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOnline(cursor.getInt(offset + 7));
        entity.setIsDelete(cursor.getInt(offset + 8));
        entity.setIsUpdate(cursor.getInt(offset + 9));
        entity.setMPath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCompressPath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // getBlob returns the stored image bytes, and NULL is mapped to a null array.
        entity.setImageByte(cursor.isNull(offset + 12) ? null : cursor.getBlob(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TaskImageBean entity, long rowId) {
        // M_ID is INTEGER PRIMARY KEY, so it aliases the rowid, and the insert's rowId is the new
        // mId.
        entity.setMId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TaskImageBean entity) {
        if(entity != null) {
            return entity.getMId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TaskImageBean entity) {
        // Expects a non-null entity and tests mId rather than an id field, because mId is this
        // table's key.
        return entity.getMId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
