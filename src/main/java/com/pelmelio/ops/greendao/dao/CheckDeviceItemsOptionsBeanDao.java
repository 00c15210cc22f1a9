/*
 * Stores CheckDeviceItemsOptionsBean objects in CHECK_DEVICE_ITEMS_OPTIONS_BEAN for greenDAO's
 * AbstractDao. Each row holds an autoincrement key, a nullable name, two int fields and two double
 * fields. The bindValues overloads write these at bind index equal to ordinal plus one. The
 * readEntity pair reads them back at offset plus ordinal. When an insert leaves the id unbound,
 * updateKeyAfterInsert copies the new key into the bean.
 */
package com.pelmelio.ops.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsOptionsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHECK_DEVICE_ITEMS_OPTIONS_BEAN".
*/
public class CheckDeviceItemsOptionsBeanDao extends AbstractDao<CheckDeviceItemsOptionsBean, Long> {

    public static final String TABLENAME = "CHECK_DEVICE_ITEMS_OPTIONS_BEAN";

    /**
     * Properties of entity CheckDeviceItemsOptionsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Checked = new Property(2, int.class, "checked", false, "CHECKED");
        public final static Property Required = new Property(3, int.class, "required", false, "REQUIRED");
        /**
         * min and max are primitive doubles, so they map to REAL columns and use the double bind
         * and read methods.
         */
        public final static Property Min = new Property(4, double.class, "min", false, "MIN");
        public final static Property Max = new Property(5, double.class, "max", false, "MAX");
    }

    public CheckDeviceItemsOptionsBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CheckDeviceItemsOptionsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CHECKED, REQUIRED, MIN and MAX are NOT NULL because their fields are primitives and
        // always carry a value.
        db.execSQL("CREATE TABLE " + constraint + "\"CHECK_DEVICE_ITEMS_OPTIONS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"CHECKED\" INTEGER NOT NULL ," + // 2: checked
                "\"REQUIRED\" INTEGER NOT NULL ," + // 3: required
                "\"MIN\" REAL NOT NULL ," + // 4: min
                "\"MAX\" REAL NOT NULL);"); // 5: max
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHECK_DEVICE_ITEMS_OPTIONS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CheckDeviceItemsOptionsBean entity) {
        // Clears earlier bindings so that a null id or name is written as NULL, not a previous
        // row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unbound id lets SQLite assign the AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // checked and required are ints, widened to long for binding.
        stmt.bindLong(3, entity.getChecked());
        stmt.bindLong(4, entity.getRequired());
        // min (ordinal 4) binds at index 5 and max (ordinal 5) at index 6.
        stmt.bindDouble(5, entity.getMin());
        stmt.bindDouble(6, entity.getMax());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CheckDeviceItemsOptionsBean entity) {
        // Performs the same six bindings as the overload above, on Android's SQLiteStatement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getChecked());
        stmt.bindLong(4, entity.getRequired());
        stmt.bindDouble(5, entity.getMin());
        stmt.bindDouble(6, entity.getMax());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset shifts all column reads, so a cursor whose entity columns start at 3 reads the
        // key from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CheckDeviceItemsOptionsBean readEntity(Cursor cursor, int offset) {
        // Only id and name are null-checked; the int and double columns are NOT NULL and are read
        // directly.
        CheckDeviceItemsOptionsBean entity = new CheckDeviceItemsOptionsBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // checked
            cursor.getInt(offset + 3), // required
            cursor.getDouble(offset + 4), // min
            cursor.getDouble(offset + 5) // max
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CheckDeviceItemsOptionsBean entity, int offset) {
        // Refills a given bean from the cursor in the same column order as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChecked(cursor.getInt(offset + 2));
        entity.setRequired(cursor.getInt(offset + 3));
        entity.setMin(cursor.getDouble(offset + 4));
        entity.setMax(cursor.getDouble(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CheckDeviceItemsOptionsBean entity, long rowId) {
        // Copies the assigned row id into the bean and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CheckDeviceItemsOptionsBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CheckDeviceItemsOptionsBean entity) {
        // A null id marks a bean that has not been given a row key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
