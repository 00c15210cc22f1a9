/*
 * Maps ServiceTimeBean objects to rows of the SERVICE_TIME_BEAN SQLite table through hooks that
 * greenDAO's AbstractDao base calls. createTable and dropTable manage the schema. The two
 * bindValues overloads copy an object into an insert or update statement, and readKey and the
 * readEntity pair turn a cursor row back into an object. The Properties ordinals, the CREATE TABLE
 * column list, the 1-based bind indices and the cursor offsets all share one column order, so they
 * must change together.
 */
package com.pelmelio.ops.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelmelio.ops.mvp.model.entity.ServiceTimeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SERVICE_TIME_BEAN".
*/
public class ServiceTimeBeanDao extends AbstractDao<ServiceTimeBean, Long> {

    public static final String TABLENAME = "SERVICE_TIME_BEAN";

    /**
     * Properties of entity ServiceTimeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is bound at statement index n+1 and read at cursor offset+n. For example,
         * Period is ordinal 2, so it is bound at index 3 and read at offset+2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CurrentTime = new Property(1, long.class, "currentTime", false, "CURRENT_TIME");
        public final static Property Period = new Property(2, String.class, "period", false, "PERIOD");
    }

    public ServiceTimeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ServiceTimeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SERVICE_TIME_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CURRENT_TIME\" INTEGER NOT NULL ," + // 1: currentTime
                "\"PERIOD\" TEXT);"); // 2: period
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERVICE_TIME_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ServiceTimeBean entity) {
        // Clearing comes first because the statement is reused. Any index left unbound below, such
        // as a null id or a null period, is then NULL instead of the previous row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound, so on insert SQLite assigns the next AUTOINCREMENT value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // currentTime is a primitive long, so it is bound on every call and matches the NOT NULL
        // column.
        stmt.bindLong(2, entity.getCurrentTime());
 
        String period = entity.getPeriod();
        if (period != null) {
            stmt.bindString(3, period);
        }
    }

    /**
     * Performs the same binding for the raw Android statement type. Both overloads must stay in
     * step with the column order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ServiceTimeBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCurrentTime());
 
        String period = entity.getPeriod();
        if (period != null) {
            stmt.bindString(3, period);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ServiceTimeBean readEntity(Cursor cursor, int offset) {
        ServiceTimeBean entity = new ServiceTimeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // currentTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // period
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ServiceTimeBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCurrentTime(cursor.getLong(offset + 1));
        entity.setPeriod(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * _id is declared INTEGER PRIMARY KEY, so it aliases SQLite's rowid, and the rowId from the
     * insert is the new key. Writing it back lets getKey and hasKey report it.
     */
    @Override
    protected final Long updateKeyAfterInsert(ServiceTimeBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ServiceTimeBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ServiceTimeBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
