/*
 * Stores ProjectBean objects in the PROJECT_BEAN table, including a list of SystemMainBean values
 * that is kept as text in one column. greenDAO's AbstractDao calls bindValues to fill insert and
 * update statements, updateKeyAfterInsert to copy the assigned id back, and readKey or readEntity
 * to rebuild objects from cursor rows. A single systemListConverter instance works in both
 * directions, turning the list into a string on write and the string back into a list on read.
 * Properties, the CREATE TABLE text, the bind indexes and the cursor offsets all share one column
 * order.
 */
package com.pelmelio.ops.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROJECT_BEAN".
*/
public class ProjectBeanDao extends AbstractDao<ProjectBean, Long> {

    public static final String TABLENAME = "PROJECT_BEAN";

    /**
     * Properties of entity ProjectBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, field name, key flag and column name; ordinal N
         * is bound at index N+1 and read at cursor column offset+N, so SystemList, with ordinal
         * 10, binds at 11.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property PinYin = new Property(2, String.class, "pinYin", false, "PIN_YIN");
        public final static Property Offline = new Property(3, int.class, "offline", false, "OFFLINE");
        public final static Property Removed = new Property(4, int.class, "removed", false, "REMOVED");
        public final static Property ActivateType = new Property(5, int.class, "activateType", false, "ACTIVATE_TYPE");
        public final static Property SystemIds = new Property(6, String.class, "systemIds", false, "SYSTEM_IDS");
        public final static Property LastUpdateTime = new Property(7, long.class, "lastUpdateTime", false, "LAST_UPDATE_TIME");
        public final static Property IsAccompanySigntureService = new Property(8, int.class, "isAccompanySigntureService", false, "IS_ACCOMPANY_SIGNTURE_SERVICE");
        public final static Property IsAccompanySigntureTrouble = new Property(9, int.class, "isAccompanySigntureTrouble", false, "IS_ACCOMPANY_SIGNTURE_TROUBLE");
        /**
         * SystemList is declared as String because that is the stored column type; the entity
         * field itself is a List that passes through systemListConverter.
         */
        public final static Property SystemList = new Property(10, String.class, "systemList", false, "SYSTEM_LIST");
    }

    /**
     * One converter per DAO, shared by both bindValues overloads and both readEntity methods, so
     * the text written and the text read are handled by the same class.
     */
    private final ProjectBean.SystemListConverter systemListConverter = new ProjectBean.SystemListConverter();

    public ProjectBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ProjectBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive int and long fields get NOT NULL columns, since they are always bound; String
        // and list fields get nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"PROJECT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PIN_YIN\" TEXT," + // 2: pinYin
                "\"OFFLINE\" INTEGER NOT NULL ," + // 3: offline
                "\"REMOVED\" INTEGER NOT NULL ," + // 4: removed
                "\"ACTIVATE_TYPE\" INTEGER NOT NULL ," + // 5: activateType
                "\"SYSTEM_IDS\" TEXT," + // 6: systemIds
                "\"LAST_UPDATE_TIME\" INTEGER NOT NULL ," + // 7: lastUpdateTime
                "\"IS_ACCOMPANY_SIGNTURE_SERVICE\" INTEGER NOT NULL ," + // 8: isAccompanySigntureService
                "\"IS_ACCOMPANY_SIGNTURE_TROUBLE\" INTEGER NOT NULL ," + // 9: isAccompanySigntureTrouble
                "\"SYSTEM_LIST\" TEXT);"); // 10: systemList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROJECT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProjectBean entity) {
        // Clears parameters left from the previous use of this statement, so a null field is
        // written as NULL rather than an old value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String pinYin = entity.getPinYin();
        if (pinYin != null) {
            stmt.bindString(3, pinYin);
        }
        // int and long fields are bound unconditionally, since primitives have no null case.
        stmt.bindLong(4, entity.getOffline());
        stmt.bindLong(5, entity.getRemoved());
        stmt.bindLong(6, entity.getActivateType());
 
        String systemIds = entity.getSystemIds();
        if (systemIds != null) {
            stmt.bindString(7, systemIds);
        }
        stmt.bindLong(8, entity.getLastUpdateTime());
        stmt.bindLong(9, entity.getIsAccompanySigntureService());
        stmt.bindLong(10, entity.getIsAccompanySigntureTrouble());
 
        // A null list leaves column 11 NULL and the converter is not called; a non-null list, even
        // an empty one, goes through the converter and is stored as whatever text it returns.
        List<SystemMainBean> systemList = entity.getSystemList();
        if (systemList != null) {
            stmt.bindString(11, systemListConverter.convertToDatabaseValue(systemList));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProjectBean entity) {
        // Mirrors the DatabaseStatement overload for a raw Android statement; any change to one
        // must be made to the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String pinYin = entity.getPinYin();
        if (pinYin != null) {
            stmt.bindString(3, pinYin);
        }
        stmt.bindLong(4, entity.getOffline());
        stmt.bindLong(5, entity.getRemoved());
        stmt.bindLong(6, entity.getActivateType());
 
        String systemIds = entity.getSystemIds();
        if (systemIds != null) {
            stmt.bindString(7, systemIds);
        }
        stmt.bindLong(8, entity.getLastUpdateTime());
        stmt.bindLong(9, entity.getIsAccompanySigntureService());
        stmt.bindLong(10, entity.getIsAccompanySigntureTrouble());
 
        List<SystemMainBean> systemList = entity.getSystemList();
        if (systemList != null) {
            stmt.bindString(11, systemListConverter.convertToDatabaseValue(systemList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ProjectBean readEntity(Cursor cursor, int offset) {
        // Arguments must follow the ProjectBean constructor's parameter order; with offset 0, name
        // comes from column 1 and the system list text from column 10, and a NULL SYSTEM_LIST
        // gives a null list without calling the converter.
        ProjectBean entity = new ProjectBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pinYin
            cursor.getInt(offset + 3), // offline
            cursor.getInt(offset + 4), // removed
            cursor.getInt(offset + 5), // activateType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // systemIds
            cursor.getLong(offset + 7), // lastUpdateTime
            cursor.getInt(offset + 8), // isAccompanySigntureService
            cursor.getInt(offset + 9), // isAccompanySigntureTrouble
            cursor.isNull(offset + 10) ? null : systemListConverter.convertToEntityProperty(cursor.getString(offset + 10)) // systemList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProjectBean entity, int offset) {
        // Refills an existing entity from the row, overwriting every field and replacing the
        // system list with the converter's result, or with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPinYin(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOffline(cursor.getInt(offset + 3));
        entity.setRemoved(cursor.getInt(offset + 4));
        entity.setActivateType(cursor.getInt(offset + 5));
        entity.setSystemIds(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLastUpdateTime(cursor.getLong(offset + 7));
        entity.setIsAccompanySigntureService(cursor.getInt(offset + 8));
        entity.setIsAccompanySigntureTrouble(cursor.getInt(offset + 9));
        entity.setSystemList(cursor.isNull(offset + 10) ? null : systemListConverter.convertToEntityProperty(cursor.getString(offset + 10)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ProjectBean entity, long rowId) {
        // Copies SQLite's assigned row id into the entity after insert; rowId 42 makes getId()
        // return 42 and is also returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ProjectBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProjectBean entity) {
        // Needs a non-null entity, unlike getKey; an entity with a null id counts as having no
        // key.
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class write the new id back into the entity after insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
