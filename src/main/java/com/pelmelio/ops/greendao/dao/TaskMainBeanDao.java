/*
 * Maps TaskMainBean objects to rows of the TASK_MAIN_BEAN SQLite table for greenDAO's AbstractDao,
 * which calls these methods when it inserts, loads, refreshes and keys entities. createTable and
 * dropTable manage the schema. bindValues writes one entity into a prepared statement's 26
 * parameters, and the two readEntity methods read the same 26 columns back from a cursor. The
 * Properties ordinals, the column order in createTable, the bind indices (ordinal plus one) and
 * the cursor positions (offset plus ordinal) must stay in step. Four list fields are stored as
 * single TEXT columns through converter objects held by this DAO.
 */
package com.pelmelio.ops.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.model.entity.TaskReports;
import com.pelmelio.ops.mvp.model.entity.UserBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TASK_MAIN_BEAN".
*/
public class TaskMainBeanDao extends AbstractDao<TaskMainBean, Long> {

    /**
     * Table name exposed to other code; createTable and dropTable spell the same name inline, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "TASK_MAIN_BEAN";

    /**
     * Properties of entity TaskMainBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the column's position in createTable and the cursor offset used in
         * readEntity, and ordinal plus one is its bind index. Id is the only key and maps to the
         * "_id" column.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property TaskPlanId = new Property(1, int.class, "taskPlanId", false, "TASK_PLAN_ID");
        public final static Property StartTime = new Property(2, String.class, "startTime", false, "START_TIME");
        public final static Property IsUploadAttachment = new Property(3, int.class, "isUploadAttachment", false, "IS_UPLOAD_ATTACHMENT");
        public final static Property IscheckSign = new Property(4, int.class, "ischeckSign", false, "ISCHECK_SIGN");
        public final static Property EndTime = new Property(5, String.class, "endTime", false, "END_TIME");
        public final static Property Summary = new Property(6, String.class, "summary", false, "SUMMARY");
        public final static Property ProjectName = new Property(7, String.class, "projectName", false, "PROJECT_NAME");
        public final static Property ProjectId = new Property(8, int.class, "projectId", false, "PROJECT_ID");
        public final static Property TaskPlanName = new Property(9, String.class, "taskPlanName", false, "TASK_PLAN_NAME");
        public final static Property HavedSysCalendar = new Property(10, int.class, "havedSysCalendar", false, "HAVED_SYS_CALENDAR");
        public final static Property ProjectEngineerType = new Property(11, String.class, "projectEngineerType", false, "PROJECT_ENGINEER_TYPE");
        public final static Property Type = new Property(12, int.class, "type", false, "TYPE");
        public final static Property State = new Property(13, int.class, "state", false, "STATE");
        public final static Property IsAccompany = new Property(14, int.class, "isAccompany", false, "IS_ACCOMPANY");
        public final static Property IsEngineerCheck = new Property(15, int.class, "isEngineerCheck", false, "IS_ENGINEER_CHECK");
        public final static Property DownloadUrl = new Property(16, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        public final static Property CheckSign = new Property(17, String.class, "checkSign", false, "CHECK_SIGN");
        public final static Property IsImport = new Property(18, int.class, "isImport", false, "IS_IMPORT");
        /**
         * Score is a float in Java but a REAL column: bindValues widens it with bindDouble and
         * readEntity narrows it back with getFloat.
         */
        public final static Property Score = new Property(19, float.class, "score", false, "SCORE");
        public final static Property SerialNumber = new Property(20, String.class, "serialNumber", false, "SERIAL_NUMBER");
        public final static Property TemplateName = new Property(21, String.class, "templateName", false, "TEMPLATE_NAME");
        /**
         * The last four properties are Java lists, yet they are declared as String because the
         * column holds the text produced by the matching converter field below.
         */
        public final static Property Engineers = new Property(22, String.class, "engineers", false, "ENGINEERS");
        public final static Property User = new Property(23, String.class, "user", false, "USER");
        public final static Property TaskReports = new Property(24, String.class, "taskReports", false, "TASK_REPORTS");
        public final static Property SystemIds = new Property(25, String.class, "systemIds", false, "SYSTEM_IDS");
    }

    /**
     * Converters turn a list into the single string stored in its column and back again. engineers
     * and systemIds each get their own StringConverter instance, though both use the same class.
     */
    private final TaskMainBean.StringConverter engineersConverter = new TaskMainBean.StringConverter();
    private final TaskMainBean.UserBeanConverter userConverter = new TaskMainBean.UserBeanConverter();
    private final TaskMainBean.ReportsConverter taskReportsConverter = new TaskMainBean.ReportsConverter();
    private final TaskMainBean.StringConverter systemIdsConverter = new TaskMainBean.StringConverter();

    /**
     * Builds the DAO without a DaoSession; the base class takes table and statement setup from the
     * config.
     */
    public TaskMainBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but also hands the owning DaoSession to the base class.
     */
    public TaskMainBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement succeeds even when the table already exists, so it
        // can run on every database open. With false, it fails if the table is present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns are listed in Property ordinal order. Primitive Java fields become NOT NULL
        // columns, while Strings and converted lists stay nullable, which is why readEntity
        // null-checks only the latter.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_MAIN_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"TASK_PLAN_ID\" INTEGER NOT NULL ," + // 1: taskPlanId
                "\"START_TIME\" TEXT," + // 2: startTime
                "\"IS_UPLOAD_ATTACHMENT\" INTEGER NOT NULL ," + // 3: isUploadAttachment
                "\"ISCHECK_SIGN\" INTEGER NOT NULL ," + // 4: ischeckSign
                "\"END_TIME\" TEXT," + // 5: endTime
                "\"SUMMARY\" TEXT," + // 6: summary
                "\"PROJECT_NAME\" TEXT," + // 7: projectName
                "\"PROJECT_ID\" INTEGER NOT NULL ," + // 8: projectId
                "\"TASK_PLAN_NAME\" TEXT," + // 9: taskPlanName
                "\"HAVED_SYS_CALENDAR\" INTEGER NOT NULL ," + // 10: havedSysCalendar
                "\"PROJECT_ENGINEER_TYPE\" TEXT," + // 11: projectEngineerType
                "\"TYPE\" INTEGER NOT NULL ," + // 12: type
                "\"STATE\" INTEGER NOT NULL ," + // 13: state
                "\"IS_ACCOMPANY\" INTEGER NOT NULL ," + // 14: isAccompany
                "\"IS_ENGINEER_CHECK\" INTEGER NOT NULL ," + // 15: isEngineerCheck
                "\"DOWNLOAD_URL\" TEXT," + // 16: downloadUrl
                "\"CHECK_SIGN\" TEXT," + // 17: checkSign
                "\"IS_IMPORT\" INTEGER NOT NULL ," + // 18: isImport
                "\"SCORE\" REAL NOT NULL ," + // 19: score
                "\"SERIAL_NUMBER\" TEXT," + // 20: serialNumber
                "\"TEMPLATE_NAME\" TEXT," + // 21: templateName
                "\"ENGINEERS\" TEXT," + // 22: engineers
                "\"USER\" TEXT," + // 23: user
                "\"TASK_REPORTS\" TEXT," + // 24: taskReports
                "\"SYSTEM_IDS\" TEXT);"); // 25: systemIds
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an error from SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_MAIN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskMainBean entity) {
        // Clearing first resets every parameter to NULL. Nullable fields below are simply skipped
        // when null, so without this a reused statement would keep the previous entity's value in
        // that slot instead of writing NULL.
        stmt.clearBindings();
        // The primitive id is always bound, so an insert writes the entity's current id value into
        // _id rather than leaving it unbound.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getTaskPlanId());
 
        // Bind indices are 1-based: startTime has ordinal 2, so it goes to parameter 3, the third
        // column in createTable.
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(3, startTime);
        }
        stmt.bindLong(4, entity.getIsUploadAttachment());
        stmt.bindLong(5, entity.getIscheckSign());
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(6, endTime);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(7, summary);
        }
 
        String projectName = entity.getProjectName();
        if (projectName != null) {
            stmt.bindString(8, projectName);
        }
        stmt.bindLong(9, entity.getProjectId());
 
        String taskPlanName = entity.getTaskPlanName();
        if (taskPlanName != null) {
            stmt.bindString(10, taskPlanName);
        }
        stmt.bindLong(11, entity.getHavedSysCalendar());
 
        String projectEngineerType = entity.getProjectEngineerType();
        if (projectEngineerType != null) {
            stmt.bindString(12, projectEngineerType);
        }
        stmt.bindLong(13, entity.getType());
        stmt.bindLong(14, entity.getState());
        stmt.bindLong(15, entity.getIsAccompany());
        stmt.bindLong(16, entity.getIsEngineerCheck());
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(17, downloadUrl);
        }
 
        String checkSign = entity.getCheckSign();
        if (checkSign != null) {
            stmt.bindString(18, checkSign);
        }
        stmt.bindLong(19, entity.getIsImport());
        // Score ordinal 19 binds at index 20 as a double, matching the REAL column.
        stmt.bindDouble(20, entity.getScore());
 
        String serialNumber = entity.getSerialNumber();
        if (serialNumber != null) {
            stmt.bindString(21, serialNumber);
        }
 
        String templateName = entity.getTemplateName();
        if (templateName != null) {
            stmt.bindString(22, templateName);
        }
 
        // A null list leaves parameter 23 NULL, and readEntity turns that NULL back into a null
        // list. A non-null list, including an empty one, is stored as whatever string the
        // converter returns.
        List<String> engineers = entity.getEngineers();
        if (engineers != null) {
            stmt.bindString(23, engineersConverter.convertToDatabaseValue(engineers));
        }
 
        List<UserBean> user = entity.getUser();
        if (user != null) {
            stmt.bindString(24, userConverter.convertToDatabaseValue(user));
        }
 
        List<TaskReports> taskReports = entity.getTaskReports();
        if (taskReports != null) {
            stmt.bindString(25, taskReportsConverter.convertToDatabaseValue(taskReports));
        }
 
        List<String> systemIds = entity.getSystemIds();
        if (systemIds != null) {
            stmt.bindString(26, systemIdsConverter.convertToDatabaseValue(systemIds));
        }
    }

    /**
     * Mirror of the DatabaseStatement version for a raw Android SQLiteStatement. The two bodies
     * must stay identical, or rows written through one path would differ from rows written through
     * the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskMainBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getTaskPlanId());
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(3, startTime);
        }
        stmt.bindLong(4, entity.getIsUploadAttachment());
        stmt.bindLong(5, entity.getIscheckSign());
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(6, endTime);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(7, summary);
        }
 
        String projectName = entity.getProjectName();
        if (projectName != null) {
            stmt.bindString(8, projectName);
        }
        stmt.bindLong(9, entity.getProjectId());
 
        String taskPlanName = entity.getTaskPlanName();
        if (taskPlanName != null) {
            stmt.bindString(10, taskPlanName);
        }
        stmt.bindLong(11, entity.getHavedSysCalendar());
 
        String projectEngineerType = entity.getProjectEngineerType();
        if (projectEngineerType != null) {
            stmt.bindString(12, projectEngineerType);
        }
        stmt.bindLong(13, entity.getType());
        stmt.bindLong(14, entity.getState());
        stmt.bindLong(15, entity.getIsAccompany());
        stmt.bindLong(16, entity.getIsEngineerCheck());
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(17, downloadUrl);
        }
 
        String checkSign = entity.getCheckSign();
        if (checkSign != null) {
            stmt.bindString(18, checkSign);
        }
        stmt.bindLong(19, entity.getIsImport());
        stmt.bindDouble(20, entity.getScore());
 
        String serialNumber = entity.getSerialNumber();
        if (serialNumber != null) {
            stmt.bindString(21, serialNumber);
        }
 
        String templateName = entity.getTemplateName();
        if (templateName != null) {
            stmt.bindString(22, templateName);
        }
 
        List<String> engineers = entity.getEngineers();
        if (engineers != null) {
            stmt.bindString(23, engineersConverter.convertToDatabaseValue(engineers));
        }
 
        List<UserBean> user = entity.getUser();
        if (user != null) {
            stmt.bindString(24, userConverter.convertToDatabaseValue(user));
        }
 
        List<TaskReports> taskReports = entity.getTaskReports();
        if (taskReports != null) {
            stmt.bindString(25, taskReportsConverter.convertToDatabaseValue(taskReports));
        }
 
        List<String> systemIds = entity.getSystemIds();
        if (systemIds != null) {
            stmt.bindString(26, systemIdsConverter.convertToDatabaseValue(systemIds));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns. The offset lets the row start partway
        // through a wider cursor; with offset 0 it is column 0.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public TaskMainBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the columns starting at offset, passing them in constructor
        // order, which must match the Property ordinals. For example, with offset 5, score is read
        // from column 24 and systemIds from column 30. Each nullable column is checked with isNull
        // first, so NULL becomes a Java null instead of being passed to the converter.
        TaskMainBean entity = new TaskMainBean(
            cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // taskPlanId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // startTime
            cursor.getInt(offset + 3), // isUploadAttachment
            cursor.getInt(offset + 4), // ischeckSign
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // endTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // summary
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // projectName
            cursor.getInt(offset + 8), // projectId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // taskPlanName
            cursor.getInt(offset + 10), // havedSysCalendar
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // projectEngineerType
            cursor.getInt(offset + 12), // type
            cursor.getInt(offset + 13), // state
            cursor.getInt(offset + 14), // isAccompany
            cursor.getInt(offset + 15), // isEngineerCheck
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // downloadUrl
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // checkSign
            cursor.getInt(offset + 18), // isImport
            cursor.getFloat(offset + 19), // score
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // serialNumber
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // templateName
            cursor.isNull(offset + 22) ? null : engineersConverter.convertToEntityProperty(cursor.getString(offset + 22)), // engineers
            cursor.isNull(offset + 23) ? null : userConverter.convertToEntityProperty(cursor.getString(offset + 23)), // user
            cursor.isNull(offset + 24) ? null : taskReportsConverter.convertToEntityProperty(cursor.getString(offset + 24)), // taskReports
            cursor.isNull(offset + 25) ? null : systemIdsConverter.convertToEntityProperty(cursor.getString(offset + 25)) // systemIds
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TaskMainBean entity, int offset) {
        // Refresh variant: writes the row's values into an existing entity through its setters
        // instead of allocating a new one. It covers the same 26 columns in the same order as the
        // constructor-based readEntity.
        entity.setId(cursor.getLong(offset + 0));
        entity.setTaskPlanId(cursor.getInt(offset + 1));
        entity.setStartTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsUploadAttachment(cursor.getInt(offset + 3));
        entity.setIscheckSign(cursor.getInt(offset + 4));
        entity.setEndTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSummary(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProjectName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProjectId(cursor.getInt(offset + 8));
        entity.setTaskPlanName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHavedSysCalendar(cursor.getInt(offset + 10));
        entity.setProjectEngineerType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setType(cursor.getInt(offset + 12));
        entity.setState(cursor.getInt(offset + 13));
        entity.setIsAccompany(cursor.getInt(offset + 14));
        entity.setIsEngineerCheck(cursor.getInt(offset + 15));
        entity.setDownloadUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCheckSign(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsImport(cursor.getInt(offset + 18));
        entity.setScore(cursor.getFloat(offset + 19));
        entity.setSerialNumber(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setTemplateName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // The converted lists are rebuilt from the stored string each time, so the entity receives
        // list objects produced by the converter, not the ones that were originally saved.
        entity.setEngineers(cursor.isNull(offset + 22) ? null : engineersConverter.convertToEntityProperty(cursor.getString(offset + 22)));
        entity.setUser(cursor.isNull(offset + 23) ? null : userConverter.convertToEntityProperty(cursor.getString(offset + 23)));
        entity.setTaskReports(cursor.isNull(offset + 24) ? null : taskReportsConverter.convertToEntityProperty(cursor.getString(offset + 24)));
        entity.setSystemIds(cursor.isNull(offset + 25) ? null : systemIdsConverter.convertToEntityProperty(cursor.getString(offset + 25)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TaskMainBean entity, long rowId) {
        // After an insert, the base class passes the rowid SQLite assigned. Storing it on the
        // entity means later updates and deletes by key target the inserted row, and the same
        // value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TaskMainBean entity) {
        // Returns null only for a null entity. Because id is a primitive long, a non-null entity
        // always yields a boxed value, even when the id is 0.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(TaskMainBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the AbstractDao base that TaskMainBean instances can be modified in place, which
        // the setter-based readEntity and updateKeyAfterInsert do.
        return true;
    }
    
}
