/*
 * Holds one greenDAO session over a single Database and gives out one DAO for each of 22 entity
 * classes. The constructor takes the master's map of per-DAO configurations. For each DAO it
 * clones the entry and gives the clone an identity scope of the requested type, then builds the
 * DAO on that clone and registers it under its entity class. clear() empties those identity scopes
 * without touching the database, and the getters hand out the DAOs built once in the constructor.
 */
package com.pelmelio.ops.greendao.dao;

import com.pelmelio.ops.mvp.model.SafetyNoticeBean;
import com.pelmelio.ops.mvp.model.entity.AddressBean;
import com.pelmelio.ops.mvp.model.entity.BlueToothMainBean;
import com.pelmelio.ops.mvp.model.entity.CheckBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsOptionsBean;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.Engineer2Bean;
import com.pelmelio.ops.mvp.model.entity.FirstLoginBean;
import com.pelmelio.ops.mvp.model.entity.MessageBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.PushRegidBean;
import com.pelmelio.ops.mvp.model.entity.ServiceTimeBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;
import com.pelmelio.ops.mvp.model.entity.TaskHistoryBean;
import com.pelmelio.ops.mvp.model.entity.TaskImageBean;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.model.entity.TaskReports;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WebPageBean;
import com.pelmelio.ops.mvp.model.entity.demo.CatBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Extends AbstractDaoSession, which supplies the entity-class-based insert, update, delete, load
 * and query methods and the transaction helpers; these work only through the DAOs registered in
 * the constructor.
 */
public class DaoSession  extends AbstractDaoSession {

    /**
     * One DAO per entity class; each is final and set in the constructor, so once construction
     * finishes no getter returns null.
     */
    private final  SafetyNoticeBeanDao safetyNoticeBeanDao;
    private final AddressBeanDao addressBeanDao;
    private final BlueToothMainBeanDao blueToothMainBeanDao;
    private final CheckBeanDao checkBeanDao;
    private final CheckDeviceBeanDao checkDeviceBeanDao;
    private final CheckDeviceItemsBeanDao checkDeviceItemsBeanDao;
    private final CheckDeviceItemsOptionsBeanDao checkDeviceItemsOptionsBeanDao;
    private final Config2BeanDao config2BeanDao;
    private final Engineer2BeanDao engineer2BeanDao;
    private final FirstLoginBeanDao firstLoginBeanDao;
    private final MessageBeanDao messageBeanDao;
    private final ProjectBeanDao projectBeanDao;
    private final PushRegidBeanDao pushRegidBeanDao;
    private final ServiceTimeBeanDao serviceTimeBeanDao;
    private final SystemMainBeanDao systemMainBeanDao;
    private final TaskHistoryBeanDao taskHistoryBeanDao;
    private final TaskImageBeanDao taskImageBeanDao;
    private final TaskMainBeanDao taskMainBeanDao;
    private final TaskReportsDao taskReportsDao;
    private final UserBeanDao userBeanDao;
    private final WebPageBeanDao webPageBeanDao;
    private final CatBeanDao catBeanDao;

    /**
     * Per-session copies of the master's configurations; each carries this session's identity
     * scope, and clear() reaches the caches through these fields rather than through the DAOs.
     */
    private final DaoConfig safetyNoticeBeanDaoConfig;
    private final DaoConfig addressBeanDaoConfig;
    private final DaoConfig blueToothMainBeanDaoConfig;
    private final DaoConfig checkBeanDaoConfig;
    private final DaoConfig checkDeviceBeanDaoConfig;
    private final DaoConfig checkDeviceItemsBeanDaoConfig;
    private final DaoConfig checkDeviceItemsOptionsBeanDaoConfig;
    private final DaoConfig config2BeanDaoConfig;
    private final DaoConfig engineer2BeanDaoConfig;
    private final DaoConfig firstLoginBeanDaoConfig;
    private final DaoConfig messageBeanDaoConfig;
    private final DaoConfig projectBeanDaoConfig;
    private final DaoConfig pushRegidBeanDaoConfig;
    private final DaoConfig serviceTimeBeanDaoConfig;
    private final DaoConfig systemMainBeanDaoConfig;
    private final DaoConfig taskHistoryBeanDaoConfig;
    private final DaoConfig taskImageBeanDaoConfig;
    private final DaoConfig taskMainBeanDaoConfig;
    private final DaoConfig taskReportsDaoConfig;
    private final DaoConfig userBeanDaoConfig;
    private final DaoConfig webPageBeanDaoConfig;
    private final DaoConfig catBeanDaoConfig;


    /**
     * The map must hold an entry for every one of the 22 DAO classes: a missing key makes get
     * return null, the clone call then throws NullPointerException and no session is created. The
     * same scope type is applied to every DAO.
     */
    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                              daoConfigMap) {
        // Java requires the super call first; the base session keeps db for its getDatabase and
        // transaction helpers.
        super(db);

        // Cloning gives this session its own config, so the identity scope set next belongs only
        // to this session; scoping the map's shared entry directly would let sessions built from
        // the same map replace each other's cache.
        safetyNoticeBeanDaoConfig = daoConfigMap.get(SafetyNoticeBeanDao.class).clone();
        // Must run before the matching DAO is built below, since the DAO takes its identity scope
        // from the config when it is constructed.
        safetyNoticeBeanDaoConfig.initIdentityScope(type);

        addressBeanDaoConfig = daoConfigMap.get(AddressBeanDao.class).clone();
        addressBeanDaoConfig.initIdentityScope(type);

        blueToothMainBeanDaoConfig = daoConfigMap.get(BlueToothMainBeanDao.class).clone();
        blueToothMainBeanDaoConfig.initIdentityScope(type);

        checkBeanDaoConfig = daoConfigMap.get(CheckBeanDao.class).clone();
        checkBeanDaoConfig.initIdentityScope(type);

        checkDeviceBeanDaoConfig = daoConfigMap.get(CheckDeviceBeanDao.class).clone();
        checkDeviceBeanDaoConfig.initIdentityScope(type);

        checkDeviceItemsBeanDaoConfig = daoConfigMap.get(CheckDeviceItemsBeanDao.class).clone();
        checkDeviceItemsBeanDaoConfig.initIdentityScope(type);

        checkDeviceItemsOptionsBeanDaoConfig = daoConfigMap.get(CheckDeviceItemsOptionsBeanDao.class).clone();
        checkDeviceItemsOptionsBeanDaoConfig.initIdentityScope(type);

        config2BeanDaoConfig = daoConfigMap.get(Config2BeanDao.class).clone();
        config2BeanDaoConfig.initIdentityScope(type);

        engineer2BeanDaoConfig = daoConfigMap.get(Engineer2BeanDao.class).clone();
        engineer2BeanDaoConfig.initIdentityScope(type);

        firstLoginBeanDaoConfig = daoConfigMap.get(FirstLoginBeanDao.class).clone();
        firstLoginBeanDaoConfig.initIdentityScope(type);

        messageBeanDaoConfig = daoConfigMap.get(MessageBeanDao.class).clone();
        messageBeanDaoConfig.initIdentityScope(type);

        projectBeanDaoConfig = daoConfigMap.get(ProjectBeanDao.class).clone();
        projectBeanDaoConfig.initIdentityScope(type);

        pushRegidBeanDaoConfig = daoConfigMap.get(PushRegidBeanDao.class).clone();
        pushRegidBeanDaoConfig.initIdentityScope(type);

        serviceTimeBeanDaoConfig = daoConfigMap.get(ServiceTimeBeanDao.class).clone();
        serviceTimeBeanDaoConfig.initIdentityScope(type);

        systemMainBeanDaoConfig = daoConfigMap.get(SystemMainBeanDao.class).clone();
        systemMainBeanDaoConfig.initIdentityScope(type);

        taskHistoryBeanDaoConfig = daoConfigMap.get(TaskHistoryBeanDao.class).clone();
        taskHistoryBeanDaoConfig.initIdentityScope(type);

        taskImageBeanDaoConfig = daoConfigMap.get(TaskImageBeanDao.class).clone();
        taskImageBeanDaoConfig.initIdentityScope(type);

        taskMainBeanDaoConfig = daoConfigMap.get(TaskMainBeanDao.class).clone();
        taskMainBeanDaoConfig.initIdentityScope(type);

        taskReportsDaoConfig = daoConfigMap.get(TaskReportsDao.class).clone();
        taskReportsDaoConfig.initIdentityScope(type);

        userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.initIdentityScope(type);

        webPageBeanDaoConfig = daoConfigMap.get(WebPageBeanDao.class).clone();
        webPageBeanDaoConfig.initIdentityScope(type);

        // A new entity needs a clone-and-scope block like this one, plus a field, a DAO
        // construction, a registration, a clear call and a getter; leaving out any of them breaks
        // that entity.
        catBeanDaoConfig= daoConfigMap.get(CatBeanDao.class).clone();
        catBeanDaoConfig.initIdentityScope(type);


        // DAOs are built only after every config has its scope; each receives its own cloned
        // config and a reference to this session.
        safetyNoticeBeanDao = new SafetyNoticeBeanDao(safetyNoticeBeanDaoConfig, this);
        addressBeanDao = new AddressBeanDao(addressBeanDaoConfig, this);
        blueToothMainBeanDao = new BlueToothMainBeanDao(blueToothMainBeanDaoConfig, this);
        checkBeanDao = new CheckBeanDao(checkBeanDaoConfig, this);
        checkDeviceBeanDao = new CheckDeviceBeanDao(checkDeviceBeanDaoConfig, this);
        checkDeviceItemsBeanDao = new CheckDeviceItemsBeanDao(checkDeviceItemsBeanDaoConfig, this);
        checkDeviceItemsOptionsBeanDao = new CheckDeviceItemsOptionsBeanDao(checkDeviceItemsOptionsBeanDaoConfig, this);
        config2BeanDao = new Config2BeanDao(config2BeanDaoConfig, this);
        engineer2BeanDao = new Engineer2BeanDao(engineer2BeanDaoConfig, this);
        firstLoginBeanDao = new FirstLoginBeanDao(firstLoginBeanDaoConfig, this);
        messageBeanDao = new MessageBeanDao(messageBeanDaoConfig, this);
        projectBeanDao = new ProjectBeanDao(projectBeanDaoConfig, this);
        pushRegidBeanDao = new PushRegidBeanDao(pushRegidBeanDaoConfig, this);
        serviceTimeBeanDao = new ServiceTimeBeanDao(serviceTimeBeanDaoConfig, this);
        systemMainBeanDao = new SystemMainBeanDao(systemMainBeanDaoConfig, this);
        taskHistoryBeanDao = new TaskHistoryBeanDao(taskHistoryBeanDaoConfig, this);
        taskImageBeanDao = new TaskImageBeanDao(taskImageBeanDaoConfig, this);
        taskMainBeanDao = new TaskMainBeanDao(taskMainBeanDaoConfig, this);
        taskReportsDao = new TaskReportsDao(taskReportsDaoConfig, this);
        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);
        webPageBeanDao =new WebPageBeanDao(webPageBeanDaoConfig,this);
        catBeanDao = new CatBeanDao(catBeanDaoConfig, this);


        // Registration maps each entity class to its DAO in the base session, so session calls
        // such as insert(entity) or load(SomeBean.class, key) are routed by the entity's class; an
        // unregistered class makes those calls fail with a DaoException.
        registerDao(SafetyNoticeBean.class, safetyNoticeBeanDao);
        registerDao(AddressBean.class, addressBeanDao);
        registerDao(BlueToothMainBean.class, blueToothMainBeanDao);
        registerDao(CheckBean.class, checkBeanDao);
        registerDao(CheckDeviceBean.class, checkDeviceBeanDao);
        registerDao(CheckDeviceItemsBean.class, checkDeviceItemsBeanDao);
        registerDao(CheckDeviceItemsOptionsBean.class, checkDeviceItemsOptionsBeanDao);
        registerDao(Config2Bean.class, config2BeanDao);
        registerDao(Engineer2Bean.class, engineer2BeanDao);
        registerDao(FirstLoginBean.class, firstLoginBeanDao);
        registerDao(MessageBean.class, messageBeanDao);
        registerDao(ProjectBean.class, projectBeanDao);
        registerDao(PushRegidBean.class, pushRegidBeanDao);
        registerDao(ServiceTimeBean.class, serviceTimeBeanDao);
        registerDao(SystemMainBean.class, systemMainBeanDao);
        registerDao(TaskHistoryBean.class, taskHistoryBeanDao);
        registerDao(TaskImageBean.class, taskImageBeanDao);
        registerDao(TaskMainBean.class, taskMainBeanDao);
        registerDao(TaskReports.class, taskReportsDao);
        registerDao(UserBean.class, userBeanDao);
        registerDao(WebPageBean.class, webPageBeanDao);
        registerDao(CatBean.class, catBeanDao);

    }

    /**
     * Empties every DAO's entity cache, so later loads read rows from the database again instead
     * of returning cached objects; the database stays open and the DAOs stay usable. DbManager
     * calls this before it closes the database.
     */
    public void clear() {

        // Goes through the configs because each holds the identity scope its DAO was built with; a
        // config cloned in the constructor but left out here would keep its cache after clear().
        safetyNoticeBeanDaoConfig.clearIdentityScope();
        addressBeanDaoConfig.clearIdentityScope();
        blueToothMainBeanDaoConfig.clearIdentityScope();
        checkBeanDaoConfig.clearIdentityScope();
        checkDeviceBeanDaoConfig.clearIdentityScope();
        checkDeviceItemsBeanDaoConfig.clearIdentityScope();
        checkDeviceItemsOptionsBeanDaoConfig.clearIdentityScope();
        config2BeanDaoConfig.clearIdentityScope();
        engineer2BeanDaoConfig.clearIdentityScope();
        firstLoginBeanDaoConfig.clearIdentityScope();
        messageBeanDaoConfig.clearIdentityScope();
        projectBeanDaoConfig.clearIdentityScope();
        pushRegidBeanDaoConfig.clearIdentityScope();
        serviceTimeBeanDaoConfig.clearIdentityScope();
        systemMainBeanDaoConfig.clearIdentityScope();
        taskHistoryBeanDaoConfig.clearIdentityScope();
        taskImageBeanDaoConfig.clearIdentityScope();
        taskMainBeanDaoConfig.clearIdentityScope();
        taskReportsDaoConfig.clearIdentityScope();
        userBeanDaoConfig.clearIdentityScope();
        webPageBeanDaoConfig.clearIdentityScope();
        catBeanDaoConfig.clearIdentityScope();


    }

    /**
     * Each getter returns the one DAO built in the constructor; repeated calls give the same
     * instance, bound to this session's database and cache.
     */
    public SafetyNoticeBeanDao getSafetyNoticeBeanDao() {
        return safetyNoticeBeanDao;
    }

    public AddressBeanDao getAddressBeanDao() {
        return addressBeanDao;
    }

    public BlueToothMainBeanDao getBlueToothMainBeanDao() {
        return blueToothMainBeanDao;
    }

    public CheckBeanDao getCheckBeanDao() {
        return checkBeanDao;
    }

    public CheckDeviceBeanDao getCheckDeviceBeanDao() {
        return checkDeviceBeanDao;
    }

    public CheckDeviceItemsBeanDao getCheckDeviceItemsBeanDao() {
        return checkDeviceItemsBeanDao;
    }

    public CheckDeviceItemsOptionsBeanDao getCheckDeviceItemsOptionsBeanDao() {
        return checkDeviceItemsOptionsBeanDao;
    }

    public Config2BeanDao getConfig2BeanDao() {
        return config2BeanDao;
    }

    public Engineer2BeanDao getEngineer2BeanDao() {
        return engineer2BeanDao;
    }

    public FirstLoginBeanDao getFirstLoginBeanDao() {
        return firstLoginBeanDao;
    }

    public MessageBeanDao getMessageBeanDao() {
        return messageBeanDao;
    }

    public ProjectBeanDao getProjectBeanDao() {
        return projectBeanDao;
    }

    public PushRegidBeanDao getPushRegidBeanDao() {
        return pushRegidBeanDao;
    }

    public ServiceTimeBeanDao getServiceTimeBeanDao() {
        return serviceTimeBeanDao;
    }

    public SystemMainBeanDao getSystemMainBeanDao() {
        return systemMainBeanDao;
    }

    public TaskHistoryBeanDao getTaskHistoryBeanDao() {
        return taskHistoryBeanDao;
    }

    public TaskImageBeanDao getTaskImageBeanDao() {
        return taskImageBeanDao;
    }

    public TaskMainBeanDao getTaskMainBeanDao() {
        return taskMainBeanDao;
    }

    /**
     * The entity class is TaskReports, without the Bean suffix, so the DAO and getter names follow
     * it.
     */
    public TaskReportsDao getTaskReportsDao() {
        return taskReportsDao;
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

    public WebPageBeanDao getWebPageBeanDao() {
        return webPageBeanDao;
    }

    /**
     * CatBean comes from the demo entity package, but its DAO is built, registered and cleared
     * like all the others.
     */
    public CatBeanDao getCatBeanDao() {
        return catBeanDao;
    }

}
