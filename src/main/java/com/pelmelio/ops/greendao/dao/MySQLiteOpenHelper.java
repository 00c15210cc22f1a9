/*
 * Opens the app's greenDAO database and handles schema version changes by migrating data rather
 * than discarding it. On upgrade it hands MigrationHelper a listener that routes table drop and
 * create requests to DaoMaster. It also passes the DAO classes whose tables should have their rows
 * carried across.
 */
package com.pelmelio.ops.greendao.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app's database; a schema upgrade keeps the stored rows (MigrationHelper copies them
 * into the new tables) instead of dropping every table as DaoMaster.DevOpenHelper does.
 */
public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * oldVersion and newVersion are not consulted, so every upgrade step runs the same migration
     * against the current schema.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // A DAO missing from the class list below still has its table dropped and recreated
        // through this listener, but its old rows are not carried over, so each new DAO must be
        // added to the list.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
                    @Override
                    public void onCreateAllTables(Database db, boolean ifNotExists) {
                        DaoMaster.createAllTables(db, ifNotExists);
                    }

                    @Override
                    public void onDropAllTables(Database db, boolean ifExists) {
                        DaoMaster.dropAllTables(db, ifExists);
                    }
                },
                SafetyNoticeBeanDao.class,
                AddressBeanDao.class,
                BlueToothMainBeanDao.class,
                CheckBeanDao.class,
                CheckDeviceBeanDao.class,
                CheckDeviceItemsBeanDao.class,
                CheckDeviceItemsOptionsBeanDao.class,
                Config2BeanDao.class,
                Engineer2BeanDao.class,
                FirstLoginBeanDao.class,
                MessageBeanDao.class,
                ProjectBeanDao.class,
                PushRegidBeanDao.class,
                ServiceTimeBeanDao.class,
                SystemMainBeanDao.class,
                TaskHistoryBeanDao.class,
                TaskImageBeanDao.class,
                TaskMainBeanDao.class,
                TaskReportsDao.class,
                UserBeanDao.class,
                WebPageBeanDao.class,
                CatBeanDao.class);
    }
}
