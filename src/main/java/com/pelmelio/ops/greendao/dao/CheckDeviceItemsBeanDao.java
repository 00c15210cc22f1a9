/*
 * Stores CheckDeviceItemsBean objects as rows of the CHECK_DEVICE_ITEMS_BEAN SQLite table and
 * reads them back, keyed by the Long id. createTable and dropTable manage the schema. The two
 * bindValues overloads fill an insert or update statement from an entity, and the readEntity
 * methods rebuild or refill an entity from a cursor row. All of them follow the ordinals in
 * Properties: ordinal n is table column n, statement index n + 1, and cursor column offset + n.
 * Two list fields, the check item options and the task histories, are each stored as a single text
 * column through their own converter field.
 */
package com.pelmelio.ops.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsOptionsBean;
import com.pelmelio.ops.mvp.model.entity.TaskHistoryBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHECK_DEVICE_ITEMS_BEAN".
*/
public class CheckDeviceItemsBeanDao extends AbstractDao<CheckDeviceItemsBean, Long> {

    /**
     * The CREATE and DROP statements below repeat this name literally, so a rename must touch all
     * three.
     */
    public static final String TABLENAME = "CHECK_DEVICE_ITEMS_BEAN";

    /**
     * Properties of entity CheckDeviceItemsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must stay in step with the column order in createTable and the indexes in
         * bindValues and readEntity. For example, Remark has ordinal 9, so it is bound at index 10
         * and read at offset + 9. Id is the only primary-key property and maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IsChange = new Property(1, int.class, "isChange", false, "IS_CHANGE");
        public final static Property CheckItemId = new Property(2, int.class, "checkItemId", false, "CHECK_ITEM_ID");
        public final static Property CheckItemName = new Property(3, String.class, "checkItemName", false, "CHECK_ITEM_NAME");
        public final static Property CheckItemSort = new Property(4, int.class, "checkItemSort", false, "CHECK_ITEM_SORT");
        public final static Property CheckItemType = new Property(5, int.class, "checkItemType", false, "CHECK_ITEM_TYPE");
        public final static Property CheckTime = new Property(6, String.class, "checkTime", false, "CHECK_TIME");
        public final static Property DeviceId = new Property(7, int.class, "deviceId", false, "DEVICE_ID");
        public final static Property IsDelete = new Property(8, int.class, "isDelete", false, "IS_DELETE");
        public final static Property Remark = new Property(9, String.class, "remark", false, "REMARK");
        public final static Property IsShowDialog = new Property(10, int.class, "isShowDialog", false, "IS_SHOW_DIALOG");
        public final static Property TaskDeviceId = new Property(11, int.class, "taskDeviceId", false, "TASK_DEVICE_ID");
        public final static Property IsFirstSave = new Property(12, int.class, "isFirstSave", false, "IS_FIRST_SAVE");
        /**
         * TaskId is the only long field besides id. It is read with getLong so values beyond int
         * range survive, while the other numeric columns are read with getInt.
         */
        public final static Property TaskId = new Property(13, long.class, "taskId", false, "TASK_ID");
        public final static Property Type = new Property(14, int.class, "type", false, "TYPE");
        public final static Property NoCheck = new Property(15, int.class, "noCheck", false, "NO_CHECK");
        public final static Property IsChangeDevice = new Property(16, int.class, "isChangeDevice", false, "IS_CHANGE_DEVICE");
        /**
         * These two properties are typed String although the entity fields are lists, because the
         * columns hold the converters' text.
         */
        public final static Property TaskCheckItemOptions = new Property(17, String.class, "taskCheckItemOptions", false, "TASK_CHECK_ITEM_OPTIONS");
        public final static Property TaskHistorys = new Property(18, String.class, "taskHistorys", false, "TASK_HISTORYS");
    }

    /**
     * Turns the List<CheckDeviceItemsOptionsBean> into TASK_CHECK_ITEM_OPTIONS text and back. It
     * is only called for non-null values, from both bindValues overloads and both readEntity
     * methods.
     */
    private final CheckDeviceItemsBean.ItemsOptionsBeanConverter taskCheckItemOptionsConverter = new CheckDeviceItemsBean.ItemsOptionsBeanConverter();
    /**
     * Does the same for the List<TaskHistoryBean> stored in TASK_HISTORYS; each converter serves
     * exactly one column.
     */
    private final CheckDeviceItemsBean.HistoryBeanConverter taskHistorysConverter = new CheckDeviceItemsBean.HistoryBeanConverter();

    @SuppressWarnings("Convert2Diamond")
    public CheckDeviceItemsBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CheckDeviceItemsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "CHECK_DEVICE_ITEMS_BEAN"
        // (...), so an existing table is left untouched instead of causing an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // int and long fields become NOT NULL INTEGER columns. The name, time, remark and the two
        // converted lists become nullable TEXT, matching the null checks when binding and reading.
        // AUTOINCREMENT assigns _id when it is left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"CHECK_DEVICE_ITEMS_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IS_CHANGE\" INTEGER NOT NULL ," + // 1: isChange
                "\"CHECK_ITEM_ID\" INTEGER NOT NULL ," + // 2: checkItemId
                "\"CHECK_ITEM_NAME\" TEXT," + // 3: checkItemName
                "\"CHECK_ITEM_SORT\" INTEGER NOT NULL ," + // 4: checkItemSort
                "\"CHECK_ITEM_TYPE\" INTEGER NOT NULL ," + // 5: checkItemType
                "\"CHECK_TIME\" TEXT," + // 6: checkTime
                "\"DEVICE_ID\" INTEGER NOT NULL ," + // 7: deviceId
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 8: isDelete
                "\"REMARK\" TEXT," + // 9: remark
                "\"IS_SHOW_DIALOG\" INTEGER NOT NULL ," + // 10: isShowDialog
                "\"TASK_DEVICE_ID\" INTEGER NOT NULL ," + // 11: taskDeviceId
                "\"IS_FIRST_SAVE\" INTEGER NOT NULL ," + // 12: isFirstSave
                "\"TASK_ID\" INTEGER NOT NULL ," + // 13: taskId
                "\"TYPE\" INTEGER NOT NULL ," + // 14: type
                "\"NO_CHECK\" INTEGER NOT NULL ," + // 15: noCheck
                "\"IS_CHANGE_DEVICE\" INTEGER NOT NULL ," + // 16: isChangeDevice
                "\"TASK_CHECK_ITEM_OPTIONS\" TEXT," + // 17: taskCheckItemOptions
                "\"TASK_HISTORYS\" TEXT);"); // 18: taskHistorys
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table removes every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHECK_DEVICE_ITEMS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CheckDeviceItemsBean entity) {
        // Clearing first ensures that a null field skipped below binds as NULL rather than keeping
        // a value bound for an earlier entity on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When id is null, parameter 1 stays NULL and SQLite generates _id on insert;
        // updateKeyAfterInsert writes it back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // int fields are widened to long for bindLong, so no value is lost.
        stmt.bindLong(2, entity.getIsChange());
        stmt.bindLong(3, entity.getCheckItemId());
 
        // A null name, time or remark is simply not bound and so stays NULL after clearBindings.
        String checkItemName = entity.getCheckItemName();
        if (checkItemName != null) {
            stmt.bindString(4, checkItemName);
        }
        stmt.bindLong(5, entity.getCheckItemSort());
        stmt.bindLong(6, entity.getCheckItemType());
 
        String checkTime = entity.getCheckTime();
        if (checkTime != null) {
            stmt.bindString(7, checkTime);
        }
        stmt.bindLong(8, entity.getDeviceId());
        stmt.bindLong(9, entity.getIsDelete());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(10, remark);
        }
        stmt.bindLong(11, entity.getIsShowDialog());
        stmt.bindLong(12, entity.getTaskDeviceId());
        stmt.bindLong(13, entity.getIsFirstSave());
        stmt.bindLong(14, entity.getTaskId());
        stmt.bindLong(15, entity.getType());
        stmt.bindLong(16, entity.getNoCheck());
        stmt.bindLong(17, entity.getIsChangeDevice());
 
        // A null list stays NULL. An empty but non-null list still goes through the converter and
        // is stored as whatever text it returns.
        List<CheckDeviceItemsOptionsBean> taskCheckItemOptions = entity.getTaskCheckItemOptions();
        if (taskCheckItemOptions != null) {
            stmt.bindString(18, taskCheckItemOptionsConverter.convertToDatabaseValue(taskCheckItemOptions));
        }
 
        // The last column: ordinal 18, bound at index 19.
        List<TaskHistoryBean> taskHistorys = entity.getTaskHistorys();
        if (taskHistorys != null) {
            stmt.bindString(19, taskHistorysConverter.convertToDatabaseValue(taskHistorys));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CheckDeviceItemsBean entity) {
        // Mirrors the DatabaseStatement overload for the Android statement type; both must be kept
        // identical in order and null handling.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIsChange());
        stmt.bindLong(3, entity.getCheckItemId());
 
        String checkItemName = entity.getCheckItemName();
        if (checkItemName != null) {
            stmt.bindString(4, checkItemName);
        }
        stmt.bindLong(5, entity.getCheckItemSort());
        stmt.bindLong(6, entity.getCheckItemType());
 
        String checkTime = entity.getCheckTime();
        if (checkTime != null) {
            stmt.bindString(7, checkTime);
        }
        stmt.bindLong(8, entity.getDeviceId());
        stmt.bindLong(9, entity.getIsDelete());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(10, remark);
        }
        stmt.bindLong(11, entity.getIsShowDialog());
        stmt.bindLong(12, entity.getTaskDeviceId());
        stmt.bindLong(13, entity.getIsFirstSave());
        stmt.bindLong(14, entity.getTaskId());
        stmt.bindLong(15, entity.getType());
        stmt.bindLong(16, entity.getNoCheck());
        stmt.bindLong(17, entity.getIsChangeDevice());
 
        List<CheckDeviceItemsOptionsBean> taskCheckItemOptions = entity.getTaskCheckItemOptions();
        if (taskCheckItemOptions != null) {
            stmt.bindString(18, taskCheckItemOptionsConverter.convertToDatabaseValue(taskCheckItemOptions));
        }
 
        List<TaskHistoryBean> taskHistorys = entity.getTaskHistorys();
        if (taskHistorys != null) {
            stmt.bindString(19, taskHistorysConverter.convertToDatabaseValue(taskHistorys));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id from the first column of this entity's block; a NULL value gives a null key
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CheckDeviceItemsBean readEntity(Cursor cursor, int offset) {
        // offset marks where this entity's 19 columns begin in the cursor row. The arguments must
        // follow the constructor's parameter order, which matches the Properties ordinals.
        // Nullable columns are tested with isNull first, so a NULL becomes null instead of an
        // empty value or 0.
        CheckDeviceItemsBean entity = new CheckDeviceItemsBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // isChange
            cursor.getInt(offset + 2), // checkItemId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // checkItemName
            cursor.getInt(offset + 4), // checkItemSort
            cursor.getInt(offset + 5), // checkItemType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // checkTime
            cursor.getInt(offset + 7), // deviceId
            cursor.getInt(offset + 8), // isDelete
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // remark
            cursor.getInt(offset + 10), // isShowDialog
            cursor.getInt(offset + 11), // taskDeviceId
            cursor.getInt(offset + 12), // isFirstSave
            cursor.getLong(offset + 13), // taskId
            cursor.getInt(offset + 14), // type
            cursor.getInt(offset + 15), // noCheck
            cursor.getInt(offset + 16), // isChangeDevice
            cursor.isNull(offset + 17) ? null : taskCheckItemOptionsConverter.convertToEntityProperty(cursor.getString(offset + 17)), // taskCheckItemOptions
            cursor.isNull(offset + 18) ? null : taskHistorysConverter.convertToEntityProperty(cursor.getString(offset + 18)) // taskHistorys
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CheckDeviceItemsBean entity, int offset) {
        // Refills an existing entity in place, column by column. Every field is overwritten,
        // including with null where a TEXT column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsChange(cursor.getInt(offset + 1));
        entity.setCheckItemId(cursor.getInt(offset + 2));
        entity.setCheckItemName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCheckItemSort(cursor.getInt(offset + 4));
        entity.setCheckItemType(cursor.getInt(offset + 5));
        entity.setCheckTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeviceId(cursor.getInt(offset + 7));
        entity.setIsDelete(cursor.getInt(offset + 8));
        entity.setRemark(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsShowDialog(cursor.getInt(offset + 10));
        entity.setTaskDeviceId(cursor.getInt(offset + 11));
        entity.setIsFirstSave(cursor.getInt(offset + 12));
        entity.setTaskId(cursor.getLong(offset + 13));
        entity.setType(cursor.getInt(offset + 14));
        entity.setNoCheck(cursor.getInt(offset + 15));
        entity.setIsChangeDevice(cursor.getInt(offset + 16));
        // A NULL column sets the list to null without calling the converter; otherwise the stored
        // text is converted back into a new list.
        entity.setTaskCheckItemOptions(cursor.isNull(offset + 17) ? null : taskCheckItemOptionsConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setTaskHistorys(cursor.isNull(offset + 18) ? null : taskHistorysConverter.convertToEntityProperty(cursor.getString(offset + 18)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CheckDeviceItemsBean entity, long rowId) {
        // rowId is the id SQLite gave the inserted row. Copying it into the entity makes hasKey
        // true, so later updates and deletes address that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CheckDeviceItemsBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CheckDeviceItemsBean entity) {
        // False for an entity that has neither been given an id nor been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because the entity exposes setters, which readEntity(cursor, entity, offset) and
        // updateKeyAfterInsert rely on.
        return true;
    }
    
}
