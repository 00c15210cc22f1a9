/*
 * Maps Config2Bean objects to and from rows of the CONFIG2_BEAN SQLite table, supplying the
 * per-entity hooks that greenDAO's AbstractDao calls when it inserts, updates, loads and queries.
 * Properties fixes each field's column ordinal and name. createTable lays the columns out in that
 * same order. Both bindValues methods write an entity into statement parameters 1 to 22, and the
 * readEntity methods read cursor columns offset+0 to offset+21 back. These four orders must move
 * together: adding, removing or reordering one column means editing all of them in step. The key
 * is the nullable Long id, which is filled in from the new row id after an insert.
 */
package com.pelmelio.ops.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelmelio.ops.mvp.model.entity.Config2Bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONFIG2_BEAN".
 */
public class Config2BeanDao extends AbstractDao<Config2Bean, Long> {

    /**
     * createTable and dropTable spell this name out literally instead of using the constant, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "CONFIG2_BEAN";

    /**
     * Properties of entity Config2Bean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the column ordinal, Java type, entity field name, primary-key flag
         * and column name; the ordinal equals the column's position in createTable and its cursor
         * offset in readEntity, and binding parameter ordinal+1 in bindValues. Id is the only key
         * property and maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Boolean properties are stored as INTEGER NOT NULL holding 1 or 0, so they can never read
         * back as null.
         */
        public final static Property PosternLogin = new Property(1, boolean.class, "posternLogin", false, "POSTERN_LOGIN");
        public final static Property CustomerLine = new Property(2, String.class, "customerLine", false, "CUSTOMER_LINE");
        public final static Property FeedbackLine = new Property(3, String.class, "feedbackLine", false, "FEEDBACK_LINE");
        public final static Property ConsoleHost = new Property(4, String.class, "consoleHost", false, "CONSOLE_HOST");
        public final static Property BackupHost = new Property(5, String.class, "backupHost", false, "BACKUP_HOST");
        public final static Property ProjectPlatform = new Property(6, boolean.class, "projectPlatform", false, "PROJECT_PLATFORM");
        public final static Property DevicePlatform = new Property(7, boolean.class, "devicePlatform", false, "DEVICE_PLATFORM");
        public final static Property TemplatePlatform = new Property(8, boolean.class, "templatePlatform", false, "TEMPLATE_PLATFORM");
        public final static Property SchedulePlatform = new Property(9, boolean.class, "schedulePlatform", false, "SCHEDULE_PLATFORM");
        public final static Property SignPlatform = new Property(10, boolean.class, "signPlatform", false, "SIGN_PLATFORM");
        public final static Property FeedbackPlatform = new Property(11, boolean.class, "feedbackPlatform", false, "FEEDBACK_PLATFORM");
        public final static Property OrderPlatform = new Property(12, boolean.class, "orderPlatform", false, "ORDER_PLATFORM");
        public final static Property ItemImageNumber = new Property(13, String.class, "itemImageNumber", false, "ITEM_IMAGE_NUMBER");
        public final static Property DutyLog = new Property(14, String.class, "dutyLog", false, "DUTY_LOG");
        public final static Property OvertimeShow = new Property(15, boolean.class, "overtimeShow", false, "OVERTIME_SHOW");
        public final static Property DutyShow = new Property(16, boolean.class, "dutyShow", false, "DUTY_SHOW");
        public final static Property ProblemAddUrl = new Property(17, String.class, "problemAddUrl", false, "PROBLEM_ADD_URL");
        public final static Property S3Host = new Property(18, String.class, "s3Host", false, "S3_HOST");
        public final static Property ProblemAddShow = new Property(19, boolean.class, "problemAddShow", false, "PROBLEM_ADD_SHOW");
        public final static Property Grayscale = new Property(20, boolean.class, "grayscale", false, "GRAYSCALE");
        /**
         * The only int property; it is bound widened to long and read back with getInt.
         */
        public final static Property MyVersion = new Property(21, int.class, "myVersion", false, "MY_VERSION");
    }


    /**
     * Used when no session is supplied; the second constructor also hands the DaoSession to
     * AbstractDao.
     */
    public Config2BeanDao(DaoConfig config) {
        super(config);
    }

    public Config2BeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing if the table is already there;
        // DaoMaster.OpenHelper.onCreate passes false.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, inserting it as NULL makes SQLite
        // assign a new, never reused id. Boolean and int columns are NOT NULL, and the TEXT
        // columns accept NULL. The trailing comments give each column's Property ordinal.
        db.execSQL("CREATE TABLE " + constraint + "\"CONFIG2_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"POSTERN_LOGIN\" INTEGER NOT NULL ," + // 1: posternLogin
                "\"CUSTOMER_LINE\" TEXT," + // 2: customerLine
                "\"FEEDBACK_LINE\" TEXT," + // 3: feedbackLine
                "\"CONSOLE_HOST\" TEXT," + // 4: consoleHost
                "\"BACKUP_HOST\" TEXT," + // 5: backupHost
                "\"PROJECT_PLATFORM\" INTEGER NOT NULL ," + // 6: projectPlatform
                "\"DEVICE_PLATFORM\" INTEGER NOT NULL ," + // 7: devicePlatform
                "\"TEMPLATE_PLATFORM\" INTEGER NOT NULL ," + // 8: templatePlatform
                "\"SCHEDULE_PLATFORM\" INTEGER NOT NULL ," + // 9: schedulePlatform
                "\"SIGN_PLATFORM\" INTEGER NOT NULL ," + // 10: signPlatform
                "\"FEEDBACK_PLATFORM\" INTEGER NOT NULL ," + // 11: feedbackPlatform
                "\"ORDER_PLATFORM\" INTEGER NOT NULL ," + // 12: orderPlatform
                "\"ITEM_IMAGE_NUMBER\" TEXT," + // 13: itemImageNumber
                "\"DUTY_LOG\" TEXT," + // 14: dutyLog
                "\"OVERTIME_SHOW\" INTEGER NOT NULL ," + // 15: overtimeShow
                "\"DUTY_SHOW\" INTEGER NOT NULL ," + // 16: dutyShow
                "\"PROBLEM_ADD_URL\" TEXT," + // 17: problemAddUrl
                "\"S3_HOST\" TEXT," + // 18: s3Host
                "\"PROBLEM_ADD_SHOW\" INTEGER NOT NULL ," + // 19: problemAddShow
                "\"GRAYSCALE\" INTEGER NOT NULL ," + // 20: grayscale
                "\"MY_VERSION\" INTEGER NOT NULL );"); // 21: myVersion
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite raises an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONFIG2_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills the parameters for greenDAO's Database abstraction; the SQLiteStatement overload below
     * must bind exactly the same values.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Config2Bean entity) {
        // A null field is written by leaving its parameter unbound, which SQLite treats as NULL.
        // Clearing first keeps a value bound during an earlier use of the statement from being
        // written in its place.
        stmt.clearBindings();

        Long id = entity.getId();
        // An unbound id goes in as NULL, so SQLite picks the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameters are 1-based, so parameter n carries Property ordinal n-1; here posternLogin
        // (ordinal 1) true becomes 1L in parameter 2.
        stmt.bindLong(2, entity.getPosternLogin() ? 1L: 0L);

        // Each nullable String is bound only when present, relying on the cleared binding for
        // NULL.
        String customerLine = entity.getCustomerLine();
        if (customerLine != null) {
            stmt.bindString(3, customerLine);
        }

        String feedbackLine = entity.getFeedbackLine();
        if (feedbackLine != null) {
            stmt.bindString(4, feedbackLine);
        }

        String consoleHost = entity.getConsoleHost();
        if (consoleHost != null) {
            stmt.bindString(5, consoleHost);
        }

        String backupHost = entity.getBackupHost();
        if (backupHost != null) {
            stmt.bindString(6, backupHost);
        }
        stmt.bindLong(7, entity.getProjectPlatform() ? 1L: 0L);
        stmt.bindLong(8, entity.getDevicePlatform() ? 1L: 0L);
        stmt.bindLong(9, entity.getTemplatePlatform() ? 1L: 0L);
        stmt.bindLong(10, entity.getSchedulePlatform() ? 1L: 0L);
        stmt.bindLong(11, entity.getSignPlatform() ? 1L: 0L);
        stmt.bindLong(12, entity.getFeedbackPlatform() ? 1L: 0L);
        stmt.bindLong(13, entity.getOrderPlatform() ? 1L: 0L);

        String itemImageNumber = entity.getItemImageNumber();
        if (itemImageNumber != null) {
            stmt.bindString(14, itemImageNumber);
        }

        String dutyLog = entity.getDutyLog();
        if (dutyLog != null) {
            stmt.bindString(15, dutyLog);
        }
        stmt.bindLong(16, entity.getOvertimeShow() ? 1L: 0L);
        stmt.bindLong(17, entity.getDutyShow() ? 1L: 0L);

        String problemAddUrl = entity.getProblemAddUrl();
        if (problemAddUrl != null) {
            stmt.bindString(18, problemAddUrl);
        }

        String s3Host = entity.getS3Host();
        if (s3Host != null) {
            stmt.bindString(19, s3Host);
        }
        stmt.bindLong(20, entity.getProblemAddShow() ? 1L: 0L);
        stmt.bindLong(21, entity.getGrayscale() ? 1L: 0L);
        // myVersion is the only value not mapped to 1/0; an int of 70 is bound as 70L.
        stmt.bindLong(22, entity.getMyVersion());
    }

    /**
     * Same mapping for Android's SQLiteStatement; keep it identical to the DatabaseStatement
     * overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Config2Bean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPosternLogin() ? 1L: 0L);

        String customerLine = entity.getCustomerLine();
        if (customerLine != null) {
            stmt.bindString(3, customerLine);
        }

        String feedbackLine = entity.getFeedbackLine();
        if (feedbackLine != null) {
            stmt.bindString(4, feedbackLine);
        }

        String consoleHost = entity.getConsoleHost();
        if (consoleHost != null) {
            stmt.bindString(5, consoleHost);
        }

        String backupHost = entity.getBackupHost();
        if (backupHost != null) {
            stmt.bindString(6, backupHost);
        }
        stmt.bindLong(7, entity.getProjectPlatform() ? 1L: 0L);
        stmt.bindLong(8, entity.getDevicePlatform() ? 1L: 0L);
        stmt.bindLong(9, entity.getTemplatePlatform() ? 1L: 0L);
        stmt.bindLong(10, entity.getSchedulePlatform() ? 1L: 0L);
        stmt.bindLong(11, entity.getSignPlatform() ? 1L: 0L);
        stmt.bindLong(12, entity.getFeedbackPlatform() ? 1L: 0L);
        stmt.bindLong(13, entity.getOrderPlatform() ? 1L: 0L);

        String itemImageNumber = entity.getItemImageNumber();
        if (itemImageNumber != null) {
            stmt.bindString(14, itemImageNumber);
        }

        String dutyLog = entity.getDutyLog();
        if (dutyLog != null) {
            stmt.bindString(15, dutyLog);
        }
        stmt.bindLong(16, entity.getOvertimeShow() ? 1L: 0L);
        stmt.bindLong(17, entity.getDutyShow() ? 1L: 0L);

        String problemAddUrl = entity.getProblemAddUrl();
        if (problemAddUrl != null) {
            stmt.bindString(18, problemAddUrl);
        }

        String s3Host = entity.getS3Host();
        if (s3Host != null) {
            stmt.bindString(19, s3Host);
        }
        stmt.bindLong(20, entity.getProblemAddShow() ? 1L: 0L);
        stmt.bindLong(21, entity.getGrayscale() ? 1L: 0L);
        stmt.bindLong(22, entity.getMyVersion());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, so table column k
        // is read at offset + k; a NULL "_id" yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Config2Bean readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity through the all-arguments constructor in ordinal order. Booleans
        // are decoded by comparing against zero, so a stored 1 gives true and 0 gives false. NOT
        // NULL columns are read without an isNull check, while TEXT and id columns map NULL to
        // null.
        Config2Bean entity = new Config2Bean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // posternLogin
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // customerLine
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // feedbackLine
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // consoleHost
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // backupHost
            cursor.getShort(offset + 6) != 0, // projectPlatform
            cursor.getShort(offset + 7) != 0, // devicePlatform
            cursor.getShort(offset + 8) != 0, // templatePlatform
            cursor.getShort(offset + 9) != 0, // schedulePlatform
            cursor.getShort(offset + 10) != 0, // signPlatform
            cursor.getShort(offset + 11) != 0, // feedbackPlatform
            cursor.getShort(offset + 12) != 0, // orderPlatform
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // itemImageNumber
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // dutyLog
            cursor.getShort(offset + 15) != 0, // overtimeShow
            cursor.getShort(offset + 16) != 0, // dutyShow
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // problemAddUrl
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // s3Host
            cursor.getShort(offset + 19) != 0, // problemAddShow
            cursor.getShort(offset + 20) != 0, // grayscale
            cursor.getInt(offset + 21) // myVersion
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Config2Bean entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offsets and
        // conversions as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPosternLogin(cursor.getShort(offset + 1) != 0);
        entity.setCustomerLine(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFeedbackLine(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setConsoleHost(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBackupHost(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProjectPlatform(cursor.getShort(offset + 6) != 0);
        entity.setDevicePlatform(cursor.getShort(offset + 7) != 0);
        entity.setTemplatePlatform(cursor.getShort(offset + 8) != 0);
        entity.setSchedulePlatform(cursor.getShort(offset + 9) != 0);
        entity.setSignPlatform(cursor.getShort(offset + 10) != 0);
        entity.setFeedbackPlatform(cursor.getShort(offset + 11) != 0);
        entity.setOrderPlatform(cursor.getShort(offset + 12) != 0);
        entity.setItemImageNumber(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDutyLog(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOvertimeShow(cursor.getShort(offset + 15) != 0);
        entity.setDutyShow(cursor.getShort(offset + 16) != 0);
        entity.setProblemAddUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setS3Host(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setProblemAddShow(cursor.getShort(offset + 19) != 0);
        entity.setGrayscale(cursor.getShort(offset + 20) != 0);
        entity.setMyVersion(cursor.getInt(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Config2Bean entity, long rowId) {
        // SQLite's rowid for the new row equals "_id" because that column is an INTEGER PRIMARY
        // KEY, so the returned value is the stored key; e.g. rowId 5 sets id to 5.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Config2Bean entity) {
        // Tolerates a null entity by returning a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Config2Bean entity) {
        // Needs a non-null entity, unlike getKey; an entity whose id is null counts as never
        // stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao to run UPDATE statements for this entity type.
        return true;
    }
    
}
