/*
 * Keeps Engineer2Bean objects in the ENGINEER2_BEAN table for greenDAO's AbstractDao. Each row
 * holds an autoincrement _id and a NOT NULL PROJECT_ID. The bindValues overloads bind these two
 * values at indexes 1 and 2. The readEntity pair reads them back at offset and offset plus one.
 * updateKeyAfterInsert stores a newly assigned key in the bean.
 */
package com.pelmelio.ops.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelmelio.ops.mvp.model.entity.Engineer2Bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ENGINEER2_BEAN".
*/
public class Engineer2BeanDao extends AbstractDao<Engineer2Bean, Long> {

    public static final String TABLENAME = "ENGINEER2_BEAN";

    /**
     * Properties of entity Engineer2Bean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * projectId is a primitive long, so it is stored as INTEGER NOT NULL and read with
         * getLong.
         */
        public final static Property ProjectId = new Property(1, long.class, "projectId", false, "PROJECT_ID");
    }

    public Engineer2BeanDao(DaoConfig config) {
        super(config);
    }
    
    public Engineer2BeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PROJECT_ID has no default, so every insert must bind it; both bindValues overloads
        // always do.
        db.execSQL("CREATE TABLE " + constraint + "\"ENGINEER2_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PROJECT_ID\" INTEGER NOT NULL);"); // 1: projectId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENGINEER2_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Engineer2Bean entity) {
        // Clearing ensures that an absent id becomes NULL, not a key left from a previously bound
        // entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving a null id unbound lets the AUTOINCREMENT column choose the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // projectId is bound at index 2, its ordinal 1 plus one.
        stmt.bindLong(2, entity.getProjectId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Engineer2Bean entity) {
        // Matches the binding above for Android's SQLiteStatement; both overloads must stay
        // identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getProjectId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column reads as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Engineer2Bean readEntity(Cursor cursor, int offset) {
        // Only the key is null-checked; PROJECT_ID is NOT NULL and read directly.
        Engineer2Bean entity = new Engineer2Bean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1) // projectId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Engineer2Bean entity, int offset) {
        // Overwrites both fields of an existing bean from the cursor row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProjectId(cursor.getLong(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Engineer2Bean entity, long rowId) {
        // Puts the row id from the insert into the bean, e.g. rowId 5 sets id 5.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Engineer2Bean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Engineer2Bean entity) {
        // A bean counts as having a key only when its id is not null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
