/*
 * Keeps two greenDAO databases in one process-wide instance. init opens the current database per
 * user. initOld opens an older copy only for app versions up to a set code. Each close clears its
 * session's cache, closes its database and nulls both fields, so the public session fields are
 * null before opening and after closing.
 */
package com.pelmelio.ops.greendao.dao;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.pelmelio.ops.mvp.enumconstans.VersionEnum;

/**
 * 数据库的初始化与关闭
 */
public class DbManager {
    /**
     * A master and its session are set and cleared together; close reaches the database through
     * the master.
     */
    private DaoMaster mMaster;
    private DaoMaster mMasterOld;

    public DaoSession daoSession;
    public DaoSession daoSessionOld;

    private DbManager(){

    }
    /**
     * INSTANCE is built on the first getInstance call, and class initialisation makes this happen
     * only once.
     */
    private static class SingletonInstance{
        private static DbManager INSTANCE = new DbManager();
    }
    public static DbManager getInstance(){
        return SingletonInstance.INSTANCE;
    }
    /**
     * DbManager初始化
     */
    public void init(Context context,String useruuid){
        createDb(context,"huadong-db",useruuid);
    }
    /**
     * 仅在当前版本号不大于 VersionEnum.VersionCode 时打开旧数据库
     */
    public void initOld(Context context){
        int localCode = AppUtils.getAppVersionCode();
        // Example: with an enum code of 5, app versions 4 and 5 open the old database, 6 does not,
        // and daoSessionOld stays null.
        if(localCode<=VersionEnum.VersionCode.getCode()) {
            createOldDb(context, "huadong-db");
        }
    }

    /**
     * 1.创建数据库
     */
    private void createDb(Context context,String dbName,String useruuid){
        //参数二：数据库名字
        MySQLiteOpenHelper mHelper = new MySQLiteOpenHelper(new GreenDaoContext(context,useruuid), dbName, null);
        mMaster = new DaoMaster(mHelper.getWritableDb());
        daoSession = mMaster.newSession();
    }
    private void createOldDb(Context context,String dbName){
        // Same database name as createDb, but the plain context is used with no user id.
        MySQLiteOpenHelper mHelper = new MySQLiteOpenHelper(context, dbName, null);
        mMasterOld = new DaoMaster(mHelper.getWritableDb());
        daoSessionOld = mMasterOld.newSession();
    }
    public void closeOld(){
        closeOldDb();
    }
    public void close(){
        closeDb();
    }
    private void closeOldDb(){
        // Each step is null-checked, so a repeated close, or a close with nothing open, does
        // nothing.
        if (daoSessionOld != null) {
            daoSessionOld.clear();
            daoSessionOld = null;
        }
        if (mMasterOld != null) {
            mMasterOld.getDatabase().close();
            mMasterOld = null;
        }
    }
    private void closeDb(){
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
        if (mMaster != null) {
            mMaster.getDatabase().close();
            mMaster = null;
        }
    }

}
