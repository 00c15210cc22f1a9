package com.pelmelio.ops.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelmelio.ops.mvp.model.entity.TaskHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TASK_HISTORY_BEAN".
*/
public class TaskHistoryBeanDao extends AbstractDao<TaskHistoryBean, Long> {

    public static final String TABLENAME = "TASK_HISTORY_BEAN";

    /**
     * Properties of entity TaskHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n maps to bind index n+1 and cursor offset+n. For example, CheckTime is ordinal
         * 2, bound at index 3 and read at offset+2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property CheckTime = new Property(2, String.class, "checkTime", false, "CHECK_TIME");
    }

    public TaskHistoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TaskHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creation is skipped when the table exists, so startup code can
        // call this repeatedly.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CHECK_TIME is TEXT because checkTime is a String, so SQL comparisons or ORDER BY on it
        // use string ordering, not numeric time ordering.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"CHECK_TIME\" TEXT);"); // 2: checkTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskHistoryBean entity) {
        // Clearing first ensures that any parameter not bound below, such as a null name or
        // checkTime, is NULL and not left over from a previous execution of the reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound, and SQLite's AUTOINCREMENT supplies it.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String checkTime = entity.getCheckTime();
        if (checkTime != null) {
            stmt.bindString(3, checkTime);
        }
    }

    /**
     * Same logic as the overload above, for android.database.sqlite.SQLiteStatement. Keep the two
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskHistoryBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String checkTime = entity.getCheckTime();
        if (checkTime != null) {
            stmt.bindString(3, checkTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. With offset 5, the key is
        // read from column 5, and NULL yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TaskHistoryBean readEntity(Cursor cursor, int offset) {
        // Every column is nullable here, so each one goes through isNull before being read.
        TaskHistoryBean entity = new TaskHistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // checkTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TaskHistoryBean entity, int offset) {
        // Refills an existing instance instead of allocating a new one. Each field is overwritten,
        // including with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCheckTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TaskHistoryBean entity, long rowId) {
        // Because _id aliases SQLite's rowid, the value returned by the insert equals the stored
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TaskHistoryBean entity) {
        // Returns null for a null entity as well as for an entity without a key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TaskHistoryBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to issue UPDATE statements and refreshes for this entity
        // type.
        return true;
    }
    
}
