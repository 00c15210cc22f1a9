/*
 * Maps FirstLoginBean objects to rows of the FIRST_LOGIN_BEAN table for greenDAO's AbstractDao,
 * which drives every call here. Writes go through bindValues, which fills the insert or update
 * statement in column order, and the generated row id is then copied back into the entity. Reads
 * go through readKey and readEntity, which take columns from a cursor starting at a given offset.
 * The column order in Properties, the CREATE TABLE text, the bind indexes and the cursor offsets
 * must all agree.
 */
package com.pelmelio.ops.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelmelio.ops.mvp.model.entity.FirstLoginBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FIRST_LOGIN_BEAN".
*/
public class FirstLoginBeanDao extends AbstractDao<FirstLoginBean, Long> {

    public static final String TABLENAME = "FIRST_LOGIN_BEAN";

    /**
     * Properties of entity FirstLoginBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is the column's position, so the bind index is ordinal plus one and the
         * cursor column is offset plus ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FirstLogin = new Property(1, boolean.class, "firstLogin", false, "FIRST_LOGIN");
        public final static Property Environment = new Property(2, int.class, "environment", false, "ENVIRONMENT");
    }

    public FirstLoginBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FirstLoginBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FIRST_LOGIN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FIRST_LOGIN\" INTEGER NOT NULL ," + // 1: firstLogin
                "\"ENVIRONMENT\" INTEGER NOT NULL);"); // 2: environment
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FIRST_LOGIN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FirstLoginBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, hence NULL after clearBindings, so SQLite
            // assigns the next AUTOINCREMENT id on insert.
            stmt.bindLong(1, id);
        }
        // The boolean is stored as 1 or 0 in the INTEGER column; readEntity turns any non-zero
        // value back into true.
        stmt.bindLong(2, entity.getFirstLogin() ? 1L: 0L);
        stmt.bindLong(3, entity.getEnvironment());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FirstLoginBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFirstLogin() ? 1L: 0L);
        stmt.bindLong(3, entity.getEnvironment());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FirstLoginBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order; with offset 3, firstLogin is read
        // from cursor column 4 and environment from column 5.
        FirstLoginBean entity = new FirstLoginBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // firstLogin
            cursor.getInt(offset + 2) // environment
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FirstLoginBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFirstLogin(cursor.getShort(offset + 1) != 0);
        entity.setEnvironment(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FirstLoginBean entity, long rowId) {
        // Called after an insert so the entity carries the id SQLite just assigned; rowId 7 makes
        // getId() return 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FirstLoginBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FirstLoginBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
