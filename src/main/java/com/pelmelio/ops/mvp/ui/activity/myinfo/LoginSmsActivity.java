/*
 * Runs the SMS-code login screen. The user enters a phone number, asks for a code, then sends
 * phone and code through the injected presenter, which calls back into the View methods here. The
 * "type" intent extra picks the plain SMS endpoints or the postern endpoints, and the postern
 * endpoints also send the stored user's token. A valid token response is written to the local
 * database on an io thread, including a copy from the old tables, and then HomeActivity opens. At
 * start the screen also asks for the newest app version, and a long press on the icon opens an
 * admin popup that switches the API base address.
 */
package com.pelmelio.ops.mvp.ui.activity.myinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.orhanobut.hawk.Hawk;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelmelio.ops.R;
import com.pelmelio.ops.app.AppLifecyclesImpl;
import com.pelmelio.ops.di.component.DaggerLoginSmsComponent;
import com.pelmelio.ops.di.module.LoginSmsModule;
import com.pelmelio.ops.greendao.dao.DbManager;
import com.pelmelio.ops.mvp.contract.LoginSmsContract;
import com.pelmelio.ops.mvp.enumconstans.VersionEnum;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.AppVersionBean;
import com.pelmelio.ops.mvp.model.entity.CheckBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsBean;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.FirstLoginBean;
import com.pelmelio.ops.mvp.model.entity.SheetBean;
import com.pelmelio.ops.mvp.model.entity.TaskImageBean;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.model.entity.TokenBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.LoginSmsPresenter;
import com.pelmelio.ops.mvp.ui.activity.home.HomeActivity;
import com.pelmelio.ops.mvp.ui.popup.AdminPopup;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.MsgDialog4G;
import com.pelmelio.ops.mvp.ui.utils.UpdateVersionDialog;
import com.pelmelio.ops.mvp.ui.utils.qiniu.GreenDaoOldUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIBottomSheetUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.json.JSONObject;

/**
 * Acts as the LoginSmsContract view; mPresenter comes from the Dagger component built in
 * setupActivityComponent, so every presenter call here depends on that injection having run.
 */
public class LoginSmsActivity extends BaseActivity<LoginSmsPresenter> implements LoginSmsContract.View {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_delete_phone)
    LinearLayout llDeletePhone;
    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;
    @BindView(R.id.et_confirm)
    EditText etConfirm;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.cv_countdownTime)
    CountdownView cvCountdownTime;
    @BindView(R.id.lay_countdownTime)
    RelativeLayout layCountdownTime;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.bt_login_sms)
    Button btLoginSms;
    @BindView(R.id.et_code)
    EditText etCode;

    //管理员模式弹窗
    private AdminPopup adminPopup;
    //登录用户
    private UserBean userBean;
    //版本跟新
    private DownloadBuilder builder;
    /**
     * Holds the last version response passed to showAppUpdateContent.
     */
    private AppVersionBean versionBean;
    //0：短信登录 1：postern登录
    private int type = 0;
    //0：正式环境 1：测试环境 2：预发布环境 3：最新测试环境
    private int environmentType;

    /**
     * Builds the LoginSmsComponent with this activity as the view for LoginSmsModule and injects
     * the presenter into this instance.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginSmsComponent
                .builder()
                .appComponent(appComponent)
                .loginSmsModule(new LoginSmsModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the layout returned by initView.
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login_sms;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        userBean = GreenDaoUtil.getUserBean();
        // The extra defaults to 0 (SMS login) when absent; 1 switches the code request, the login
        // request and back-button handling to the postern flow.
        type = getIntent().getIntExtra("type", 0);
        // The listener reads adminPopup only when a long press happens, which is after initMyView
        // below has created it; returning false leaves the long press unconsumed.
        ivIcon.setOnLongClickListener(view -> {
            //管理员环境
            adminPopup.showPopupWindow();
            return false;
        });

        initMyView();
        //版本更新
        getAppUpdate();
    }

    /**
     * 初始化自定义View
     */
    private void initMyView() {
        // Only a confirmation from the popup opens the environment sheet, so the base address can
        // change only through this path.
        adminPopup = new AdminPopup(this);

        adminPopup.setOnClickListener(() -> {
            MToastUtils.Short(this, "开启管理员模式");
            //0：正式环境 1：测试环境 2：预发布环境 3：最新测试环境
            List<SheetBean> list = new ArrayList<SheetBean>();
            list.add(new SheetBean("正式环境", "0"));
            list.add(new SheetBean("测试环境", "1"));
            list.add(new SheetBean("预发布环境", "2"));
            list.add(new SheetBean("最新测试环境", "3"));

            QMUIBottomSheetUtil.getInstance().showCommentList(this, "地址选择", list, new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                @Override
                public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                    // Each sheet tag is the environment number given with its label, so tapping
                    // "预发布环境" gives tag "2", sets environmentType to 2 and points the
                    // "pelmelio_app" domain at the pre-release address.
                    int type = Integer.parseInt(tag);
                    // Kept on the field so that initFirstLogin records the same choice after a
                    // later login.
                    environmentType = type;
                    if (type == 0) {//正式环境
                        RetrofitUrlManager.getInstance().putDomain("pelmelio_app", "https://app.example/api/app");
                    } else if (type == 1) {
                        //测试环境
                        RetrofitUrlManager.getInstance().putDomain("pelmelio_app", "https://apptest.example/api/app");
                    } else if (type == 2) {
                        //预发布环境
                        RetrofitUrlManager.getInstance().putDomain("pelmelio_app", "https://app-ppe.example/api/app");
                    } else if (type == 3) {//最新测试环境
                        RetrofitUrlManager.getInstance().putDomain("pelmelio_app", "https://203.0.113.166/api/app");
                    }
                    //type 是重新启动之后的环境
                    Hawk.put("environmentType", type);
                }
            });
            // The popup is dismissed right after the sheet is shown, so both are never on screen
            // together.
            adminPopup.dismiss();
        });
    }

    /**
     * 功能：获取版本更新
     */
    private void getAppUpdate() {
        //获取最新的版本的地址
        mPresenter.getAppUpdate(this, new OkGoApi().getAppVersionUrl());
    }

    /**
     * 功能获取code验证码
     */
    private void getCode() {
        // The body holds only the mobile number; the presenter posts it to SMS_URL and calls
        // showCode or showMessage with the result.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", etPhone.getText().toString());
        JSONObject jsonObject = new JSONObject(params);
        mPresenter.requestSms(this, jsonObject, new OkGoApi().SMS_URL);

    }

    /**
     * 功能获取code验证码
     */
    private void getPosternsms() {
        Map<String, Object> params = new HashMap<>();
        // The postern code request sends no phone number, only the token of userBean, which
        // initData loaded from the database.
        mPresenter.requestLoginPosternSms(this, userBean.getToken(), new OkGoApi().getPosternLoginSmsUrl());
    }

    @Override
    public void posternsms() {

    }

    /**
     * 功能：postern登录
     */
    private void getPostern() {
        // Sends phone, code and the current userBean token; on the postern path onClick reloads
        // userBean just before calling this, so the token is read after the project tables are
        // cleared.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", etPhone.getText().toString());
        params.put("code", etCode.getText().toString());
        JSONObject jsonObject = new JSONObject(params);
        mPresenter.requestLoginPostern(this, userBean.getToken(), jsonObject, new OkGoApi().getPosternLogin2Url());
    }

    /**
     * 功能样式：读取验证码 实现倒数
     */
    @Override
    public void showCode() {
        // Swaps the "get code" button for a countdown so that a new code cannot be asked for while
        // it runs.
        layCountdownTime.setVisibility(View.VISIBLE);
        btnGetCode.setVisibility(View.GONE);
        // 60000 ms gives a 60-second countdown before the button comes back.
        long time = 60000;
        cvCountdownTime.start(time);
        cvCountdownTime.setOnCountdownEndListener(cv -> {
            Object o = cv.getTag();
            // The button is restored only when the countdown view has no tag, so a tag set on it
            // keeps the countdown layout visible after it ends.
            if (o == null) {
                layCountdownTime.setVisibility(View.GONE);
                btnGetCode.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * 功能：版本更新
     */
    @Override
    public void showAppUpdateContent(AppVersionBean versionName) {
        // A null response does nothing, so a failed version check leaves login working as usual.
        if (versionName != null) {
            versionBean = versionName;
            // Only whole-number codes are compared: a value such as "2.1" or an empty string ends
            // the check here, so parseInt below never sees a dot.
            if (StringUtils.isEmpty(versionName.getVersionCode()) || versionName.getVersionCode().contains(".")) {
                return;
            }
            //本地版本号
            int localCode = AppUtils.getAppVersionCode();
            int serviceCode = Integer.parseInt(versionName.getVersionCode());
            // An update starts only for a newer build that comes with a download URL; for example
            // a server code "105" against a local 104 goes on, while an equal or lower code is
            // ignored.
            if (serviceCode > localCode && !StringUtils.isEmpty(versionName.getUrl())) {
                //强制更新或非4G网络直接更新
                if (versionName.getForceUpgrade() == 1 || !NetworkUtils.is4G()) {
                    AppUpdate(versionName);
                } else {
                    //可选更新
                    new MsgDialog4G(this, versionName, () -> AppUpdate(versionName));
                }
            }
        }
    }


    @Override
    public void showToken(TokenBean tokenBean) {
        // A missing user or empty uuid is refused before any database work, since the uuid picks
        // the database that initUserData opens.
        if (tokenBean == null || tokenBean.getUser() == null || StringUtils.isEmpty(tokenBean.getUser().getUuid())) {
            MToastUtils.Short(this, "用户信息错误");
        } else {

            // initUserData runs inside the emitter on the io thread; if it throws, onError
            // dismisses the loading dialog and shows the error toast instead of going on.
            Observable.create((ObservableEmitter<String> emitter) -> {
                initUserData(tokenBean);
                //通过ObservableEmitter类对象产生一个事件并通知观察者
                emitter.onNext("1");
                //结束该序列
                emitter.onComplete();
            })
                    //主线程中定义Obseerver, 而Observable事件的产生需要在子线程，所以这里需要订阅的线程为io线程
                    .subscribeOn(Schedulers.io())
                    //主线程中定义回调，所以这里是通知主线程，即在主线程中操作UI
                    .observeOn(AndroidSchedulers.mainThread())
                    //通过订阅Observable将Observer连接了起来
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        //Observabler通知Observer事件
                        @Override
                        public void onNext(String value) {

                            // After a 500 ms delay on a Timer thread, the loading dialog shown in
                            // onClick is closed, HomeActivity is started from the application
                            // context and this screen finishes.
                            Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    LoadUtil.dismissQMUITIpDialog();
                                    startActivity(new Intent(LoginSmsActivity.this.getApplicationContext(), HomeActivity.class));
                                    LoginSmsActivity.this.finish();
                                }
                            }, 500);
                        }

                        @Override
                        public void onError(Throwable e) {
                            LoadUtil.dismissQMUITIpDialog();
                            MToastUtils.Short(LoginSmsActivity.this, "用户信息错误");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });


        }
    }


    /**
     * 初始化提交的信息
     */
    private void initUserData(TokenBean bean) {
        //数据库操作
        DbManager.getInstance().init(AppLifecyclesImpl.getContext(), bean.getUser().getUuid());
        //用户文件恢复(本地老版本)
        //本地版本不高于VersionEnum.VersionCode时，从旧库迁移数据
        int localCode = AppUtils.getAppVersionCode();
        // The copy from the old tables runs only while the installed version code is at or below
        // VersionEnum.VersionCode, so later builds skip it on every login.
        if (localCode <= VersionEnum.VersionCode.getCode()) {
            //获取本地老版本的数据数据GreenDaoOldUtil
            Config2Bean configBean = GreenDaoOldUtil.getInstance().getConfigBeanOld();

            // A missing old config leaves the new config table unchanged.
            if (configBean != null) {
                //修改新表
                GreenDaoUtil.getInstance().addUpdateConfig(configBean);
            }


            List<TaskMainBean> taskMainBeans = GreenDaoOldUtil.getInstance().getTaskMainBeanListOld();
            if (taskMainBeans != null && taskMainBeans.size() > 0) {
                // For each old task the steps go task, then its check record, then its devices,
                // then its images, all keyed by that task's id.
                for (TaskMainBean taskMainBean : taskMainBeans) {
                    //添加新表数据
                    GreenDaoUtil.getInstance().addUpdateTaskMain(taskMainBean);
                    //获取本地老版本的数据
                    CheckBean checkBean = GreenDaoOldUtil.getInstance().getCheckBeanOld(taskMainBean.getId());
                    //添加新表
                    GreenDaoUtil.getInstance().addUpdateCheck(checkBean);
                    //获取老表
                    List<CheckDeviceBean> deviceBeans = GreenDaoOldUtil.getInstance().getCheckDeviceBeanListOld(taskMainBean.getId());
                    if (deviceBeans != null && deviceBeans.size() > 0) {
                        for (CheckDeviceBean deviceBeanItem : deviceBeans) {
                            // When a device is marked changed (isChange == 1), every one of its
                            // check items is marked changed too before the list is written, so the
                            // flag also sits on item level in the new tables.
                            if (deviceBeanItem.getIsChange() == 1) {
                                List<CheckDeviceItemsBean> checkDeviceItemsBeans = deviceBeanItem.getTaskCheckItems();
                                for (CheckDeviceItemsBean taskCheckItem : checkDeviceItemsBeans) {
                                    taskCheckItem.setIsChange(1);
                                }
                            }
                        }
                        //添加新表
                        GreenDaoUtil.getInstance().addCheckDeviceBeanList(deviceBeans, taskMainBean.getId());
                    }
                    // Images are found by the task id stored on the copied check record, not by
                    // taskMainBean's own id.
                    List<TaskImageBean> allImgs = GreenDaoOldUtil.getInstance().getTaskImageAllBytaskIdOld(checkBean.getTaskId());
                    if (allImgs != null && allImgs.size() > 0) {
                        for (TaskImageBean imageBean : allImgs) {
                            //添加新表
                            GreenDaoUtil.getInstance().addUpdateTaskImage(imageBean);
                        }
                    }

                }
            }

        }
        //清除用户表
        GreenDaoUtil.getInstance().UserClear();
        //获取本地用户
        userBean = GreenDaoUtil.getInstance().getUserBean();
        //保存用户的uuid
        Hawk.put("userUuid", bean.getUser().getUuid());
        // If no user row remains after UserClear, the server's user object is stored with the new
        // token; otherwise the existing row only gets the new token.
        if (userBean == null) {
            //初次登录
            UserBean newUser = bean.getUser();
            newUser.setToken(bean.getToken());
            GreenDaoUtil.getInstance().addUpdateUser(newUser);
        } else {
            userBean.setToken(bean.getToken());
            GreenDaoUtil.getInstance().addUpdateUser(userBean);
        }

        // Runs last, so the first-login record is written only after the user row is saved.
        initFirstLogin();

    }

    /**
     * 功能初始化用户选择的环境
     */
    private void initFirstLogin() {
        // The fixed id 1 makes add-or-update replace a single row each time instead of adding one
        // per login.
        FirstLoginBean bean = new FirstLoginBean();
        bean.setId(1L);
        //默认正式环境
        bean.setEnvironment(environmentType);
        //第一次登录选择登录环境，
        bean.setFirstLogin(false);
        GreenDaoUtil.getInstance().addUpdateFirstLogin(bean);
    }

    /**
     * 功能：信息提示
     */
    @Override
    public void showMessage(String message) {
        // Null messages are ignored, so the presenter can pass a null message without causing an
        // empty toast.
        if (message != null) {
            MToastUtils.Short(this, message);
        }
    }

    @OnClick({R.id.btn_get_code, R.id.bt_login_sms, R.id.ll_delete_phone})
    public void onClick(View view) {
        // All three actions check only that the phone field is not empty; the login case also
        // needs a code that is neither empty nor only whitespace.
        switch (view.getId()) {
            case R.id.btn_get_code:
                //验证码
                if (StringUtils.isEmpty(etPhone.getText().toString())) {
                    MToastUtils.Short(this, "请输入用户名");
                    return;
                }
                // Moving focus to the code field lets the user type the code right after asking
                // for it.
                etCode.setFocusable(true);
                etCode.setFocusableInTouchMode(true);//设置里的选项可以获取得到焦点
                etCode.requestFocus();//输入框请求焦点
                if (type == 1) {
                    getPosternsms();
                } else {
                    getCode();
                }
                break;

            case R.id.bt_login_sms:
                //登录
                if (StringUtils.isEmpty(etPhone.getText().toString())) {
                    MToastUtils.Short(this, "请输入用户名");
                    return;
                }
                // The postern login clears the project and form-history tables before sending; the
                // plain SMS login leaves local data as it is.
                if (type == 1) {
                    if (StringUtils.isEmpty(etCode.getText().toString()) || StringUtils.isSpace(etCode.getText().toString())) {
                        MToastUtils.Short(this, "请输入手机验证码");
                        return;
                    }
                    //清除所有数据
                    GreenDaoUtil.getInstance().ProjectClear();
                    //清除表单历史表单数据
                    GreenDaoUtil.getInstance().webPagePosClearAll();
                    //获取用户
                    userBean = GreenDaoUtil.getInstance().getUserBean();
                    // This dialog is closed in showToken's delayed task or in its onError.
                    LoadUtil.showQMUITIpDialog(this, "加载中");
                    getPostern();
                } else {
                    if (StringUtils.isEmpty(etCode.getText().toString()) || StringUtils.isSpace(etCode.getText().toString())) {
                        MToastUtils.Short(this, "请输入手机验证码");
                        return;
                    }
                    LoadUtil.showQMUITIpDialog(this, "加载中");
                    Map<String, Object> params = new HashMap<>();
                    params.put("mobile", etPhone.getText().toString());
                    params.put("code", etCode.getText().toString());
                    JSONObject jsonObject = new JSONObject(params);
                    // The presenter posts phone and code to LOGIN_URL and sends the resulting
                    // TokenBean to showToken.
                    mPresenter.requestLoginSms(this, jsonObject, new OkGoApi().LOGIN_URL);

                }
                break;

            case R.id.ll_delete_phone:
                etPhone.setText("");

                break;

        }
    }

    /**
     * 功能：版本更新
     */
    private void AppUpdate(AppVersionBean versionName) {
        // downloadOnly skips the library's own version request, since the version data has already
        // come in through showAppUpdateContent.
        builder = AllenVersionChecker.getInstance().downloadOnly(crateUIData(versionName));
        // On a forced upgrade, cancelling the dialog exits the whole app, so the user cannot keep
        // using an old build; optional upgrades pick the 4G dialog on mobile data and the normal
        // dialog otherwise.
        if (versionName.getForceUpgrade() == 1) {
            builder.setCustomVersionDialogListener(UpdateVersionDialog.VersionDialog(false));
            builder.setOnCancelListener(() -> {
                AppUtils.exitApp();
            });
        } else {
            //流量以其他信号类型,发送单独提示
            if (NetworkUtils.is4G()) {
                builder.setCustomVersionDialogListener(UpdateVersionDialog.VersionDialog4G(true));
            } else {
                builder.setCustomVersionDialogListener(UpdateVersionDialog.VersionDialog(true));
            }
        }

        // The package is always downloaded again, with a notification and a progress dialog shown
        // while it runs.
        builder.setForceRedownload(true);
        builder.setShowNotification(true);
        builder.setShowDownloadingDialog(true);
        builder.executeMission(this);
    }

    private UIData crateUIData(AppVersionBean versionName) {
        UIData uiData = UIData.create();
        uiData.setTitle("版本升级");
        // Falls back to a fixed download address when the response has no URL;
        // showAppUpdateContent only calls this when a URL is present, but the fallback also covers
        // the MsgDialog4G callback.
        if (!StringUtils.isEmpty(versionName.getUrl())) {
            uiData.setDownloadUrl(versionName.getUrl());
        } else {
            uiData.setDownloadUrl("http://download.example/g/app-release.apk");
        }
        // An empty upgrade description is replaced by a fixed two-line default text.
        if (!StringUtils.isEmpty(versionName.getUpgradeDesc())) {
            uiData.setContent(versionName.getUpgradeDesc());
        } else {
            uiData.setContent("1:修改了若干问题\n2:优化了用户体验");
        }
        return uiData;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public Activity getActivity() {
        // Returns this activity so that the presenter and the back-button dialog have an Activity
        // context.
        return this;
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    //点击返回时
    @Override
    public void onBackPressed() {
        // The postern flow returns to the previous screen; the SMS flow has no earlier screen of
        // its own, so leaving it asks for confirmation and then exits the app.
        if (type == 1) {
            finish();
        } else {
            new QMUIDialog.MessageDialogBuilder(getActivity())
                    .setTitle("温馨提示")
                    .setMessage("是否关闭此软件？")
                    .addAction(0, "确定", 0,
                            (dialog, index) -> {
                                dialog.dismiss();
                                AppUtils.exitApp();
                            })
                    .create().show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
