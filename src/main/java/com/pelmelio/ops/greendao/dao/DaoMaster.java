/*
 * Ties greenDAO's database handling to the app's table DAOs. The static helpers create or drop
 * every listed table. OpenHelper creates them when Android first opens a database file at
 * SCHEMA_VERSION, and DevOpenHelper rebuilds them whenever the stored version differs. A DaoMaster
 * instance registers each DAO class, and newSession hands out DaoSession objects that share its
 * database and per-DAO configuration. Typical order: open a helper, take a writable Database, wrap
 * it in DaoMaster, then call newSession.
 */
package com.pelmelio.ops.greendao.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 70): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper; opening an existing file stored at another version, e.g. 69,
     * triggers onUpgrade(db, 69, 70).
     */
    public static final int SCHEMA_VERSION = 70;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // This list must name the same DAOs as dropAllTables and the constructor's registrations;
        // a DAO left out here gets no table on a fresh database.
        SafetyNoticeBeanDao.createTable(db, ifNotExists);
        AddressBeanDao.createTable(db, ifNotExists);
        BlueToothMainBeanDao.createTable(db, ifNotExists);
        CheckBeanDao.createTable(db, ifNotExists);
        CheckDeviceBeanDao.createTable(db, ifNotExists);
        CheckDeviceItemsBeanDao.createTable(db, ifNotExists);
        CheckDeviceItemsOptionsBeanDao.createTable(db, ifNotExists);
        Config2BeanDao.createTable(db, ifNotExists);
        Engineer2BeanDao.createTable(db, ifNotExists);
        FirstLoginBeanDao.createTable(db, ifNotExists);
        MessageBeanDao.createTable(db, ifNotExists);
        ProjectBeanDao.createTable(db, ifNotExists);
        PushRegidBeanDao.createTable(db, ifNotExists);
        ServiceTimeBeanDao.createTable(db, ifNotExists);
        SystemMainBeanDao.createTable(db, ifNotExists);
        TaskHistoryBeanDao.createTable(db, ifNotExists);
        TaskImageBeanDao.createTable(db, ifNotExists);
        TaskMainBeanDao.createTable(db, ifNotExists);
        TaskReportsDao.createTable(db, ifNotExists);
        UserBeanDao.createTable(db, ifNotExists);
        WebPageBeanDao.createTable(db, ifNotExists);
        CatBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, tables that were never created are skipped instead of raising an
        // error.
        SafetyNoticeBeanDao.dropTable(db, ifExists);
        AddressBeanDao.dropTable(db, ifExists);
        BlueToothMainBeanDao.dropTable(db, ifExists);
        CheckBeanDao.dropTable(db, ifExists);
        CheckDeviceBeanDao.dropTable(db, ifExists);
        CheckDeviceItemsBeanDao.dropTable(db, ifExists);
        CheckDeviceItemsOptionsBeanDao.dropTable(db, ifExists);
        Config2BeanDao.dropTable(db, ifExists);
        Engineer2BeanDao.dropTable(db, ifExists);
        FirstLoginBeanDao.dropTable(db, ifExists);
        MessageBeanDao.dropTable(db, ifExists);
        ProjectBeanDao.dropTable(db, ifExists);
        PushRegidBeanDao.dropTable(db, ifExists);
        ServiceTimeBeanDao.dropTable(db, ifExists);
        SystemMainBeanDao.dropTable(db, ifExists);
        TaskHistoryBeanDao.dropTable(db, ifExists);
        TaskImageBeanDao.dropTable(db, ifExists);
        TaskMainBeanDao.dropTable(db, ifExists);
        TaskReportsDao.dropTable(db, ifExists);
        UserBeanDao.dropTable(db, ifExists);
        WebPageBeanDao.dropTable(db, ifExists);
        CatBeanDao.dropTable(db, ifExists);
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Version changes in either direction after creation arrive here with the old and new
         * numbers.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every table is dropped with IF EXISTS, then onCreate rebuilds them empty, so all
            // stored rows, including any saved Config2Bean row, are gone after the upgrade.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Fixes the schema version and the create step; subclasses decide what an upgrade does.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only for a database file with no stored version yet, so the tables are
            // expected not to exist and ifNotExists is false.
            createAllTables(db, false);
        }
    }

    /** Creates a new DAO master in dev mode. */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, running onCreate or DevOpenHelper's
        // drop-and-recreate as needed before the session is built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster devMaster = new DaoMaster(db);
        return devMaster.newSession();
    }

    /**
     * Wraps Android's SQLiteDatabase in greenDAO's StandardDatabase so both constructors share one
     * path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // registerDaoClass builds a DaoConfig for each DAO into daoConfigMap, which every new
        // session receives; a DAO not registered here cannot be reached through a DaoSession.
        super(db, SCHEMA_VERSION);
        registerDaoClass(SafetyNoticeBeanDao.class);
        registerDaoClass(AddressBeanDao.class);
        registerDaoClass(BlueToothMainBeanDao.class);
        registerDaoClass(CheckBeanDao.class);
        registerDaoClass(CheckDeviceBeanDao.class);
        registerDaoClass(CheckDeviceItemsBeanDao.class);
        registerDaoClass(CheckDeviceItemsOptionsBeanDao.class);
        registerDaoClass(Config2BeanDao.class);
        registerDaoClass(Engineer2BeanDao.class);
        registerDaoClass(FirstLoginBeanDao.class);
        registerDaoClass(MessageBeanDao.class);
        registerDaoClass(ProjectBeanDao.class);
        registerDaoClass(PushRegidBeanDao.class);
        registerDaoClass(ServiceTimeBeanDao.class);
        registerDaoClass(SystemMainBeanDao.class);
        registerDaoClass(TaskHistoryBeanDao.class);
        registerDaoClass(TaskImageBeanDao.class);
        registerDaoClass(TaskMainBeanDao.class);
        registerDaoClass(TaskReportsDao.class);
        registerDaoClass(UserBeanDao.class);
        registerDaoClass(WebPageBeanDao.class);
        registerDaoClass(CatBeanDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // The Session identity scope makes loads of the same key within one session return the
        // same cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the identity scope, e.g. IdentityScopeType.None to turn off that
        // per-session caching.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
