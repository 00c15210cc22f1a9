/*
 * Stores, reads and removes the app's local database records through the greenDAO session that
 * AppLifecyclesImpl.getDaoSession() hands out, one group of static methods per entity table. Every
 * method fetches that session afresh and returns null, or does nothing, when it is not available,
 * so callers must handle null results. Save methods share one upsert pattern: look the row up by a
 * chosen property, insert when nothing matches, otherwise update. Reads either filter by task,
 * item, project or id, or expect a single-row table and use unique(). All calls run synchronously
 * on the caller's thread.
 */
package com.pelmelio.ops.mvp.ui.utils;

import com.pelmelio.ops.app.AppLifecyclesImpl;
import com.pelmelio.ops.greendao.dao.BlueToothMainBeanDao;
import com.pelmelio.ops.greendao.dao.CheckBeanDao;
import com.pelmelio.ops.greendao.dao.CheckDeviceBeanDao;
import com.pelmelio.ops.greendao.dao.CheckDeviceItemsOptionsBeanDao;
import com.pelmelio.ops.greendao.dao.Config2BeanDao;
import com.pelmelio.ops.greendao.dao.DaoSession;
import com.pelmelio.ops.greendao.dao.Engineer2BeanDao;
import com.pelmelio.ops.greendao.dao.FirstLoginBeanDao;
import com.pelmelio.ops.greendao.dao.MessageBeanDao;
import com.pelmelio.ops.greendao.dao.ProjectBeanDao;
import com.pelmelio.ops.greendao.dao.PushRegidBeanDao;
import com.pelmelio.ops.greendao.dao.ServiceTimeBeanDao;
import com.pelmelio.ops.greendao.dao.SystemMainBeanDao;
import com.pelmelio.ops.greendao.dao.TaskImageBeanDao;
import com.pelmelio.ops.greendao.dao.TaskMainBeanDao;
import com.pelmelio.ops.greendao.dao.UserBeanDao;
import com.pelmelio.ops.greendao.dao.WebPageBeanDao;
import com.pelmelio.ops.mvp.model.entity.BlueToothMainBean;
import com.pelmelio.ops.mvp.model.entity.CheckBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsOptionsBean;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.Engineer2Bean;
import com.pelmelio.ops.mvp.model.entity.FirstLoginBean;
import com.pelmelio.ops.mvp.model.entity.MessageBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.PushRegidBean;
import com.pelmelio.ops.mvp.model.entity.ServiceTimeBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;
import com.pelmelio.ops.mvp.model.entity.TaskImageBean;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WebPageBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Holds no state; every working member is static, so the instance from getInstance() is not needed
 * to use them.
 */
public class GreenDaoUtil {

    /**
     * Lazy holder: the JVM creates INSTANCE only when getInstance() first touches this nested
     * class, and class initialization makes that creation happen once even across threads.
     */
    private static class SingletonInstance {
        private static GreenDaoUtil INSTANCE = new GreenDaoUtil();
    }

    public static GreenDaoUtil getInstance() {
        return SingletonInstance.INSTANCE;
    }


    /**
     * Private so the holder's INSTANCE is the only object ever built here.
     */
    private GreenDaoUtil() {

    }

    /**
     * Reads the single first-login row; unique() returns null on an empty table and throws a
     * greenDAO DaoException if more than one row exists, so the table must hold at most one.
     */
    public static FirstLoginBean getFirstLoginBean() {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }
        FirstLoginBeanDao loginDao = daoSession.getFirstLoginBeanDao();
        FirstLoginBean loginBean = null;
        // This is the only getter that also guards against a null DAO; the others call their DAO
        // directly.
        if (loginDao != null) {
            loginBean = loginDao.queryBuilder().unique();
        }
        return loginBean;
    }

    /**
     * Upsert keyed on the bean's Id; bean must not be null, since getId() is called before any
     * check.
     */
    public static void addUpdateFirstLogin(FirstLoginBean bean) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        FirstLoginBeanDao loginDao = daoSession.getFirstLoginBeanDao();
        FirstLoginBean firstLoginBean = loginDao.queryBuilder().where(FirstLoginBeanDao.Properties.Id.eq(bean.getId())).build().unique();
        if (firstLoginBean == null) {
            loginDao.insert(bean);
        } else {
            loginDao.update(bean);
        }
    }

    /**
     * Same single-row rule as getFirstLoginBean: the unfiltered unique() throws if the user table
     * has two or more rows.
     */
    public static UserBean getUserBean() {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }
        UserBeanDao mUserDao = daoSession.getUserBeanDao();
        UserBean userBean = mUserDao.queryBuilder().unique();
        return userBean;
    }

    /**
     * Matches an existing user by Uuid rather than by any other id, so two beans with the same
     * Uuid lead to an update, not a second row.
     */
    public static void addUpdateUser(UserBean bean) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        UserBeanDao mUserDao = daoSession.getUserBeanDao();
        UserBean userBean = mUserDao.queryBuilder().where(UserBeanDao.Properties.Uuid.eq(bean.getUuid())).build().unique();
        if (userBean == null) {
            mUserDao.insert(bean);
        } else {
            mUserDao.update(bean);
        }
    }

    /**
     * Deletes every user row, after which getUserBean returns null.
     */
    public static void UserClear() {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        UserBeanDao mUserDao = daoSession.getUserBeanDao();
        mUserDao.deleteAll();
    }

    /**
     * Returns images for the task whose Type is 1 and IsDelete is 0; the result list is empty, not
     * null, when nothing matches, and null only when the session is missing.
     */
    public static List<TaskImageBean> getTaskImageBytaskId(long taskId) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }
        TaskImageBeanDao imageBeanDao = daoSession.getTaskImageBeanDao();

        List<TaskImageBean> list = imageBeanDao.queryBuilder().where(TaskImageBeanDao.Properties.TaskId.eq(taskId),
                TaskImageBeanDao.Properties.Type.eq(1),TaskImageBeanDao.Properties.IsDelete.eq(0)).build().list();
        return list;
    }

    /**
     * No Type or IsDelete filter: returns every image row for the task, including ones flagged
     * deleted.
     */
    public static List<TaskImageBean> getTaskImageAllBytaskId(long taskId) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }
        TaskImageBeanDao imageBeanDao = daoSession.getTaskImageBeanDao();
        List<TaskImageBean> list = imageBeanDao.queryBuilder().where(TaskImageBeanDao.Properties.TaskId.eq(taskId)).build().list();

        return list;
    }

    /**
     * Same as getTaskImageBytaskId but for Type 2 instead of Type 1.
     */
    public static List<TaskImageBean> getTaskCheckItemImageAllBytaskId(long taskId) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }
        TaskImageBeanDao imageBeanDao = daoSession.getTaskImageBeanDao();
        List<TaskImageBean> list = imageBeanDao.queryBuilder().where(TaskImageBeanDao.Properties.TaskId.eq(taskId),TaskImageBeanDao.Properties.IsDelete.eq(0),
                TaskImageBeanDao.Properties.Type.eq(2)).build().list();

        return list;
    }

    /**
     * Selects rows with Online 0 and a Type other than 0 or 3; for example Types 1 and 2 pass, and
     * IsDelete is not checked, so flagged-deleted rows are included.
     */
    public static List<TaskImageBean> getTaskImageToQiNiuBytaskId(long taskId) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }
        TaskImageBeanDao imageBeanDao = daoSession.getTaskImageBeanDao();

        List<TaskImageBean> list = imageBeanDao.queryBuilder().where(TaskImageBeanDao.Properties.TaskId.eq(taskId),
                TaskImageBeanDao.Properties.Online.eq(0),TaskImageBeanDao.Properties.Type.notEq(0),TaskImageBeanDao.Properties.Type.notEq(3)).build().list();
        return list;
    }

    /**
     * Selects rows with Online 1 that are flagged IsDelete 1, without filtering on Type.
     */
    public static List<TaskImageBean> getTaskImageDeleteToQiNiuBytaskId(long taskId) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }
        TaskImageBeanDao imageBeanDao = daoSession.getTaskImageBeanDao();

        List<TaskImageBean> list = imageBeanDao.queryBuilder().where(TaskImageBeanDao.Properties.TaskId.eq(taskId),
                TaskImageBeanDao.Properties.Online.eq(1),TaskImageBeanDao.Properties.IsDelete.eq(1)).build().list();
        return list;
    }

    /**
     * Type 0 rows for the task, regardless of Online or IsDelete; clearTaskSignature deletes
     * exactly this set.
     */
    public static List<TaskImageBean> getTaskSignatureBytaskId(long taskId) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }
        TaskImageBeanDao imageBeanDao = daoSession.getTaskImageBeanDao();

        List<TaskImageBean> list = imageBeanDao.queryBuilder().where(TaskImageBeanDao.Properties.TaskId.eq(taskId),TaskImageBeanDao.Properties.Type.eq(0)).build().list();
        return list;
    }

    /**
     * Type 3 rows for the task, regardless of Online or IsDelete.
     */
    public static List<TaskImageBean> getTaskCheckBytaskId(long taskId) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }
        TaskImageBeanDao imageBeanDao = daoSession.getTaskImageBeanDao();

        List<TaskImageBean> list = imageBeanDao.queryBuilder().where(TaskImageBeanDao.Properties.TaskId.eq(taskId),TaskImageBeanDao.Properties.Type.eq(3)).build().list();
        return list;
    }

    /**
     * Filters by ItemId instead of TaskId and keeps only IsDelete 0 rows of any Type.
     */
    public static List<TaskImageBean> getTaskImageByitemId(long itemId) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }
        TaskImageBeanDao imageBeanDao = daoSession.getTaskImageBeanDao();
        List<TaskImageBean> list = imageBeanDao.queryBuilder().where(TaskImageBeanDao.Properties.ItemId.eq(itemId),TaskImageBeanDao.Properties.IsDelete.eq(0)).build().list();

        return list;
    }

    /**
     * Upsert keyed on MId; a null MId is looked up as 0, so a bean without MId is inserted unless
     * a row with MId 0 already exists.
     */
    public static void addUpdateTaskImage(TaskImageBean bean) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        TaskImageBeanDao imageBeanDao = daoSession.getTaskImageBeanDao();
        // unique() throws if more than one row shares the looked-up MId.
        TaskImageBean newBean = imageBeanDao.queryBuilder().where(TaskImageBeanDao.Properties.MId.eq(bean.getMId()==null ? 0 : bean.getMId())).build().unique();
        if (newBean==null){
            imageBeanDao.insert(bean);
        }else{
            imageBeanDao.update(bean);
        }
    }

    /**
     * Removes one image row by primary key; a key with no row is simply nothing to delete.
     */
    public static void deleteTaskImageById(long id) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        TaskImageBeanDao imageBeanDao = daoSession.getTaskImageBeanDao();
        imageBeanDao.deleteByKey(id);
    }

    /**
     * Empties the whole image table for all tasks; has the same effect as clearTaskImage.
     */
    public static void deleteTaskImageAll() {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        TaskImageBeanDao imageBeanDao = daoSession.getTaskImageBeanDao();
        imageBeanDao.deleteAll();
    }

    /**
     * Collects the task's Type 0 rows first, then deletes each one using its MId as the primary
     * key, one delete per row.
     */
    public static void clearTaskSignature(long taskId) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        TaskImageBeanDao imageBeanDao = daoSession.getTaskImageBeanDao();
        List<TaskImageBean> list = imageBeanDao.queryBuilder().where(TaskImageBeanDao.Properties.TaskId.eq(taskId),TaskImageBeanDao.Properties.Type.eq(0)).build().list();
        for (TaskImageBean item : list
        ) {
            imageBeanDao.deleteByKey(item.getMId());
        }
    }

    /**
     * Removes every image row for every task, same as deleteTaskImageAll.
     */
    public static void clearTaskImage() {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        TaskImageBeanDao imageBeanDao = daoSession.getTaskImageBeanDao();
        imageBeanDao.deleteAll();
    }

    /**
     * Single-row config read: null when empty, DaoException when more than one row is stored.
     */
    public static Config2Bean getConfigBean() {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }
        Config2BeanDao mConfigDao = daoSession.getConfig2BeanDao();
        Config2Bean config2Bean = mConfigDao.queryBuilder().unique();
        return config2Bean;
    }

    /**
     * Upsert keyed on the config bean's Id.
     */
    public static void addUpdateConfig(Config2Bean bean) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        Config2BeanDao mConfigDao = daoSession.getConfig2BeanDao();
        Config2Bean config2Bean = mConfigDao.queryBuilder().where(Config2BeanDao.Properties.Id.eq(bean.getId())).build().unique();
        if (config2Bean == null) {
            mConfigDao.insert(bean);
        } else {
            mConfigDao.update(bean);
        }
    }

    /**
     * Deletes all config rows, so getConfigBean returns null afterwards.
     */
    public static void ConfigClear() {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        Config2BeanDao mConfigDao = daoSession.getConfig2BeanDao();
        mConfigDao.deleteAll();
    }

    /**
     * Single-row read with the same unique() rule as the other unfiltered getters.
     */
    public static ServiceTimeBean getServiceTimeBean() {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }
        ServiceTimeBeanDao mTimeBeanDao = daoSession.getServiceTimeBeanDao();
        ServiceTimeBean serviceTimeBean = mTimeBeanDao.queryBuilder().unique();
        return serviceTimeBean;
    }

    /**
     * Upsert keyed on the bean's Id.
     */
    public static void addUpdateTime(ServiceTimeBean bean) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        ServiceTimeBeanDao mTimeBeanDao = daoSession.getServiceTimeBeanDao();
        ServiceTimeBean serviceTimeBean = mTimeBeanDao.queryBuilder().where(ServiceTimeBeanDao.Properties.Id.eq(bean.getId())).build().unique();
        if (serviceTimeBean == null) {
            mTimeBeanDao.insert(bean);
        } else {
            mTimeBeanDao.update(bean);
        }
    }

    /**
     * Deletes every ServiceTimeBean row.
     */
    public static void TimeClear() {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        ServiceTimeBeanDao mTimeBeanDao = daoSession.getServiceTimeBeanDao();
        mTimeBeanDao.deleteAll();
    }

    /**
     * Looks the check up by TaskId, so at most one CheckBean per task may exist or unique()
     * throws.
     */
    public static CheckBean getCheckBean(long taskId) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }
        CheckBeanDao mCheckDao = daoSession.getCheckBeanDao();
        CheckBean checkBean = mCheckDao.queryBuilder().where(CheckBeanDao.Properties.TaskId.eq(taskId)).build().unique();
        return checkBean;
    }

    /**
     * Upsert keyed on TaskId, matching how getCheckBean reads it, so saving a second bean for the
     * same task updates rather than adds.
     */
    public static void addUpdateCheck(CheckBean bean) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        CheckBeanDao mCheckDao = daoSession.getCheckBeanDao();
        CheckBean checkBean = mCheckDao.queryBuilder().where(CheckBeanDao.Properties.TaskId.eq(bean.getTaskId())).build().unique();
        if (checkBean == null) {
            mCheckDao.insert(bean);
        } else {
            mCheckDao.update(bean);
        }
    }

    /**
     * Fetches one device by Id alone, without the TaskId filter that getCheckDeviceList adds.
     */
    public static CheckDeviceBean getCheckDevice(long id){
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }
        CheckDeviceBeanDao mCheckDeviceDao = daoSession.getCheckDeviceBeanDao();
        CheckDeviceBean mCheckDeviceBean = mCheckDeviceDao.queryBuilder().where(CheckDeviceBeanDao.Properties.Id.eq(id)).build().unique();
        return mCheckDeviceBean;
    }

    /**
     * Deletes a CheckBean by primary key, whereas getCheckBean and addUpdateCheck find rows by
     * TaskId; callers pass the key here, not a task id unless they are equal.
     */
    public static void CheckClear(long id) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        CheckBeanDao mCheckDao = daoSession.getCheckBeanDao();
        mCheckDao.deleteByKey(id);
    }

    /**
     * Returns all engineers whose ProjectId equals pid, empty when none.
     */
    public static List<Engineer2Bean> getEngineerList(long pid) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }
        Engineer2BeanDao engineer2BeanDao = daoSession.getEngineer2BeanDao();
        List<Engineer2Bean> engineer2BeanList = engineer2BeanDao.queryBuilder().where(Engineer2BeanDao.Properties.ProjectId.eq(pid)).build().list();

        return engineer2BeanList;
    }

    /**
     * Upsert keyed on the engineer's Id.
     */
    public static void addUpdateEngineer(Engineer2Bean bean) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }

        Engineer2BeanDao engineer2BeanDao = daoSession.getEngineer2BeanDao();
        Engineer2Bean engineer2Bean = engineer2BeanDao.queryBuilder().where(Engineer2BeanDao.Properties.Id.eq(bean.getId())).build().unique();
        if (engineer2Bean == null) {
            engineer2BeanDao.insert(bean);
        } else {
            engineer2BeanDao.update(bean);
        }


    }

    /**
     * All task rows with no ordering, so the order is whatever the database returns.
     */
    public static List<TaskMainBean> getTaskMainBeanList() {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }

        TaskMainBeanDao mTaskDao = daoSession.getTaskMainBeanDao();
        List<TaskMainBean> taskMainBeanList = mTaskDao.queryBuilder().build().list();

        return taskMainBeanList;
    }

    /**
     * Looks up a task by its Id; null when absent.
     */
    public static TaskMainBean getItemTaskMainBean(long taskId) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }
        TaskMainBeanDao mTaskDao = daoSession.getTaskMainBeanDao();
        TaskMainBean taskMainBean = mTaskDao.queryBuilder().where(TaskMainBeanDao.Properties.Id.eq(taskId)).build().unique();
        return taskMainBean;
    }

    /**
     * Upsert keyed on the task bean's Id.
     */
    public static void addUpdateTaskMain(TaskMainBean bean) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        TaskMainBeanDao mTaskDao = daoSession.getTaskMainBeanDao();
        TaskMainBean taskMainBean = mTaskDao.queryBuilder().where(TaskMainBeanDao.Properties.Id.eq(bean.getId())).build().unique();
        if (taskMainBean == null) {
            mTaskDao.insert(bean);
        } else {
            mTaskDao.update(bean);
        }
    }

    /**
     * Deletes the row whose key equals the bean's Id; bean must not be null.
     */
    public static void TaskMainClear(TaskMainBean bean) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        TaskMainBeanDao mTaskDao = daoSession.getTaskMainBeanDao();
        mTaskDao.deleteByKey(bean.getId());
    }

    /**
     * Deletes the single engineer whose key is the bean's Id; it does not remove all engineers of
     * a project.
     */
    public static void delEngineerByPid(Engineer2Bean bean) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        Engineer2BeanDao engineer2BeanDao = daoSession.getEngineer2BeanDao();
        engineer2BeanDao.deleteByKey(bean.getId());
    }

    /**
     * All messages sorted by CreatedAt descending, so the highest CreatedAt value comes first.
     */
    public static List<MessageBean> getmessageBeanList() {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }

        MessageBeanDao mMessageDao = daoSession.getMessageBeanDao();
        List<MessageBean> messageBeanList = mMessageDao.queryBuilder().orderDesc(MessageBeanDao.Properties.CreatedAt).build().list();

        return messageBeanList;
    }

    /**
     * Upsert keyed on the message's Id.
     */
    public static void addUpdateMessage(MessageBean bean) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }

        MessageBeanDao mMessageDao = daoSession.getMessageBeanDao();
        MessageBean messageBean = mMessageDao.queryBuilder().where(MessageBeanDao.Properties.Id.eq(bean.getId())).build().unique();
        if (messageBean == null) {
            mMessageDao.insert(bean);
        } else {
            mMessageDao.update(bean);
        }
    }

    /**
     * Deletes one message by primary key.
     */
    public static void messageClear(long id) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        MessageBeanDao mMessageDao = daoSession.getMessageBeanDao();
        mMessageDao.deleteByKey(id);
    }

    /**
     * Deletes every stored message.
     */
    public static void messageClearAll() {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        MessageBeanDao mMessageDao = daoSession.getMessageBeanDao();
        mMessageDao.deleteAll();
    }

    /**
     * All Bluetooth rows sorted by CreatedAt descending.
     */
    public static List<BlueToothMainBean> getBuleToothList() {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }

        BlueToothMainBeanDao mToothDao = daoSession.getBlueToothMainBeanDao();
        List<BlueToothMainBean> mToothList = mToothDao.queryBuilder().orderDesc(BlueToothMainBeanDao.Properties.CreatedAt).build().list();

        return mToothList;
    }

    /**
     * The order call may come before where in greenDAO's builder; the query still filters by
     * ProjectId and then sorts by CreatedAt descending.
     */
    public static List<BlueToothMainBean> getBuleToothProList(long pId) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }

        BlueToothMainBeanDao mToothDao = daoSession.getBlueToothMainBeanDao();
        List<BlueToothMainBean> mToothList = mToothDao.queryBuilder().orderDesc(BlueToothMainBeanDao.Properties.CreatedAt)
                .where(BlueToothMainBeanDao.Properties.ProjectId.eq(pId)).build().list();

        return mToothList;
    }

    /**
     * Upsert keyed on the Bluetooth bean's Id.
     */
    public static void addUpdateBlueTooth(BlueToothMainBean bean) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }

        BlueToothMainBeanDao mToothDao = daoSession.getBlueToothMainBeanDao();
        BlueToothMainBean toothBean = mToothDao.queryBuilder().where(BlueToothMainBeanDao.Properties.Id.eq(bean.getId())).build().unique();
        if (toothBean == null) {
            mToothDao.insert(bean);
        } else {
            mToothDao.update(bean);
        }
    }

    /**
     * Deletes one Bluetooth row by primary key.
     */
    public static void ClearBlueTooth(long id) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        BlueToothMainBeanDao mToothDao = daoSession.getBlueToothMainBeanDao();
        mToothDao.deleteByKey(id);
    }

    /**
     * Deletes every Bluetooth row.
     */
    public static void ClearBlueToothAll() {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        BlueToothMainBeanDao mToothDao = daoSession.getBlueToothMainBeanDao();
        mToothDao.deleteAll();
    }

    /**
     * Returns one page of a task's devices sorted by Position ascending; page is zero-based, e.g.
     * page 2 and size 20 skip 40 rows and return rows 41 to 60, or fewer at the end.
     */
    public static List<CheckDeviceBean> getCheckDeviceBeanList(long taskId, int page, int size) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }

        CheckDeviceBeanDao mCheckDeviceDao = daoSession.getCheckDeviceBeanDao();
        // greenDAO requires a limit whenever an offset is set, so both are applied together; page
        // * size is int arithmetic and wraps for very large values.
        List<CheckDeviceBean> checkDeviceBeanList = mCheckDeviceDao.queryBuilder().orderAsc(CheckDeviceBeanDao.Properties.Position)
                .offset(page * size).limit(size)
                .where(CheckDeviceBeanDao.Properties.TaskId.eq(taskId)).build().list();

        return checkDeviceBeanList;
    }

    /**
     * Unpaged list of the task's devices, sorted by Position, that drops rows whose
     * DeviceChangeType is 0 or 1; e.g. a row with type 2 is kept.
     */
    public static List<CheckDeviceBean> getCheckDeviceBeanList2(long taskId) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }

        CheckDeviceBeanDao mCheckDeviceDao = daoSession.getCheckDeviceBeanDao();
        List<CheckDeviceBean> checkDeviceBeanList = mCheckDeviceDao.queryBuilder().orderAsc(CheckDeviceBeanDao.Properties.Position)
                .where(CheckDeviceBeanDao.Properties.TaskId.eq(taskId),CheckDeviceBeanDao.Properties.DeviceChangeType.notEq(0),
                        CheckDeviceBeanDao.Properties.DeviceChangeType.notEq(1)).build().list();

        return checkDeviceBeanList;
    }

    /**
     * Returns the task's devices whose ParentId equals deviceId, with no sort order.
     */
    public static List<CheckDeviceBean> getCheckDeviceChildList(long taskId,long deviceId) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }

        CheckDeviceBeanDao mCheckDeviceDao = daoSession.getCheckDeviceBeanDao();
        List<CheckDeviceBean> checkDeviceChildList = mCheckDeviceDao.queryBuilder()
                .where(CheckDeviceBeanDao.Properties.TaskId.eq(taskId),CheckDeviceBeanDao.Properties.ParentId.eq(deviceId)).build().list();

        return checkDeviceChildList;
    }

    /**
     * Returns a single device matching both TaskId and Id, or null, despite the List in its name.
     */
    public static CheckDeviceBean getCheckDeviceList(long taskId,long deviceId) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }

        CheckDeviceBeanDao mCheckDeviceDao = daoSession.getCheckDeviceBeanDao();
        CheckDeviceBean deviceBean = mCheckDeviceDao.queryBuilder()
                .where(CheckDeviceBeanDao.Properties.TaskId.eq(taskId),CheckDeviceBeanDao.Properties.Id.eq(deviceId)).build().unique();

        return deviceBean;
    }


    /**
     * Saves a whole list in order, overwriting each bean's Position with its list index and its
     * TaskId with taskId, so the caller's objects are changed too; an empty list does nothing and
     * a null list throws.
     */
    public static void addUpdateCheckDeviceBeanList(List<CheckDeviceBean> list, long taskId) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        CheckDeviceBeanDao mCheckDeviceDao = daoSession.getCheckDeviceBeanDao();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setPosition(i);
            list.get(i).setTaskId(taskId);
            // One lookup per element keyed on Id decides insert or update, giving one query plus
            // one write per bean.
            CheckDeviceBean checkDeviceBean = mCheckDeviceDao.queryBuilder().where(CheckDeviceBeanDao.Properties.Id.eq(list.get(i).getId())).build().unique();
            if (checkDeviceBean == null) {
                mCheckDeviceDao.insert(list.get(i));
            } else {
                mCheckDeviceDao.update(list.get(i));
            }
        }
    }

    /**
     * Same position and TaskId assignment as addUpdateCheckDeviceBeanList, but beans whose Id
     * already exists are left untouched in the database, so only new rows are written.
     */
    public static void addCheckDeviceBeanList(List<CheckDeviceBean> list, long taskId) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        CheckDeviceBeanDao mCheckDeviceDao = daoSession.getCheckDeviceBeanDao();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setPosition(i);
            list.get(i).setTaskId(taskId);
            CheckDeviceBean checkDeviceBean = mCheckDeviceDao.queryBuilder().where(CheckDeviceBeanDao.Properties.Id.eq(list.get(i).getId())).build().unique();
            if (checkDeviceBean == null) {
                mCheckDeviceDao.insert(list.get(i));
            }
        }
    }

    /**
     * Upsert keyed on the device's Id; Position and TaskId are stored as the caller set them.
     */
    public static void addUpdateCheckDevice(CheckDeviceBean bean) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        CheckDeviceBeanDao mCheckDeviceDao = daoSession.getCheckDeviceBeanDao();
        CheckDeviceBean checkDeviceBean = mCheckDeviceDao.queryBuilder().where(CheckDeviceBeanDao.Properties.Id.eq(bean.getId())).build().unique();
        if (checkDeviceBean == null) {
            mCheckDeviceDao.insert(bean);
        } else {
            mCheckDeviceDao.update(bean);
        }
    }

    /**
     * Deletes a task's devices by first gathering pages of 20 from getCheckDeviceBeanList for
     * pages 0 up to checkBean.getTotalPage() minus one, then deleting each by Id.
     */
    public static void TaskDeviceClear(long id,CheckBean checkBean) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        CheckDeviceBeanDao mCheckDeviceDao = daoSession.getCheckDeviceBeanDao();
        List<CheckDeviceBean> listdev = new ArrayList<CheckDeviceBean>();
        // Example: a total page count of 3 reads offsets 0, 20 and 40, so at most 60 devices are
        // collected; rows past that are not reached. A count of 0 collects nothing.
        for (int i=0; i<checkBean.getTotalPage(); i++) {
            listdev.addAll(getCheckDeviceBeanList(id,i,20));
        }

        // All pages are read before any delete, so removing rows does not shift the offsets of
        // pages still to be read.
        if (listdev.size() > 0) {
            for (int i=0; i<listdev.size(); i++) {
                mCheckDeviceDao.deleteByKey(listdev.get(i).getId());
            }
        }
    }

    /**
     * All projects sorted by Offline ascending, so lower Offline values come first; list() here
     * skips an explicit build().
     */
    public static List<ProjectBean> getProjectBeanList() {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }

        ProjectBeanDao mProjectDao = daoSession.getProjectBeanDao();
        List<ProjectBean> projectBeansList = mProjectDao.queryBuilder().orderAsc(ProjectBeanDao.Properties.Offline).list();

        return projectBeansList;
    }

    /**
     * Searches Name or PinYin with a LIKE on the text wrapped in % signs; any % or _ inside name
     * also acts as a wildcard, and a null name is concatenated as the text null.
     */
    public static List<ProjectBean> getProjectBeanLikeList(String name,int isShowOffline) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }

        ProjectBeanDao mProjectDao = daoSession.getProjectBeanDao();
        // Raw QueryBuilder so qb.or can combine the two LIKE conditions as one argument to where.
        QueryBuilder qb = mProjectDao.queryBuilder();
        List<ProjectBean> projectBeansList;
        // When isShowOffline is 0, rows with Offline equal to 1 are excluded; any other value
        // returns matches whatever their Offline value.
        if (isShowOffline==0) {
            projectBeansList = qb.where(ProjectBeanDao.Properties.Offline.notEq(1), qb.or(ProjectBeanDao.Properties.Name.like("%" + name + "%"),
                    ProjectBeanDao.Properties.PinYin.like("%" + name + "%")))
                    .orderAsc(ProjectBeanDao.Properties.Offline).list();
        } else {
            projectBeansList = qb.where(qb.or(ProjectBeanDao.Properties.Name.like("%" + name + "%"),
                    ProjectBeanDao.Properties.PinYin.like("%" + name + "%")))
                    .orderAsc(ProjectBeanDao.Properties.Offline).list();
        }



        return projectBeansList;
    }

    /**
     * Looks up one project by Id; null when absent.
     */
    public static ProjectBean getProjectBean(long id) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }
        ProjectBeanDao mProjectDao = daoSession.getProjectBeanDao();
        ProjectBean projectBean = mProjectDao.queryBuilder().where(ProjectBeanDao.Properties.Id.eq(id)).build().unique();
        return projectBean;
    }

    /**
     * Fills PinYin from the bean's Name through PinYinUtil before saving, which keeps the PinYin
     * column that getProjectBeanLikeList searches in step with Name.
     */
    public static void addUpdateProject(ProjectBean bean) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        ProjectBeanDao mProjectDao = daoSession.getProjectBeanDao();
        String pinYin = PinYinUtil.getPingYin(bean.getName());
        bean.setPinYin(pinYin);
        // Upsert keyed on the project's Id, after PinYin has been set on the bean so both insert
        // and update store it.
        ProjectBean projectBean = mProjectDao.queryBuilder().where(ProjectBeanDao.Properties.Id.eq(bean.getId())).build().unique();
        if (projectBean == null) {
            mProjectDao.insert(bean);
        } else {
            mProjectDao.update(bean);
        }
    }

    /**
     * Deletes one project by primary key.
     */
    public static void ProjectClearById(long id) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        ProjectBeanDao mProjectDao = daoSession.getProjectBeanDao();
        mProjectDao.deleteByKey(id);
    }


    /**
     * Deletes every project row.
     */
    public static void ProjectClear() {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        ProjectBeanDao mProjectDao = daoSession.getProjectBeanDao();
        mProjectDao.deleteAll();
    }


    /**
     * All system rows with no filter or ordering.
     */
    public static List<SystemMainBean> getSystemMainBeanList() {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }
        SystemMainBeanDao mSystemDao = daoSession.getSystemMainBeanDao();
        List<SystemMainBean> systemMainBeanList = mSystemDao.queryBuilder().list();
        return systemMainBeanList;
    }

    /**
     * Looks up one system row by Id; null when absent.
     */
    public static SystemMainBean getSystemBean(long id) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }
        SystemMainBeanDao mSystemDao = daoSession.getSystemMainBeanDao();
        SystemMainBean systemMainBean = mSystemDao.queryBuilder().where(SystemMainBeanDao.Properties.Id.eq(id)).build().unique();
        return systemMainBean;
    }

    /**
     * Upsert keyed on the system bean's Id.
     */
    public static void addUpdateSystem(SystemMainBean bean) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        SystemMainBeanDao mSystemDao = daoSession.getSystemMainBeanDao();
        SystemMainBean systemMainBean = mSystemDao.queryBuilder().where(SystemMainBeanDao.Properties.Id.eq(bean.getId())).build().unique();
        if (systemMainBean == null) {
            mSystemDao.insert(bean);
        } else {
            mSystemDao.update(bean);
        }
    }

    /**
     * Deletes every system row.
     */
    public static void SystemClear() {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        SystemMainBeanDao mSystemDao = daoSession.getSystemMainBeanDao();
        mSystemDao.deleteAll();
    }

    /**
     * Looks up one web page row by Id; null when absent.
     */
    public static WebPageBean getWebPageBean(long id){
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }
        WebPageBeanDao webPageBeanDao = daoSession.getWebPageBeanDao();
        WebPageBean webPageBean = webPageBeanDao.queryBuilder().where(WebPageBeanDao.Properties.Id.eq(id)).build().unique();
        return webPageBean;
    }

    /**
     * Upsert keyed on the web page bean's Id.
     */
    public static void addUpdateWebPage(WebPageBean bean) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        WebPageBeanDao webPageBeanDao = daoSession.getWebPageBeanDao();
        WebPageBean systemMainBean = webPageBeanDao.queryBuilder().where(WebPageBeanDao.Properties.Id.eq(bean.getId())).build().unique();
        if (systemMainBean == null) {
            webPageBeanDao.insert(bean);
        } else {
            webPageBeanDao.update(bean);
        }
    }
    /**
     * Deletes one web page row by primary key.
     */
    public static void webPagePosClear(long id) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        WebPageBeanDao webPageBeanDao = daoSession.getWebPageBeanDao();
        webPageBeanDao.deleteByKey(id);
    }
    /**
     * Deletes every web page row.
     */
    public static void webPagePosClearAll() {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        WebPageBeanDao webPageBeanDao = daoSession.getWebPageBeanDao();
        webPageBeanDao.deleteAll();
    }

    /**
     * Upsert keyed on the option bean's Id.
     */
    public static void addUpdateOption(CheckDeviceItemsOptionsBean bean) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return;
        }
        CheckDeviceItemsOptionsBeanDao mOptionsDao = daoSession.getCheckDeviceItemsOptionsBeanDao();
        CheckDeviceItemsOptionsBean optionBean = mOptionsDao.queryBuilder().where(CheckDeviceItemsOptionsBeanDao.Properties.Id.eq(bean.getId())).build().unique();
        if (optionBean == null ) {
            mOptionsDao.insert(bean);
        } else {
            mOptionsDao.update(bean);
        }
    }

    /**
     * Single-row read; unique() throws if more than one push row exists.
     */
    public static PushRegidBean getPushBean() {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null) {
            return null;
        }
        PushRegidBeanDao pushDao = daoSession.getPushRegidBeanDao();
        PushRegidBean pushRegidBean = pushDao.queryBuilder().unique();
        return pushRegidBean;
    }

    /**
     * Unlike the other writers, it also returns quietly when the push DAO itself is null; the
     * getter is called twice, once for the check and once for use.
     */
    public static void addUpdatePush(PushRegidBean bean) {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        if (daoSession == null || daoSession.getPushRegidBeanDao() == null) {
            return;
        }
        PushRegidBeanDao pushDao = daoSession.getPushRegidBeanDao();
        // Upsert keyed on the push bean's Id.
        PushRegidBean pushBean = pushDao.queryBuilder().where(PushRegidBeanDao.Properties.Id.eq(bean.getId())).build().unique();
        if (pushBean == null) {
            pushDao.insert(bean);
        } else {
            pushDao.update(bean);
        }
    }
}
