/*
 * Settings screen that shows the cache size and clears it, and stores several preferences in Hawk:
 * two on/off switches, a calendar reminder day and hour, and a check-item rate. It also offers
 * logout and, when the stored config allows it, a sign-in-as-another-user entry. The presenter is
 * injected in setupActivityComponent, initView supplies the layout, and initData looks up the
 * extra views and calls initMyView, which fills labels from Hawk and attaches the click handlers.
 * The fields shock and check copy the stored switch values; each toggle reads them to choose the
 * next value, so setSHockImg and setCheckImg must run once before any toggle.
 */
package com.pelmelio.ops.mvp.ui.activity.myinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.orhanobut.hawk.Hawk;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerSetActivityComponent;
import com.pelmelio.ops.di.module.SetActivityModule;
import com.pelmelio.ops.mvp.contract.SetActivityContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.FirstLoginBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.evenbus.EventBusBean;
import com.pelmelio.ops.mvp.presenter.SetActivityPresenter;
import com.pelmelio.ops.mvp.ui.dialog.UniversalDialog;
import com.pelmelio.ops.mvp.ui.dialog.WheelViewDialog;
import com.pelmelio.ops.mvp.ui.dialog.WheelViewOneDialog;
import com.pelmelio.ops.mvp.ui.utils.DataCleanManager;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class SetActivity extends BaseActivity<SetActivityPresenter> implements SetActivityContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.rl_myinfo_clear)
    RelativeLayout rlMyinfoClear;
    @BindView(R.id.iv_message_switch)
    ImageView ivMessageSwitch;
    @BindView(R.id.rl_myinfo_message)
    RelativeLayout rlMyinfoMessage;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.tvCache)
    TextView tvCache;
    @BindView(R.id.tvRightOne)
    TextView tvRightOne;
    @BindView(R.id.rlRightOne)
    RelativeLayout rlRightOne;
    @BindView(R.id.ivSwitchShock)
    ImageView ivSwitchShock;
    @BindView(R.id.llTitleMain)
    LinearLayout llTitleMain;
    @BindView(R.id.rl_myinfo_shock)
    RelativeLayout rlMyinfoShock;
    @BindView(R.id.rl_myinfo_check)
    RelativeLayout rlMyinfoCheck;
    ImageView ivSwitchCheckItem;
    //日历
    RelativeLayout rlSetCandarDay;
    TextView tvSysDay;
    RelativeLayout rl_set_universal;
    private UserBean userBean;
    //检查项目
    TextView tvCheckItemRate;
    RelativeLayout rlCheckItemRate;

    /**
     * Copy of Hawk "shock", refreshed by setSHockImg; 1 shows the closed switch image, and any
     * other value, including the default 0, shows the open one.
     */
    private int shock = 0;
    /**
     * Copy of Hawk "check", refreshed by setCheckImg; only 2 shows the open switch image.
     */
    private int check = 0;

    private int mCurrentDialogStyle = R.style.QMUI_Dialog;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSetActivityComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .setActivityModule(new SetActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_set;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageViewInFragment(this,null);
        StatusBarUtil.setLightMode(this);
        // Must be assigned before initMyView, because setCheckImg there sets this view's
        // background.
        ivSwitchCheckItem = findViewById(R.id.ivSwitchCheckItem);
        ivSwitchCheckItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between 2 and 0 using the cached field, then setCheckImg reads the new
                // stored value back and redraws.
                if(check==2){
                    Hawk.put("check", 0);
                }else{
                    Hawk.put("check", 2);
                }
                setCheckImg();
            }
        });

        initMyView();
    }

    private void initMyView() {
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(view -> finish());
        tvTitle.setText("设置");
        // the postern login (signing in as another user) is offered when the config allows it
        Config2Bean config = GreenDaoUtil.getConfigBean();
        if (config != null && config.getPosternLogin()) {
            tvRightOne.setText("代登录");
            rlRightOne.setOnClickListener(v -> startActivity(new Intent(this, LoginSmsActivity.class).putExtra("type", 1)));
        } else {
            rlRightOne.setVisibility(View.GONE);
        }

        setSHockImg();
        setCheckImg();
        // If computing the size throws, the label keeps its layout text and the error is only
        // printed.
        try {
            tvCache.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        rlSetCandarDay = findViewById(R.id.rl_set_candar_day);
        rl_set_universal = findViewById(R.id.rl_set_universal);

        tvCheckItemRate = findViewById(R.id.tv_check_item_rate);
        rlCheckItemRate = findViewById(R.id.rl_check_item_rate);

        tvSysDay = findViewById(R.id.tv_sys_day);
        // Temporary text, e.g. stored "2" shows "2天"; initCalendarDay below replaces it with the
        // full day-and-time label.
        String day = Hawk.get("sys_calendar_day");
        if(day!=null){
            tvSysDay.setText(day+"天");
        }else{
            tvSysDay.setText("3天");
        }


        // Thirty labels where index i means i+1 days ahead, e.g. index 2 is "提前3天".
        List<String> items1 = new ArrayList<>();
        for (int i = 1; i < 31; i++) {
            String title = "提前" + i + "天";
            items1.add(title);
        }



        // Twenty-four zero-padded hour labels where the index equals the hour, e.g. 9 gives
        // "09:00:00".
        List<String> items2 = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            String time = "";
            if(i<10){
                time = "0"+i+":00:00";
            }else{
                time = i+":00:00";
            }
            items2.add(time);
        }



        initCalendarDay();
        rlSetCandarDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String day = Hawk.get("sys_calendar_day");
                int pos1;
                if(day!=null){
                    // The stored value is a wheel index, not a day count. The defaults 2 and 10
                    // select "提前3天" and "10:00:00", which match the defaults in initCalendarDay.
                    pos1= Integer.parseInt(day);
                }else{
                    pos1 = 2;
                }


                String time = Hawk.get("sys_calendar_time");
                int pos2;
                if(time!=null){
                    pos2= Integer.parseInt(time);
                }else{
                    pos2 = 10;
                }


                WheelViewDialog dialog = new  WheelViewDialog(SetActivity.this, items1, items2, pos1 , pos2, new WheelViewDialog.SureLister() {
                    @Override
                    public void onClick(String day , String time) {
                        // Indices come back as strings and are stored unchanged so the wheels
                        // reopen at them. For example, day "4" and time "9" give "提前5天的 09:00:00".
                        Hawk.put("sys_calendar_day",day);
                        Hawk.put("sys_calendar_time",time);

                        String day2 = "提前"+(Integer.parseInt(day)+1)+"天";
                        String time2 = "";
                        if(Integer.parseInt(time)<10){
                            time2 = "0"+Integer.parseInt(time)+":00:00";
                        }else{
                            time2 = Integer.parseInt(time)+":00:00";
                        }
                        tvSysDay.setText(day2+"的 "+time2);

                    }
                });

            }
        });


        rl_set_universal.setOnClickListener((view) -> {
            // The confirm callback only shows a success toast.
            new UniversalDialog(this, new UniversalDialog.SureLister() {
                @Override
                public void onClick() {
                    MToastUtils.Short(SetActivity.this, "设置成功");
                }
            });
        });


        initCheckItemRate();
    }




    /**
     * Shows the stored rate and arms its picker. Rates are stored as strings from "-1" to "100",
     * an empty value is first replaced by "30", and "-1" is shown as no reminder.
     */
    private void initCheckItemRate() {
        String rate = Hawk.get("check_item_rate");
        if(StringUtils.isEmpty(rate)){
            Hawk.put("check_item_rate", "30");
        }

        String rate2 = Hawk.get("check_item_rate");
        if(!rate2.equals("-1")){
            tvCheckItemRate.setText(rate2+"%");
        }else{
            tvCheckItemRate.setText("不提醒");
        }

        // Wheel index of the stored rate, because the list starts at -1. For example, "30" gives
        // 31, and "-1" gives 0.
        int pos1 = Integer.parseInt(rate2)+1;



        // pos1 is captured when the listener is created, so after each pick the callback calls
        // initCheckItemRate again to refresh the label and attach a listener with the new
        // position.
        rlCheckItemRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> items1 = new ArrayList<>();
                // 102 entries, "-1" through "100", so index equals value+1.
                for(int i=-1;i<=100;i++){
                    items1.add((i+""));
                }


                WheelViewOneDialog dialog = new  WheelViewOneDialog(SetActivity.this, items1, pos1, new WheelViewOneDialog.SureLister() {
                    @Override
                    public void onClick(String rate) {

                        Hawk.put("check_item_rate",rate);
                        initCheckItemRate();
                    }
                });
            }
        });
    }

    /**
     * Turns the stored day and hour indices into "提前N天的 HH:00:00", with N being the index plus
     * one. When nothing is stored it shows "提前3天的 10:00:00".
     */
    private void initCalendarDay() {
        String day = Hawk.get("sys_calendar_day");
        String day2 = "";
        if(day!=null){
            day2 = "提前"+(Integer.parseInt(day)+1)+"天";
        }else{
            day2 = "提前3天";
        }

        String time = Hawk.get("sys_calendar_time");
        String time2 = "";
        if(time!=null){
            if(Integer.parseInt(time)<10){
                time2 = "0"+Integer.parseInt(time)+":00:00";
            }else{
                time2 = Integer.parseInt(time)+":00:00";
            }
        }else{
            time2 = "10:00:00";
        }


        tvSysDay.setText(day2+"的 "+time2);

    }

    /**
     * Does nothing when no user is stored. Otherwise it shows the loading dialog and asks the
     * presenter to log out, passing the stored token, the device Android ID and the logout URL
     * from OkGoApi.
     */
    private void louOut() {
        userBean = GreenDaoUtil.getUserBean();
        if (userBean != null) {
            LoadUtil.showQMUITIpDialog(this);
            mPresenter.getLogOut(this, userBean.getToken(), DeviceUtils.getAndroidID(), new OkGoApi().getlogOut());
        }
    }

    /**
     * Clears the local time, config, user, project and web-page-position data through
     * GreenDaoUtil. The first-login record is kept, but its environment is reset to 0, and the
     * Hawk user id and environment type are reset too. It then posts EventBus event code 4 and
     * closes the screen.
     */
    @Override
    public void showContent() {
        GreenDaoUtil.TimeClear();
        GreenDaoUtil.ConfigClear();
        GreenDaoUtil.UserClear();
        GreenDaoUtil.ProjectClear();
        GreenDaoUtil.webPagePosClearAll();
        FirstLoginBean firstLogin = GreenDaoUtil.getFirstLoginBean();
        firstLogin.setEnvironment(0);
        GreenDaoUtil.addUpdateFirstLogin(firstLogin);
        Hawk.put("userUuid", "");
        Hawk.put("environmentType", 0);

        EventBus.getDefault().post(new EventBusBean(4, ""));
        finish();
    }

    //隐藏加载窗
    @Override
    public void hideLoading() {
        LoadUtil.dismissQMUITIpDialog();
    }

    /**
     * ButterKnife routes these four ids here. ivSwitchCheckItem has no branch below; the check
     * toggle is done by the listener attached in initData.
     */
    @OnClick({R.id.rl_myinfo_clear, R.id.bt_out, R.id.ivSwitchShock, R.id.ivSwitchCheckItem})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_out:
                louOut();
                break;

            case R.id.ivSwitchShock: //震动
                // Uses the cached field to flip between 1 and 0, then setSHockImg reloads it from
                // Hawk.
                if(shock==1){
                    Hawk.put("shock", 0);
                }else{
                    Hawk.put("shock", 1);
                }
                setSHockImg();

                break;

            case R.id.rl_myinfo_clear:
                try {
                    // After a successful clear the label is set to "0.0KB" without measuring
                    // again. If clearing throws, neither the label nor the toast changes.
                    DataCleanManager.clearAllCache(getApplicationContext());
                    tvCache.setText("0.0KB");
                    MToastUtils.Short(this, "缓存清除成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * A missing key counts as 0, so the switch starts on the open image until "shock" is set to 1.
     */
    private void setSHockImg() {
        if(Hawk.get("shock")==null){
            shock = 0;
        }else{
            shock = Hawk.get("shock");
        }




        if(shock==1){
            ivSwitchShock.setBackgroundResource(R.mipmap.ic_switch_clost);
        }else{
            ivSwitchShock.setBackgroundResource(R.mipmap.ic_switch_open);
        }

    }

    /**
     * A missing key counts as 0, so this switch starts on the closed image until "check" becomes
     * 2.
     */
    private void setCheckImg() {
        if(Hawk.get("check")==null){
            check = 0;
        }else{
            check= Hawk.get("check");
        }

        if(check==2){
            ivSwitchCheckItem.setBackgroundResource(R.mipmap.ic_switch_open);
        }else{
            ivSwitchCheckItem.setBackgroundResource(R.mipmap.ic_switch_clost);
        }

    }


    /**
     * 显示加载窗
     */
    @Override
    public void showLoading() {

    }


    /**
     * Left empty, so messages passed to the view here are not shown.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
