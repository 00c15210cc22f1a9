/*
 * Persists CheckDeviceBean objects in CHECK_DEVICE_BEAN for greenDAO's AbstractDao, mapping 23
 * columns in a fixed order. That order is shared by the Properties ordinals, the bindValues
 * indexes (ordinal plus one) and the readEntity cursor offsets. Primitive fields map to NOT NULL
 * INTEGER columns and are always bound. String fields map to nullable TEXT and are bound only when
 * non-null. Two list fields, the nested child devices and the check items, are not stored as rows.
 * The two converter instances held by the DAO turn each list into one TEXT value on write and back
 * into a list on read.
 */
package com.pelmelio.ops.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHECK_DEVICE_BEAN".
*/
public class CheckDeviceBeanDao extends AbstractDao<CheckDeviceBean, Long> {

    public static final String TABLENAME = "CHECK_DEVICE_BEAN";

    /**
     * Properties of entity CheckDeviceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceId = new Property(1, int.class, "deviceId", false, "DEVICE_ID");
        public final static Property IsUse = new Property(2, int.class, "isUse", false, "IS_USE");
        public final static Property Location = new Property(3, String.class, "location", false, "LOCATION");
        public final static Property LocationId = new Property(4, String.class, "locationId", false, "LOCATION_ID");
        public final static Property Number = new Property(5, String.class, "number", false, "NUMBER");
        public final static Property ProfessionalName = new Property(6, String.class, "professionalName", false, "PROFESSIONAL_NAME");
        public final static Property Position = new Property(7, int.class, "position", false, "POSITION");
        public final static Property IsChange = new Property(8, int.class, "isChange", false, "IS_CHANGE");
        public final static Property QrCode = new Property(9, String.class, "qrCode", false, "QR_CODE");
        public final static Property Name = new Property(10, String.class, "name", false, "NAME");
        public final static Property ParentName = new Property(11, String.class, "parentName", false, "PARENT_NAME");
        public final static Property Img = new Property(12, String.class, "img", false, "IMG");
        public final static Property IsMustCheck = new Property(13, int.class, "isMustCheck", false, "IS_MUST_CHECK");
        /**
         * taskId is a long, so it is bound and read with the long methods; deviceChangeItemId at
         * ordinal 16 is handled the same way.
         */
        public final static Property TaskId = new Property(14, long.class, "taskId", false, "TASK_ID");
        public final static Property ParentId = new Property(15, int.class, "parentId", false, "PARENT_ID");
        public final static Property DeviceChangeItemId = new Property(16, long.class, "deviceChangeItemId", false, "DEVICE_CHANGE_ITEM_ID");
        public final static Property DeviceChangeType = new Property(17, int.class, "deviceChangeType", false, "DEVICE_CHANGE_TYPE");
        public final static Property ConfigParameter = new Property(18, String.class, "configParameter", false, "CONFIG_PARAMETER");
        public final static Property NewModelName = new Property(19, String.class, "newModelName", false, "NEW_MODEL_NAME");
        public final static Property NewBrandName = new Property(20, String.class, "newBrandName", false, "NEW_BRAND_NAME");
        /**
         * Childs and TaskCheckItems are declared as String because the column holds the converted
         * text, not the entity's list type.
         */
        public final static Property Childs = new Property(21, String.class, "childs", false, "CHILDS");
        public final static Property TaskCheckItems = new Property(22, String.class, "taskCheckItems", false, "TASK_CHECK_ITEMS");
    }

    /**
     * The DAO creates these two converters and reuses them in every bind and read call; every list
     * conversion for the childs and taskCheckItems columns goes through them.
     */
    private final CheckDeviceBean.ChildCheckConverter childsConverter = new CheckDeviceBean.ChildCheckConverter();
    private final CheckDeviceBean.ItemsBeanConverter taskCheckItemsConverter = new CheckDeviceBean.ItemsBeanConverter();

    public CheckDeviceBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CheckDeviceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each column's trailing comment gives its ordinal. Primitive fields get INTEGER NOT NULL,
        // while strings and converted lists get plain TEXT, so they can be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CHECK_DEVICE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICE_ID\" INTEGER NOT NULL ," + // 1: deviceId
                "\"IS_USE\" INTEGER NOT NULL ," + // 2: isUse
                "\"LOCATION\" TEXT," + // 3: location
                "\"LOCATION_ID\" TEXT," + // 4: locationId
                "\"NUMBER\" TEXT," + // 5: number
                "\"PROFESSIONAL_NAME\" TEXT," + // 6: professionalName
                "\"POSITION\" INTEGER NOT NULL ," + // 7: position
                "\"IS_CHANGE\" INTEGER NOT NULL ," + // 8: isChange
                "\"QR_CODE\" TEXT," + // 9: qrCode
                "\"NAME\" TEXT," + // 10: name
                "\"PARENT_NAME\" TEXT," + // 11: parentName
                "\"IMG\" TEXT," + // 12: img
                "\"IS_MUST_CHECK\" INTEGER NOT NULL ," + // 13: isMustCheck
                "\"TASK_ID\" INTEGER NOT NULL ," + // 14: taskId
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 15: parentId
                "\"DEVICE_CHANGE_ITEM_ID\" INTEGER NOT NULL ," + // 16: deviceChangeItemId
                "\"DEVICE_CHANGE_TYPE\" INTEGER NOT NULL ," + // 17: deviceChangeType
                "\"CONFIG_PARAMETER\" TEXT," + // 18: configParameter
                "\"NEW_MODEL_NAME\" TEXT," + // 19: newModelName
                "\"NEW_BRAND_NAME\" TEXT," + // 20: newBrandName
                "\"CHILDS\" TEXT," + // 21: childs
                "\"TASK_CHECK_ITEMS\" TEXT);"); // 22: taskCheckItems
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHECK_DEVICE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CheckDeviceBean entity) {
        // Clearing is needed because many bindings below are conditional, and a null field must
        // become NULL rather than keep an earlier entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves index 1 unbound, so the AUTOINCREMENT column picks the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // deviceId and isUse are primitives, bound unconditionally at ordinals 1 and 2 plus one.
        stmt.bindLong(2, entity.getDeviceId());
        stmt.bindLong(3, entity.getIsUse());
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(4, location);
        }
 
        String locationId = entity.getLocationId();
        if (locationId != null) {
            stmt.bindString(5, locationId);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(6, number);
        }
 
        String professionalName = entity.getProfessionalName();
        if (professionalName != null) {
            stmt.bindString(7, professionalName);
        }
        // position (ordinal 7) and isChange (ordinal 8) bind to indexes 8 and 9.
        stmt.bindLong(8, entity.getPosition());
        stmt.bindLong(9, entity.getIsChange());
 
        String qrCode = entity.getQrCode();
        if (qrCode != null) {
            stmt.bindString(10, qrCode);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(11, name);
        }
 
        String parentName = entity.getParentName();
        if (parentName != null) {
            stmt.bindString(12, parentName);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(13, img);
        }
        // Ordinals 13 to 17 are all primitives, so indexes 14 to 18 are always bound.
        stmt.bindLong(14, entity.getIsMustCheck());
        stmt.bindLong(15, entity.getTaskId());
        stmt.bindLong(16, entity.getParentId());
        stmt.bindLong(17, entity.getDeviceChangeItemId());
        stmt.bindLong(18, entity.getDeviceChangeType());
 
        // Ordinals 18 to 20 are nullable strings, bound at indexes 19 to 21 only when present.
        String configParameter = entity.getConfigParameter();
        if (configParameter != null) {
            stmt.bindString(19, configParameter);
        }
 
        String newModelName = entity.getNewModelName();
        if (newModelName != null) {
            stmt.bindString(20, newModelName);
        }
 
        String newBrandName = entity.getNewBrandName();
        if (newBrandName != null) {
            stmt.bindString(21, newBrandName);
        }
 
        // The child list, made up of the same bean type, is stored as one converted string at
        // index 22. A null list leaves the column NULL, and the converter is not called.
        List<CheckDeviceBean> childs = entity.getChilds();
        if (childs != null) {
            stmt.bindString(22, childsConverter.convertToDatabaseValue(childs));
        }
 
        // The check-item list is converted the same way into index 23, the last column.
        List<CheckDeviceItemsBean> taskCheckItems = entity.getTaskCheckItems();
        if (taskCheckItems != null) {
            stmt.bindString(23, taskCheckItemsConverter.convertToDatabaseValue(taskCheckItems));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CheckDeviceBean entity) {
        // Carries out the same 23 bindings as the DatabaseStatement overload above, but on
        // Android's SQLiteStatement. Any column change must be made in both overloads.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDeviceId());
        stmt.bindLong(3, entity.getIsUse());
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(4, location);
        }
 
        String locationId = entity.getLocationId();
        if (locationId != null) {
            stmt.bindString(5, locationId);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(6, number);
        }
 
        String professionalName = entity.getProfessionalName();
        if (professionalName != null) {
            stmt.bindString(7, professionalName);
        }
        stmt.bindLong(8, entity.getPosition());
        stmt.bindLong(9, entity.getIsChange());
 
        String qrCode = entity.getQrCode();
        if (qrCode != null) {
            stmt.bindString(10, qrCode);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(11, name);
        }
 
        String parentName = entity.getParentName();
        if (parentName != null) {
            stmt.bindString(12, parentName);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(13, img);
        }
        stmt.bindLong(14, entity.getIsMustCheck());
        stmt.bindLong(15, entity.getTaskId());
        stmt.bindLong(16, entity.getParentId());
        stmt.bindLong(17, entity.getDeviceChangeItemId());
        stmt.bindLong(18, entity.getDeviceChangeType());
 
        String configParameter = entity.getConfigParameter();
        if (configParameter != null) {
            stmt.bindString(19, configParameter);
        }
 
        String newModelName = entity.getNewModelName();
        if (newModelName != null) {
            stmt.bindString(20, newModelName);
        }
 
        String newBrandName = entity.getNewBrandName();
        if (newBrandName != null) {
            stmt.bindString(21, newBrandName);
        }
 
        List<CheckDeviceBean> childs = entity.getChilds();
        if (childs != null) {
            stmt.bindString(22, childsConverter.convertToDatabaseValue(childs));
        }
 
        List<CheckDeviceItemsBean> taskCheckItems = entity.getTaskCheckItems();
        if (taskCheckItems != null) {
            stmt.bindString(23, taskCheckItemsConverter.convertToDatabaseValue(taskCheckItems));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the entity's column offset; a NULL key becomes null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CheckDeviceBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order. NOT NULL columns are read directly with getInt or
        // getLong. Nullable TEXT columns are null-checked first, and the two list columns are
        // passed through their converters only when not NULL, so the converters never receive a
        // null string from here.
        CheckDeviceBean entity = new CheckDeviceBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // deviceId
            cursor.getInt(offset + 2), // isUse
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // location
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // locationId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // number
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // professionalName
            cursor.getInt(offset + 7), // position
            cursor.getInt(offset + 8), // isChange
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // qrCode
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // name
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // parentName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // img
            cursor.getInt(offset + 13), // isMustCheck
            cursor.getLong(offset + 14), // taskId
            cursor.getInt(offset + 15), // parentId
            cursor.getLong(offset + 16), // deviceChangeItemId
            cursor.getInt(offset + 17), // deviceChangeType
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // configParameter
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // newModelName
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // newBrandName
            cursor.isNull(offset + 21) ? null : childsConverter.convertToEntityProperty(cursor.getString(offset + 21)), // childs
            cursor.isNull(offset + 22) ? null : taskCheckItemsConverter.convertToEntityProperty(cursor.getString(offset + 22)) // taskCheckItems
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CheckDeviceBean entity, int offset) {
        // Refreshes an existing bean in place, column for column, in the same order as the
        // constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.getInt(offset + 1));
        entity.setIsUse(cursor.getInt(offset + 2));
        entity.setLocation(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocationId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNumber(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProfessionalName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPosition(cursor.getInt(offset + 7));
        entity.setIsChange(cursor.getInt(offset + 8));
        entity.setQrCode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setParentName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setImg(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsMustCheck(cursor.getInt(offset + 13));
        entity.setTaskId(cursor.getLong(offset + 14));
        entity.setParentId(cursor.getInt(offset + 15));
        entity.setDeviceChangeItemId(cursor.getLong(offset + 16));
        entity.setDeviceChangeType(cursor.getInt(offset + 17));
        entity.setConfigParameter(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setNewModelName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setNewBrandName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // A NULL CHILDS column sets the child list to null rather than to an empty list.
        entity.setChilds(cursor.isNull(offset + 21) ? null : childsConverter.convertToEntityProperty(cursor.getString(offset + 21)));
        entity.setTaskCheckItems(cursor.isNull(offset + 22) ? null : taskCheckItemsConverter.convertToEntityProperty(cursor.getString(offset + 22)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CheckDeviceBean entity, long rowId) {
        // Stores the SQLite-assigned row id back into the bean, e.g. an insert returning rowId 40
        // leaves id 40.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CheckDeviceBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CheckDeviceBean entity) {
        // A bean whose id is null is treated as not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
