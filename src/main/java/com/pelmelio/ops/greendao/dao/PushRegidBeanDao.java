/*
 * Stores PushRegidBean objects in the PUSH_REGID_BEAN table, which has only an id key and one
 * nullable text column. greenDAO's AbstractDao drives it: bindValues fills write statements and
 * updateKeyAfterInsert stores the assigned id. readKey and the readEntity methods rebuild objects
 * from cursor rows, starting at a given offset.
 */
package com.pelmelio.ops.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelmelio.ops.mvp.model.entity.PushRegidBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PUSH_REGID_BEAN".
*/
public class PushRegidBeanDao extends AbstractDao<PushRegidBean, Long> {

    public static final String TABLENAME = "PUSH_REGID_BEAN";

    /**
     * Properties of entity PushRegidBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 give bind indexes 1 and 2 and cursor columns offset and offset+1; the
         * two must stay in this order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MRegId = new Property(1, String.class, "mRegId", false, "M_REG_ID");
    }

    public PushRegidBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PushRegidBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // M_REG_ID has no NOT NULL, so a null mRegId can be stored and is read back as null.
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_REGID_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"M_REG_ID\" TEXT);"); // 1: mRegId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_REGID_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PushRegidBean entity) {
        // Needed because the statement is reused: a null id or mRegId skips its bind and would
        // otherwise keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null value is left unbound, so the column is written as NULL.
        String mRegId = entity.getMRegId();
        if (mRegId != null) {
            stmt.bindString(2, mRegId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PushRegidBean entity) {
        // Same as the DatabaseStatement overload, but for a raw Android statement; keep both in
        // step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mRegId = entity.getMRegId();
        if (mRegId != null) {
            stmt.bindString(2, mRegId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PushRegidBean readEntity(Cursor cursor, int offset) {
        // With offset 2, the id comes from cursor column 2 and mRegId from column 3; each is null
        // when its column is NULL.
        PushRegidBean entity = new PushRegidBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // mRegId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PushRegidBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMRegId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PushRegidBean entity, long rowId) {
        // rowId becomes both the entity's id and the returned key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PushRegidBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PushRegidBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
