/*
 * Maps BlueToothMainBean objects to rows of the BLUE_TOOTH_MAIN_BEAN SQLite table for greenDAO,
 * keyed by the Long _id column. The Properties ordinals, the column order in createTable, the bind
 * positions and the cursor offsets all follow the same 0 to 9 sequence, so a column change must
 * touch all of them together. bindValues writes an entity into a prepared statement, and
 * readEntity rebuilds one from a cursor row. updateKeyAfterInsert copies the row id SQLite assigns
 * back into the entity. createTable must have run on the Database before rows are read or written.
 */
package com.pelmelio.ops.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelmelio.ops.mvp.model.entity.BlueToothMainBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BLUE_TOOTH_MAIN_BEAN".
 */
public class BlueToothMainBeanDao extends AbstractDao<BlueToothMainBean, Long> {

    /**
     * Matches the name that createTable and dropTable repeat as literals rather than using this
     * constant, so a rename has to change all three.
     */
    public static final String TABLENAME = "BLUE_TOOTH_MAIN_BEAN";

    /**
     * Properties of entity BlueToothMainBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name,
         * and only ordinal 0 is the key, stored as "_id". Primitive types (long, int) pair with
         * NOT NULL columns, while String and Long pair with nullable ones.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CreatedAt = new Property(1, long.class, "createdAt", false, "CREATED_AT");
        public final static Property Location = new Property(2, String.class, "location", false, "LOCATION");
        public final static Property LocationId = new Property(3, int.class, "locationId", false, "LOCATION_ID");
        public final static Property Major = new Property(4, String.class, "major", false, "MAJOR");
        public final static Property Minor = new Property(5, String.class, "minor", false, "MINOR");
        public final static Property ProjectId = new Property(6, int.class, "projectId", false, "PROJECT_ID");
        public final static Property RemainPower = new Property(7, int.class, "remainPower", false, "REMAIN_POWER");
        public final static Property UpdatedAt = new Property(8, long.class, "updatedAt", false, "UPDATED_AT");
        public final static Property PowerUpdatedAt = new Property(9, long.class, "powerUpdatedAt", false, "POWER_UPDATED_AT");
    }


    public BlueToothMainBeanDao(DaoConfig config) {
        super(config);
    }

    public BlueToothMainBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS
        // "BLUE_TOOTH_MAIN_BEAN", so running it on an existing schema does nothing. With false it
        // fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT lets SQLite pick the key when _id is left unbound on insert. The NOT NULL
        // columns correspond to primitive fields, which always have a value to write.
        db.execSQL("CREATE TABLE " + constraint + "\"BLUE_TOOTH_MAIN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CREATED_AT\" INTEGER NOT NULL ," + // 1: createdAt
                "\"LOCATION\" TEXT," + // 2: location
                "\"LOCATION_ID\" INTEGER NOT NULL ," + // 3: locationId
                "\"MAJOR\" TEXT," + // 4: major
                "\"MINOR\" TEXT," + // 5: minor
                "\"PROJECT_ID\" INTEGER NOT NULL ," + // 6: projectId
                "\"REMAIN_POWER\" INTEGER NOT NULL ," + // 7: remainPower
                "\"UPDATED_AT\" INTEGER NOT NULL ," + // 8: updatedAt
                "\"POWER_UPDATED_AT\" INTEGER NOT NULL );"); // 9: powerUpdatedAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLUE_TOOTH_MAIN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BlueToothMainBean entity) {
        // The statement is reused across entities, and a null location, major or minor skips its
        // bind. Clearing first makes those slots NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert AUTOINCREMENT chooses the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indexes are 1-based, one above the Property ordinal. For example, createdAt
        // (ordinal 1) binds at 2 and powerUpdatedAt (ordinal 9) binds at 10.
        stmt.bindLong(2, entity.getCreatedAt());
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(3, location);
        }
        stmt.bindLong(4, entity.getLocationId());
 
        String major = entity.getMajor();
        if (major != null) {
            stmt.bindString(5, major);
        }
 
        String minor = entity.getMinor();
        if (minor != null) {
            stmt.bindString(6, minor);
        }
        stmt.bindLong(7, entity.getProjectId());
        stmt.bindLong(8, entity.getRemainPower());
        stmt.bindLong(9, entity.getUpdatedAt());
        stmt.bindLong(10, entity.getPowerUpdatedAt());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BlueToothMainBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCreatedAt());
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(3, location);
        }
        stmt.bindLong(4, entity.getLocationId());
 
        String major = entity.getMajor();
        if (major != null) {
            stmt.bindString(5, major);
        }
 
        String minor = entity.getMinor();
        if (minor != null) {
            stmt.bindString(6, minor);
        }
        stmt.bindLong(7, entity.getProjectId());
        stmt.bindLong(8, entity.getRemainPower());
        stmt.bindLong(9, entity.getUpdatedAt());
        stmt.bindLong(10, entity.getPowerUpdatedAt());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset, returning null when that cell is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BlueToothMainBean readEntity(Cursor cursor, int offset) {
        // offset marks where this entity's columns start in the cursor row; with offset 0,
        // remainPower is column 7. Nullable columns are checked with isNull first, while NOT NULL
        // columns are read directly.
        BlueToothMainBean entity = new BlueToothMainBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // createdAt
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // location
            cursor.getInt(offset + 3), // locationId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // major
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // minor
            cursor.getInt(offset + 6), // projectId
            cursor.getInt(offset + 7), // remainPower
            cursor.getLong(offset + 8), // updatedAt
            cursor.getLong(offset + 9) // powerUpdatedAt
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BlueToothMainBean entity, int offset) {
        // Refills an existing object in place, using the same offsets as the constructor path
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreatedAt(cursor.getLong(offset + 1));
        entity.setLocation(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLocationId(cursor.getInt(offset + 3));
        entity.setMajor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMinor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProjectId(cursor.getInt(offset + 6));
        entity.setRemainPower(cursor.getInt(offset + 7));
        entity.setUpdatedAt(cursor.getLong(offset + 8));
        entity.setPowerUpdatedAt(cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BlueToothMainBean entity, long rowId) {
        // rowId is the id SQLite returned for the insert. Storing it makes hasKey true for this
        // entity and lets later updates target the new row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BlueToothMainBean entity) {
        // Returns null both for a null entity and for one not yet given an id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BlueToothMainBean entity) {
        // An entity has a key exactly when its id is non-null, as after updateKeyAfterInsert or
        // when it was read from a row.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
