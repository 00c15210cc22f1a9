/*
 * Shows a calendar of maintenance tasks with a paged task list below it, filtered by project,
 * template and either the selected day or the whole selected month. From the list the user can
 * download a task's check data, open it, change its time, cancel it, add it to the system
 * calendar, or upload local results. For an upload, sync3Judgment checks and counts the items,
 * uploadPicture2 sends pending images to S3, and once each has a URL, syncTask3 posts the changed
 * devices, items and images; showSyncContent, given the server's reply, checks it concerns the
 * same task and then clears or re-saves the local GreenDao copy. Fields such as currentTaskBean,
 * checkBean, listdev, needToQN and taskImageSize are shared by these steps, so the click handler
 * must set them before an upload starts. A static handler_ lets other code ask for delayed
 * reloads, a scroll to the top, reminder dialogs and calendar-update prompts.
 */
package com.pelmelio.ops.mvp.ui.activity.calendar;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.orhanobut.hawk.Hawk;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerMaintainCalendarComponent;
import com.pelmelio.ops.di.module.MaintainCalendarModule;
import com.pelmelio.ops.mvp.contract.MaintainCalendarContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.BlueToothBean;
import com.pelmelio.ops.mvp.model.entity.BlueToothMainBean;
import com.pelmelio.ops.mvp.model.entity.CheckBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean2;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsBean2;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsOptionsBean2;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.ServiceTimeBean;
import com.pelmelio.ops.mvp.model.entity.SheetBean;
import com.pelmelio.ops.mvp.model.entity.SyncTaskBackBean;
import com.pelmelio.ops.mvp.model.entity.SysCalenderBean;
import com.pelmelio.ops.mvp.model.entity.TaskBean;
import com.pelmelio.ops.mvp.model.entity.TaskCalendarBean;
import com.pelmelio.ops.mvp.model.entity.TaskImageBean;
import com.pelmelio.ops.mvp.model.entity.TaskImageBean2;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.model.entity.TemplateBean;
import com.pelmelio.ops.mvp.model.entity.TemplateMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.MaintainCalendarPresenter;
import com.pelmelio.ops.mvp.ui.activity.work.ExpandaDeviceListActivity2;
import com.pelmelio.ops.mvp.ui.activity.work.XjWhDetailActivity;
import com.pelmelio.ops.mvp.ui.adapter.TaskAdapter;
import com.pelmelio.ops.mvp.ui.dialog.OnlyMsgDialog;
import com.pelmelio.ops.mvp.ui.fragment.home.Home2Fragment;
import com.pelmelio.ops.mvp.ui.popup.DownListenerPopup;
import com.pelmelio.ops.mvp.ui.popup.TaskMorePopup;
import com.pelmelio.ops.mvp.ui.popup.TempListPopup;
import com.pelmelio.ops.mvp.ui.service.BeaconService;
import com.pelmelio.ops.mvp.ui.utils.CalendarReminderUtils;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MStringUtil;
import com.pelmelio.ops.mvp.ui.utils.MTimeUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.MsgDialog;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIBottomSheetUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIDialogUtil;
import com.pelmelio.ops.mvp.ui.utils.s3.S3Util;
import com.tbruyelle.rxpermissions2.RxPermissions;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the MVP view that MaintainCalendarPresenter reports to and as the calendar widget's
 * listener for day, month and year changes, so both the widget and the presenter call back into
 * this one class.
 */
public class MaintainCalendarActivity extends BaseActivity<MaintainCalendarPresenter> implements MaintainCalendarContract.View
        , CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener {


    @BindView(R.id.tvTitle)
    TextView tvProjectTitle;

    @BindView(R.id.tvMonthDay)
    TextView tvMonthDay;

    @BindView(R.id.tvYear)
    TextView tvYear;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;

    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rlTool)
    RelativeLayout rlTool;

    @BindView(R.id.tvLine)
    TextView tvLine;

    @BindView(R.id.llTemplate)
    LinearLayout llTemplate;

    @BindView(R.id.llProject)
    LinearLayout llProject;

    @BindView(R.id.tvTemplateTitle)
    TextView tvTemplateTitle;


    /**
     * Download popup. A new one is built for each download, and several server callbacks dismiss
     * it; it stays null until the first download.
     */
    private DownListenerPopup downPopup;
    /**
     * The adapter is given the accumulated list in showTaskListContent and again after the
     * system-calendar scan, which may have set havedSysCalendar flags on the same beans.
     */
    private TaskAdapter mAdapter;

    private TempListPopup tempListPopup;
    private LinearLayoutManager mLayoutManager;
    private UserBean userBean;
    private String imgToken;
    /**
     * Task rows gathered over the pages loaded so far: page 1 replaces the contents and later
     * pages append to them.
     */
    private List<TaskMainBean> list = new ArrayList<>();
    /**
     * The row last tapped to open. It is read again after the asynchronous server-time request
     * finishes, in showCurrentTimeContent or noNetWork.
     */
    private TaskMainBean currentTaskBean2;
    /**
     * The row behind the download, upload and More actions. After a matching sync it is replaced
     * by the task object the server returns.
     */
    private TaskMainBean currentTaskBean;
    /**
     * One-based page of the task query. Refresh and date selection reset it to 1, and load-more
     * increments it before calling getData.
     */
    private int page = 1;
    private int size = 20;
    /**
     * A value of -1 means no project filter, and getData and getCalendarlist then leave projectId
     * out of the query.
     */
    private long projectId = -1;
    /**
     * A value of -1 means all templates; it matches the id of the "all templates" entry that
     * showTemplateList puts first in templist.
     */
    private long templateId = -1;
    /**
     * Task id whose locally stored device pages sync3Judgment reads. It is set together with
     * currentTaskBean before an upload.
     */
    private long detailId = 0;
    /**
     * Item totals from the last sync3Judgment. showSyncContent compares them to pick which
     * completion dialog to show.
     */
    private int itemAllNum2 = 0;
    private int itemNum2 = 0;
    /**
     * Summary text sent with the sync. sync3Judgment recomputes it on each upload, and syncTask3
     * sends it only when it is non-empty.
     */
    private String sumUp = "";
    /**
     * Local check summary for the task being worked on. Its totalPage sets how many 20-device
     * pages are read back, and its taskId builds the sync-log URL.
     */
    private CheckBean checkBean;
    /**
     * Beacon configs saved for the task's project. They are loaded before a download or upload, so
     * that the power report can send them and showBlueToothContent can delete them when new ones
     * arrive.
     */
    private List<BlueToothMainBean> mToothList;
    /**
     * Set by addOrupdateSysCalendar from the task's start time. The FLASH3_ message reads it to
     * work out the reminder date it shows.
     */
    private String serviceDayTime;//期望服务时间
    private int setType;
    private int mYear;
    private int state = 3;
    private String cancelCause;
    private int isEditeTime = 0;//修改时间状态
    List<String> calendar_list = new ArrayList<>();
    /**
     * Only a real user tap on a day sets 1. Selections made by code leave the value as it was, so
     * a project or template filter keeps the whole-month range.
     */
    private int searchType = 2;//1、日期点击 2、切换项目或模板
    /**
     * Images that still need an S3 upload in the current attempt; the list is rebuilt at the start
     * of each uploadPicture2 run.
     */
    private List<TaskImageBean> needToQN = new ArrayList<>();//需要上传的图片
    private List<TaskImageBean> allTaskImages = new ArrayList<>();//随同步提交的图片
    /**
     * Number of uploads finished in the current attempt. When it equals needToQN.size(), the sync
     * is started, both from the S3 callback and from ImgUrlEventBus.
     */
    private int taskImageSize = 0;
    /**
     * Devices that sync3Judgment loads from every stored page. syncTask3 filters this list, so
     * sync3Judgment has to run first in each attempt.
     */
    private List<CheckDeviceBean> listdev = new ArrayList<>();
    /**
     * Payload device list built by syncTask3. It is also posted by postTaskStncLog and compared
     * with the server's synced-device count in showSyncContent.
     */
    private List<CheckDeviceBean2> devicelist;
    /**
     * Template choices for the bottom sheet. Sheet positions map straight onto this list,
     * including the leading "all templates" entry.
     */
    private List<TemplateMainBean> templist = new ArrayList<>();
    private QMUITipDialog tipDialog;


    /**
     * Message codes for handler_. The handler acts on FLASH_, FLASH2_, FLASH3_ and FLASH4_.
     */
    public final static int FLASH_ = 1;
    public final static int FLASH_SumUp = 2;
    public final static int FLASH2_ = 3;
    public final static int FLASH3_ = 4;//处理日历提醒
    public final static int FLASH4_ = 5;//更新系统日历

    /**
     * Static so that other screens and background code can post to this activity. It is null until
     * initData runs, which is why callers such as SysCalendarUpdate check it first.
     */
    public static Handler handler_ = null;


    /**
     * Builds the Dagger component with this activity as the view, which injects mPresenter for
     * every request method below.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMaintainCalendarComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .maintainCalendarModule(new MaintainCalendarModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_maintain_calendar;
    }

    /**
     * Steps run in this order: register for EventBus image events, load the signed-in user
     * (getData and most requests stop or need it), ask for the calendar permission, set up the
     * list and the calendar, then fetch the year's day marks.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        userBean = GreenDaoUtil.getUserBean();
        // Passing a null bean only brings up the permission request. addOrupdateSysCalendar does
        // nothing for a null bean, so nothing is inserted yet.
        initPermission(null, 0);

        initMyView();
        initCalendar();

        Calendar calendar = mCalendarView.getSelectedCalendar();
        // Day marks are requested for the whole year of the selected day; onYearChange asks again
        // when the year changes.
        getCalendarlist(calendar.getYear() + "");//获取日历下标

        // Handler(Callback) binds to the looper of the thread running initData, so its cases touch
        // the views and show dialogs on that thread.
        handler_ = new Handler(message -> {

            switch (message.what) {

                case FLASH_:
                    // Each FLASH_ message creates its own Timer, which waits one second and then
                    // calls getData from the timer thread.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            getData();
                        }
                    }, 1000);
                    break;

                case FLASH2_:
                    recyclerView.scrollToPosition(0);
                    break;
                case FLASH3_:
                    getData();
                    // message.obj must be an Integer. 1 gives the "inserted" title and any other
                    // value gives "updated".
                    int type = (int) message.obj;
                    String days1 = (String) Hawk.get("sys_calendar_day");
                    // Reminder lead time in days: 3 when nothing is stored, otherwise the stored
                    // value plus one, so a stored "2" gives 3 and a stored "3" gives 4.
                    int d1 = 3;
                    if (days1 != null) {
                        d1 = Integer.parseInt(days1);
                        d1 = d1 + 1;
                    }


                    String days2 = (String) Hawk.get("sys_calendar_time");
                    // The reminder hour is padded to two digits: a stored "9" gives "09:00:00",
                    // "14" gives "14:00:00", and nothing stored gives "10:00:00".
                    String h = "10:00:00";
                    if (days2 != null) {
                        int d2 = Integer.parseInt(days2);
                        h = d2 < 10 ? "0" + Integer.parseInt(days2) + ":00:00"
                                : Integer.parseInt(days2) + ":00:00";
                    }

                    // The content is built from the service day minus d1 days, so with d1 = 3 a
                    // service on the 20th shows the 17th. No dialog appears when no calendar entry
                    // has set serviceDayTime yet.
                    if (serviceDayTime != null) {
                        String provider = serviceDayTime.substring(0, 10);
                        Date date = TimeUtils.string2Date(provider + " " + "00:00:00");
                        String timeDay = MTimeUtil.getOtherDay(date, -d1);
                        String pro = timeDay.substring(0, 10);
                        String content = "将在" + pro + " " + h + "提示,提醒时间修改请到设置中调整";
                        String title = "";
                        if (type == 1) {
                            title = "插入成功";
                        } else {
                            title = "更新成功";
                        }
                        // The dialog is informational only, so both of its callbacks are empty.
                        new OnlyMsgDialog(this, title, content, false, new OnlyMsgDialog.SureLister() {
                            @Override
                            public void onClick() {

                            }

                            @Override
                            public void onCancle() {

                            }
                        });
                    }
                    break;

                case FLASH4_:
                    // FLASH4_ carries the TaskMainBean whose system-calendar times differ from the
                    // server's. Confirming calls the update path (type 1) rather than insert.
                    TaskMainBean bean = (TaskMainBean) message.obj;
                    new MsgDialog(this, "任务时间发生改变,是否更新系统日历.", new MsgDialog.SureLister() {
                        @Override
                        public void onClick() {
                            addOrupdateSysCalendar(bean, 1);
                        }
                    });
                    break;
            }

            // Returning false lets Handler also call its own handleMessage, which does nothing by
            // default.
            return false;
        });


    }

    /**
     * Requests both calendar permissions together. Only when both are granted does it write the
     * bean to the system calendar using type (0 insert, otherwise update); if they are denied,
     * nothing happens.
     */
    private void initPermission(TaskMainBean bean, int type) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
                .subscribe(granted -> {
                    if (granted) {
                        addOrupdateSysCalendar(bean, type);
                    }
                });
    }

    private void initMyView() {

        // This loading dialog is separate from the one LoadUtil shows. Several server callbacks
        // dismiss it, and hideLoading dismisses both.
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();


        mAdapter = new TaskAdapter();
        // Set to 1 so the adapter shows the calendar-related controls on each row, such as the
        // insert button handled below.
        mAdapter.setIsShowCalendar(1);


        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.autoRefresh();
        // Pull-to-refresh always goes back to page 1. Calendar selection and the filters call
        // autoRefresh to reach this same path.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
        });

        // Load-more moves to the next page before fetching. showTaskListContent then appends the
        // records and turns load-more off after the last page.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getData();
        });

        // The image token is fetched once here; showImgTokenContent keeps it only when it is
        // non-empty.
        getImgToken(false);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // canScrollVertically(-1) is true when the list is not at its top. The calendar
                // then collapses to a week row, and it expands to month and week again once the
                // list is back at the top.
                if (recyclerView.canScrollVertically(-1)) {
                    calendarLayout.setModeOnlyWeekView();
                } else {
                    calendarLayout.setModeBothMonthWeekView();
                }

            }
        });

        // Opening a task needs a trustworthy current time. Online, the server time is requested
        // and showCurrentTimeContent continues; offline, noNetWork works the time out from the
        // saved server time.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

                    currentTaskBean2 = mAdapter.getData().get(position);
                    if (currentTaskBean2 != null) {
                        if (MStringUtil.isNetworkAvailable(getActivity())) {
                            getCurrentTime();
                        } else {
                            noNetWork();
                        }
                    }
                }
        );


        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {

                case R.id.btn_download://下载任务
                    currentTaskBean = mAdapter.getData().get(position);
                    // A "CUSTOMER" or empty engineer type blocks the download. A null type passes
                    // this check and the download goes ahead.
                    if (currentTaskBean.getProjectEngineerType() != null &&
                            (StringUtils.isEmpty(currentTaskBean.getProjectEngineerType())
                                    || currentTaskBean.getProjectEngineerType().equals("CUSTOMER"))) {
                        MToastUtils.Short(getActivity(), "客户不能下载");
                    } else {
                        // The saved beacon list is loaded first, so that showBlueToothContent can
                        // delete these records when the fresh list arrives from getProTooth. The
                        // empty lastUpdateTime asks for the full list.
                        mToothList = GreenDaoUtil.getBuleToothProList(currentTaskBean.getProjectId());
                        downLoadTask(currentTaskBean);
                        getProTooth(currentTaskBean.getProjectId(), "");
                    }

                    break;

                case R.id.btn_insert:
                    //插入系统日历
                    TaskMainBean bean = mAdapter.getData().get(position);
                    // Type 0 inserts a new system-calendar event; the permission request runs
                    // again each time.
                    initPermission(bean, 0);
                    mAdapter.notifyDataSetChanged();
                    break;

                case R.id.btn_update:
                    //上传任务

                    String timeQwRaw = mAdapter.getData().get(position).getStartTime();
                    // Start times are epoch milliseconds stored as strings. An empty one skips the
                    // check, so the upload is allowed.
                    String timeQw = StringUtils.isEmpty(timeQwRaw) ? null : TimeUtils.millis2String(Long.parseLong(timeQwRaw));
                    if (timeQw != null && MTimeUtil.isDateBigger(timeQw, TimeUtils.getNowString())) {
                        MToastUtils.Short(getActivity(), "时间未开始");
                        return;
                    }


                    // detailId, currentTaskBean and checkBean must be set before uploadPicture2,
                    // because sync3Judgment and the upload read them. The battery report for the
                    // beacons is sent first, as its own request.
                    detailId = mAdapter.getData().get(position).getId();
                    currentTaskBean = mAdapter.getData().get(position);
                    checkBean = GreenDaoUtil.getCheckBean(mAdapter.getData().get(position).getId());
                    mToothList = GreenDaoUtil.getBuleToothProList(currentTaskBean.getProjectId());
                    LoadUtil.showQMUITIpDialog(this);
                    getUpPowerUrl();

                    uploadPicture2();

                    break;

                case R.id.tvMore://修改任务时间和取消理由
                    detailId = mAdapter.getData().get(position).getId();
                    currentTaskBean = mAdapter.getData().get(position);
                    checkBean = GreenDaoUtil.getCheckBean(mAdapter.getData().get(position).getId());
                    // The task's state is copied when the More menu opens. It is not read again in
                    // this class.
                    state = currentTaskBean.getState();
                    TaskMorePopup morePopup = new TaskMorePopup(getActivity());
                    morePopup.showPopupWindow(view);
                    morePopup.setOnClickListener(new TaskMorePopup.OnClickListener() {
                        @Override
                        public void onClick(int type) {

                            // Type 0 from the menu asks for a cancel reason, and type 1 opens the
                            // time editor.
                            if (type == 0) {
                                QMUIDialogUtil.getInstance().showCommentEditTextDialog(getActivity(), "请输入取消理由", new QMUIDialogUtil.QMAutoCommentEditTextDialogBuilder.QMAutoCommentEditTextDialogClickListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, String content) {
                                        // An empty reason only shows a toast and returns, so the
                                        // dialog stays open for the user to type again.
                                        if (StringUtils.isEmpty(content)) {
                                            MToastUtils.Short(getActivity(), "请输入取消理由");
                                            return;
                                        } else {
                                            putCancle(currentTaskBean.getId(), content);
                                            morePopup.dismiss();
                                        }
                                    }
                                });

                            } else if (type == 1) {

                                if (currentTaskBean == null)
                                    return;


                                // The editor starts from the task's current start and end strings.
                                // Its result is sent to the server as the new times for
                                // currentTaskBean.
                                QMUIBottomSheetUtil.getInstance().showModifyTaskTime(getActivity(), "修改时间", currentTaskBean.getStartTime(), currentTaskBean.getEndTime(), new QMUIBottomSheetUtil.QMUIBottomSheetTimeClickListener() {
                                    @Override
                                    public void onClick(String timeStart, String timeEnd) {

                                        putTaskTime(currentTaskBean.getId(), timeStart, timeEnd);
                                        morePopup.dismiss();

                                    }
                                });
                            }


                        }
                    });

                    break;
            }

        });

    }

    /**
     * Stops straight away, closing the loading dialog, when sync3Judgment refuses. Otherwise it
     * collects the images to upload on an io thread and starts one S3 upload per image. The sync
     * is sent later, by whichever completion finds the count matching, or directly when there is
     * nothing to upload.
     */
    private void uploadPicture2() {
        if(!sync3Judgment()){
            LoadUtil.dismissQMUITIpDialog();
            return;
        }else{
            Observable.create(emitter -> {

                // Clears the state from any earlier attempt, so that the counter and lists
                // describe only this upload.
                taskImageSize = 0;
                allTaskImages.clear();
                needToQN.clear();
                // Images marked for deletion join the payload without being uploaded. syncTask3
                // sends only those that already have a URL.
                List<TaskImageBean> needDel = GreenDaoUtil.getTaskImageDeleteToQiNiuBytaskId(currentTaskBean.getId());
                if (needDel != null) {
                    allTaskImages.addAll(needDel);
                }

                //检查是否需要陪同人签名和意见
                if( checkBean.getIsAccompany()==1){
                    List<TaskImageBean> signature  = GreenDaoUtil.getTaskSignatureBytaskId(currentTaskBean.getId());
                    if(signature==null || signature.size()==0 || signature.get(0).getOnline()==0 &&
                            (StringUtils.isEmpty(signature.get(0).getOption()) ||
                                    (signature.get(0).getCompressPath()==null && signature.get(0).getMPath()==null && signature.get(0).getImageByte() == null))){
                        MToastUtils.Short(this,"请上传陪同人签名和意见");
                    }
                    if(signature!=null && signature.size()>0){
                        if (signature.get(0).getIsUpdate() == 1){
                            needToQN.addAll(signature);
                        }
                    }
                }

                //检查是否需要工程师签名
                if(currentTaskBean.getType() == 1 && checkBean.getIsEngineerCheck()==1 ){
                    List<TaskImageBean> check  = GreenDaoUtil.getTaskCheckBytaskId(currentTaskBean.getId());
                    if(check!=null ){
                        needToQN.addAll(check);
                    }
                }


                List<TaskImageBean> taskImages = GreenDaoUtil.getTaskImageToQiNiuBytaskId(currentTaskBean.getId());
                if (taskImages != null && taskImages.size() > 0) {
                    needToQN.addAll(taskImages);
                }

                if (needToQN != null && needToQN.size() > 0) {
                    for (TaskImageBean bean : needToQN) {
                        // Image bytes are taken from the compressed file first, then from the
                        // original file, then from the bytes stored on the bean.
                        Bitmap bitmap = ImageUtils.getBitmap(bean.getCompressPath());
                        if (bitmap == null) {
                            bitmap = ImageUtils.getBitmap(bean.getMPath());
                        }
                        byte[] bt = ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG);
                        if (bt == null) {
                            bt = bean.getImageByte();
                        }


                        // Each image is uploaded separately. Its new URL is saved to GreenDao
                        // before counting, so the re-query below sees it.
                        S3Util.getInstance().putObjectBt(bt, new S3Util.S3Callback() {
                            @Override
                            public void success(String newUrl) {
                                taskImageSize++;
                                bean.setUrl(newUrl);
                                //保存图片地址
                                GreenDaoUtil.addUpdateTaskImage(bean);
                                // Counts successful uploads. The sync is sent only when every
                                // image in needToQN has a URL. After a failed upload the count
                                // never reaches the total, so no sync is sent for this attempt;
                                // fail closes the loading dialog.
                                if (needToQN.size() == taskImageSize) {
                                    // The images are read again from GreenDao, so allTaskImages
                                    // holds the saved URLs rather than the in-memory beans.
                                    allTaskImages.addAll(GreenDaoUtil.getTaskImageToQiNiuBytaskId(currentTaskBean.getId()));
                                    syncTask3(currentTaskBean);
                                }
                            }

                            @Override
                            public void fail() {
                                MToastUtils.Short(getActivity(), "图片上传S3服务器失败");
                                LoadUtil.dismissQMUITIpDialog();
                            }
                        });
                    }

                } else {
                    // With nothing to upload, the sync goes out at once with the items that were
                    // only marked for deletion.
                    syncTask3(currentTaskBean);
                }
                // The stream finishes as soon as the uploads have been started; their results
                // arrive later through the callbacks.
                emitter.onNext("1");
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> showLoading())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }

    /**
     * 更新图片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ImgUrlEventBus(TaskImageBean bean) {
        taskImageSize++;
        GreenDaoUtil.addUpdateTaskImage(bean);
        if (needToQN.size() == taskImageSize) {
            allTaskImages.addAll(GreenDaoUtil.getTaskImageToQiNiuBytaskId(currentTaskBean.getId()));
            syncTask3(currentTaskBean);
        }
    }


    /**
     * 同步检查
     */
    private boolean sync3Judgment() {
        listdev.clear();
        int itemAllNum = 0;
        int itemNum = 0;
        if (checkBean != null) {
            // Pages are numbered from 0 and hold 20 devices each, the same size used when
            // totalPage is computed on download.
            for (int i = 0; i < checkBean.getTotalPage(); i++) {
                listdev.addAll(GreenDaoUtil.getCheckDeviceBeanList(detailId, i, 20));
            }
        }
        for (int i = 0; i < listdev.size(); i++) {
            CheckDeviceBean checkDeviceBean = listdev.get(i);
            //0 是正常1是停用
            if (checkDeviceBean.getIsUse() == 0) {
                for (int j = 0; j < checkDeviceBean.getTaskCheckItems().size(); j++) {
                    itemAllNum++;
                    CheckDeviceItemsBean checkDeviceItemsBean = checkDeviceBean.getTaskCheckItems().get(j);
                    if (checkDeviceItemsBean.getNoCheck() == 1) {
                        itemNum++;
                    } else {
                        if (checkDeviceItemsBean.getTaskCheckItemOptions().size() > 0) {
                            for (int k = 0; k < checkDeviceItemsBean.getTaskCheckItemOptions().size(); k++) {
                                if (checkDeviceItemsBean.getTaskCheckItemOptions().get(k).getChecked() == 1) {
                                    itemNum++;
                                }
                            }
                        }
                    }
                }
            }
        }

        itemAllNum2 = itemAllNum;
        itemNum2 = itemNum;

        // The summary prefers the local check summary and falls back to the task's server summary.
        // If neither is set, no summary is sent.
        sumUp = "";
        if (!StringUtils.isEmpty(checkBean.getSumUp())) {
            sumUp = checkBean.getSumUp();
        } else if (!StringUtils.isEmpty(currentTaskBean.getSummary())) {
            sumUp = currentTaskBean.getSummary();
        }

        //全部检查完毕时,总结与工作量必须填写
        if (itemAllNum == itemNum) {
            if (StringUtils.isEmpty(checkBean.getSumUp())) {
                if (StringUtils.isEmpty(currentTaskBean.getSummary())) {
                    MToastUtils.Short(getActivity(), "请输入总结");
                    return false;
                }
            }

            // Only type 1 tasks need a workload, and a workloadNum of 0 counts as missing.
            if (currentTaskBean.getType() == 1) {
                if (checkBean.getWorkloadNum() ==0) {
                    MToastUtils.Short(getActivity(), "请上传工作量");
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * 上传log记录
     */
    private void postTaskStncLog() {
        if (userBean != null && mPresenter != null) {
            mPresenter.postSyncLog(getActivity(), userBean.getToken(), new OkGoApi(checkBean.getTaskId()).getTaskSynclogUrl(), devicelist);
        }
    }

    /**
     * 同步到服务器
     */
    private void syncTask3(TaskMainBean currentTaskBean) {
        devicelist = new ArrayList<>();
        devicelist.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<CheckDeviceBean2> checkDevices = listdev.stream()
                    .filter(dy -> dy.getIsChange() == 1)
                    .map(dit -> {
                        CheckDeviceBean2 checkDeviceBean2 = dit.resultDeviceBean();
                        if (dit.getIsUse() == 0 && dit.getTaskCheckItems() != null && dit.getTaskCheckItems().size() > 0) {
                            List<CheckDeviceItemsBean2> collectCheckItems = dit.getTaskCheckItems().stream()
                                    .filter(cy -> cy.getIsChange() == 1)
                                    .map(cit -> {
                                        CheckDeviceItemsBean2 checkDeviceItemsBean2 = cit.resultCheckItemBean();
                                        if (cit.getTaskCheckItemOptions() != null && cit.getTaskCheckItemOptions().size() > 0) {
                                            List<CheckDeviceItemsOptionsBean2> collectOptions = cit.getTaskCheckItemOptions().stream()
                                                    .filter(oy -> oy != null && oy.getChecked() == 1)
                                                    .map(oit -> oit.resultOptionsBean())
                                                    .collect(Collectors.toList());

                                            checkDeviceItemsBean2.setTaskCheckItemOptions(collectOptions);
                                        }
                                        return checkDeviceItemsBean2;
                                    })
                                    .collect(Collectors.toList());
                            checkDeviceBean2.setTaskCheckItems(collectCheckItems);
                        }
                        return checkDeviceBean2;
                    })
                    .collect(Collectors.toList());

            devicelist.addAll(checkDevices);


            if (sumUp == null) {
                sumUp = "";
            }

            // Without a check summary no request is sent, so the loading dialog stays open until
            // something else closes it.
            if (checkBean != null) {
                List<TaskImageBean> signatureList = GreenDaoUtil.getTaskSignatureBytaskId(currentTaskBean.getId());
                List<TaskImageBean> checkList = GreenDaoUtil.getTaskCheckBytaskId(currentTaskBean.getId());
                Map<String, Object> map = new HashMap<>();
                map.put("taskDevices", devicelist);
                // The summary key is left out when sumUp is empty, so the server's summary is not
                // overwritten with an empty string.
                if (!StringUtils.isEmpty(sumUp)) {
                    map.put("summary", sumUp);
                }

                // Only images with a non-empty URL are sent. Deleted ones keep their earlier URL
                // and go in the same remarkPictures list.
                if (allTaskImages != null && allTaskImages.size() > 0) {
                    List<TaskImageBean2> taskImage2 = new ArrayList<>();

                    for (TaskImageBean bean : allTaskImages) {
                        if (!StringUtils.isEmpty(bean.getUrl())) {
                            TaskImageBean2 bean2 = new TaskImageBean2(bean);
                            taskImage2.add(bean2);
                        }
                    }
                    map.put("remarkPictures", taskImage2);
                }

                // The companion signature is sent only when it was updated locally. The first
                // check signature is sent whenever one exists.
                if (signatureList != null && signatureList.size() > 0 && signatureList.get(0).getIsUpdate()==1) {
                    map.put("accompanySignature", new TaskImageBean2(signatureList.get(0)));
                }

                if (checkList != null && checkList.size() > 0) {
                    map.put("checkSignature", new TaskImageBean2(checkList.get(0)));
                }

                mPresenter.putSyncTaskDetail3(userBean.getToken(), checkBean.getTaskId(), map, currentTaskBean);
            }


        } else {
            MToastUtils.Short(this, "手机系统版本太低");
        }
    }


    /**
     * 添加或者修改本地系统日历
     */
    private void addOrupdateSysCalendar(TaskMainBean bean, int type) {
        if (bean != null) {
            long id = CalendarReminderUtils.checkAndAddCalendarAccount(this);
            if (id < 0) {
                return;
            }

            String title = "";
            String desc = "";
            if (!StringUtils.isEmpty(bean.getTaskPlanName())) {
                title = bean.getTaskPlanName() + "-" + bean.getProjectName();
                desc = bean.getTaskPlanName() + "-" + bean.getProjectName();
            }

            long startTime = 0L;
            long endTime = 0L;

            // An empty start or end leaves 0 for the event time.
            if (!StringUtils.isEmpty(bean.getStartTime())) {
                startTime = Long.parseLong(bean.getStartTime());
            }

            if (!StringUtils.isEmpty(bean.getEndTime())) {
                endTime = Long.parseLong(bean.getEndTime());
            }


            //根据提醒天数和提醒时刻判断插入时间
            //提醒时间
            String days1 = (String) Hawk.get("sys_calendar_day");
            int d1 = 3;
            if (days1 != null) {
                d1 = Integer.parseInt(days1);
                d1 = d1 + 1;
            }

            String days2 = (String) Hawk.get("sys_calendar_time");
            String h = "10:00:00";
            if (days2 != null) {
                int d2 = Integer.parseInt(days2);
                h = d2 < 10 ? "0" + Integer.parseInt(days2) + ":00:00"
                        : Integer.parseInt(days2) + ":00:00";
            }

            // Needs a numeric start time: an empty one throws NumberFormatException here, even
            // though it was tolerated a few lines above.
            serviceDayTime = TimeUtils.millis2String(Long.parseLong(bean.getStartTime()));
            //插入
            if (type == 0) {
                String time0 = TimeUtils.millis2String(Long.parseLong(bean.getStartTime()));
                String time1 = time0.substring(0, 10);
                String time2 = time1 + " " + h;//服务当天的提醒时刻
                long m = 0;
                long diff_hour = MTimeUtil.getDistanceTime3(time0, time2);
                // Reminder offset in minutes: the lead days in hours, minus diff_hour from
                // MTimeUtil.getDistanceTime3 for the start and the reminder moment, then times 60.
                // With d1 = 4 and diff_hour = 4 that is (96 - 4) x 60 = 5520.
                m = ((d1 * 24) - diff_hour) * 60;
                int mm = (int) m;
                CalendarReminderUtils.addCalendarEvent(this, bean.getId(), title, desc, startTime, endTime, mm);
            } else {
                updateCalendar(bean, d1, h, title, desc, startTime, endTime);
            }

        }

    }


    /**
     * 更新系统日历
     */
    private void updateCalendar(TaskMainBean bean, int d1, String h, String title, String desc, long startTime, long endTime) {

        String time0 = TimeUtils.millis2String(Long.parseLong(bean.getStartTime()));
        String time1 = time0.substring(0, 10);
        String time2 = time1 + " " + h;//服务当天的提醒时刻
        long m = 0;
        long diff_hour = MTimeUtil.getDistanceTime3(time0, time2);

        //系统时间
        String time20 = TimeUtils.getNowString().substring(0, 10) + " " + h;//今天的提醒时刻
        String time21 = time1 + " " + h;
        int sum = 0;//距离服务还有几天
        if (MTimeUtil.getDistanceTime2(time20, time21).equals("刚刚")) {
            sum = 0;
        } else {
            sum = Integer.parseInt(MTimeUtil.getDistanceTime2(time20, time21));
        }

        if (sum > d1) {//距离服务时间超过提醒天数
            m = ((d1 * 24) - diff_hour) * 60;
            int mm = (int) m;
            CalendarReminderUtils.updateCalendarEvent(this, bean.getId(), title, desc, startTime, endTime, mm);

        } else if (sum > 0 && sum <= d1) {//提醒时间已经到了  并且时间未过
            long diff_minu = MTimeUtil.getDistanceTime4(time0, time20);
            CalendarReminderUtils.updateCalendarEvent(this, bean.getId(), title, desc, startTime, endTime, diff_minu);
        } else if (MTimeUtil.getDistanceTime4(time0, TimeUtils.getNowString()) > 0l) {
            CalendarReminderUtils.updateCalendarEvent(this, bean.getId(), title, desc, startTime, endTime, 14400L);
        }
    }


    /**
     * 初始化日历样式
     */
    private void initCalendar() {
        // This class is the target of all three listeners, so day selection, month scrolling and
        // year changes come back to the methods below.
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnYearChangeListener(this);

        // mYear follows the calendar's year and is used by the project and template filters and by
        // the year picker.
        mYear = mCalendarView.getCurYear();
        tvMonthDay.setText(mCalendarView.getSelectedCalendar().getMonth() + "月" + mCalendarView.getSelectedCalendar().getDay() + "日");
        tvYear.setText(String.valueOf(mYear) + "年");


    }


    /**
     * 获取模板
     */
    private void getTemplist() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", "999");
        map.put("type", "1");
        map.put("projectId", projectId + "");
        mPresenter.getTemplateList(this, userBean.getToken(), map, new OkGoApi().getTemplateUrl());
    }


    /**
     * 获取日历下标
     */
    private void getCalendarlist(String year) {
        String start0 = year + "-01-01 00:00:00";
        String end0 = year + "-12-31 23:59:59";
        Map<String, String> map = new HashMap<>();

        if (projectId != -1) {
            map.put("projectId", projectId + "");
        }
        if (templateId != -1) {
            map.put("templateId", templateId + "");
        }
        map.put("startTime", start0);
        map.put("endTime", end0);
        mPresenter.getCalendatList(this, userBean.getToken(), map, new OkGoApi().getTaskCalendarUrl());
    }

    /**
     * 获取任务
     */
    private void getData() {
        if (userBean == null) {
            return;
        }

        Calendar calendar = mCalendarView.getSelectedCalendar();
        String jiaMonth, jiaDay;
        if (calendar.getMonth() < 10) {
            jiaMonth = "0" + calendar.getMonth();
        } else {
            jiaMonth = calendar.getMonth() + "";
        }

        String temp0 = calendar.getYear() + "-" + jiaMonth;

        // The month range starts at day 01, for example "…-03-01 00:00:00".
        Date date = TimeUtils.string2Date(temp0 + "-" + "01 00:00:00");
        String a0 = MTimeUtil.getOtherYear(date, 0);
        String start0 = a0 + " 00:00:00";

        String a1 = MTimeUtil.getOtherYear(date, 0);
        Date date1 = TimeUtils.string2Date(a1 + " 00:00:00");
        int lastDay = MTimeUtil.getDaysOfMonth(date1);
        // substring(0, 8) keeps the "yyyy-MM-" prefix and appends the month's day count, so a
        // 30-day month ends at "…-30 23:59:59".
        String end0 = MTimeUtil.getOtherYear(date, 0).substring(0, 8) + lastDay + " 23:59:59";

        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", size + "");
        map.put("type", 1 + "");
        if (projectId != -1) {
            map.put("projectId", projectId + "");
        }
        if (templateId != -1) {
            map.put("templateId", templateId + "");
        }

        if (searchType == 1) {
            if (calendar.getDay() < 10) {
                jiaDay = "0" + calendar.getDay();
            } else {
                jiaDay = calendar.getDay() + "";
            }

            String start1 = temp0 + "-" + jiaDay + " 00:00:00";
            String end1 = temp0 + "-" + jiaDay + " 23:59:59";
            map.put("startTime", start1);
            map.put("endTime", end1);
        } else {
            map.put("startTime", start0);
            map.put("endTime", end0);
        }

        mPresenter.getMaintainCalendarList(this, userBean.getToken(), map, new OkGoApi().getTaskAllStatusUrl());
    }

    /**
     * The flag is passed on to the presenter and comes back in showImgTokenContent.
     */
    private void getImgToken(boolean isStartSync) {
        if (userBean != null && mPresenter != null) {
            mPresenter.getImgToken(getActivity(), userBean.getToken(), new OkGoApi().getImgTokenUrl(), isStartSync);
        }
    }


    //下载任务
    private void downLoadTask(TaskMainBean currentTaskBean) {
        downPopup = new DownListenerPopup(getActivity(), new OkGoApi(currentTaskBean.getId()).getNewDownTask2Url());
        downPopup.showPopupWindow();
        downPopup.setOnClickListener(new DownListenerPopup.OnClickListener() {
            @Override
            public void onClick(int type) {
            }
        });
        mPresenter.getTaskDownDetail3(userBean.getToken(), currentTaskBean.getId(), currentTaskBean);
    }

    //下载任务的检查项
    private void downLoadItemTask(TaskMainBean currentTaskBean) {
        // Requests the check items of the task from the item URL built from its id.
        mPresenter.getTaskItemDetail(getActivity(), userBean.getToken(), new OkGoApi(currentTaskBean.getId()).getDownTaskItemUrl());
    }

    //下载蓝牙配置
    private void getProTooth(long projectId, String lastUpdateTime) {
        // The empty-string call from the download click asks for the project's full beacon list,
        // which showBlueToothContent then saves.
        if (userBean != null) {
            mPresenter.getProTooth(getActivity(), userBean.getToken(), lastUpdateTime, new OkGoApi(projectId).getProToothUrl());
        }
    }

    //上传蓝牙设备电量
    private void getUpPowerUrl() {
        if (userBean != null && mToothList != null && mToothList.size() > 0) {
            List<HashMap<String, Object>> list_map = new ArrayList<>();
            for (int i = 0; i < mToothList.size(); i++) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("major", "" + mToothList.get(i).getMajor());
                params.put("minor", "" + mToothList.get(i).getMinor());
                params.put("remainPower", mToothList.get(i).getRemainPower());
                list_map.add(params);
            }
            mPresenter.getUpPower(getActivity(), userBean.getToken(), list_map, new OkGoApi().getUpPowerUrl());
        }
    }

    private void getCurrentTime() {
        mPresenter.getCurrentTime(getActivity(), userBean.getToken(), new OkGoApi().getCurrentTimeUrl());
    }


    /**
     * Start and end are sent exactly as the time editor returned them.
     */
    private void putTaskTime(long id, String mStartTime, String mEndTime) {
        Map<String, Object> params2 = new HashMap<>();
        params2.put("startTime", mStartTime);
        params2.put("endTime", mEndTime);
        mPresenter.putTaskTime(userBean.getToken(), id, params2);
    }

    //任务取消
    private void putCancle(long taskId, String cancelCause) {
        // The cancel reason travels in the URL that OkGoApi builds from the task id and the
        // reason.
        mPresenter.putTaskCancle(getActivity(), userBean.getToken(), new OkGoApi(taskId, cancelCause).getPutTaskCancleUrl());
    }


    @Override
    public void showTaskFlashContent() {
        // Stops the header from pushing the list down, then reloads through the refresh listener
        // so page goes back to 1.
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.autoRefresh();
    }

    @Override
    public void showImgTokenContent(ImgToken bean, boolean isStartSync) {
        // An empty token leaves the earlier imgToken in place.
        if (!TextUtils.isEmpty(bean.getToken())) {
            imgToken = bean.getToken();
        }
    }


    @Override
    public void showTaskListContent(TaskBean bean) {

        if (bean != null && bean.getRecords().size() > 0) {
            MStringUtil.delStatus3(bean);
            if (page == 1) {
                list.clear();
                list.addAll(bean.getRecords());
            }
            if (page > 1) {
                list.addAll(bean.getRecords());
            }
        } else {
            list.clear();
        }

        //判断是否在本地系统添加了日历
        SysCalendarUpdate(list);

        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();

        //分页判断
        if (bean == null || page >= bean.getPages()) { //最后一页
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * 本地系统日历变化
     */
    private void SysCalendarUpdate(List<TaskMainBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }

        Observable.create(new ObservableOnSubscribe<List<TaskMainBean>>() {

            @Override
            public void subscribe(ObservableEmitter<List<TaskMainBean>> emitter) throws Exception {
                if (list != null && list.size() > 0) {

                    List<SysCalenderBean> list_sysBean = CalendarReminderUtils.getAllCalendarEvent(MaintainCalendarActivity.this);
                    if (list_sysBean != null && list_sysBean.size() > 0) {

                        for (int j = 0; j < list_sysBean.size(); j++) {
                            for (int k = 0; k < list.size(); k++) {
                                long sysId = list_sysBean.get(j).getId();
                                long taskManiId = list.get(k).getId();
                                SysCalenderBean bean0 = list_sysBean.get(j);
                                TaskMainBean bean = list.get(k);
                                if (sysId == taskManiId) {//本地系统日历已经添加了该任务
                                    bean.setHavedSysCalendar(1);

                                    if (bean.getState() == 0 || bean.getState() == 1) {
                                        //如果服务时间没过,并且本地日历时间和后台任务的时间不一致
                                        // 那么需要更新
                                        if ((StringUtils.isEmpty(bean.getEndTime()) ||
                                                !MTimeUtil.isDateBigger(TimeUtils.getNowString(), TimeUtils.millis2String(Long.parseLong(bean.getEndTime()))))
                                                && (!bean0.getStartTime().equals(bean.getStartTime()) ||
                                                        !bean0.getEndTime().equals(bean.getEndTime()))) {

                                            if (handler_ != null) {
                                                Message message = handler_.obtainMessage(FLASH4_);
                                                message.obj = bean;
                                                message.sendToTarget();

                                            }
                                            // Leaves only the inner loop over tasks, so the scan
                                            // goes on with the next system event.
                                            break;//跳出循环
                                        }
                                    }


                                }
                            }
                        }
                    }


                    emitter.onNext(list);
                }
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<TaskMainBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<TaskMainBean> list) {

                        mAdapter.setNewData(list);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }


    @Override
    public void showTemplateList(TemplateBean bean) {
        if (bean.getRecords() != null && bean.getRecords().size() > 0) {
            templist.clear();

            TemplateMainBean bean1 = new TemplateMainBean();
            bean1.setId(-1);
            bean1.setName("所有模板");
            templist.add(bean1);
            templist.addAll(bean.getRecords());
        }

    }


    @Override
    public void showSyncContent(SyncTaskBackBean bean) {

        // Acts only when the reply's task id matches currentTaskBean. Otherwise it closes the
        // loading dialog and asks the user to sync again.
        if (bean.getTask() != null && bean.getTask().getId() == currentTaskBean.getId()) {
            MToastUtils.Short(getActivity(), "同步成功");

            // Tells the home screen to refresh its task list, when that screen's handler exists.
            if (Home2Fragment.handler_ != null) {
                Message msg1 = Home2Fragment.handler_.obtainMessage(Home2Fragment.FLASH_TASK_);
                msg1.sendToTarget();
            }

            if (downPopup != null) {
                downPopup.dismiss();
            }

            // From here on currentTaskBean is the server's copy, so the attachment check below
            // uses the server's flags.
            currentTaskBean = bean.getTask();

            //任务已经完成了
            if (bean.getTask() != null && bean.getTask().getState() == 3) {
                QMUIDialogUtil.getInstance().showCommonCheckedDialog(this, "温馨提示", false, "检查项全部完成，任务流转到待审核", new QMUIDialogUtil.QMAutoCommonDialogBuilder.QMAutoCommonDialogClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, boolean childIsSelected) {
                        dialog.dismiss();
                    }
                });
            } else if (currentTaskBean.getIsUploadAttachment() == 1 && itemNum2 == itemAllNum2) {
                QMUIDialogUtil.getInstance().showCommonCheckedDialog(this, "温馨提示", false, "检查项已全部完成，还需登录后台上传附件", new QMUIDialogUtil.QMAutoCommonDialogBuilder.QMAutoCommonDialogClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, boolean childIsSelected) {
                        dialog.dismiss();
                    }
                });
            } else {
                QMUIDialogUtil.getInstance().showCommonCheckedDialog(this, "温馨提示", false, "有检查项未完成，任务状态将不会改变", new QMUIDialogUtil.QMAutoCommonDialogBuilder.QMAutoCommonDialogClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, boolean childIsSelected) {
                        dialog.dismiss();
                    }
                });
            }


            // Every locally stored image of the task is deleted after a matching sync, whatever
            // the task's new state.
            List<TaskImageBean> list = GreenDaoUtil.getTaskImageAllBytaskId(checkBean.getTaskId());
            for (TaskImageBean imageBean : list) {
                GreenDaoUtil.deleteTaskImageById(imageBean.getMId());
            }


            List<CheckDeviceBean> beanList = bean.getTaskDevices();
            // A task in state 3 has all its local data cleared (task, devices and check summary)
            // and the list reloaded, since there is nothing left to edit on the device.
            if (bean.getTask().getState() == 3) {
                if (tipDialog != null) {
                    tipDialog.dismiss();
                }
                //任务变成待审核了
                if (currentTaskBean != null) {
                    //清除本地任务数据
                    GreenDaoUtil.TaskMainClear(currentTaskBean);
                }
                if (checkBean != null) {
                    GreenDaoUtil.TaskDeviceClear(checkBean.getTaskId(), checkBean);
                    GreenDaoUtil.CheckClear(checkBean.getTaskId());
                    refreshLayout.autoRefresh();
                } else {
                    refreshLayout.autoRefresh();
                }
                mAdapter.notifyDataSetChanged();

            } else {
                // When the server synced a different number of devices than were sent, the payload
                // is posted to the sync log instead of re-saving the device list.
                if (devicelist != null && devicelist.size() > 0 && (devicelist.size() != bean.getSyncDeviceSize())) {
                    postTaskStncLog();
                    if (tipDialog != null) {
                        tipDialog.dismiss();
                    }
                } else {
                    if (beanList != null && beanList.size() > 0) {
                        // Otherwise the returned devices, task, remark pictures and signature are
                        // saved on an io thread in the same way as a fresh download, so the local
                        // copy matches the server. The list then refreshes on the main thread.
                        Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                                CheckBean mBean = new CheckBean();
                                mBean.setId(currentTaskBean.getId());
                                mBean.setTaskId(currentTaskBean.getId());
                                mBean.setIsAccompany(currentTaskBean.getIsAccompany());
                                mBean.setIsEngineerCheck(currentTaskBean.getIsEngineerCheck());
                                if (checkBean != null) {
                                    mBean.setWorkloadNum(checkBean.getWorkloadNum());
                                }
                                mBean.setTotalSize(beanList.size());

                                // Page count is the ceiling of devices / 20: 45 devices give 2
                                // plus 1 for the remainder, so 3.
                                int page = beanList.size() / 20;
                                int yusu = beanList.size() % 20;
                                if (yusu > 0) {
                                    page++;
                                }
                                mBean.setTotalPage(page);
                                GreenDaoUtil.addUpdateCheck(mBean); //保存检查汇总
                                GreenDaoUtil.addUpdateCheckDeviceBeanList(beanList, currentTaskBean.getId()); //保存设备列表
                                checkBean = GreenDaoUtil.getCheckBean(currentTaskBean.getId());
                                mBean.setIsCache(true);//任务下载成功了
                                GreenDaoUtil.addUpdateCheck(mBean); //保存检查汇总

                                GreenDaoUtil.addUpdateTaskMain(bean.getTask());
                                List<TaskImageBean> imageBeans = bean.getRemarkPictures();
                                if (imageBeans != null) {
                                    for (TaskImageBean item:imageBeans) {
                                        item.setOnline(1);
                                        GreenDaoUtil.addUpdateTaskImage(item);
                                    }
                                }

                                TaskImageBean signature= bean.getAccompanySignature();
                                if (signature != null) {
                                    signature.setOnline(1);
                                    GreenDaoUtil.addUpdateTaskImage(signature);
                                }



                                emitter.onNext("1");
                                emitter.onComplete();
                            }
                        }).observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Observer<String>() {
                                    @Override
                                    public void onSubscribe(@NonNull Disposable d) {
                                    }

                                    @Override
                                    public void onNext(@NonNull String value) {
                                        mAdapter.notifyDataSetChanged();
                                        refreshLayout.autoRefresh();
                                        if (downPopup != null) {
                                            downPopup.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onError(@NonNull Throwable e) {
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });
                    } else {
                        refreshLayout.autoRefresh();
                    }
                }


            }
        } else {
            if (tipDialog != null) {
                tipDialog.dismiss();
            }
            MToastUtils.Short(getActivity(), "任务不一致,请重新同步");
        }

    }


    @Override
    public void showTaskContent2(TaskMainBean bean) {

        if (bean != null) {
            GreenDaoUtil.addUpdateTaskMain(bean);


            if (downPopup != null) {
                downPopup.dismiss();
            }


        }
    }


    @Override
    public void showTaskContent(TaskMainBean bean) {
        if (bean != null && bean.getId() > 0) {
            MToastUtils.Short(getActivity(), "提交成功");
            refreshLayout.autoRefresh();
        }

    }


    @Override
    public void showCalendarList(List<TaskCalendarBean> list) {
        dataProcessing(list);
    }


    /**
     * 日历数据处理-转换子线程处理
     */
    private void dataProcessing(List<TaskCalendarBean> list) {
        Observable.create(new ObservableOnSubscribe<Map<String, Calendar>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, Calendar>> emitter) throws Exception {
                calendar_list.clear();
                if (list != null && list.size() > 0) {
                    Map<String, Calendar> map = new HashMap<>();
                    for (int i = 0; i < list.size(); i++) {

                        // Year, month and day are read from fixed character positions, which needs
                        // the day string to start with "yyyy-MM-dd".
                        int year = Integer.parseInt(list.get(i).getDay().substring(0, 4));
                        int month = Integer.parseInt(list.get(i).getDay().substring(5, 7));
                        int day = Integer.parseInt(list.get(i).getDay().substring(8, 10));


                        if (list.get(i).getType() == 10) {
                            map.put(getSchemeCalendar(year, month, day, Color.parseColor("#B8B6B6"), "有").toString(),
                                    getSchemeCalendar(year, month, day, Color.parseColor("#B8B6B6"), "有"));
                        } else if (list.get(i).getType() == 20) {
                            map.put(getSchemeCalendar(year, month, day, Color.parseColor("#FF7200"), "有").toString(),
                                    getSchemeCalendar(year, month, day, Color.parseColor("#FF7200"), "有"));
                        } else if (list.get(i).getType() == 30) {
                            map.put(getSchemeCalendar(year, month, day, Color.parseColor("#FB3838"), "有").toString(),
                                    getSchemeCalendar(year, month, day, Color.parseColor("#FB3838"), "有"));
                        }

                    }

                    emitter.onNext(map);
                }
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Map<String, Calendar>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Map<String, Calendar> map) {
                        mCalendarView.setSchemeDate(map);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }

    /**
     * 无数据时处理
     */
    @Override
    public void showCalendarNoList() {
        mCalendarView.clearSchemeDate();
    }

    @Override
    public void showTaskDetailContent(SyncTaskBackBean backBean, TaskMainBean currentTaskBean) {
        if (backBean.getTask() != null && backBean.getTask().getId() == currentTaskBean.getId()) {
            List<CheckDeviceBean> beanList = backBean.getTaskDevices();
            if (beanList != null && beanList.size() > 0) {


                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                        CheckBean mBean = new CheckBean();
                        mBean.setId(currentTaskBean.getId());
                        mBean.setTaskId(currentTaskBean.getId());
                        mBean.setIsAccompany(currentTaskBean.getIsAccompany());
                        mBean.setIsEngineerCheck(currentTaskBean.getIsEngineerCheck());
                        mBean.setSafetyNotice(backBean.getSafetyNotice());
                        if (checkBean != null) {
                            mBean.setWorkloadNum(checkBean.getWorkloadNum());
                        }
                        mBean.setTotalSize(beanList.size());

                        int page = beanList.size() / 20;
                        int yusu = beanList.size() % 20;
                        if (yusu > 0) {
                            page++;
                        }
                        mBean.setTotalPage(page);
                        GreenDaoUtil.addUpdateCheck(mBean); //保存检查汇总
                        GreenDaoUtil.addUpdateCheckDeviceBeanList(beanList, currentTaskBean.getId()); //保存设备列表

                        // checkBean is read back before isCache is set, and the second
                        // addUpdateCheck then saves the summary with isCache set to true.
                        checkBean = GreenDaoUtil.getCheckBean(currentTaskBean.getId());
                        mBean.setIsCache(true);//任务下载成功了
                        GreenDaoUtil.addUpdateCheck(mBean); //保存检查汇总

                        GreenDaoUtil.addUpdateTaskMain(backBean.getTask());

                        List<TaskImageBean> imageBeans = backBean.getRemarkPictures();
                        // remarkPictures is null when the task has no remark pictures.
                        if (imageBeans != null) {
                            for (TaskImageBean bean : imageBeans) {
                                bean.setOnline(1);
                                GreenDaoUtil.addUpdateTaskImage(bean);
                            }
                        }

                        TaskImageBean signature = backBean.getAccompanySignature();
                        if (signature != null) {
                            signature.setOnline(1);
                            GreenDaoUtil.addUpdateTaskImage(signature);
                        }

                        emitter.onNext("1");
                        emitter.onComplete();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                            }

                            @Override
                            public void onNext(@NonNull String value) {
                                mAdapter.notifyDataSetChanged();
                                if (tipDialog != null) {
                                    tipDialog.dismiss();
                                }

                                if (downPopup != null) {
                                    downPopup.dismiss();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });

            } else {
                if (tipDialog != null) {
                    tipDialog.dismiss();
                }

                if (downPopup != null) {
                    downPopup.dismiss();
                }

            }
        } else {
            if (tipDialog != null) {
                tipDialog.dismiss();
            }

            if (downPopup != null) {
                downPopup.dismiss();
            }
            MToastUtils.Short(this, "任务不一致,请重新下载");
        }
    }

    @Override
    public void showBlueToothContent(BlueToothBean bean) {

        if (mToothList != null && mToothList.size() > 0) {
            for (int i = 0; i < mToothList.size(); i++) {
                GreenDaoUtil.ClearBlueTooth(mToothList.get(i).getId());
            }
        }


        if (bean != null && bean.getRecords() != null && bean.getRecords().size() > 0) {
            for (int i = 0; i < bean.getRecords().size(); i++) {
                GreenDaoUtil.addUpdateBlueTooth(bean.getRecords().get(i));
            }
        }
    }


    @Override
    public void showCurrentTimeContent(ServiceTimeBean bean) { //保存服务器时间和手机开机经过时间
        long period = SystemClock.elapsedRealtime();
        bean.setPeriod(period + "");

        // A server time of 0 is treated as offline, and is not stored.
        if (bean.getCurrentTime() != 0) {
            GreenDaoUtil.addUpdateTime(bean);
            goExpandDevice(currentTaskBean2, bean.getCurrentTime());
        } else {
            noNetWork();//离线
        }

    }

    @Override
    public void showCurrentTimeError() {
        noNetWork();//离线
    }

    @Override
    public void showTaskError() {
        if (downPopup != null) {
            downPopup.dismiss();
        }
    }

    /**
     * 离线状态
     */
    private void noNetWork() {
        long Difference;//差值
        long time_lon;
        ServiceTimeBean serviceTimeBean = GreenDaoUtil.getServiceTimeBean();
        if (serviceTimeBean != null && SystemClock.elapsedRealtime() >= Long.parseLong(serviceTimeBean.getPeriod())) {
            long period = SystemClock.elapsedRealtime();
            Difference = period - Long.parseLong(serviceTimeBean.getPeriod());
            //历史时间戳   加上现在时间与期间的差
            time_lon = serviceTimeBean.getCurrentTime() + Difference;
            goExpandDevice(currentTaskBean2, time_lon);
        } else {
            // With no usable saved server time (none, or saved before a reboot), the device clock
            // is used after a warning.
            MToastUtils.Short(getActivity(), "注意:当前为离线状态,请确认时间的准确性。");
            goExpandDevice(currentTaskBean2, TimeUtils.getNowMills());
        }

    }


    /**
     * For states 0, 1 and 5 the task opens only when MTimeUtil.getDistanceTime4 between the
     * worked-out time and the start is at least -5. Customers are then turned away, and tasks
     * without a downloaded check summary are refused. Otherwise BeaconService starts (as a
     * foreground service on Android 8 and later) and the device list opens. Other states open the
     * detail screen once the device clock has passed the start.
     */
    private void goExpandDevice(TaskMainBean item, long currentTime) {

        String startTime = null;
        String serviceTime = null;

        // An empty start time leaves startTime null, and it is passed to the time helpers as null.
        if (!StringUtils.isEmpty(item.getStartTime())) {
            startTime = TimeUtils.millis2String(Long.parseLong(item.getStartTime()));
        }


        if (currentTime != 0) {
            serviceTime = TimeUtils.millis2String(currentTime);
        }


        if (item.getState() == 1 || item.getState() == 0 || item.getState() == 5) {
            if (MTimeUtil.getDistanceTime4(serviceTime, startTime) >= -5) {
                checkBean = GreenDaoUtil.getCheckBean(item.getId());
                if (item.getProjectEngineerType() != null &&
                        (StringUtils.isEmpty(item.getProjectEngineerType())
                                || item.getProjectEngineerType().equals("CUSTOMER"))) {
                    MToastUtils.Short(getActivity(), "您无需操作");
                } else {
                    if (checkBean == null || checkBean.getTaskId() == 0) {
                        MToastUtils.Short(getActivity(), "请先下载数据");
                    } else {
                        // Android 8 and later need startForegroundService to start a service from
                        // here, so the call depends on the system version.
                        Intent intent0 = new Intent(getActivity(), BeaconService.class);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            getActivity().startForegroundService(intent0);
                        } else {
                            getActivity().startService(intent0);
                        }


                        // The device list gets the task id, project id, template name as title,
                        // and the server summary.
                        Intent intent = new Intent(getActivity(), ExpandaDeviceListActivity2.class);
                        intent.putExtra("taskId", item.getId());
                        intent.putExtra("projectId", item.getProjectId());
                        intent.putExtra("title", item.getTemplateName());
                        intent.putExtra("summary", item.getSummary());
                        startActivity(intent);
                    }
                }

            } else {
                MToastUtils.Short(getActivity(), "时间未开始");
            }
        } else {
            if (MTimeUtil.isDateBigger(TimeUtils.getNowString(), startTime)) {
                Intent intent = new Intent(getActivity(), XjWhDetailActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            } else {
                MToastUtils.Short(getActivity(), "时间未开始");
            }
        }

    }


    @Override
    public void hidePopwindow() {

        if (downPopup != null) {
            downPopup.dismiss();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    @Override
    public void showLoading() {
        LoadUtil.showQMUITIpDialog(getActivity());

    }

    @Override
    public void hideLoading() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (tipDialog != null) {
            tipDialog.dismiss();
        }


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


    /**
     * For request code 1, success runs the same time lookup as tapping a task and then continues
     * to goExpandDevice. Cancelling only shows the toast that Bluetooth must be on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (MStringUtil.isNetworkAvailable(getActivity())) {
                getCurrentTime();
            } else {
                noNetWork();
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            MToastUtils.Short(getActivity(), "检查任务需打开蓝牙");
        }
    }


    /**
     * 绘制标记该日期内有事务的标记
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);

        return calendar;
    }

    /**
     * 月份选择切换
     */
    @Override
    public void onMonthChange(int year, int month) {
        Calendar calendar = mCalendarView.getSelectedCalendar();
        this.mYear = calendar.getYear();
    }

    /**
     * 日历选中
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        this.mYear = calendar.getYear();
        tvYear.setVisibility(View.VISIBLE);
        tvMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        tvYear.setText(calendar.getYear() + "年");
        page = 1;

        if (isClick) {
            searchType = 1;
        }

        refreshLayout.autoRefresh();//刷新事务
    }

    /**
     * 年份选择切换
     */
    @Override
    public void onYearChange(int year) {
        mYear = year;
        tvMonthDay.setText(String.valueOf(year) + "年");

        getCalendarlist(String.valueOf(year));//切换重新获取日历数据
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }


    /**
     * 设置文字颜色和右侧箭头图标
     */
    private void ArrowIcon(TextView textView, int color, int img) {
        textView.setTextColor(getResources().getColor(color));
        Drawable nav_up = getResources().getDrawable(img);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        textView.setCompoundDrawables(null, null, nav_up, null);
    }

    @OnClick({R.id.ll_left_back, R.id.ll_project, R.id.ll_template, R.id.tv_year_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();

                break;
            case R.id.ll_project:
                QMUIBottomSheetUtil.getInstance().showOnlyProject(getActivity(), new QMUIBottomSheetUtil.QMUIBottomSheetOnlyProjectClickListener() {
                    @Override
                    public void onItemClick(ProjectBean projectBean) {
                        // Choosing a project switches to the month range, resets the template
                        // filter to -1, reloads that project's templates, and refreshes the list
                        // and the year marks.
                        searchType = 2;
                        tvProjectTitle.setText(projectBean.getName());
                        projectId = projectBean.getId();
                        templateId = -1;
                        tvTemplateTitle.setText("所有模板");
                        getTemplist();

                        refreshLayout.autoRefresh();//刷新
                        getCalendarlist(mYear + "");

                    }
                });


                break;
            case R.id.ll_template:

                // Templates need a chosen project, and the sheet opens only after showTemplateList
                // has filled templist.
                if (projectId == -1) {
                    MToastUtils.Short(this, "请先选择项目");
                    return;
                }

                if (templist == null || templist.size() == 0) {
                    return;
                }

                List<SheetBean> sheetBeanList = new ArrayList<>();
                // Sheet rows are added in templist order, so the clicked position indexes templist
                // directly, with position 0 being "all templates".
                for (TemplateMainBean it : templist) {
                    sheetBeanList.add(new SheetBean(it.getName(), ""));
                }


                QMUIBottomSheetUtil.getInstance().showCommentList(this, "模版选择", sheetBeanList, new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        TemplateMainBean bean = templist.get(position);
                        searchType = 2;
                        tvTemplateTitle.setText(bean.getName());
                        templateId = bean.getId();

                        // Unlike a project change, a template change also resets the page before
                        // refreshing.
                        page = 1;
                        refreshLayout.autoRefresh();//刷新

                        getCalendarlist(mYear + "");
                    }
                });

                break;


            case R.id.tv_year_view:
                // The year label is hidden while the picker is open. onCalendarSelect makes it
                // visible again when a day is chosen.
                tvYear.setVisibility(View.GONE);
                mCalendarView.showYearSelectLayout(mYear);
                tvMonthDay.setText(String.valueOf(mYear) + "年");
                break;


        }
    }


}
