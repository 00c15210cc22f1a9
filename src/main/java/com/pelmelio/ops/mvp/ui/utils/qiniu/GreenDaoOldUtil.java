/*
 * Reads and deletes greenDAO entities through the DaoSession that
 * AppLifecyclesImpl.getDaoSessionOld returns, a session separate from the one GreenDaoUtil uses.
 * Every method fetches that session and the matching DAO afresh, so the class keeps no database
 * state of its own beyond the singleton. Task-scoped entities are looked up by a taskId column,
 * while the clear and delete methods take primary keys. Only getFirstLoginBeanOld and
 * getUserBeanOld guard against a null session; the other methods need it to exist.
 */
package com.pelmelio.ops.mvp.ui.utils.qiniu;

import com.pelmelio.ops.app.AppLifecyclesImpl;
import com.pelmelio.ops.greendao.dao.CheckBeanDao;
import com.pelmelio.ops.greendao.dao.CheckDeviceBeanDao;
import com.pelmelio.ops.greendao.dao.Config2BeanDao;
import com.pelmelio.ops.greendao.dao.DaoSession;
import com.pelmelio.ops.greendao.dao.FirstLoginBeanDao;
import com.pelmelio.ops.greendao.dao.TaskImageBeanDao;
import com.pelmelio.ops.greendao.dao.TaskMainBeanDao;
import com.pelmelio.ops.greendao.dao.UserBeanDao;
import com.pelmelio.ops.mvp.model.entity.CheckBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.FirstLoginBean;
import com.pelmelio.ops.mvp.model.entity.TaskImageBean;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton wrapper; obtain it through getInstance, since the constructor is private.
 */
public class GreenDaoOldUtil {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static GreenDaoOldUtil instance;

    public static GreenDaoOldUtil getInstance() {
        if (instance == null) {
            instance = new GreenDaoOldUtil();
        }
        return instance;
    }

    private GreenDaoOldUtil() {

    }

    /**
     * unique() on an unfiltered query returns null when the Config2Bean table is empty, so callers
     * must handle null.
     */
    public Config2Bean getConfigBeanOld() {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSessionOld();
        Config2BeanDao mConfigDao = daoSession.getConfig2BeanDao();
        Config2Bean config2Bean = mConfigDao.queryBuilder().unique();
        return config2Bean;
    }

    /**
     * Removes every Config2Bean row, after which getConfigBeanOld returns null.
     */
    public void configClearOld() {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSessionOld();
        Config2BeanDao mConfigDao = daoSession.getConfig2BeanDao();
        mConfigDao.deleteAll();
    }

    /**
     * Loads every TaskMainBean with no filter or ordering.
     */
    public List<TaskMainBean> getTaskMainBeanListOld() {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSessionOld();
        TaskMainBeanDao mTaskDao = daoSession.getTaskMainBeanDao();
        List<TaskMainBean> taskMainBeanList = mTaskDao
                .queryBuilder()
                .build()
                .list();
        return taskMainBeanList;
    }

    /**
     * Matches on the TaskId column, not the primary key; returns null when no CheckBean belongs to
     * that task.
     */
    public CheckBean getCheckBeanOld(long taskId) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSessionOld();
        CheckBeanDao mCheckDao = daoSession.getCheckBeanDao();
        CheckBean checkBean = mCheckDao
                .queryBuilder()
                .where(CheckBeanDao.Properties.TaskId.eq(taskId))
                .build()
                .unique();
        return checkBean;
    }

    /**
     * Sorting by Position ascending returns rows in the order addUpdateCheckDeviceBeanListOld
     * stored them, because that method writes each item's list index into Position.
     */
    public List<CheckDeviceBean> getCheckDeviceBeanListOld(long taskId) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSessionOld();
        CheckDeviceBeanDao mCheckDeviceDao = daoSession.getCheckDeviceBeanDao();
        List<CheckDeviceBean> checkDeviceBeanList = mCheckDeviceDao.queryBuilder()
                .orderAsc(CheckDeviceBeanDao.Properties.Position)
                .where(CheckDeviceBeanDao.Properties.TaskId.eq(taskId))
                .build()
                .list();
        return checkDeviceBeanList;
    }

    /**
     * Returns an empty list, not null, when the task has no images.
     */
    public List<TaskImageBean> getTaskImageAllBytaskIdOld(long taskId) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSessionOld();
        TaskImageBeanDao imageBeanDao = daoSession.getTaskImageBeanDao();
        List<TaskImageBean> list = imageBeanDao.queryBuilder()
                .where(TaskImageBeanDao.Properties.TaskId.eq(taskId))
                .build()
                .list();
        return list;
    }

    public void deleteTaskImageByIdOld(long id) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSessionOld();
        TaskImageBeanDao imageBeanDao = daoSession.getTaskImageBeanDao();
        imageBeanDao.deleteByKey(id);
    }

    /**
     * The id is the CheckBean primary key, not its TaskId; an unknown key deletes nothing.
     */
    public void CheckClearOld(long id) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSessionOld();
        CheckBeanDao mCheckDao = daoSession.getCheckBeanDao();
        mCheckDao.deleteByKey(id);
    }

    /**
     * Deletes by the bean's primary key, so bean must be non-null; the other fields of bean are
     * ignored.
     */
    public void TaskMainClearOld(TaskMainBean bean) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSessionOld();
        TaskMainBeanDao mTaskDao = daoSession.getTaskMainBeanDao();
        mTaskDao.deleteByKey(bean.getId());
    }


    /**
     * Gathers the rows to delete in pages of 20 through GreenDaoUtil.getCheckDeviceBeanList,
     * asking for pages 0 up to checkBean.getTotalPage() minus 1, then deletes each gathered id
     * from the old session's CheckDeviceBean table. For example, a total page count of 3 requests
     * pages 0, 1 and 2, at most 60 rows. A count of 0 deletes nothing.
     */
    public void TaskDeviceClearOld(long id, CheckBean checkBean) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSessionOld();
        CheckDeviceBeanDao mCheckDeviceDao = daoSession.getCheckDeviceBeanDao();

        List<CheckDeviceBean> listdev = new ArrayList<>();
        for (int i = 0; i < checkBean.getTotalPage(); i++) {
            List<CheckDeviceBean> list = GreenDaoUtil.getCheckDeviceBeanList(id, i, 20);
            listdev.addAll(list);
        }

        if (listdev.size() > 0) {
            for (int i = 0; i < listdev.size(); i++) {
                mCheckDeviceDao.deleteByKey(listdev.get(i).getId());
            }

        }
    }


    /**
     * Returns null either when the old session is absent or when no FirstLoginBean row exists.
     */
    public FirstLoginBean getFirstLoginBeanOld() {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSessionOld();
        if (daoSession == null) {
            return null;
        }
        FirstLoginBean loginBean = null;
        FirstLoginBeanDao loginDao = daoSession.getFirstLoginBeanDao();
        if (loginDao != null) {
            loginBean = loginDao.queryBuilder().unique();
        }
        return loginBean;
    }


    /**
     * Returns null when the old session is absent; otherwise returns the single UserBean row, or
     * null if the table is empty.
     */
    public UserBean getUserBeanOld() {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSessionOld();
        if (daoSession == null) {
            return null;
        }
        UserBeanDao mUserDao = daoSession.getUserBeanDao();
        UserBean userBean = mUserDao.queryBuilder().unique();
        return userBean;
    }



    /**
     * Upserts each item: it sets Position to the item's index and TaskId to taskId, then inserts
     * when no row has that Id and updates when one does. For a three-item list, positions 0, 1 and
     * 2 are written, and these set the order getCheckDeviceBeanListOld returns. The caller's
     * objects are modified in place.
     */
    public void addUpdateCheckDeviceBeanListOld(List<CheckDeviceBean> list, long taskId) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSessionOld();
        CheckDeviceBeanDao mCheckDeviceDao = daoSession.getCheckDeviceBeanDao();

        for (int i = 0; i < list.size(); i++) {
            list.get(i).setPosition(i);
            list.get(i).setTaskId(taskId);
            CheckDeviceBean checkDeviceBean = mCheckDeviceDao.queryBuilder()
                    .where(CheckDeviceBeanDao.Properties.Id.eq(list.get(i).getId()))
                    .build()
                    .unique();
            if (checkDeviceBean == null) {
                mCheckDeviceDao.insert(list.get(i));
            } else {
                mCheckDeviceDao.update(list.get(i));
            }
        }

    }


}
