/*
 * Stores CheckBean objects as rows of the CHECK_BEAN SQLite table and reads them back, keyed by
 * the Long id. createTable and dropTable manage the schema. The two bindValues overloads write an
 * entity into an insert or update statement, and the readEntity methods build a new entity or
 * refill an existing one from a cursor row. All of them share one column order, set by the
 * ordinals in Properties: ordinal n is column n of the table, bind index n + 1, and cursor column
 * offset + n. The SafetyNoticeBean field is stored as text through a converter held in a field.
 */
package com.pelmelio.ops.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelmelio.ops.mvp.model.SafetyNoticeBean;
import com.pelmelio.ops.mvp.model.entity.CheckBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHECK_BEAN".
*/
public class CheckBeanDao extends AbstractDao<CheckBean, Long> {

    /**
     * createTable and dropTable spell this name out again in their SQL, so renaming the table
     * means changing all three.
     */
    public static final String TABLENAME = "CHECK_BEAN";

    /**
     * Properties of entity CheckBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal (the first argument) must match the column's place in createTable and the
         * indexes in bindValues and readEntity. For example, TotalSize has ordinal 3, is bound at
         * index 4 and is read at offset + 3. Id is the only primary-key property and maps to
         * "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IsCache = new Property(1, boolean.class, "isCache", false, "IS_CACHE");
        public final static Property TaskId = new Property(2, long.class, "taskId", false, "TASK_ID");
        public final static Property TotalSize = new Property(3, int.class, "totalSize", false, "TOTAL_SIZE");
        public final static Property TotalPage = new Property(4, int.class, "totalPage", false, "TOTAL_PAGE");
        public final static Property SumUp = new Property(5, String.class, "sumUp", false, "SUM_UP");
        public final static Property IsChangeSumUp = new Property(6, int.class, "isChangeSumUp", false, "IS_CHANGE_SUM_UP");
        public final static Property IsAccompany = new Property(7, int.class, "isAccompany", false, "IS_ACCOMPANY");
        public final static Property IsEngineerCheck = new Property(8, int.class, "isEngineerCheck", false, "IS_ENGINEER_CHECK");
        public final static Property WorkloadNum = new Property(9, int.class, "workloadNum", false, "WORKLOAD_NUM");
        /**
         * Typed String because the column holds the converter's text, not the SafetyNoticeBean
         * itself.
         */
        public final static Property SafetyNotice = new Property(10, String.class, "safetyNotice", false, "SAFETY_NOTICE");
    }

    /**
     * Turns a SafetyNoticeBean into SAFETY_NOTICE text and back. Both bindValues overloads and
     * both readEntity methods use it, and only for non-null values.
     */
    private final CheckBean.SafetyNoticeBeanConverter safetyNoticeConverter = new CheckBean.SafetyNoticeBeanConverter();

    @SuppressWarnings("Convert2Diamond")
    public CheckBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CheckBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "CHECK_BEAN"
        // (...), which does nothing when the table already exists instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns, while String and converted fields get nullable
        // TEXT, matching the null checks in bindValues and readEntity. AUTOINCREMENT lets an
        // unbound _id receive a fresh row id on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"CHECK_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IS_CACHE\" INTEGER NOT NULL ," + // 1: isCache
                "\"TASK_ID\" INTEGER NOT NULL ," + // 2: taskId
                "\"TOTAL_SIZE\" INTEGER NOT NULL ," + // 3: totalSize
                "\"TOTAL_PAGE\" INTEGER NOT NULL ," + // 4: totalPage
                "\"SUM_UP\" TEXT," + // 5: sumUp
                "\"IS_CHANGE_SUM_UP\" INTEGER NOT NULL ," + // 6: isChangeSumUp
                "\"IS_ACCOMPANY\" INTEGER NOT NULL ," + // 7: isAccompany
                "\"IS_ENGINEER_CHECK\" INTEGER NOT NULL ," + // 8: isEngineerCheck
                "\"WORKLOAD_NUM\" INTEGER NOT NULL ," + // 9: workloadNum
                "\"SAFETY_NOTICE\" TEXT);"); // 10: safetyNotice
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table deletes every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHECK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CheckBean entity) {
        // Clearing is needed because a statement can be reused. Without it, a field skipped below
        // for being null would keep the previous entity's value instead of binding as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite picks the new _id on insert;
        // updateKeyAfterInsert then copies it into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // true is stored as 1 and false as 0; readEntity treats any non-zero value as true.
        stmt.bindLong(2, entity.getIsCache() ? 1L: 0L);
        stmt.bindLong(3, entity.getTaskId());
        stmt.bindLong(4, entity.getTotalSize());
        stmt.bindLong(5, entity.getTotalPage());
 
        String sumUp = entity.getSumUp();
        if (sumUp != null) {
            stmt.bindString(6, sumUp);
        }
        stmt.bindLong(7, entity.getIsChangeSumUp());
        stmt.bindLong(8, entity.getIsAccompany());
        stmt.bindLong(9, entity.getIsEngineerCheck());
        stmt.bindLong(10, entity.getWorkloadNum());
 
        // Only a non-null notice goes through the converter; a null one leaves SAFETY_NOTICE NULL.
        SafetyNoticeBean safetyNotice = entity.getSafetyNotice();
        if (safetyNotice != null) {
            stmt.bindString(11, safetyNoticeConverter.convertToDatabaseValue(safetyNotice));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CheckBean entity) {
        // Same bindings as the DatabaseStatement overload, for the Android statement type; the two
        // must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIsCache() ? 1L: 0L);
        stmt.bindLong(3, entity.getTaskId());
        stmt.bindLong(4, entity.getTotalSize());
        stmt.bindLong(5, entity.getTotalPage());
 
        String sumUp = entity.getSumUp();
        if (sumUp != null) {
            stmt.bindString(6, sumUp);
        }
        stmt.bindLong(7, entity.getIsChangeSumUp());
        stmt.bindLong(8, entity.getIsAccompany());
        stmt.bindLong(9, entity.getIsEngineerCheck());
        stmt.bindLong(10, entity.getWorkloadNum());
 
        SafetyNoticeBean safetyNotice = entity.getSafetyNotice();
        if (safetyNotice != null) {
            stmt.bindString(11, safetyNoticeConverter.convertToDatabaseValue(safetyNotice));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the cursor. A NULL _id yields null
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CheckBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the same code can read
        // rows where they follow other columns. The arguments follow constructor order, which must
        // match the Properties ordinals.
        CheckBean entity = new CheckBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // isCache
            cursor.getLong(offset + 2), // taskId
            cursor.getInt(offset + 3), // totalSize
            cursor.getInt(offset + 4), // totalPage
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sumUp
            cursor.getInt(offset + 6), // isChangeSumUp
            cursor.getInt(offset + 7), // isAccompany
            cursor.getInt(offset + 8), // isEngineerCheck
            cursor.getInt(offset + 9), // workloadNum
            cursor.isNull(offset + 10) ? null : safetyNoticeConverter.convertToEntityProperty(cursor.getString(offset + 10)) // safetyNotice
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CheckBean entity, int offset) {
        // Refills an existing object in place. A NULL SUM_UP or SAFETY_NOTICE sets the field to
        // null rather than keeping its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsCache(cursor.getShort(offset + 1) != 0);
        entity.setTaskId(cursor.getLong(offset + 2));
        entity.setTotalSize(cursor.getInt(offset + 3));
        entity.setTotalPage(cursor.getInt(offset + 4));
        entity.setSumUp(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsChangeSumUp(cursor.getInt(offset + 6));
        entity.setIsAccompany(cursor.getInt(offset + 7));
        entity.setIsEngineerCheck(cursor.getInt(offset + 8));
        entity.setWorkloadNum(cursor.getInt(offset + 9));
        entity.setSafetyNotice(cursor.isNull(offset + 10) ? null : safetyNoticeConverter.convertToEntityProperty(cursor.getString(offset + 10)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CheckBean entity, long rowId) {
        // rowId is the id SQLite assigned on insert. Storing it makes hasKey true, so later
        // updates and deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CheckBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CheckBean entity) {
        // False for an object whose id was never set and not yet assigned by an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because CheckBean has setters, which readEntity(cursor, entity, offset) and
        // updateKeyAfterInsert depend on.
        return true;
    }
    
}
