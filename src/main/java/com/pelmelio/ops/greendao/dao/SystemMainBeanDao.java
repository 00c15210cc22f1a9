/*
 * Maps SystemMainBean objects to rows of the SYSTEM_MAIN_BEAN table through greenDAO's AbstractDao
 * hooks. createTable and dropTable handle the schema, and the bindValues overloads write the five
 * fields into a prepared statement. readEntity rebuilds or refreshes an object from a cursor row.
 * One column order links the Properties ordinals, the CREATE TABLE text, the 1-based bind indices
 * and the cursor offsets. After an insert, the generated row id is copied onto the object as its
 * key.
 */
package com.pelmelio.ops.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelmelio.ops.mvp.model.entity.SystemMainBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SYSTEM_MAIN_BEAN".
*/
public class SystemMainBeanDao extends AbstractDao<SystemMainBean, Long> {

    public static final String TABLENAME = "SYSTEM_MAIN_BEAN";

    /**
     * Properties of entity SystemMainBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal n becomes bind index n+1 and cursor column offset+n. For example,
         * SupplierName is ordinal 3, so it is bound at index 4 and read at offset+3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property SupplierName = new Property(3, String.class, "supplierName", false, "SUPPLIER_NAME");
        public final static Property Offline = new Property(4, int.class, "offline", false, "OFFLINE");
    }

    public SystemMainBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SystemMainBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Only OFFLINE is NOT NULL, which matches its primitive int field. NAME, TYPE and
        // SUPPLIER_NAME accept NULL.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SYSTEM_MAIN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"TYPE\" TEXT," + // 2: type
                "\"SUPPLIER_NAME\" TEXT," + // 3: supplierName
                "\"OFFLINE\" INTEGER NOT NULL);"); // 4: offline
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYSTEM_MAIN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SystemMainBean entity) {
        // Resets every parameter to NULL so that a field skipped below because it is null cannot
        // inherit a value bound for an earlier row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When id is null, _id stays unbound and SQLite generates it on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String supplierName = entity.getSupplierName();
        if (supplierName != null) {
            stmt.bindString(4, supplierName);
        }
        // offline is a primitive int, so it is bound unconditionally.
        stmt.bindLong(5, entity.getOffline());
    }

    /**
     * Mirrors the DatabaseStatement overload for the raw Android statement type. Any change to
     * columns must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SystemMainBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String supplierName = entity.getSupplierName();
        if (supplierName != null) {
            stmt.bindString(4, supplierName);
        }
        stmt.bindLong(5, entity.getOffline());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SystemMainBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order. Text columns pass through isNull so that SQL
        // NULL becomes Java null, while OFFLINE is read directly because the schema forbids NULL
        // there.
        SystemMainBean entity = new SystemMainBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // supplierName
            cursor.getInt(offset + 4) // offline
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance, including setting absent text columns back
     * to null, so no stale value survives a reload.
     */
    @Override
    public void readEntity(Cursor cursor, SystemMainBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSupplierName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOffline(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SystemMainBean entity, long rowId) {
        // _id aliases SQLite's rowid, so the insert's row id is the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SystemMainBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SystemMainBean entity) {
        // Unlike getKey, this method expects a non-null entity. A null id means that an insert
        // will let SQLite choose the key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
