/*
 * Runs the signed-in home screen. It picks the API domain from the stored environment setting and
 * loads the cached user, project and push records. It then asks the presenter for config, device
 * registration, project sync and server time, and the results come back through the show…Content
 * callbacks. The bottom bar feeds setBottomView, which restyles the four tab views and calls
 * onTabSelected to hide every added fragment and then show, or lazily create, the chosen one.
 * Other screens post to a static Handler to refresh projects, prompt for a signature, check for
 * updates, deliver Bluetooth scan records or start beacon check-in. Check-in runs from enabling
 * Bluetooth, through BeaconService and parsed iBeacon frames, to a presenter lookup whose schedule
 * opens PunchActivity.
 */
package com.pelmelio.ops.mvp.ui.activity.home;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.ashokvarma.bottomnavigation.BadgeItem;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.BleManager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerHomeActivtyComponent;
import com.pelmelio.ops.di.module.HomeActivityModule;
import com.pelmelio.ops.greendao.dao.UserBeanDao;
import com.pelmelio.ops.mvp.contract.HomeActivityContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.AppVersionBean;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.FirstLoginBean;
import com.pelmelio.ops.mvp.model.entity.MyIbeaconBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.PushRegidBean;
import com.pelmelio.ops.mvp.model.entity.ScheduleFilterBean;
import com.pelmelio.ops.mvp.model.entity.ServiceTimeBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.evenbus.EventBusBean;
import com.pelmelio.ops.mvp.presenter.HomeActivityPresenter;
import com.pelmelio.ops.mvp.ui.activity.myinfo.LoginSmsActivity;
import com.pelmelio.ops.mvp.ui.activity.order.Fault2Activity;
import com.pelmelio.ops.mvp.ui.activity.overtime.OvertimeCreatedActivity;
import com.pelmelio.ops.mvp.ui.activity.work.ConstructionActivity;
import com.pelmelio.ops.mvp.ui.activity.work.DeviceDetailActivity;
import com.pelmelio.ops.mvp.ui.activity.work.PunchActivity;
import com.pelmelio.ops.mvp.ui.activity.work.SignatureActivity;
import com.pelmelio.ops.mvp.ui.activity.zxing.ScanActivity;
import com.pelmelio.ops.mvp.ui.aop.CheckNet;
import com.pelmelio.ops.mvp.ui.fragment.home.Home3Fragment;
import com.pelmelio.ops.mvp.ui.fragment.home.MyInfoFragment;
import com.pelmelio.ops.mvp.ui.fragment.home.TodoFragment;
import com.pelmelio.ops.mvp.ui.fragment.home.WorkBench2Fragment;
import com.pelmelio.ops.mvp.ui.popup.CheckPopup;
import com.pelmelio.ops.mvp.ui.popup.SchedulPopup;
import com.pelmelio.ops.mvp.ui.service.BeaconService;
import com.pelmelio.ops.mvp.ui.utils.DataCleanManager;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MStringUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.MsgDialog4G;
import com.pelmelio.ops.mvp.ui.utils.SaturationView;
import com.pelmelio.ops.mvp.ui.utils.StatusBarUtil;
import com.pelmelio.ops.mvp.ui.utils.UpdateVersionDialog;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIDialogUtil;
import com.pelmelio.ops.mvp.ui.webview.WebView3Activity;
import com.umeng.socialize.UMShareAPI;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 首页
 */

public class HomeActivity extends BaseActivity<HomeActivityPresenter> implements HomeActivityContract.View {
    private boolean  isExit;
    //重置退出标记
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };
    /**
     * Stays null until initData assigns it, and each initData replaces it. Outside callers must
     * null-check it before posting. It keeps this activity reachable for as long as the static
     * reference holds it.
     */
    public  static Handler handler_ =null;
    /**
     * Request code for ScanActivity results. Request code 1 is used separately for the Bluetooth
     * enable prompt, and onActivityResult branches on both.
     */
    public static final int REQUEST_CODE = 111;//扫描
    /**
     * The FLASH constants are the message.what values that the handler_ callback in initData
     * switches on.
     */
    public  static final int FLASH_=1;//刷新待办
    public static final int FLASH2_=2;//弹出电子签名
    public  static final int FLASH3_=3;//update
    public  static final int FLASH4_=4;//蓝牙扫描数据

    public  static final int FLASH5_=5;//开启蓝牙打卡
    private MenuItem itemScan;
    private MenuItem itemAdd;
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Cached projects from GreenDao. getProjectAll sends each id with its lastUpdateTime so the
     * presenter can sync the list.
     */
    private List<ProjectBean>projectBeanList;
    private  CheckPopup popup;
    private  Config2Bean config2Bean;
    private UserBean userBean;
    private UserBeanDao mUserDao;
    private Home3Fragment homeFragment;
    private WorkBench2Fragment workBenchFragment;
    private TodoFragment todoFragment;
    private MyInfoFragment myInfoFragment;
    private List<Fragment> list = new ArrayList<>();
    @BindView(R.id.bottom_navigation_bar)
    LinearLayout bottomNavigationBar;

    @BindView(R.id.ll_view)
    View ll_view;
    @BindView(R.id.iv_home)
    ImageView iv_home;
    @BindView(R.id.iv_workbench)
    ImageView iv_workbench;
    @BindView(R.id.iv_todo)
    ImageView iv_todo;
    @BindView(R.id.iv_myinfo)
    ImageView iv_myinfo;
    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.tv_workbench)
    TextView tv_workbench;
    @BindView(R.id.tv_todo)
    TextView tv_todo;
    @BindView(R.id.tv_myinfo)
    TextView tv_myinfo;
    private List<ImageView> bottomImages = new ArrayList<>();
    private List<TextView> bottomTexts = new ArrayList<>();
    /**
     * Never changed in this class, so initFragmen always rebuilds position 0.
     */
    int lastSelectedPosition = 0;
    BadgeItem numberBadgeItem;
    /**
     * Reused request body for project sync, rebuilt on every getProjectAll call.
     */
    private List<Map<String, Object>> list_map = new ArrayList<>();
    private FirstLoginBean isOk;
    /**
     * Latest batch of raw scan strings, copied from a FLASH4_ message before parsing.
     */
    private List<String>dateStr=new ArrayList<>();
    private SchedulPopup schedulPopup;
    private PushRegidBean pushRegidBean;
    /**
     * The major/minor pairs that toPush builds and getBlueToSchedule sends.
     */
    List<Map<String, String>> listBlue = new ArrayList<>();
    private DownloadBuilder builder;
    /**
     * Always the first parsed beacon. PunchActivity receives it as the "sinBean" extra.
     */
    private  MyIbeaconBean sinBean;
    private  AppVersionBean versionBean;
    /**
     * Parsed beacons and their major+minor keys. Both lists are emptied in initData and onStop, so
     * stale beacons do not survive a stop.
     */
    private List<MyIbeaconBean>ibeaconList=new ArrayList<>();
    private List<String>beaconId=new ArrayList<>();
    /**
     * Set to 1 when the user asks to check in. The next dealWithBeaconData call resets it to 0 and
     * calls toPush, so each request triggers at most one schedule lookup.
     */
    private  int isShow=0;//是否点击开启打卡
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component that injects mPresenter. Presenter calls below depend on
        // this having run first.
        DaggerHomeActivtyComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .homeActivityModule(new HomeActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_home;
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        initStatusBar();
        // Registration is balanced by the unregister in onDestroy. EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this);
        isOk=GreenDaoUtil.getFirstLoginBean();
        // A missing record or environment 0 selects the production domain. Values 1, 2 and 3
        // select the other hosts. Any other non-zero value leaves the "pelmelio_app" domain as it
        // was.
        if(isOk!=null&&isOk.getEnvironment()!=0) {
            if(isOk.getEnvironment()==1) {
                RetrofitUrlManager.getInstance().putDomain("pelmelio_app", "https://apptest.fieldapp.example/api/app");
            }else if(isOk.getEnvironment()==2)
            {
                RetrofitUrlManager.getInstance().putDomain("pelmelio_app", "https://app-ppe.fieldapp.example/api/app");
            }else if(isOk.getEnvironment()==3)
            {
                RetrofitUrlManager.getInstance().putDomain("pelmelio_app", "https://203.0.113.10/api/app");
            }
        }else
        {
            RetrofitUrlManager.getInstance().putDomain("pelmelio_app", "https://app.fieldapp.example/api/app");
        }
        // Starts beacon tracking empty so a re-run of initData does not reuse old scan results.
        ibeaconList.clear();
        beaconId.clear();
        projectBeanList=GreenDaoUtil.getProjectBeanList();
        userBean=GreenDaoUtil.getUserBean();
        pushRegidBean=GreenDaoUtil.getPushBean();
        tbToolbar.setTitle("");
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("首页");
        setSupportActionBar(tbToolbar);
        // "Add" refreshes projects and opens CheckPopup with whatever config2Bean holds now, which
        // may still be null if the config response has not arrived. "Scan" opens the QR scanner.
        tbToolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_add:
                    getProjectAll();
                    initPop(config2Bean);
                    break;
                case R.id.action_scan:
                    Intent intent = new Intent(HomeActivity.this, ScanActivity.class);
                    startActivityForResult(intent, REQUEST_CODE);
                    break;
                default:
                    break;
            }
            return false;
        });
        tbToolbar.showOverflowMenu();
        // Runs before the network calls. If no user is stored, this opens the login screen and
        // adds no fragment.
        initFragmen(lastSelectedPosition);
        // Every presenter request below needs the user's token, so they run only when a user
        // record exists.
        if(userBean!=null) {
            getConfig();
            postAppDevice();
            getProjectAll();
            getCurrentTime();
        }
        if(userBean!=null&& !StringUtils.isEmpty(userBean.getToken()))
        {
            // Copies the login token into WebView cookies so pages opened later share the session.
            synCookies(getActivity(),new OkGoApi().getUrl2(),userBean.getToken());
        }
        // Created on the main thread, so messages run on the main looper. Returning false lets
        // Handler.handleMessage run as well, and here that method does nothing.
        handler_=new Handler(message -> {
            switch (message.what) {
                case FLASH_:
                    getProjectAll();//刷新待办
                    break;
                case FLASH2_:
                    showSignaturePop();
                    break;
                case FLASH3_:
                    getAppUpdate();
                    break;
                case FLASH4_:
                    // The sender must put a List<String> in obj. Any other type throws
                    // ClassCastException at this cast.
                    List<String> dateStr1=(List<String>)message.obj;
                    dateStr.clear();
                    dateStr.addAll(dateStr1);
                    dealWithBeaconData();
                    break;
                // Same start as popup type 4. If Bluetooth is off, the user is asked to enable it
                // and onActivityResult with request code 1 continues. Otherwise the service
                // starts, isShow arms a single push and a tip dialog shows until hideLoading.
                case FLASH5_:
                    if (!BleManager.getInstance().isBlueEnable()) {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, 1);
                    }else
                    {
                        startService();
                        isShow=1;
                        LoadUtil.showQMUITIpDialog(HomeActivity.this);
                    }
                    break;
                    default:
                        break;
            }
            return false;
        });
        if(!MStringUtil.isNetworkAvailable(HomeActivity.this))
        {
            MToastUtils.Short(getActivity(),"请检查网络");
        }
        // Must run after handler_ is assigned, because setBottomView calls onTabSelected, and that
        // may post FLASH2_ through handler_.
        initBottomNavigation();
    }

    /**
     * 设置沉浸式状态栏
     */
    private void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.setLightMode(this);
    }
    private void initPop(Config2Bean config2Bean)
    {
        // A new popup is built each time. The field keeps the latest one so MessageEventBus can
        // dismiss it.
        popup=new CheckPopup(this,config2Bean);
        popup.showPopupWindow(tvTitle);
        popup.setOnClickListener(type -> {
            // Types map as follows: 1 scan, 2 fault report, 3 construction, 4 beacon check-in, 5
            // duty-log web page, 6 overtime, 7 problem web page.
            if (type == 1) {
                popup.dismiss();
                Intent intent = new Intent(HomeActivity.this, ScanActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            } else if (type == 2) {
                popup.dismiss();
                Intent intent = new Intent(HomeActivity.this, Fault2Activity.class);
                startActivity(intent);
            } else if (type == 3) {
                popup.dismiss();
                Intent intent = new Intent(HomeActivity.this, ConstructionActivity.class);
                startActivity(intent);
            } else if (type == 4) {
                popup.dismiss();
                if (!BleManager.getInstance().isBlueEnable()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, 1);
                }else
                {
                    startService();
                    isShow=1;
                    LoadUtil.showQMUITIpDialog(HomeActivity.this);
                }
            } else if (type == 5) {
                // The page URL is the console host when config provides one, otherwise getUrl3,
                // with the configured path appended. For example, host "h" and path "/log" give
                // "h/log".
                String url="";
                if(config2Bean.getConsoleHost()!=null) {
                    url=config2Bean.getConsoleHost()+config2Bean.getDutyLog();
                }else
                    url = new OkGoApi().getUrl3()+config2Bean.getDutyLog();
                Intent intent1=new Intent(HomeActivity.this,WebView3Activity.class);
                intent1.putExtra("weburl",url);
                startActivity(intent1);
            } else if (type == 6) {
                popup.dismiss();
                Intent intent = new Intent(HomeActivity.this, OvertimeCreatedActivity.class);
                startActivity(intent);
            } else if (type == 7){
                String url="";
                if(config2Bean.getConsoleHost()!=null)
                {
                    url=config2Bean.getConsoleHost()+config2Bean.getProblemAddUrl();
                }else
                    url = new OkGoApi().getUrl3()+config2Bean.getProblemAddUrl();
                Intent intent1=new Intent(HomeActivity.this,WebView3Activity.class);
                intent1.putExtra("weburl",url);
                startActivity(intent1);
            }
        });
    }
    private void initBottomNavigation() {
        // Clearing first keeps repeated calls from duplicating entries, which would shift the
        // indices.
        bottomImages.clear();
        bottomTexts.clear();
        bottomImages.add(iv_home);
        bottomImages.add(iv_todo);
        bottomImages.add(iv_workbench);
        bottomImages.add(iv_myinfo);
        bottomTexts.add(tv_home);
        bottomTexts.add(tv_todo);
        bottomTexts.add(tv_workbench);
        bottomTexts.add(tv_myinfo);
        // Selecting tab 0 also runs onTabSelected(0), which adds or shows the home fragment.
        setBottomView(0);
    }

    /**
     * 初始化Fragments
     */
    private void initFragmen(int position) {
        // Clears the app cache on every call. Failures are only printed so the fragment setup
        // still continues.
        try {
            DataCleanManager.clearAllCache(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Re-reads the user because login state may have changed, for example when a type 4 event
        // triggers this method.
        userBean = GreenDaoUtil.getUserBean();
        if (userBean == null) {
            startActivity(new Intent(getApplicationContext(), LoginSmsActivity.class));
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Only position 0 is handled. Any other position commits an empty transaction.
        switch (position) {
            case 0:
                if(homeFragment == null){
                    homeFragment = new Home3Fragment();
                    transaction.add(R.id.content, homeFragment);
                    list.add(homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            default:
                break;
        }
        // Allowing state loss lets this commit run from event callbacks that can arrive after
        // onSaveInstanceState without throwing.
        transaction.commitAllowingStateLoss();
    }
    /**
     * 上传app信息
     */
    private void postAppDevice() {
        if (userBean != null) {
            Map<String, Object> options = new HashMap<>();
            // Platform 0 marks the device as Android, as the server expects.
            options.put("platform", 0);//平台 0 安卓
            options.put("uuid", DeviceUtils.getAndroidID());//设备id
            options.put("model", DeviceUtils.getModel());//设备型号
            options.put("appVersion", AppUtils.getAppVersionCode());//app版本号
            options.put("osVersion", DeviceUtils.getSDKVersionName());//系统版本号
            options.put("appPackage", AppUtils.getAppPackageName());//app包名
            //推送token
            if(pushRegidBean!=null&& !StringUtils.isEmpty(pushRegidBean.getMRegId())) {
                options.put("pushToken", pushRegidBean.getMRegId());
            }
            JSONObject jsonObject = new JSONObject(options);
            mPresenter.postAppDevice(HomeActivity.this, userBean.getToken(), jsonObject, new OkGoApi().getAppDeviceUrl());
        }
    }
    @CheckNet
    private void getProjectAll()
    {
        // Cleared before the presenter check, so a missing presenter leaves an empty list and no
        // request is made.
        list_map.clear();
        if(mPresenter ==null)return;
        // Both branches send the request. With no cached projects an empty list goes out, and
        // userBean must be non-null here.
        if(projectBeanList!=null&&projectBeanList.size()>0) {
            for(int i=0;i<projectBeanList.size();i++)
            {
                Map<String, Object>map=new HashMap<>();
                map.put("id",projectBeanList.get(i).getId());
                map.put("lastUpdateTime",projectBeanList.get(i).getLastUpdateTime());
                list_map.add(map);
            }
            mPresenter.getmProjectAll3(userBean.getToken(), list_map);
        }else
        {
            mPresenter.getmProjectAll3(userBean.getToken(), list_map);
        }
    }
    @CheckNet
    private void getAppUpdate()
    {
        mPresenter.getAppUpdate(HomeActivity.this,new OkGoApi().getAppVersionUrl());
    }
    @CheckNet
    private void getBlueToSchedule()
    {
        mPresenter.getBlueToSchedule2(userBean.getToken(),listBlue);
    }
    @CheckNet
    private void getConfig()
    {
        mPresenter.getConfig2(userBean.getToken());
    }
    @CheckNet
    private void getCurrentTime()
    {
        // Guarded so that onTabSelected can call this even before login data or injection exist.
        if(mPresenter ==null||userBean==null)return;
        mPresenter.getCurrentTime(getActivity(),userBean.getToken(),new OkGoApi().getCurrentTimeUrl());
    }
    @Override
    public void showProjectContent(List<ProjectBean> projectBeanList) { }

    @Override
    public void showAppDeviceContent(BaseDataBean bean) { }

    /**
     * 接收eventbus消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(EventBusBean eventBusBean) {
        if (eventBusBean != null) {
            // A type 4 event rebuilds the home fragment. Every event, whatever its type, also
            // closes the check popup.
            if (eventBusBean.type == 4){
                initFragmen(lastSelectedPosition);
            }
        }
        if(popup!=null)popup.dismiss();
    }
    /**
     * 请上传电子签名
     */
    private void showSignaturePop()
    {
        // Reloads the user so that a signature uploaded elsewhere suppresses the prompt. The
        // dialog appears only while the signature is empty.
        userBean=GreenDaoUtil.getUserBean();
        if(userBean!=null&& StringUtils.isEmpty(userBean.getSignature())) {
            QMUIDialogUtil.getInstance().showCommonCheckedDialog(this, "温馨提示", false, "请上传签名?", new QMUIDialogUtil.QMAutoCommonDialogBuilder.QMAutoCommonDialogClickListener() {
                @Override
                public void onClick(QMUIDialog dialog, boolean widget_confirm) {
                    dialog.dismiss();
                    Intent intent = new Intent(HomeActivity.this.getActivity(), SignatureActivity.class);
                    intent.putExtra("type",1);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public boolean useEventBus() {
        return super.useEventBus();
    }

    public void hideFragment(FragmentTransaction transaction) {
        // Hides every fragment added so far. A fragment enters list only when first created, so
        // each appears once.
        if (list != null && list.size() > 0) {
            for (Fragment fragment : list) {
                transaction.hide(fragment);
            }
        }
    }
    /**
     * app升级
     * */
    @Override
    public void showAppUpdateContent(AppVersionBean versionBean) {
        if(versionBean!=null) {
            this.versionBean=versionBean;
            //判断有无新版本
            if(!StringUtils.isEmpty(versionBean.getVersionCode())&&!versionBean.getVersionCode().contains(".")) {
                int localCode= AppUtils.getAppVersionCode();
                int serviceCode=Integer.parseInt(versionBean.getVersionCode());
                if(serviceCode>localCode)
                {
                    //是否强制更新
                    if(!StringUtils.isEmpty(versionBean.getUrl()))
                    {
                        // A forced upgrade, or any network other than 4G, goes straight to the
                        // download. On 4G with an optional upgrade, MsgDialog4G asks first.
                        if(versionBean.getForceUpgrade()==1||!NetworkUtils.is4G())
                        {
                            AppUpdate(versionBean);
                        }else
                        {
                            new MsgDialog4G(HomeActivity.this, versionBean, new MsgDialog4G.SureLister() {
                                @Override
                                public void onClick() {
                                    AppUpdate(versionBean);
                                }
                            });
                        }
                        // Falls back to the stored config if the response has not arrived, then
                        // records myVersion 1 and saves it.
                        if(config2Bean==null)
                        {
                            config2Bean=GreenDaoUtil.getConfigBean();
                        }
                        config2Bean.setMyVersion(1);
                        GreenDaoUtil.addUpdateConfig(config2Bean);
                    }
                }
            }
        }
    }
    @Override
    public void showBlueScheduleContent(List<ScheduleFilterBean> beanList) {
        // A null or empty list does nothing. Several schedules let the user pick from a popup.
        // Exactly one opens PunchActivity directly.
        if(beanList!=null &&beanList.size()>0)
        {
            if(beanList.size()>1)
            {
                setSchedulPop(beanList);
            }else
            {
                startService();
                Intent intent=new Intent(this,PunchActivity.class);
                intent.putExtra("bean",beanList.get(0));
                intent.putExtra("sinBean",sinBean);
                startActivity(intent);
            }
        }
    }

    @Override
    public void showConfigContent(Config2Bean config2Bean) {
        // The update check follows every config response, even a null one.
        getAppUpdate();
        if(config2Bean!=null)
        {
            this.config2Bean=config2Bean;
            // Saturation 0 turns the whole window grey and 1 restores full colour.
            if(config2Bean.getGrayscale())
            {
                SaturationView.getInstance().saturationView(getWindow().getDecorView(), 0);
            }else
            {
                SaturationView.getInstance().saturationView(getWindow().getDecorView(), 1);
            }
        }
    }

    @Override
    public void showCurrentTimeContent(ServiceTimeBean serviceTimeBean) {
        // Saves the server time together with the current elapsedRealtime, so later code can
        // derive the current server time from elapsed ticks.
        if(serviceTimeBean!=null&&serviceTimeBean.getCurrentTime()!=0)
        {
            long period = SystemClock.elapsedRealtime();
            serviceTimeBean.setPeriod(""+period);
            GreenDaoUtil.addUpdateTime(serviceTimeBean);
        }
    }

    @Override
    public void showCurrentTimeError() {
        ServiceTimeBean serviceTimeBean = GreenDaoUtil.getServiceTimeBean();
        if (serviceTimeBean != null) {
            long period = SystemClock.elapsedRealtime();
            // elapsedRealtime restarts at boot, so a smaller value than the saved one means the
            // device rebooted. For example, a saved "500000" and a current 12000 clear the stored
            // time. A non-numeric saved period throws here.
            long old_period = Long.parseLong(serviceTimeBean.getPeriod());
            if (period < old_period) {
                GreenDaoUtil.TimeClear();
            }
        }
    }

    private void setSchedulPop(List<ScheduleFilterBean> beanList)
    {
        schedulPopup=new SchedulPopup(this,beanList);
        schedulPopup.showPopupWindow(tbToolbar);
        // The tapped row index picks the schedule. sinBean still comes from the latest toPush.
        schedulPopup.setOnItemClickListener((adapter1, view, position) -> {
            schedulPopup.dismiss();
            startService();
            Intent intent=new Intent(this,PunchActivity.class);
            intent.putExtra("bean",beanList.get(position));
            intent.putExtra("sinBean",sinBean);
            startActivity(intent);
        });
    }
    private  void startService(){
        Intent intent = new Intent(HomeActivity.this, BeaconService.class);
        // From Android O on, a background-capable service start must use startForegroundService,
        // and the service then has to call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }
    /**
     * app 更新
     */
    private  void AppUpdate(AppVersionBean versionBean)
    {
        // downloadOnly skips the library's own version request and uses the UIData built from the
        // server response.
        builder =AllenVersionChecker.getInstance().downloadOnly(crateUIData(versionBean));
        if(versionBean.getForceUpgrade()==1)
        {
            builder.setCustomVersionDialogListener(UpdateVersionDialog.VersionDialog(false));
            // When the upgrade is forced, cancelling the dialog exits the app.
            builder.setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel() {
                    AppUtils.exitApp();
                }
            });
        }else
        {
            if(NetworkUtils.is4G())
            {
                builder.setCustomVersionDialogListener(UpdateVersionDialog.VersionDialog4G(true));
            }else
            {
                builder.setCustomVersionDialogListener(UpdateVersionDialog.VersionDialog(true));
            }
        }
        // Always downloads afresh, shows a system notification and a progress dialog, then starts.
        builder.setForceRedownload(true);
        builder.setShowNotification(true);
        builder.setShowDownloadingDialog(true);
        builder.executeMission(this);
    }
    private UIData crateUIData(AppVersionBean versionBean) {
        UIData uiData = UIData.create();
        uiData.setTitle("版本升级");
        // Server fields win. The built-in download URL and release notes are used only when those
        // fields are empty.
        if(!StringUtils.isEmpty(versionBean.getUrl()))
        {
            uiData.setDownloadUrl(versionBean.getUrl());
        }else
        {
            uiData.setDownloadUrl("http://files.fieldapp.example/g/app-release.apk");
        }
        if(!StringUtils.isEmpty(versionBean.getUpgradeDesc()))
        {
            uiData.setContent(versionBean.getUpgradeDesc());
        }else
        {
            uiData.setContent("1:修改了若干问题\n2:优化了用户体验");
        }
        return uiData;
    }
    //绑定蓝牙
    private void dealWithBeaconData() {
        // Rebuilds the known keys from the beacons parsed so far. beaconId is appended to and
        // never cleared here, but contains still gives the right answer.
        if(ibeaconList!=null&&ibeaconList.size()>0)
        {
            for(int k=0;k<ibeaconList.size();k++)
            {
                // The key is a plain string join of major and minor. For example, "00012" and
                // "00345" give "0001200345".
                String  bId1=ibeaconList.get(k).getMajor()+ibeaconList.get(k).getMinor();
                beaconId.add(bId1);
            }
        }
        if (dateStr != null && dateStr.size() > 0) {
            for (int i = 0; i < dateStr.size(); i++) {
                // Only records containing this fixed hex UUID are parsed. Characters 18–50 are the
                // UUID, 50–54 the major, 54–58 the minor and 58–60 the power, each read as hex;
                // for example, "00A1" becomes 161. A record shorter than 60 characters throws
                // StringIndexOutOfBoundsException.
                if (dateStr.get(i).contains("60662200339533953395018616723141")) {
                    int Major= Integer.parseInt(dateStr.get(i).substring(50, 54), 16);
                    int Minor=Integer.parseInt(dateStr.get(i).substring(54, 58), 16);
                    int power= Integer.parseInt(dateStr.get(i).substring(58, 60), 16);
                    MyIbeaconBean bean=new MyIbeaconBean();
                    bean.setId(0L);
                    bean.setUuId(dateStr.get(i).substring(18, 50));
                    // Major and minor are passed through MStringUtil.frontCompWithZore with width
                    // 5, and the key comparison below uses that formatted form.
                    bean.setMajor(""+ MStringUtil.frontCompWithZore(Major,5));
                    bean.setMinor(""+MStringUtil.frontCompWithZore(Minor,5));
                    bean.setPower(""+power);
                    String bId2=bean.getMajor()+bean.getMinor();
                    // Skips beacons that were already recorded, so repeated scan batches do not
                    // grow ibeaconList with the same device.
                    if(!beaconId.contains(bId2))
                    {
                        ibeaconList.add(bean);
                    }
                }
            }
        }
        // Scans keep arriving while the service runs, but only the first batch after a check-in
        // request sends a lookup.
        if(isShow==1) {
            isShow = 0;
            toPush();
        }
    }
    private void toPush() {
        // With no beacons, the user is told the location is unknown and the scanning service is
        // stopped.
        if (ibeaconList != null && ibeaconList.size() > 0) {
            listBlue.clear();
            for (int i = 0; i < ibeaconList.size(); i++) {
                // Runs on every iteration but always picks index 0.
                sinBean=ibeaconList.get(0);
                Map<String, String> map = new HashMap<>();
                map.put("major", "" + ibeaconList.get(i).getMajor());
                map.put("minor", "" + ibeaconList.get(i).getMinor());
                listBlue.add(map);
            }
            getBlueToSchedule();
        } else {
            MToastUtils.Short(this, "未能确定您的位置!");
            Intent intent = new Intent(this, BeaconService.class);
            stopService(intent);
        }
    }
    /**
     * 点击Tab
     * @param position 点击的Tab的位置
     */
    public void onTabSelected(int position) {
        // Builds one transaction that hides every fragment and then shows or adds only the chosen
        // one, so exactly one tab is visible after commit.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragment(transaction);
        Message message=new Message();
        userBean=GreenDaoUtil.getUserBean();
        // A user without a signature is prompted on every tab switch. handler_ is non-null here
        // because initData assigns it before the first call.
        if(userBean!=null&&StringUtils.isEmpty(userBean.getSignature()))
        {
            Message msg0 = handler_.obtainMessage(FLASH2_);
            msg0.sendToTarget();
        }
        getCurrentTime();
        // Grayscale is applied first, and tabs 1–3 restore full colour below. The net effect is
        // that grayscale stays only on the home tab.
        if(config2Bean!=null&&config2Bean.getGrayscale())
        {
            SaturationView.getInstance().saturationView(getWindow().getDecorView(), 0);
        }
        switch (position) {
            case 0:
                message.what=0;
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("首页");
                if(homeFragment == null){
                    homeFragment = new Home3Fragment();
                    transaction.add(R.id.content, homeFragment);
                    list.add(homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                // The menu items stay null until onCreateOptionsMenu runs, which can be after the
                // first tab selection.
                if(itemScan!=null){
                    itemScan.setIcon(R.mipmap.icon_black_scan);
                }
                if(itemAdd!=null){
                    itemAdd.setIcon(R.mipmap.icon_black_add);
                }
                break;
            case 1:
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("我的待办");
                if(todoFragment == null){
                    todoFragment = new TodoFragment();
                    transaction.add(R.id.content, todoFragment);
                    list.add(todoFragment);
                } else {
                    transaction.show(todoFragment);
                }
                if(itemScan!=null){
                    itemScan.setIcon(R.mipmap.icon_black_scan);
                }
                if(itemAdd!=null){
                    itemAdd.setIcon(R.mipmap.icon_black_add);
                }
                if(config2Bean!=null&&config2Bean.getGrayscale())
                {
                    SaturationView.getInstance().saturationView(getWindow().getDecorView(), 1);
                }
                break;
            case 2:
                // The workbench and my-info tabs hide the title. The workbench tab switches the
                // toolbar icons to white, while the other tabs use black.
                tvTitle.setVisibility(View.GONE);
                message.what=0;
                if(workBenchFragment == null){
                    workBenchFragment = new WorkBench2Fragment();
                    transaction.add(R.id.content, workBenchFragment);
                    list.add(workBenchFragment);
                } else {
                    transaction.show(workBenchFragment);
                }
                if(itemScan!=null){
                    itemScan.setIcon(R.mipmap.icon_white_scan);
                }
                if(itemAdd!=null){
                    itemAdd.setIcon(R.mipmap.icon_white_add);
                }
                if(config2Bean!=null&&config2Bean.getGrayscale())
                {
                    SaturationView.getInstance().saturationView(getWindow().getDecorView(), 1);
                }
                break;
            case 3:
                tvTitle.setVisibility(View.GONE);
                message.what=0;
                if(myInfoFragment == null){
                    myInfoFragment = new MyInfoFragment();
                    transaction.add(R.id.content, myInfoFragment);
                    list.add(myInfoFragment);
                } else {
                    transaction.show(myInfoFragment);
                }
                if(itemScan!=null){
                    itemScan.setIcon(R.mipmap.icon_black_scan);
                }
                if(itemAdd!=null){
                    itemAdd.setIcon(R.mipmap.icon_black_add);
                }
                // Tells MyInfoFragment to refresh whenever its tab is shown, but only if it has
                // assigned its static handler.
                if(MyInfoFragment.handler_!=null)
                {
                    Message msg1 = MyInfoFragment.handler_.obtainMessage(MyInfoFragment.FLASH_);
                    msg1.sendToTarget();
                }
                if(config2Bean!=null&&config2Bean.getGrayscale())
                {
                    SaturationView.getInstance().saturationView(getWindow().getDecorView(), 1);
                }
                break;
            default:
                break;
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.i("stop=============");
        // Drops parsed beacons so the next check-in uses only fresh scans. isShow is not reset.
        beaconId.clear();
        ibeaconList.clear();
    }
    public void synCookies(Context context, String url, String cookies) {
        //CookieSyncManager保证同步Cookie
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Removes old session cookies, then sets the token cookie and a device-id cookie for the
        // URL, and finally syncs.
        cookieManager.removeSessionCookie();//清理原有cookie
        String cookie = "pelmelio-session="+cookies;
        cookieManager.setCookie(url, cookie);//指定要修改cookie的url
        String session_uuid = "pelmelio-session-uuid="+ DeviceUtils.getAndroidID() ;
        cookieManager.setCookie(url, session_uuid);//指定要修改cookie的url
        HttpCookie httpCookie = new HttpCookie(url, "");
        httpCookie.setDomain("0.0.0.0");
        cookieManager.setCookie(url, httpCookie.toString());//指定要修改cookie的url
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Closes the tip dialog opened when check-in starts, once the presenter finishes loading.
        LoadUtil.dismissQMUITIpDialog();
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void launchActivity(Intent intent) {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK before this activity's own handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (data == null) return;
            //处理扫描结果
            Bundle bundle = data.getExtras();
            if (bundle == null) return;
            // Result type 1 opens the device detail page with the scanned code. Other types are
            // ignored.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                Intent intent = new Intent(HomeActivity.this, DeviceDetailActivity.class);
                intent.putExtra("qrCode", result);
                startActivity(intent);
            } else {
                bundle.getInt("result_type");
            }
        }else  if(requestCode ==1){
            if (resultCode == RESULT_OK) {
                isShow=1;
                LoadUtil.showLoading3(this,"请稍等...");
                MToastUtils.Short(this,"蓝牙打开成功");
                startService();
            } else {
                MToastUtils.Short(this,"蓝牙打开失败");
            }
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.view_account, menu);
        // Depends on the menu resource order, with scan first and add second. onTabSelected swaps
        // these icons.
        itemScan=menu.getItem(0);
        itemAdd=menu.getItem(1);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows an exit confirmation, and only its confirm button closes the app.
        // onBackPressed is empty, so back never finishes the activity by itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new QMUIDialog.MessageDialogBuilder(getActivity())
                    .setTitle("温馨提示")
                    .setMessage("是否关闭此软件？")
                    .addAction(0, "确定", 0, (dialog, index) -> {
                        dialog.dismiss();
                        AppUtils.exitApp();
                    })
                    .create().show();
        }
        return false;
    }
    @Override public void killMyself() { }
    @Override
    public void onBackPressed() {

    }
    @OnClick({R.id.rl_home, R.id.rl_myinfo, R.id.rl_todo, R.id.rl_workbench})
    public void onClick(View view) {
        // Maps each tab container to its index in bottomImages and bottomTexts.
        switch (view.getId()) {
            case R.id.rl_home:
                setBottomView(0);
                break;
            case R.id.rl_myinfo:
                setBottomView(3);
                break;
            case R.id.rl_todo:
                setBottomView(1);
                break;
            case R.id.rl_workbench:
                setBottomView(2);
                break;
            default:
                break;
        }
    }
    /**
     * 选择底部导航栏
     * @param pos
     */
    private void setBottomView(int pos) {
        for (ImageView image : bottomImages) {
            image.setSelected(false);
        }
        for (TextView text : bottomTexts) {
            text.setSelected(false);
        }
        // When the home tab is selected, its icon grows to 40dp and its label hides. Otherwise the
        // icon is 22dp and the label shows.
        if(pos==0){
            bottomTexts.get(0).setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(SizeUtils.dp2px(40),SizeUtils.dp2px(40));
            bottomImages.get(0).setLayoutParams(layoutParams);
        }else{
            bottomTexts.get(0).setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(SizeUtils.dp2px(22),SizeUtils.dp2px(22));
            bottomImages.get(0).setLayoutParams(layoutParams);
        }
        for (int i = 0; i < bottomImages.size(); i++) {
            if (i == pos){
                bottomImages.get(i).setSelected(true);
            }
        }
        for (int i = 0; i < bottomTexts.size(); i++) {
            if (i == pos){
                bottomTexts.get(i).setSelected(true);
            }
        }
        // Runs after the visual state is set, so the fragment switch always matches the
        // highlighted tab.
        onTabSelected(pos);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }
}
