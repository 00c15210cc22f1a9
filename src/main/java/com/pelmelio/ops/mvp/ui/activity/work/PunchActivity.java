/*
 * Shows today's shift for one schedule and lets the user sign in or out of it near a beacon.
 * initData reads the schedule and a reference beacon from the launching intent, fills the header
 * and shift card, starts a one-second clock, and installs the static handler_ that receives raw
 * scan strings. Pressing the button requires Bluetooth to be on. getApi then only marks canApi as
 * a pending sign-in or sign-out; dealWithBeaconData sends the request when the next scan batch
 * arrives. Results return through showSignInContent, which resets canApi and redraws the times.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.clj.fastble.BleManager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerPunchComponent;
import com.pelmelio.ops.di.module.PunchModule;
import com.pelmelio.ops.mvp.contract.PunchContract;
import com.pelmelio.ops.mvp.model.entity.MyIbeaconBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.ScheduleFilterBean;
import com.pelmelio.ops.mvp.model.entity.SignInBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.PunchPresenter;
import com.pelmelio.ops.mvp.ui.service.BeaconService;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MStringUtil;
import com.pelmelio.ops.mvp.ui.utils.MTimeUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PunchActivity extends BaseActivity<PunchPresenter> implements PunchContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_one)
    TextView tvRightOne;
    @BindView(R.id.rl_right_one)
    RelativeLayout rlRightOne;
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;

    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.ivPush)
    ImageView ivPush;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.tvScheduName)
    TextView tvScheduName;
    @BindView(R.id.tvProjectTime)
    TextView tvProjectTime;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.ScheduDetailName)
    TextView ScheduDetailName;

    private UserBean userBean;
    private SignInBean signInBean;
    /**
     * Stays 0 when the first schedule item has no schedule users, and is then sent as is with the
     * request.
     */
    private long scheduleItemId = 0;

    private String nowTime;

    /**
     * Formats the header date in Chinese year-month-day form; initMyView appends the weekday
     * separately.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * Scheduled start and end of the first schedule item as formatted strings. setData compares
     * the sign times against them, and initMyView sets them before its own setData call.
     */
    private String startTime0;
    private String endTime0;
    private ScheduleFilterBean scheduBean;
    /**
     * Beacon handed in by the launching intent; its major and minor are what both sign requests
     * carry.
     */
    private MyIbeaconBean sinBean;
    /**
     * dateStr holds the latest batch of raw scan strings and beaconId the major+minor keys already
     * seen. ibeaconList holds the beacons parsed so far, and its being non-empty is the only scan
     * check made before a request.
     */
    private List<String> dateStr = new ArrayList<>();
    private List<String> beaconId = new ArrayList<>();
    private List<MyIbeaconBean> ibeaconList = new ArrayList<>();
    /**
     * 0 means nothing is pending, 1 means a sign-in and 2 a sign-out waiting for the next beacon
     * batch. It returns to 0 after a result or when no beacon has been found.
     */
    private int canApi = 0;
    private Disposable clockDisposable;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPunchComponent
                .builder()
                .appComponent(appComponent)
                .punchModule(new PunchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_punch;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ibeaconList.clear();
        beaconId.clear();
        userBean = GreenDaoUtil.getUserBean();
        // Either extra may be absent. A null schedule leaves the card unfilled, and a null beacon
        // makes both sign methods return without sending a request.
        scheduBean = (ScheduleFilterBean) getIntent().getSerializableExtra("bean");
        sinBean = (MyIbeaconBean) getIntent().getSerializableExtra("sinBean");
        initMyView();
        // Refreshes the clock once a second on the main thread; substring(10, 16) keeps the hour
        // and minute of "yyyy-MM-dd HH:mm:ss", and any error is only printed. The subscription is
        // disposed in onDestroy.
        clockDisposable = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                LogUtils.i("aLong", aLong + "================");
                try {
                    nowTime = TimeUtils.getNowString();
                    tvTime.setText(nowTime.substring(10, 16));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Stored in a static field so scan code outside the activity can post to it. Only messages
        // whose what is FLASH4_ are handled, and their obj must be a List<String>. Returning false
        // lets the Handler's own handleMessage run as well.
        handler_ = new Handler(msg -> {
            switch (msg.what) {
                case FLASH4_:
                    List<String> object = (List<String>) msg.obj;
                    dateStr.clear();
                    dateStr.addAll(object);
                    dealWithBeaconData();
                    break;
            }
            return false;
        });
    }

    private void initMyView() {
        tvTitle.setText("快速签到");
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(view -> finish());
        nowTime = TimeUtils.getNowString();
        String weekChecked = TimeUtils.getChineseWeek(nowTime);
        tvDay.setText(TimeUtils.getNowString(sf) + " " + weekChecked);
        tvTime.setText(nowTime.substring(10, 16));
        if (scheduBean != null) {
            ProjectBean projectBean = GreenDaoUtil.getProjectBean(scheduBean.getProjectId());
            if (projectBean != null && !StringUtils.isEmpty(projectBean.getName())) {
                tvProjectName.setText(projectBean.getName());
            }
            if (!StringUtils.isEmpty(scheduBean.getName())) {
                tvScheduName.setText(scheduBean.getName());
            } else {
                tvScheduName.setText("");
            }
            // Only the first schedule item is read for the times, the remark and the time cards;
            // later items are ignored.
            if (scheduBean.getScheduleItems() != null && scheduBean.getScheduleItems().size() > 0) {
                //拿第一个就够了
                if (scheduBean.getScheduleItems().get(0).getScheduleUsers() != null && scheduBean.getScheduleItems().get(0).getScheduleUsers().size() > 0) {
                    scheduleItemId = scheduBean.getScheduleItems().get(0).getScheduleUsers().get(0).getScheduleItemId();
                }
                startTime0 = TimeUtils.millis2String(scheduBean.getScheduleItems().get(0).getStartTime());
                endTime0 = TimeUtils.millis2String(scheduBean.getScheduleItems().get(0).getEndTime());
                // substring(5, 16) drops the year and the seconds, so each bound shows as
                // month-day hour:minute.
                tvProjectTime.setText(startTime0.substring(5, 16) + "~" + endTime0.substring(5, 16));
                String nowTime = TimeUtils.getNowString();
                long one = MTimeUtil.getDistanceTime3(startTime0, nowTime);
                long tw0 = MTimeUtil.getDistanceTime3(nowTime, endTime0);
                // The sign button and its label are shown only while both getDistanceTime3 results
                // are under their limits: start to now under 4, and now to end under 8. This check
                // runs only here, so the visibility does not change while the screen stays open.
                if (one < 4 && tw0 < 8) {
                    ivPush.setVisibility(View.VISIBLE);
                    tvDesc.setVisibility(View.VISIBLE);
                } else {
                    ivPush.setVisibility(View.GONE);
                    tvDesc.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(scheduBean.getScheduleItems().get(0).getRemark())) {
                    ScheduDetailName.setText(scheduBean.getScheduleItems().get(0).getRemark() + "班");
                } else {
                    ScheduDetailName.setText("");
                }
                if (scheduBean.getScheduleItems().get(0).getTimeCards() != null && scheduBean.getScheduleItems().get(0).getTimeCards().size() > 0
                        && scheduBean.getScheduleItems().get(0).getScheduleUsers() != null && scheduBean.getScheduleItems().get(0).getScheduleUsers().size() > 0) {
                    String uId2 = userBean.getUuid();
                    // Picks the logged-in user's time card whose schedule item id matches one of
                    // the schedule users' ids. If several match, the last one wins. If none match,
                    // signInBean stays null and setData changes nothing.
                    for (int m = 0; m < scheduBean.getScheduleItems().get(0).getTimeCards().size(); m++) {
                        String uId1 = scheduBean.getScheduleItems().get(0).getTimeCards().get(m).getUserUuid();
                        long schedulId1 = scheduBean.getScheduleItems().get(0).getTimeCards().get(m).getScheduleItemId();
                        if (uId1.equals(uId2)) {
                            for (int n = 0; n < scheduBean.getScheduleItems().get(0).getScheduleUsers().size(); n++) {
                                long schedulId2 = scheduBean.getScheduleItems().get(0).getScheduleUsers().get(n).getScheduleItemId();
                                if (schedulId1 == schedulId2) {
                                    signInBean = scheduBean.getScheduleItems().get(0).getTimeCards().get(m);
                                }
                            }
                        }
                    }
                    setData(signInBean);
                } else {
                    // With no time cards or no schedule users the card shows the unsigned
                    // defaults, and signInBean stays null so getApi will choose sign-in.
                    tvStartTime.setText("未签到");
                    tvEndTime.setText("未签退");
                    tvDesc.setText("上班签到");
                }
            }
        }
    }

    /**
     * Both sign methods need a presenter, a user and the intent beacon, and return without acting
     * if any is missing. An empty scan list instead clears canApi, closes the loading dialog and
     * tells the user the location is unknown.
     */
    private void getSignIn(long scheduleItemId) {
        if (mPresenter != null && userBean != null && sinBean != null) {
            if (ibeaconList == null || ibeaconList.size() == 0) {
                canApi = 0;
                LoadUtil.dismissQMUITIpDialog();
                MToastUtils.Short(this, "无法定位到您的位置,请稍后重试");
                return;
            }
            Map<String, Object> desc = new HashMap<>();
            desc.put("major", sinBean.getMajor());
            desc.put("minor", sinBean.getMinor());
            // The token goes with the call, and the desc map carries the major and minor of the
            // intent beacon, not of a scanned one.
            mPresenter.getSignIn2(userBean.getToken(), scheduleItemId, desc);
        }
    }

    private void getSignBack(long scheduleItemId) {
        if (userBean != null && sinBean != null && mPresenter != null) {
            if (ibeaconList == null || ibeaconList.size() == 0) {
                canApi = 0;
                LoadUtil.dismissQMUITIpDialog();
                MToastUtils.Short(this, "无法定位到您的位置,请稍后重试");
                return;
            }
            Map<String, Object> desc = new HashMap<>();
            desc.put("major", sinBean.getMajor());
            desc.put("minor", sinBean.getMinor());
            mPresenter.getSignBack(userBean.getToken(), scheduleItemId, desc);
        }
    }

    @Override
    public void showSignInContent(SignInBean t) {
        // Cleared even when the result is null, so a later scan batch does not send the request
        // again.
        canApi = 0;
        if (t != null) {
            this.signInBean = t;
            setData(signInBean);
        }
    }

    private void setData(SignInBean signInBean) {
        if (signInBean != null) {
            // millis2String gives yyyy-MM-dd HH:mm:ss. substring(10) below therefore leaves a
            // leading space plus the time with seconds.
            String signStartTime = TimeUtils.millis2String(signInBean.getStartTime());
            String signEndTime = TimeUtils.millis2String(signInBean.getEndTime());
            //文案
            if (signInBean.getStartTime() == 0 || StringUtils.isEmpty(signStartTime)) {
                tvStartTime.setText("未签到");
                tvDesc.setText("上班签到");
            } else {
                // The sign-in time is orange (#FE7B06) when isDateBigger holds for the scheduled
                // start against the actual one, and red (#ea3f3f) otherwise.
                if (MTimeUtil.isDateBigger(startTime0, signStartTime)) {
                    tvStartTime.setTextColor(Color.parseColor("#FE7B06"));
                } else {
                    tvStartTime.setTextColor(Color.parseColor("#ea3f3f"));
                }
                tvStartTime.setText(signStartTime.substring(10));
            }
            if (signInBean.getEndTime() == 0 || StringUtils.isEmpty(signEndTime)) {
                tvEndTime.setText("未签退");
                tvDesc.setText("下班签退");
            } else {
                // For sign-out the arguments keep the same order but the colours swap. The time is
                // red when isDateBigger holds. Otherwise it is #F55123 when getDistanceTime3 from
                // sign-out to scheduled end exceeds 1, and orange when it does not.
                if (MTimeUtil.isDateBigger(endTime0, signEndTime)) {
                    tvEndTime.setTextColor(Color.parseColor("#ea3f3f"));
                } else {
                    long timeCha = MTimeUtil.getDistanceTime3(signEndTime, endTime0);
                    if (timeCha > 1) {
                        tvEndTime.setTextColor(Color.parseColor("#F55123"));
                    } else {
                        tvEndTime.setTextColor(Color.parseColor("#FE7B06"));
                    }
                }
                tvEndTime.setText(signEndTime.substring(10));
                tvDesc.setText("下班签退");
            }
        }
    }

    @OnClick({R.id.ivPush})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPush:
                // Bluetooth must be on before any attempt. If it is off, the system enable dialog
                // is started with request code 1, which onActivityResult handles.
                if (!BleManager.getInstance().isBlueEnable()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, 1);
                } else {
                    getApi();
                }
                break;
            default:
                break;
        }
    }

    private void getApi() {
        // The dialog opened here stays up until a presenter result hides it or a failed beacon
        // check dismisses it.
        LoadUtil.showQMUITIpDialog(this);
        // Sign-in is pending when there is no known time card or the card has no start time; a
        // card with a start time means sign-out. Nothing is sent here, because the request waits
        // for the next FLASH4_ message.
        if (signInBean != null) {
            String signStartTime = TimeUtils.millis2String(signInBean.getStartTime());
            if (signInBean.getStartTime() == 0 || StringUtils.isEmpty(signStartTime)) {
                canApi = 1;
            } else {
                canApi = 2;
            }
        } else {
            canApi = 1;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the Bluetooth enable request, is handled. On success it runs the
        // same pending-sign step as a button press.
        if (requestCode == 1) {
            // 用户选择允许打开蓝牙
            if (resultCode == Activity.RESULT_OK) {
                MToastUtils.Short(this, "蓝牙打开成功");
                getApi();
            } else {
                MToastUtils.Short(this, "蓝牙打开失败");
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        LoadUtil.dismissQMUITIpDialog();
    }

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

    /**
     * Static, so it outlives this instance and is replaced on each initData call. FLASH4_ is the
     * message what value that carries scan strings.
     */
    public static Handler handler_ = null;
    public static final int FLASH4_ = 4;

    //处理定位数据
    private void dealWithBeaconData() {
        //添加原有的beaconId
        if (ibeaconList != null && ibeaconList.size() > 0) {
            // Known beacons are added again as major+minor keys on every batch, so beaconId can
            // hold repeats; contains() still works with them.
            for (int k = 0; k < ibeaconList.size(); k++) {
                String bId1 = ibeaconList.get(k).getMajor() + ibeaconList.get(k).getMinor();
                beaconId.add(bId1);
            }
        }
        if (dateStr != null && dateStr.size() > 0) {
            for (int i = 0; i < dateStr.size(); i++) {
                //按固定偏移截取UUID、major、minor和发射功率（十六进制）
                if (dateStr.get(i).contains("60662200339533953395018616723141")) {
                    // Hex parsing is unsigned, so four digits give 0 to 65535 and two give 0 to
                    // 255. For example, a power field of C5 becomes 197.
                    int Major = Integer.parseInt(dateStr.get(i).substring(50, 54), 16);
                    int Minor = Integer.parseInt(dateStr.get(i).substring(54, 58), 16);
                    int power = Integer.parseInt(dateStr.get(i).substring(58, 60), 16);
                    //添加我用到的数据
                    MyIbeaconBean bean = new MyIbeaconBean();
                    bean.setId(0L);
                    bean.setUuId(dateStr.get(i).substring(18, 50));
                    bean.setMajor("" + MStringUtil.frontCompWithZore(Major, 5));
                    bean.setMinor("" + MStringUtil.frontCompWithZore(Minor, 5));
                    bean.setPower("" + power);
                    String bId2 = bean.getMajor() + bean.getMinor();
                    // The duplicate key is major and minor concatenated, each passed through
                    // frontCompWithZore with width 5. A beacon whose key is already known is not
                    // added again.
                    if (!beaconId.contains(bId2)) {
                        ibeaconList.add(bean);
                    }
                }
            }
        }
        // Every batch is parsed, but a request is sent only while canApi marks one as pending,
        // which getApi sets after a button press.
        if (canApi == 1) {
            getSignIn(scheduleItemId);
        } else if (canApi == 2) {
            getSignBack(scheduleItemId);
        } else if (canApi != 0) {
            canApi = 0;
            LoadUtil.dismissQMUITIpDialog();
            MToastUtils.Short(this, "暂无法确定您的位置");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the interval, so the clock no longer updates the views of a destroyed
        // activity.
        if (clockDisposable != null) {
            clockDisposable.dispose();
        }
        Intent mIntent = new Intent(this, BeaconService.class);
        stopService(mIntent);
    }
}
