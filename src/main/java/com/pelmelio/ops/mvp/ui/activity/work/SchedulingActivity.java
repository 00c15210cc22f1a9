/*
 * Shows one day's schedule rows for a chosen project and schedule sheet, and signs the user in or
 * out of a row by matching nearby iBeacon scan data against the project's stored Bluetooth
 * records. Startup fetches schedule filters for all projects, keeps the cached projects that have
 * one, and selects the first; selecting a project loads its Bluetooth records, its sheets and its
 * engineers, and selecting a sheet loads a calendar range and triggers a pull-to-refresh that
 * fetches the viewed day. Presenter results come back through the show* callbacks, which update
 * fields and the adapter. A public static Handler lets code outside this class post delete,
 * refresh, sign and scan-data messages; it exists only after initData has run.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.clj.fastble.BleManager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerSchedulingComponent;
import com.pelmelio.ops.di.module.SchedulingModule;
import com.pelmelio.ops.mvp.contract.SchedulingContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.BlueToothBean;
import com.pelmelio.ops.mvp.model.entity.BlueToothMainBean;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.MyIbeaconBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.ScheduleBean;
import com.pelmelio.ops.mvp.model.entity.ScheduleFilterBean;
import com.pelmelio.ops.mvp.model.entity.ScheduleUsersBean;
import com.pelmelio.ops.mvp.model.entity.SheetBean;
import com.pelmelio.ops.mvp.model.entity.SignInBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.SchedulingPresenter;
import com.pelmelio.ops.mvp.ui.activity.overtime.OvertimeListActivity;
import com.pelmelio.ops.mvp.ui.adapter.Scheduling2Adapter;
import com.pelmelio.ops.mvp.ui.service.BeaconService;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MStringUtil;
import com.pelmelio.ops.mvp.ui.utils.MTimeUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIBottomSheetSchedulingUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIBottomSheetUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIDialogUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * The presenter is injected through the Dagger component built in setupActivityComponent, and
 * every network request goes through it using the stored user's token.
 */
public class SchedulingActivity extends BaseActivity<SchedulingPresenter> implements SchedulingContract.View {

    @BindView(R.id.tv_title_day)
    TextView tvTitleDay;
    @BindView(R.id.ll_calendar)
    LinearLayout llCalendar;
    @BindView(R.id.llEdite)
    LinearLayout llEdite;
    @BindView(R.id.llLastDay)
    LinearLayout llLastDay;
    @BindView(R.id.llNextDay)
    LinearLayout llNextDay;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.ll_schedu_all_project)
    LinearLayout llScheduAllProject;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.ll_schedu_filter)
    LinearLayout llScheduFilter;
    @BindView(R.id.tv_schedu_filter_title)
    TextView tvScheduFilterTitle;
    @BindView(R.id.tvEdite)
    TextView tvEdite;
    @BindView(R.id.llOvertime)
    LinearLayout llOvertime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Inflated in initMyView and given to the adapter as its empty view when the day has no rows;
     * it stays null if the network was unavailable at startup.
     */
    private View notDataView;
    @Inject
    LinearLayoutManager mLayoutManager;
    Scheduling2Adapter mAdapter = new Scheduling2Adapter();
    /**
     * nowdate is the full "yyyy-MM-dd HH:mm:ss" timestamp taken at startup, dayTime is the
     * "yyyy-MM-dd" day being viewed, and startTime is the first second of the month the calendar
     * centres on.
     */
    private String nowdate, dayTime, startTime, endTime;
    private UserBean userBean;
    /**
     * Projects cached locally; projectBeanList below is the subset of them that has at least one
     * schedule filter and backs the project picker.
     */
    private List<ProjectBean> projectBeanList2;
    private List<ProjectBean> projectBeanList = new ArrayList<>();
    /**
     * Schedule sheets of the current project, indexed directly by the sheet picker's item
     * position.
     */
    private List<ScheduleFilterBean> ScheduList = new ArrayList<>();
    private ScheduleFilterBean schedulBean;
    private long projectId;
    /**
     * scheduleId is 0 when the current project has no sheet; dayNum is the day offset applied to
     * dayTime on each previous or next click.
     */
    private int dayNum = 0, scheduleId;
    /**
     * Raw scan strings from the latest Flash4_ message; only strings containing the fixed marker
     * in dealWithBeaconData are used.
     */
    private List<String> dateStr = new ArrayList<>();
    private List<MyIbeaconBean> ibeaconList = new ArrayList<>();
    /**
     * Concatenated major+minor keys of beacons already in ibeaconList, used to avoid adding the
     * same beacon twice.
     */
    private List<String> beaconId = new ArrayList<>();
    /**
     * Beacon found by haveIbeacon; its major and minor are sent with the sign request.
     */
    private MyIbeaconBean sinBean;
    private List<BlueToothMainBean> mToothList;
    /**
     * Pending sign action: 0 none, 1 sign in, 2 sign back; the response callbacks and hideLoading
     * reset it to 0.
     */
    private int canApi = 0;
    /**
     * Row whose sign action is pending, and the action code from the Flash3_ message; both are
     * kept so onActivityResult can retry after Bluetooth is enabled.
     */
    private ScheduleUsersBean bean3;
    private String userRole;
    private int age1;
    private List<ScheduleBean> cldList = new ArrayList<>();
    /**
     * Manual edit mode toggled by the llEdite button.
     */
    private boolean isEdit = false;
    /**
     * Message codes read in the handler_ callback set up in initData.
     */
    public final static int Flash_ = 123456;
    public final static int Flash2_ = 1234567;
    public final static int Flash3_ = 251048;
    public final static int Flash4_ = 251558;
    public static Handler handler_ = null;
    private Config2Bean config2Bean;

    /**
     * mLayoutManager, used in initMyView, is injected here, so this must run before the view is
     * configured.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSchedulingComponent
                .builder()
                .appComponent(appComponent)
                .schedulingModule(new SchedulingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_scheduling; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Beacons from an earlier pass are dropped so matching starts from an empty list.
        ibeaconList.clear();
        beaconId.clear();
        config2Bean = GreenDaoUtil.getConfigBean();
        if (config2Bean != null) {
            // The overtime entry is only shown when the stored config allows it; with no stored
            // config the layout's own visibility stays.
            llOvertime.setVisibility(config2Bean.getOvertimeShow() ? View.VISIBLE : View.GONE);
        }//隐藏 加班管理

        nowdate = TimeUtils.date2String(TimeUtils.getNowDate());
        // Keeping the first 8 characters "yyyy-MM-" and appending "01 00:00:00" gives the first
        // second of the current month; the end time appends the month's day count and "23:59:59".
        startTime = nowdate.substring(0, 8) + "01 00:00:00";
        endTime = nowdate.substring(0, 8) + MTimeUtil.getDaysOfMonth(TimeUtils.getNowDate()) + " 23:59:59";
        Date date = new Date();
        // With an offset of 0 days this is the date of today, which setDay then labels as today.
        dayTime = MTimeUtil.getOtherDay(date, dayNum);
        userBean = GreenDaoUtil.getUserBean();
        projectBeanList2 = GreenDaoUtil.getProjectBeanList();
        // Offline, neither the list nor the refresh listeners are set up; only placeholder titles
        // are shown and nothing is fetched.
        if (MStringUtil.isNetworkAvailable(this)) {
            initMyView();
            getAllScheduleFilter();//获取项目列表
        } else {
            MToastUtils.Short(this, "请检查网络");
            tvProjectTitle.setText("暂无数据");
            tvScheduFilterTitle.setText("暂无数据");
        }
        // The callback returns false, so the Handler's own handleMessage also runs after it.
        handler_ = new Handler(msg -> {
            switch (msg.what) {
                case Flash_:
                    // msg.obj must be a ScheduleUsersBean; after the user confirms, its id is sent
                    // to deleteSchedulUser.
                    ScheduleUsersBean bean = (ScheduleUsersBean) msg.obj;
                    QMUIDialogUtil.getInstance().showCommonCheckedDialog(SchedulingActivity.this,
                            "温馨提示", false, "确定删除此排班人员?", new QMUIDialogUtil.QMAutoCommonDialogBuilder
                                    .QMAutoCommonDialogClickListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, boolean childIsSelected) {
                                    deleteSchedulUser(bean.getId());
                                }
                            });
                    break;
                case Flash2_:
                    refreshLayout.autoRefresh();
                    break;
                case Flash3_:
                    // The row and the action code in arg1 are stored before initBlue so
                    // onActivityResult can repeat the same action.
                    bean3 = (ScheduleUsersBean) msg.obj;
                    age1 = msg.arg1;
                    initBlue(age1);
                    break;
                case Flash4_:
                    // msg.obj must be a List<String>; it replaces the previous scan strings and is
                    // parsed at once.
                    List<String> dateStr2 = (List<String>) msg.obj;
                    dateStr.clear();
                    dateStr.addAll(dateStr2);
                    dealWithBeaconData();
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    /**
     * If Bluetooth is off, the system enable request is started with request code 1 and
     * onActivityResult calls this again with the stored code. Otherwise a progress dialog is
     * shown, the code is stored in canApi and the scanned beacons are matched against the
     * project's records: a match with code 1 signs in and with code 2 signs back, using the row's
     * scheduleItemId. Without a match a pending action is cancelled, the dialog closed and a toast
     * shown.
     */
    private void initBlue(int age1) {
        if (!BleManager.getInstance().isBlueEnable()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, 1);
        } else {
            LoadUtil.showQMUITIpDialog(SchedulingActivity.this, "正在确定您的位置...");
            canApi = age1;
            // haveIbeacon sets sinBean before it returns 1.
            if (haveIbeacon() == 1) {
                if (sinBean != null) {
                    if (canApi == 1) {
                        getSignIn(bean3.getScheduleItemId(), sinBean);
                    } else if (canApi == 2) {
                        getSignBack(bean3.getScheduleItemId(), sinBean);
                    }
                }
            } else {
                if (canApi != 0) {
                    canApi = 0;
                    LoadUtil.dismissQMUITIpDialog();
                    MToastUtils.Short(this, "无法定位到您的位置,请稍后重试");
                }
            }
        }
    }

    private void initMyView() {
        // Inflated with the RecyclerView's parent so its layout params fit there, but not
        // attached.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        ArmsUtils.configRecyclerView(recyclerView, mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // Pull-to-refresh is the only path that loads the viewed day; other code calls autoRefresh
        // to reach getScheduleList.
        refreshLayout.setOnRefreshListener(refreshLayout -> getScheduleList());
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getScheduleList());
        // The add button of a row opens the user picker with the current sheet, the project id and
        // the id of the row at that position.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.rlAdd:
                    Intent intent = new Intent(SchedulingActivity.this, SchedulUserActivity.class);
                    intent.putExtra("schedulBean", schedulBean);
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("scheduleItemId", mAdapter.getData().get(position).getId());
                    startActivity(intent);
                    break;
            }
        });
        setDay();
    }

    /**
     * Selects the first project of projectBeanList; with no projects only placeholder titles are
     * set. A missing or zero id leaves the title set but loads nothing else.
     */
    private void initProPop() {
        if (projectBeanList != null && projectBeanList.size() > 0) {
            if (!StringUtils.isEmpty(projectBeanList.get(0).getName())) {
                tvProjectTitle.setText(projectBeanList.get(0).getName());
            } else {
                tvProjectTitle.setText("项目名称");
            }
            if (projectBeanList.get(0).getId() != null && projectBeanList.get(0).getId() != 0) {
                projectId = projectBeanList.get(0).getId();
                // Local Bluetooth records are read before getProTooth so showBlueToothContent can
                // delete exactly these before storing the fresh ones.
                mToothList = GreenDaoUtil.getBuleToothProList(projectId);
                getProTooth(projectId, "");
                getScheduleFilter();//获取排班列表
                getEnginnerListData(projectId);//获取工程师
            }
        } else {
            tvProjectTitle.setText("暂无项目");
            tvScheduFilterTitle.setText("暂无排班");
        }
    }

    private void getProTooth(long projectId, String lastUpdateTime) {
        if (null != userBean) {
            mPresenter.getProTooth(getActivity(), userBean.getToken(), lastUpdateTime, new OkGoApi(projectId).getProToothUrl());
        }
    }

    /**
     * Passes no projectId and the flag 0, where getScheduleFilter passes the projectId and 1.
     */
    private void getAllScheduleFilter() {
        if (null != userBean) {
            Map<String, Object> options = new HashMap<>();
            mPresenter.getSchedulFilter(userBean.getToken(), options, 0);
        }
    }

    private void getScheduleFilter() {
        if (null != userBean) {
            Map<String, Object> options = new HashMap<>();
            options.put("projectId", projectId);
            mPresenter.getSchedulFilter(userBean.getToken(), options, 1);
        }
    }

    /**
     * Asks for the rows of the current sheet on the whole viewed day, from "dayTime 00:00:00" to
     * "dayTime 23:59:59"; scheduleId is 0 when the project has no sheet.
     */
    private void getScheduleList() {
        if (null != userBean && null != mPresenter) {
            Map<String, Object> options = new HashMap<>();
            options.put("projectId", projectId);
            options.put("startTime", dayTime + " 00:00:00");
            options.put("endTime", dayTime + " 23:59:59");
            mPresenter.getDayUserList(userBean.getToken(), scheduleId, options);
        }
    }

    /**
     * Builds a range around startTime: start is MTimeUtil.getOtherYear(date, -1) at 00:00:00, and
     * end is the last day of the month that MTimeUtil.getOtherYear(date, 1) falls in. Example: if
     * that call returns a "yyyy-MM-dd" date in a 30-day month, endt is "yyyy-MM-30 23:59:59",
     * built from its first 8 characters plus the day count.
     */
    private void getCalenderList() {
        Date date = TimeUtils.string2Date(startTime);
        String start = MTimeUtil.getOtherYear(date, -1) + " 00:00:00";
        String end = MTimeUtil.getOtherYear(date, 1);
        Date date2 = TimeUtils.string2Date(end + " 00:00:00");
        int days = MTimeUtil.getDaysOfMonth(date2);
        String endt = MTimeUtil.getOtherYear(date, 1).substring(0, 8) + days + " 23:59:59";
        if (null != userBean) {
            Map<String, Object> options = new HashMap<>();
            options.put("projectId", projectId);
            options.put("startTime", start);
            options.put("endTime", endt);
            mPresenter.getSchedulList(userBean.getToken(), scheduleId, options, 1);
        }
    }

    private void getEnginnerListData(long id) {
        if (null != userBean) {
            mPresenter.getEnngerList(this, userBean.getToken(), new OkGoApi(id).getProEnginnerUrl());
        }
    }

    /**
     * Sends the matched beacon's major and minor strings exactly as built in dealWithBeaconData.
     */
    private void getSignIn(long id, MyIbeaconBean sinBean) {
        if (null != userBean) {
            Map<String, Object> options = new HashMap<>();
            options.put("major", sinBean.getMajor());
            options.put("minor", sinBean.getMinor());
            mPresenter.getSignIn2(userBean.getToken(), id, options);
        }
    }

    private void getSignBack(long id, MyIbeaconBean sinBean) {
        if (null != userBean) {
            Map<String, Object> options = new HashMap<>();
            options.put("major", sinBean.getMajor());
            options.put("minor", sinBean.getMinor());
            mPresenter.getSignBack(userBean.getToken(), id, options);
        }
    }

    /**
     * The parameter is the id of the schedule user row from the Flash_ message, not the field of
     * the same name.
     */
    private void deleteSchedulUser(long scheduleId) {
        if (null != userBean) {
            mPresenter.deleteSchedulUser(SchedulingActivity.this, userBean.getToken(),
                    new OkGoApi(scheduleId).deleteScheduleUserUrl());
        }
    }

    @Override
    public void showEngineerListContent(List<EngineerBean> bean) {
        // The current user's role is taken from the engineer entry whose user uuid equals the
        // stored user's uuid; if several match, the last one wins.
        if (null != bean) {
            mAdapter.setAllEnginner(bean);//所有工程师
            for (int i = 0; i < bean.size(); i++) {
                String uId = bean.get(i).getUser().getUuid();
                String uId2 = userBean.getUuid();
                if (uId.equals(uId2)) {
                    userRole = bean.get(i).getType();
                    mAdapter.setRole(userRole);
                }
            }
        }
        // Editing is allowed when the platform-wide scheduling flag is set or the user is a
        // MANAGER or LEADER. Without a stored config record, only the role decides.
        if ((config2Bean != null && config2Bean.getSchedulePlatform()) || (!StringUtils.isEmpty(userRole) && userRole.equals("MANAGER"))
        || (!StringUtils.isEmpty(userRole) && userRole.equals("LEADER"))) {
            mAdapter.setEdite(true);
        }else {
            mAdapter.setEdite(false);
        }
        mAdapter.notifyDataSetChanged();
        // The calendar sheet is initialised again after each engineer load, with the role just
        // found.
        QMUIBottomSheetSchedulingUtil.getInstance().init(SchedulingActivity.this, userRole);
    }

    @Override
    public void showSchedulCalendarContent(List<ScheduleBean> beanList) {
        // Type 1 with a day selects that day: the sheet closes, the header shows "MM-dd" from
        // characters 5 to 10, and the day list refreshes. Any other type takes the first 8
        // characters of mDayTime as the new month and reloads the calendar range around it.
        cldList = beanList;
        QMUIBottomSheetSchedulingUtil.getInstance().setMarkData(beanList, new QMUIBottomSheetSchedulingUtil.OnClickListener() {
            @Override
            public void onClick(int type, String mDayTime) {
                if (type == 1 && !StringUtils.isEmpty(mDayTime)) {
                    QMUIBottomSheetSchedulingUtil.getInstance().dismiss();
                    dayTime = mDayTime;
                    tvTitleDay.setText(mDayTime.substring(5, 10));
                    refreshLayout.autoRefresh();
                } else {
                    startTime = mDayTime.substring(0, 8) + "01 00:00:00";
                    getCalenderList();
                }
            }
        });
    }

    @Override
    public void showSchedulListContent(List<ScheduleBean> beanList) {
        // A null or empty result shows notDataView over an empty list, so rows from the previous
        // day disappear.
        if (null == beanList || beanList.size() == 0) {
            if (null == beanList) {
                beanList = new ArrayList<>();
            }
            beanList.clear();
            mAdapter.setEmptyView(notDataView);
            mAdapter.setNewData(beanList);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.setNewData(beanList);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showScheduleAllFilterContent(List<ScheduleFilterBean> beanList) {
        // Projects are rebuilt from scratch each time; if the result or the local cache is empty,
        // the list stays empty and initProPop is not called.
        projectBeanList.clear();
        if (beanList != null && beanList.size() > 0) {
            if (projectBeanList2 != null && projectBeanList2.size() > 0) {
                // The TreeSet keyed on projectId keeps one filter per project, sorted by id.
                // Example: filters with project ids 7, 3, 7 become [3, 7]; with cached projects 3,
                // 5, 7 only 3 and 7 are kept, in cache order.
                ArrayList<ScheduleFilterBean> list = beanList.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(n -> n.getProjectId()))), ArrayList::new));
                List<String> projectIds = list.stream()
                        .map(it -> String.valueOf(it.getProjectId()))
                        .collect(Collectors.toList());
                List<ProjectBean> projectBeans = projectBeanList2.stream()
                        .filter(it -> projectIds.contains(String.valueOf(it.getId()))).collect(Collectors.toList());
                if (projectBeans != null && projectBeans.size() > 0) {
                    projectBeanList.addAll(projectBeans);
                }
                initProPop();
            }
        }
    }

    @Override
    public void showScheduleFilterContent(List<ScheduleFilterBean> beanList) {
        // The sheet list is replaced, so the picker always shows the current project's sheets.
        ScheduList.clear();
        if (beanList != null && beanList.size() > 0) {
            ScheduList.addAll(beanList);
            initSchdulPop(beanList);
        } else {//当前项目没有排班表
            // With no sheet, scheduleId 0 is still used for the calendar and day requests.
            scheduleId = 0;
            getCalenderList();
            refreshLayout.autoRefresh();
            tvScheduFilterTitle.setText("暂无排班");
        }
    }

    @Override
    public void showDeleteScheduleUserContent() {
        // The list is refreshed so the deleted user disappears from the row.
        MToastUtils.Short(SchedulingActivity.this, "删除成功");
        refreshLayout.autoRefresh();
    }

    @Override
    public void showSignError() {
        // Only the pending action is cleared; the progress dialog is closed elsewhere.
        canApi = 0;

    }

    @Override
    public void showSignInContent(SignInBean bean) {
        // After a sign response the list refreshes so the row shows its new state.
        canApi = 0;
        LoadUtil.dismissQMUITIpDialog();
        refreshLayout.autoRefresh();
    }

    @Override
    public void showBlueToothContent(BlueToothBean bean) {
        // Deletes the records read into mToothList when the project was selected, then stores each
        // returned record, so the local set matches the server's latest list.
        if (null != mToothList && mToothList.size() > 0) {
            for (int i = 0; i < mToothList.size(); i++) {
                GreenDaoUtil.ClearBlueTooth(mToothList.get(i).getId());
            }
        }

        if (null != bean && null != bean.getRecords() && bean.getRecords().size() > 0) {
            for (int i = 0; i < bean.getRecords().size(); i++) {
                GreenDaoUtil.addUpdateBlueTooth(bean.getRecords().get(i));
            }
        }
    }

    private void initSchdulPop(List<ScheduleFilterBean> beanList) {
        // Selects the first sheet only if it has a name; otherwise the title shows a placeholder
        // while schedulBean and scheduleId keep their earlier values.
        if (!StringUtils.isEmpty(beanList.get(0).getName())) {
            tvScheduFilterTitle.setText(beanList.get(0).getName());
            schedulBean = beanList.get(0);
            scheduleId = beanList.get(0).getId();
            getCalenderList();
            refreshLayout.autoRefresh();
        } else {
            tvScheduFilterTitle.setText("暂无排班");
        }
    }

    private void setDay() {
        // Compares the "yyyy-MM-dd" prefix of the startup timestamp with the viewed day; the
        // header shows "MM-dd", with a today suffix when they match.
        if (nowdate.substring(0, 10).equals(dayTime)) {
            tvTitleDay.setText(dayTime.substring(5, 10) + "今天");
        } else {
            tvTitleDay.setText(dayTime.substring(5, 10));
        }

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llEdite://编辑排班
                // Sets the adapter's edit flag directly, overriding the role-based value from
                // showEngineerListContent until the next engineer load.
                if (isEdit) {
                    tvEdite.setText("管理");
                    tvEdite.setTextColor(Color.parseColor("#5B5F61"));
                    isEdit = false;
                    mAdapter.setEdite(false);
                    mAdapter.notifyDataSetChanged();
                } else {
                    tvEdite.setText("退出管理");
                    tvEdite.setTextColor(Color.parseColor("#ea3f3f"));
                    isEdit = true;
                    mAdapter.setEdite(true);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.llOvertime:
                Intent intent = new Intent(SchedulingActivity.this, OvertimeListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_calendar://选择日期
                QMUIBottomSheetSchedulingUtil.getInstance().show();
                break;
            case R.id.ll_left_back:
                finish();
                break;
            // Picking a project repeats the load sequence of initProPop: local Bluetooth records,
            // fresh records, sheets and engineers.
            case R.id.ll_schedu_all_project:
                QMUIBottomSheetUtil.getInstance().showOnlyProjectMyData(this,
                        String.valueOf(projectId),
                        projectBeanList,
                        new QMUIBottomSheetUtil.QMUIBottomSheetOnlyProjectClickListener() {
                            @Override
                            public void onItemClick(ProjectBean bean) {
                                tvProjectTitle.setText(bean.getName());
                                projectId = bean.getId();
                                mToothList = GreenDaoUtil.getBuleToothProList(projectId);
                                getProTooth(projectId, "");
                                getScheduleFilter();//获取排班列表
                                getEnginnerListData(projectId);//获取工程师
                            }
                        });
                break;
            case R.id.ll_schedu_filter:
                if (null == ScheduList || ScheduList.size() == 0) {
                    MToastUtils.Short(getApplicationContext(), "排班表为空");
                } else {
                    // Sheet names are shown in ScheduList order, so the clicked position indexes
                    // ScheduList directly.
                    List<SheetBean> list = ScheduList.stream().map(it -> new SheetBean(it.getName(), ""))
                            .collect(Collectors.toList());
                    QMUIBottomSheetUtil.getInstance().showCommentList(this, "排班表", list,
                            new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                                @Override
                                public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                    tvScheduFilterTitle.setText(ScheduList.get(position).getName());
                                    schedulBean = ScheduList.get(position);
                                    scheduleId = ScheduList.get(position).getId();
                                    getCalenderList();
                                    refreshLayout.autoRefresh();
                                }
                            }
                    );
                }
                break;
            case R.id.llLastDay:
                boolean isOk = MTimeUtil.clickValid(700);
                Log.e("isOK",isOk+"==============");
                // Ignored while a refresh or load is running, or when MTimeUtil.clickValid(700)
                // returns false for rapid clicks.
                if (!refreshLayout.isRefreshing() && !refreshLayout.isLoading() && isOk) {
                    dayNum = -1;
                    // The offset is applied to the currently viewed day, not to today, so each
                    // click moves exactly one day.
                    Date date = TimeUtils.string2Date(dayTime + " 00:00:00");
                    dayTime = MTimeUtil.getOtherDay(date, dayNum);
                    refreshLayout.autoRefresh();
                    setDay();
                }
                break;
            case R.id.llNextDay:
                // Same guard and step as the previous-day branch, moving forward by one day.
                if (!refreshLayout.isRefreshing() && !refreshLayout.isLoading() && MTimeUtil.clickValid(700)) {
                    dayNum = 1;
                    Date datenext = TimeUtils.string2Date(dayTime + " 00:00:00");
                    dayTime = MTimeUtil.getOtherDay(datenext, dayNum);
                    refreshLayout.autoRefresh();
                    setDay();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Both refresh states are finished so the list stops its indicator whichever request
        // ended; canApi is cleared so a new sign action can start.
        refreshLayout.finishRefresh();//传入false表示刷新失败
        refreshLayout.finishLoadMore();//传入false表示加载失败
        LoadUtil.dismissQMUITIpDialog();
        canApi = 0;
    }

    /**
     * First adds the major+minor keys of beacons already known to beaconId, then parses each scan
     * string holding the fixed marker at fixed offsets: characters 18 to 50 as the uuid, 50 to 54
     * as major, 54 to 58 as minor and 58 to 60 as power, each number read in base 16. Example:
     * "000A" as major gives 10, which MStringUtil.frontCompWithZore formats with width 5. A beacon
     * is added only if its key is not yet in beaconId.
     */
    private void dealWithBeaconData() {
        if (null != ibeaconList && ibeaconList.size() > 0) {
            for (int k = 0; k < ibeaconList.size(); k++) {
                String bId1 = ibeaconList.get(k).getMajor() + ibeaconList.get(k).getMinor();
                beaconId.add(bId1);
            }
        }
        if (null != dateStr && dateStr.size() > 0) {
            for (int i = 0; i < dateStr.size(); i++) {
                if (dateStr.get(i).contains("60662200339533953395018616723141")) {
                    String myMajor = dateStr.get(i).substring(50, 54);
                    int mjor = Integer.parseInt(myMajor, 16);
                    String myMinor = dateStr.get(i).substring(54, 58);
                    int minor = Integer.parseInt(myMinor, 16);
                    String dian = dateStr.get(i).substring(58, 60);
                    int power = Integer.parseInt(dian, 16);
                    MyIbeaconBean bean = new MyIbeaconBean();
                    bean.setId(0L);
                    String uuid = (dateStr.get(i).substring(18, 50));
                    bean.setUuId(uuid);
                    bean.setMajor("" + MStringUtil.frontCompWithZore(mjor, 5));
                    bean.setMinor("" + MStringUtil.frontCompWithZore(minor, 5));
                    bean.setPower("" + power);
                    String bId2 = bean.getMajor() + bean.getMinor();
                    if (!beaconId.contains(bId2)) {
                        ibeaconList.add(bean);
                    }
                }
            }
        }
    }

    /**
     * Reloads the stored records of the current project and returns 1 at the first stored record
     * whose major+minor string equals that of a scanned beacon, keeping that beacon in sinBean;
     * returns 0 if either list is empty or nothing matches. The comparison is plain string
     * equality, so both sides must use the same number format.
     */
    private int haveIbeacon() {
        mToothList = GreenDaoUtil.getBuleToothProList(projectId);
        if (null != mToothList && mToothList.size() > 0) {
            if (null != ibeaconList && ibeaconList.size() > 0) {
                for (BlueToothMainBean blueToothMainBean : mToothList) {
                    String code1 = blueToothMainBean.getMajor() + blueToothMainBean.getMinor();
                    for (MyIbeaconBean myIbeaconBean : ibeaconList) {
                        String code2 = myIbeaconBean.getMajor() + myIbeaconBean.getMinor();
                        if (code1.equals(code2)) {
                            sinBean = myIbeaconBean;
                            return 1;
                        }
                    }
                }
            }
        }
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The beacon scan service is stopped together with this screen.
        Intent intent1 = new Intent(this, BeaconService.class);
        stopService(intent1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the Bluetooth enable request from initBlue, and -1 equals
        // Activity.RESULT_OK; on success the stored action code is retried.
        if (requestCode == 1) {
            if (resultCode == -1) {//打开成功
                MToastUtils.Short(SchedulingActivity.this, "蓝牙打开成功");
                initBlue(age1);
            } else {//打开失败
                MToastUtils.Short(SchedulingActivity.this, "蓝牙打开失败");
            }
        }
    }


}
