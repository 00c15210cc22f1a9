/*
 * Sets up the app process at startup: onCreate configures swipe-back, analytics, push, layout
 * scaling, the database manager, QR decoding, the HTTP client, Bluetooth LE and the key-value
 * store in a fixed order. It then builds a static handler and registers activity callbacks that,
 * on every activity start, post a refresh message to the handlers of two home fragments when they
 * exist. Static fields hold the application context, a list of activities for bulk finishing, and
 * DAO sessions. The context must be assigned before the database manager runs, because that step
 * reads it back through getContext.
 */
package com.pelmelio.ops.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.jess.arms.base.delegate.AppLifecycles;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.hawk.Hawk;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.pelmelio.ops.greendao.dao.DaoMaster;
import com.pelmelio.ops.greendao.dao.DaoSession;
import com.pelmelio.ops.greendao.dao.DbManager;
import com.pelmelio.ops.greendao.dao.GreenDaoContext;
import com.pelmelio.ops.greendao.dao.MySQLiteOpenHelper;
import com.pelmelio.ops.mvp.ui.fragment.home.Home3Fragment;
import com.pelmelio.ops.mvp.ui.fragment.home.TodoFragment;
import com.squareup.leakcanary.RefWatcher;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mistatistic.sdk.MiStatInterface;
import com.xiaomi.mistatistic.sdk.URLStatsRecorder;
import com.xiaomi.mistatistic.sdk.controller.HttpEventFilter;
import com.xiaomi.mistatistic.sdk.data.HttpEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.progressmanager.ProgressManager;

import okhttp3.OkHttpClient;

import org.greenrobot.greendao.database.Database;

public class AppLifecyclesImpl implements AppLifecycles {

    /**
     * Set once in onCreate; getContext returns null for any caller that runs before that.
     */
    public static Context context;
    private RefWatcher mRefWatcher;
    /**
     * addActivity appends without a duplicate check, so an activity added twice is finished twice
     * by clearActivity.
     */
    private static List<Activity> lists = new ArrayList<Activity>();
    private static DaoSession daoSession;
    private static DaoSession daoSessionOld;

    private static final String APP_ID = "YOUR_MIPUSH_APP_ID";
    private static final String APP_KEY = "YOUR_MIPUSH_APP_KEY";
    public static final String TAG = "com.pelmelio.ops";
    public static final boolean ENCRYPTED = true;

    /**
     * Null until onCreate builds it.
     */
    public static Handler handler_ = null;
    /**
     * Equals HOME_FLASH (1); used as the what-code both here and in the messages sent to the
     * fragment handlers.
     */
    public static final int FLASH_ = EventBusTags.HOME_FLASH;

    public static void addActivity(Activity activity) {
        lists.add(activity);
    }

    /**
     * The list is cleared only after the loop, so it is not changed while being iterated.
     */
    public static void clearActivity() {
        if (lists != null) {
            for (Activity activity : lists) {
                activity.finish();
            }
            lists.clear();
        }
    }

    @Override
    public void attachBaseContext(Context base) {

    }

    @Override
    public void onCreate(Application application) {
        MultiDex.install(application.getApplicationContext());
        // Must precede the DbManager step below, which gets its context from getContext().
        context = application.getApplicationContext();
        //QMUISwipeBackActivity 滑动返回 Activity 初始化
        initQMUI(application);
        initAnr();
        initUmeng(application);
        initXM(application);
        //Dimension Match Layout init autosize
        initAutoSize();
        initS3();
        DbManager.getInstance().initOld(getContext());
        //二维码解析初始化
        ZXingLibrary.initDisplayOpinion(application.getApplicationContext());
        initOkGo(application);
        //BLUE
        initBlue(application);
        //Hawk init
        Hawk.init(application.getApplicationContext())
                .build();
        // Returning false lets the Handler's own handleMessage run after this callback; for FLASH_
        // the cast fails with ClassCastException if msg.obj is not a String.
        handler_ = new Handler(msg -> {
            // process incoming messages here
            switch (msg.what) {
                case FLASH_:
                    String arg = (String) msg.obj;
                    break;
                default:
                    break;
            }
            return false;
        });
        // Registered on the Application, so these callbacks fire for every activity in the
        // process.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Log.d("applifecycle===========", "onActivityCreated");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                //在后台, 切换前台时
                Log.d("applifecycle===========", "onActivityStarted");
                // Each start, including a return from the background, sends an empty FLASH_
                // message; the null checks skip fragments whose handler has not been set yet.
                if (Home3Fragment.handler_ != null) {
                    Message message = Home3Fragment.handler_.obtainMessage(FLASH_);
                    message.sendToTarget();
                }
                if (TodoFragment.handler_ != null) {
                    Message message = TodoFragment.handler_.obtainMessage(FLASH_);
                    message.sendToTarget();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Log.d("applifecycle===========", "onActivityResumed");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Log.d("applifecycle===========", "onActivityPaused");

            }

            @Override
            public void onActivityStopped(Activity activity) {
                Log.d("applifecycle===========", "onActivityStopped");

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                Log.d("applifecycle===========", "onActivitySaveInstanceState");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Log.d("applifecycle===========", "onActivityDestroyed");
            }
        });
    }

    private void initS3() {

    }

    private void initQMUI(Application application) {
        QMUISwipeBackActivityManager.init(application);
    }

    private void initBlue(Application application) {
        // The manager is initialised before it is configured below.
        BleManager.getInstance().init(application);
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(5000)              // 扫描超时时间
                .build();
        // Allows one reconnect attempt after 5000 ms, a 20000 ms connect timeout and a 5000 ms
        // timeout per operation.
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 5000)
                .setConnectOverTime(20000)
                .setOperateTimeout(5000)
                .initScanRule(scanRuleConfig);
    }

    private void initAnr() {

    }

    private void initAutoSize() {
        // Lets fragments, not only activities, take part in AutoSize adaptation.
        AutoSizeConfig.getInstance().setCustomFragment(true);
    }

    private void initOkGo(Application application) {
        // These values go into headers sent with every OkGo request; a version code of 98 is sent
        // as "98".
        int versionCode = AppUtils.getAppVersionCode();
        String osVersion = DeviceUtils.getSDKVersionName();

        HttpHeaders headers = new HttpHeaders();
        headers.put("platform", String.valueOf(0));
        headers.put("appVersion", String.valueOf(versionCode));
        // The package header comes from the TAG constant, not from the installed package.
        headers.put("appPackage", TAG);
        headers.put("osVersion", osVersion);
        headers.put("deviceModel", DeviceUtils.getModel());
        headers.put("deviceUuid", DeviceUtils.getAndroidID());
        //通用的参数
        HttpParams params = new HttpParams();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        // Full request and response bodies are logged only when the app is debuggable.
        if (AppUtils.isAppDebug()) {
            builder.addInterceptor(loggingInterceptor);
        }
        //------------------------------------------------------
        builder.readTimeout(120000, TimeUnit.MILLISECONDS);
        // Read, write and connect timeouts are all 120000 ms, that is two minutes.
        builder.writeTimeout(120000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(120000, TimeUnit.MILLISECONDS);
        builder.dns(new ApiDns());
        //----------session的使用--------------------------------
        //使用数据库保持cookie，如果cookie不过期，则一直有效
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(application.getApplicationContext())));
        //------------------------------------------------------
        ProgressManager.getInstance().with(builder);
        // builder.build() runs after ProgressManager.with(builder), so the client includes what it
        // added; responses are not cached and failed requests are retried up to 3 times.
        OkGo.getInstance().init((Application) application.getApplicationContext())
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)
                .setRetryCount(3)
                .addCommonHeaders(headers)
                .addCommonParams(params);
    }

    /**
     * Opens "huadong-db" with the plain context into daoSessionOld; initGreenDao opens the same
     * name through a GreenDaoContext built from userUuid, so its file location can follow the
     * user.
     */
    public static void initGreenDaoOld(Context context) {
        MigrationHelper.DEBUG = true;
        MySQLiteOpenHelper mHelper = new MySQLiteOpenHelper(context, "huadong-db", null);
        Database db = mHelper.getWritableDb();
        daoSessionOld = new DaoMaster(db).newSession();
    }

    public static void initGreenDao(Context context, String userUuid) {
        MigrationHelper.DEBUG = true;
        MySQLiteOpenHelper mHelper = new MySQLiteOpenHelper(new GreenDaoContext(context, userUuid), "huadong-db", null);
        Database db = mHelper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    private void initUmeng(Application application) {
        UMConfigure.init(application.getApplicationContext(), 1, "YOUR_UMENG_APP_KEY");
        //开启debug日志
        UMConfigure.setLogEnabled(true);
        //获取device信息
        UMConfigure.getTestDeviceInfo(application.getApplicationContext());
        //打开友盟场景识别消息
        MobclickAgent.setScenarioType(application.getApplicationContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);

        // Share setup runs after analytics has been initialised.
        initUmengShare(application);
    }

    private void initUmengShare(Application application) {
        UMShareAPI.get(application.getApplicationContext());
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    private void initXM(Application application) {
        // Push registration happens only in the main process, while the logger and statistics
        // setup below run in every process.
        if (shouldInit(application)) {
            MiPushClient.registerPush(application.getApplicationContext(), APP_ID,
                    APP_KEY);
        }
        LoggerInterface newLogger = new LoggerInterface() {
            @Override
            public void setTag(String tag) {
                // ignore
            }

            @Override
            public void log(String content, Throwable t) {
                Log.d(TAG, content, t);
            }

            @Override
            public void log(String content) {
                Log.d(TAG, content);
            }
        };
        Logger.setLogger(application.getApplicationContext(), newLogger);
        MiStatInterface.initialize(application.getApplicationContext(), APP_ID, APP_KEY, "default channel");
        MiStatInterface.setUploadPolicy(0, 0);
        MiStatInterface.enableLog();
        MiStatInterface.enableExceptionCatcher(true);
        URLStatsRecorder.enableAutoRecord();
        // Returning the event unchanged keeps every recorded HTTP event.
        URLStatsRecorder.setEventFilter(new HttpEventFilter() {
            @Override
            public HttpEvent onEvent(HttpEvent event) {
                // returning original event means do not change
                return event;
            }
        });
    }

    @Override
    public void onTerminate(Application application) {
    }

    /**
     * True only when the running process list has an entry with this pid and a name equal to the
     * package name; a process named "pkg:remote" fails the name check.
     */
    private boolean shouldInit(Application application) {
        ActivityManager am = ((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = application.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the session held by DbManager, not the static daoSession field that initGreenDao
     * assigns.
     */
    public static DaoSession getDaoSession() {
        DaoSession daoSession = DbManager.getInstance().daoSession;
        return daoSession;
    }

    /**
     * Likewise reads DbManager's session rather than the daoSessionOld field.
     */
    public static DaoSession getDaoSessionOld() {
        DaoSession daoSessionOld = DbManager.getInstance().daoSessionOld;
        return daoSessionOld;
    }

    public static Context getContext() {
        return context;
    }
}
