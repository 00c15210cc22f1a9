/*
 * Maps WebPageBean objects to rows of the WEB_PAGE_BEAN SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long id. Writes go through the two bindValues overloads, which
 * fill statement slots 1 to 4 in column order. Reads go through readKey and readEntity, which take
 * the same columns at a cursor offset. After an insert, updateKeyAfterInsert writes the row id
 * SQLite assigned back into the entity. createTable, the Properties ordinals, the bind slots and
 * the cursor offsets must all keep the same column order.
 */
package com.pelmelio.ops.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelmelio.ops.mvp.model.entity.WebPageBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WEB_PAGE_BEAN".
*/
public class WebPageBeanDao extends AbstractDao<WebPageBean, Long> {

    public static final String TABLENAME = "WEB_PAGE_BEAN";

    /**
     * Properties of entity WebPageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 must match the column order in createTable and the cursor offsets in
         * readEntity. Id alone is flagged as the primary key, stored in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserUuid = new Property(1, String.class, "userUuid", false, "USER_UUID");
        /**
         * taskId is a primitive long, so its column is NOT NULL and it is bound and read with no
         * null check.
         */
        public final static Property TaskId = new Property(2, long.class, "taskId", false, "TASK_ID");
        public final static Property Height = new Property(3, String.class, "height", false, "HEIGHT");
    }

    public WebPageBeanDao(DaoConfig config) {
        super(config);
    }
    
    public WebPageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the call can run against a schema that already has the table
        // without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted with no id bound gets a
        // new id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"WEB_PAGE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_UUID\" TEXT," + // 1: userUuid
                "\"TASK_ID\" INTEGER NOT NULL ," + // 2: taskId
                "\"HEIGHT\" TEXT);"); // 3: height
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEB_PAGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WebPageBean entity) {
        // The statement is reused across entities, and a null field skips its bind. Without
        // clearing, that slot would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id is left unbound, so the insert gets a generated key, which
        // updateKeyAfterInsert then copies back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userUuid = entity.getUserUuid();
        if (userUuid != null) {
            stmt.bindString(2, userUuid);
        }
        // taskId is always bound because it cannot be null.
        stmt.bindLong(3, entity.getTaskId());
 
        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(4, height);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the platform SQLiteStatement. The slot
     * numbers in both must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WebPageBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userUuid = entity.getUserUuid();
        if (userUuid != null) {
            stmt.bindString(2, userUuid);
        }
        stmt.bindLong(3, entity.getTaskId());
 
        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(4, height);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the column where this entity's columns start in the cursor row. With offset 0,
        // the key is read from column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WebPageBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column ordinals 0 to 3. NULL in the id, userUuid or height
        // column becomes null.
        WebPageBean entity = new WebPageBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userUuid
            cursor.getLong(offset + 2), // taskId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // height
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WebPageBean entity, int offset) {
        // Refills an existing entity in place, using the same column mapping as the constructor
        // path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskId(cursor.getLong(offset + 2));
        entity.setHeight(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WebPageBean entity, long rowId) {
        // For example, rowId 42 sets the entity's id to 42 and returns 42 as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WebPageBean entity) {
        // A null entity yields a null key instead of a dereference.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WebPageBean entity) {
        // True once an id is set, for example after an insert has written the row id back.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base DAO to update rows of entities it already stores.
        return true;
    }
    
}
