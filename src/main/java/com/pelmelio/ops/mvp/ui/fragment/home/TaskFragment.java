/*
 * Shows a paged task list and lets the user download a task's check data to local storage, sync
 * local results and images back to the server, cancel or reschedule a task, and open the device
 * check screen after a server time check. Which list is requested depends on skipType, type and
 * mState from the host intent. The presenter's answers come back through the View callbacks. A
 * sync runs as btn_update → sync3Judgment → uploadPicture2 → syncTask3 → showSyncContent, and
 * these steps share currentTaskBean, checkBean, listdev, sumUp, needToQN, allTaskImages and
 * taskImageSize, so sync3Judgment must run first. Other classes post to the static handler_ to
 * trigger a refresh.
 */
package com.pelmelio.ops.mvp.ui.fragment.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.orhanobut.hawk.Hawk;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerTaskFragmentComponent;
import com.pelmelio.ops.di.module.TaskFragmentModule;
import com.pelmelio.ops.mvp.contract.TaskFragmentContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.BlueToothBean;
import com.pelmelio.ops.mvp.model.entity.BlueToothMainBean;
import com.pelmelio.ops.mvp.model.entity.CheckBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean2;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsBean2;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsOptionsBean2;
import com.pelmelio.ops.mvp.model.entity.FirstLoginBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.ServiceTimeBean;
import com.pelmelio.ops.mvp.model.entity.SyncTaskBackBean;
import com.pelmelio.ops.mvp.model.entity.TaskBean;
import com.pelmelio.ops.mvp.model.entity.TaskImageBean;
import com.pelmelio.ops.mvp.model.entity.TaskImageBean2;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.evenbus.EventBusBean;
import com.pelmelio.ops.mvp.presenter.TaskFragmentPresenter;
import com.pelmelio.ops.mvp.ui.activity.home.HomeActivity;
import com.pelmelio.ops.mvp.ui.activity.work.ExpandaDeviceListActivity2;
import com.pelmelio.ops.mvp.ui.activity.work.XjWhDetailActivity;
import com.pelmelio.ops.mvp.ui.adapter.TaskAdapter;
import com.pelmelio.ops.mvp.ui.popup.DownListenerPopup;
import com.pelmelio.ops.mvp.ui.popup.TaskMorePopup;
import com.pelmelio.ops.mvp.ui.service.BeaconService;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MStringUtil;
import com.pelmelio.ops.mvp.ui.utils.MTimeUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.MsgDialog2;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIBottomSheetUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIDialogUtil;
import com.pelmelio.ops.mvp.ui.utils.s3.S3Util;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

public class TaskFragment extends BaseFragment<TaskFragmentPresenter> implements TaskFragmentContract.View {
    /**
     * Message codes for handler_. FLASH_ starts an automatic refresh of the list and FLASH2_
     * scrolls it back to the top.
     */
    public static final int FLASH_ = 0X01;
    public static final int FLASH_SumUp = 0X02;
    public static final int FLASH2_ = 0X03;
    /**
     * Static so other screens can post to it. It is null until initData runs and is replaced on
     * every initData call, so messages reach the fragment that initialized last.
     */
    public static Handler handler_ = null;//全局Handler
    @Inject
    TaskAdapter mAdapter;
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View notDataView;
    /**
     * The list handed to the adapter by setNewData. A first page replaces its contents and each
     * later page is appended.
     */
    private List<TaskMainBean> list = new ArrayList<>();
    /**
     * One-based page number. A pull refresh resets it to 1 and load-more increments it before the
     * request; size is the page size sent with every list request.
     */
    private int page = 1;
    private int size = 20;
    /**
     * skipType, type, mState, startTime and endTime come from the host activity's intent in
     * initData and decide which list request getTaskListData makes.
     */
    private int skipType;
    private int type;
    private int mState;
    /**
     * Id of the task last picked through tvMore or btn_update. sync3Judgment loads that task's
     * device pages by this id.
     */
    private long detailId = 0;
    /**
     * Local check record of the task being worked on. It is loaded on btn_update and in
     * goExpandDevice, and reloaded after a download or sync writes new device data.
     */
    private CheckBean checkBean;
    private TaskMainBean currentTaskBean;
    /**
     * Summary chosen by sync3Judgment and sent under the key "summary" by syncTask3 when it is not
     * empty.
     */
    private String sumUp = "";
    /**
     * Copies of the total and done item counts from the last sync3Judgment. showSyncContent
     * compares them to choose its closing dialog.
     */
    private int itemAllNum2 = 0;
    private int itemNum2 = 0;
    private int downType = 0;
    /**
     * Beacon records stored locally for the current task's project. getUpPowerUrl reports their
     * power, and showBlueToothContent deletes them before saving the server's records.
     */
    private List<BlueToothMainBean> mToothList;
    private QMUITipDialog tipDialog;
    private String startTime;
    private String endTime;
    private String cancelCause;
    private String mStartTime;
    private String mEndTime;

    private List<HashMap<String, Object>> list_map = new ArrayList<>();
    private DownListenerPopup downPopup;

    /**
     * Images that must be uploaded in the current sync. taskImageSize counts finished uploads, and
     * syncTask3 runs once the two are equal.
     */
    private List<TaskImageBean> needToQN = new ArrayList<>();

    /**
     * Images whose URLs are sent as remarkPictures by syncTask3. Images without a URL are skipped
     * there.
     */
    private List<TaskImageBean> allTaskImages = new ArrayList<>();
    private int taskImageSize = 0;
    private UserBean userBean;

    /**
     * Every device record of the current task, collected by sync3Judgment and read again by
     * syncTask3 to build the payload.
     */
    List<CheckDeviceBean> listdev = new ArrayList<>();

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module that holds this view, which fills the @Inject
        // fields such as mAdapter and mLayoutManager.
        DaggerTaskFragmentComponent.builder()
                .appComponent(appComponent)
                .taskFragmentModule(new TaskFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the framework attaches the returned view itself.
        View view = layoutInflater.inflate(R.layout.fragment_task, viewGroup, false);
        return view;
    }

    @Override
    public void initData(Bundle bundle) {
        // Registers for EventBus so ImgUrlEventBus receives TaskImageBean posts. onDestroyView
        // unregisters it.
        EventBus.getDefault().register(this);
        userBean = GreenDaoUtil.getUserBean();
        // Missing extras default to 0 or null. skipType 0 selects the present-task list in
        // getTaskListData.
        skipType = getActivity().getIntent().getIntExtra("skipType", 0);
        type = getActivity().getIntent().getIntExtra("type", 0);
        mState = getActivity().getIntent().getIntExtra("mState", 0);
        startTime = getActivity().getIntent().getStringExtra("startTime");
        endTime = getActivity().getIntent().getStringExtra("endTime");
        // initMyView already issues the first list request, so a FLASH_ posted before the handler
        // below exists would be lost.
        initMyView();
        // Built on the thread running initData and returns false, so the Handler's own
        // handleMessage still runs after this callback.
        handler_ = new Handler(msg -> {
            switch (msg.what) {
                case FLASH_:
                    if (refreshLayout != null) {
                        // Keeps the list content still while the header animates during a refresh
                        // started from code.
                        refreshLayout.setEnableHeaderTranslationContent(false);
                        refreshLayout.autoRefresh();

                    }
                    break;
                case FLASH2_:
                    // Used to bring the list back to the first item.
                    recyclerView.scrollToPosition(0);
                    break;
            }
            return false;
        });

    }

    private void initMyView() {
        // Loading dialog owned by this fragment. It is separate from the one LoadUtil shows, and
        // several callbacks dismiss both.
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        // Inflated against the RecyclerView's parent only to get layout params, without attaching
        // it. The adapter shows it as its empty view when a request returns no records.
        notDataView = getLayoutInflater().inflate(
                R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);

        // Notifying the adapter while RecyclerView is computing a layout throws, hence the guard;
        // scroll state 0 is the idle state.
        if (recyclerView.getScrollState() == 0 || (!recyclerView.isComputingLayout())) {
            mAdapter.notifyDataSetChanged();
        }

        getTaskListData();

        // A pull refresh also tells HomeActivity to refresh through its FLASH_ code, then reloads
        // from page 1.
        refreshLayout.setOnRefreshListener(refreshLayout -> {//刷新数据
            if (HomeActivity.handler_ != null) {
                Message msg1 = HomeActivity.handler_.obtainMessage(HomeActivity.FLASH_);
                msg1.sendToTarget();
            }
            page = 1;
            getTaskListData();
        });
        // The page number is raised before the request, and showTaskListContent appends that
        // page's records.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {//加载更多数据
            page++;
            getTaskListData();
        });

        // The tapped task is kept in currentTaskBean2 because the time lookup is asynchronous and
        // its callbacks read that field. Online, the server time is fetched and goExpandDevice
        // runs from showCurrentTimeContent; offline, noNetWork estimates the time.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {//item点击事件
            currentTaskBean2 = mAdapter.getData().get(position);
            if (currentTaskBean2 != null) {
                if (MStringUtil.isNetworkAvailable(getActivity())) {
                    getCurrentTime();
                } else {
                    noNetWork();
                }
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tvMore:
                    // Offers two actions: type 0 asks for a cancel reason and type 1 edits the
                    // start and end time. The popup closes only after a non-empty reason is
                    // entered or a time is chosen. The lambda parameter type hides the field of
                    // the same name.
                    detailId = mAdapter.getData().get(position).getId();
                    currentTaskBean = mAdapter.getData().get(position);
                    TaskMorePopup morePopup = new TaskMorePopup(getActivity());
                    morePopup.showPopupWindow(view);
                    morePopup.setOnClickListener(type -> {
                        if (type == 0) {
                            QMUIDialogUtil.getInstance().showCommentEditTextDialog(getActivity(), "请输入取消理由", new QMUIDialogUtil.QMAutoCommentEditTextDialogBuilder.QMAutoCommentEditTextDialogClickListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, String editTextContent) {
                                    if (StringUtils.isEmpty(editTextContent)) {
                                        MToastUtils.Short(getActivity(), "请输入取消理由");
                                    } else {
                                        putCancle(currentTaskBean.getId(), editTextContent);
                                        morePopup.dismiss();
                                    }
                                }
                            });
                        } else if (type == 1) {
                            if (currentTaskBean == null) return;
                            QMUIBottomSheetUtil.getInstance().showModifyTaskTime(getActivity(), "修改时间", currentTaskBean.getStartTime(), currentTaskBean.getEndTime(), new QMUIBottomSheetUtil.QMUIBottomSheetTimeClickListener() {
                                @Override
                                public void onClick(String startTime, String endTime) {
                                    putTaskTime(currentTaskBean.getId(), startTime, endTime);
                                    morePopup.dismiss();
                                }
                            });
                        }
                    });

                    break;
                case R.id.btn_update:
                    // Start times are millisecond strings. A task whose start lies after the
                    // device's current time is refused; an empty start skips the check, while a
                    // non-numeric value makes Long.parseLong throw.
                    String startTimeRaw = mAdapter.getData().get(position).getStartTime();
                    String startTime_ = StringUtils.isEmpty(startTimeRaw) ? null : TimeUtils.millis2String(Long.parseLong(startTimeRaw));
                    if (startTime_ != null && MTimeUtil.isDateBigger(startTime_, TimeUtils.getNowString())) {
                        MToastUtils.Short(getActivity(), "时间未开始");
                    } else {
                        detailId = mAdapter.getData().get(position).getId();
                        currentTaskBean = mAdapter.getData().get(position);
                        // checkBean and mToothList must be loaded before uploadPicture2, which
                        // reads checkBean. getUpPowerUrl reports beacon power as a separate
                        // request alongside the sync.
                        checkBean = GreenDaoUtil.getCheckBean(mAdapter.getData().get(position).getId());
                        mToothList = GreenDaoUtil.getBuleToothProList(currentTaskBean.getProjectId());
                        // uploadPicture2 closes this dialog when validation or an upload fails.
                        // Otherwise hideLoading closes it after the presenter answers.
                        LoadUtil.showQMUITIpDialog(getActivity());
                        getUpPowerUrl();

                        uploadPicture2();
                    }
                    break;
                case R.id.btn_download:
                    currentTaskBean = mAdapter.getData().get(position);
                    // A null engineer type passes. An empty type or "CUSTOMER" blocks the download
                    // with a toast.
                    if (currentTaskBean.getProjectEngineerType() != null) {
                        if (StringUtils.isEmpty(currentTaskBean.getProjectEngineerType()) || currentTaskBean.getProjectEngineerType().equals("CUSTOMER")) {
                            MToastUtils.Short(getActivity(), "客户不能下载");
                            return;
                        }
                    }
                    // The local beacon list is read before getProTooth asks for new records,
                    // because showBlueToothContent deletes exactly these stored records when the
                    // answer comes.
                    mToothList = GreenDaoUtil.getBuleToothProList(currentTaskBean.getProjectId());
                    downLoadTask(currentTaskBean);
                    getProTooth(currentTaskBean.getProjectId(), "");
                    break;
            }


        });


    }


    /**
     * Validates with sync3Judgment, then gathers the images to upload, uploads each through S3Util
     * and starts syncTask3 once every upload has succeeded. The upstream
     * subscribeOn(Schedulers.io()) puts the gathering on an io thread, while the later
     * subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the main thread. A
     * failed upload shows a toast and closes the dialog. The count never reaches needToQN's size
     * after a failure, so no sync is sent.
     */
    private void uploadPicture2() {

        if (!sync3Judgment()) {//是否符合规则
            LoadUtil.dismissQMUITIpDialog();
            return;
        }


        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {


                // The fields are reused on every sync, so counters and lists from an earlier
                // attempt are cleared first.
                taskImageSize = 0;
                allTaskImages.clear();
                needToQN.clear();
                List<TaskImageBean> taskImageBeans3 = GreenDaoUtil.getTaskImageDeleteToQiNiuBytaskId(currentTaskBean.getId());
                if (taskImageBeans3 != null) {
                    allTaskImages.addAll(taskImageBeans3);
                }


                // && binds tighter than ||, so the warning shows when no signature exists, or when
                // it is not online and has no option text or no image source. The warning does not
                // stop the sync. The signature is uploaded only when its isUpdate is 1.
                if (checkBean.getIsAccompany() == 1) {
                    List<TaskImageBean> taskImageBean1 = GreenDaoUtil.getTaskSignatureBytaskId(currentTaskBean.getId());
                    if (taskImageBean1 == null || taskImageBean1.size() == 0
                            || taskImageBean1.get(0).getOnline() == 0
                            && (StringUtils.isEmpty(taskImageBean1.get(0).getOption()) ||
                            (taskImageBean1.get(0).getCompressPath() == null && taskImageBean1.get(0).getMPath() == null && taskImageBean1.get(0).getImageByte() == null))) {
                        MToastUtils.Short(getActivity(), "请上传陪同人签名和意见");
                    }
                    if (taskImageBean1 != null && taskImageBean1.size() > 0) {
                        if (taskImageBean1.get(0).getIsUpdate() == 1) {
                            needToQN.addAll(taskImageBean1);
                        }

                    }
                }


                // For type 1 tasks with engineer check enabled, all check signatures are queued,
                // whatever their isUpdate value.
                if (currentTaskBean.getType() == 1) {//功能点巡检 照片
                    if (checkBean.getIsEngineerCheck() == 1) {//是否工程师检查 签字
                        List<TaskImageBean> taskImageBeanList2 = GreenDaoUtil.getTaskCheckBytaskId(currentTaskBean.getId());
                        if (taskImageBeanList2 != null) {
                            needToQN.addAll(taskImageBeanList2);
                        }

                    }
                }

                List<TaskImageBean> taskImageBeanList3 = GreenDaoUtil.getTaskImageToQiNiuBytaskId(currentTaskBean.getId());
                if (taskImageBeanList3 != null && taskImageBeanList3.size() > 0) {
                    needToQN.addAll(taskImageBeanList3);
                }


                if (needToQN != null && needToQN.size() > 0) {
                    for (TaskImageBean bean : needToQN) {
                        // Bytes are taken from the compressed file, then the original path, and
                        // finally the stored bytes when bitmap conversion yields null.
                        Bitmap bitmap = ImageUtils.getBitmap(bean.getCompressPath());
                        if (bitmap == null) {
                            bitmap = ImageUtils.getBitmap(bean.getMPath());
                        }
                        byte[] bt = ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG);
                        if (bt == null) {
                            bt = bean.getImageByte();
                        }
                        // Callbacks can finish in any order, so completion is judged by count
                        // rather than by position. With three queued images, the third success
                        // raises taskImageSize to 3, which equals needToQN's size and starts the
                        // sync.
                        S3Util.getInstance().putObjectBt(bt, new S3Util.S3Callback() {
                            @Override
                            public void success(String url) {
                                taskImageSize++;
                                bean.setUrl(url);

                                GreenDaoUtil.addUpdateTaskImage(bean);


                                // The task's pending images are read back from storage after each
                                // URL has been saved with addUpdateTaskImage, so they reach
                                // remarkPictures with their URLs.
                                if (needToQN.size() == taskImageSize) {
                                    List<TaskImageBean> taskImageToQiNiuBytaskId = GreenDaoUtil.getTaskImageToQiNiuBytaskId(currentTaskBean.getId());
                                    allTaskImages.addAll(taskImageToQiNiuBytaskId);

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


                } else {//没有需要上传的图片，直接同步

                    syncTask3(currentTaskBean);
                }
                // Emits as soon as the uploads are started, without waiting for them. The
                // subscriber ignores the value.
                emitter.onNext("1");
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe();


    }


    /**
     * Receives an uploaded image through EventBus on the main thread. It saves the image and
     * advances the same taskImageSize counter as the S3 success callback, starting syncTask3 when
     * the count reaches needToQN's size.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ImgUrlEventBus(TaskImageBean bean) {
        taskImageSize++;
        GreenDaoUtil.addUpdateTaskImage(bean);
        if (needToQN.size() == taskImageSize) {
            List<TaskImageBean> taskImageToQiNiuBytaskId = GreenDaoUtil.getTaskImageToQiNiuBytaskId(currentTaskBean.getId());
            allTaskImages.addAll(taskImageToQiNiuBytaskId);
            syncTask3(currentTaskBean);
        }

    }


    /**
     * Counts the check items of devices in use (isUse 0) across checkBean's pages of 20. An item
     * counts as done once if it is marked noCheck, otherwise once for each checked option, so an
     * item with two checked options adds 2. Summary and workload are required only when the two
     * totals are equal. For example, three items (one noCheck, one with a single checked option,
     * one with none) give 3 total and 2 done, so the sync proceeds without them. With no devices,
     * 0 equals 0 and a summary is required.
     */
    private boolean sync3Judgment() {
        int itemAllNum = 0;
        int itemNum = 0;
        listdev.clear();
        if (checkBean != null) {
            // Page numbers run from 0 to totalPage - 1. The device list is keyed by detailId,
            // which btn_update sets before this runs.
            for (int j = 0; j < checkBean.getTotalPage(); j++) {
                listdev.addAll(GreenDaoUtil.getCheckDeviceBeanList(detailId, j, 20));
            }
        }
        for (int i = 0; i < listdev.size(); i++) {
            CheckDeviceBean checkDeviceBean = listdev.get(i);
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
        // Kept so showSyncContent can tell whether every item was done when the sync was sent.
        itemAllNum2 = itemAllNum;
        itemNum2 = itemNum;
        // The local summary takes precedence over the task's server summary. If both are empty,
        // sumUp is empty.
        sumUp = "";
        if (!StringUtils.isEmpty(checkBean.getSumUp())) {
            sumUp = checkBean.getSumUp();
        } else if (!StringUtils.isEmpty(currentTaskBean.getSummary())) {
            sumUp = currentTaskBean.getSummary();
        }


        // For a type 1 task with all items done and a summary present, a workloadNum of 0 still
        // blocks the sync.
        if (itemAllNum == itemNum) {
            if (StringUtils.isEmpty(checkBean.getSumUp()) && StringUtils.isEmpty(currentTaskBean.getSummary())) {
                MToastUtils.Short(getActivity(), "请输入总结");
                return false;
            } else if (currentTaskBean.getType() == 1 && checkBean.getWorkloadNum() == 0) {
                MToastUtils.Short(getActivity(), "请上传工作量");
                return false;
            }
        }
        return true;
    }

    /**
     * Device payload built by syncTask3. postTaskStncLog sends it again, and showSyncContent
     * compares its size with the server's synced count.
     */
    private List<CheckDeviceBean2> devicelist;

    /**
     * Needs API 24 for streams; older systems get a toast and nothing is sent. The payload
     * includes only devices with isChange 1. For devices in use it keeps only changed items, and
     * for each item only checked options. The map carries taskDevices, an optional summary,
     * remarkPictures, accompanySignature when the first signature's isUpdate is 1, and the first
     * checkSignature. It is sent under checkBean's task id, and showSyncContent handles the
     * answer. The parameter hides the field currentTaskBean.
     */
    private void syncTask3(TaskMainBean currentTaskBean) {
        // A new list is made on each call because postTaskStncLog may later send the list from
        // this sync.
        devicelist = new ArrayList<>();
        devicelist.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            List<CheckDeviceBean2> checkDeviceBean2List = listdev.stream()
                    .filter(dy -> dy.getIsChange() == 1)
                    .map(dit -> {
                        CheckDeviceBean2 checkDeviceBean2 = dit.resultDeviceBean();

                        // Devices not in use keep whatever resultDeviceBean produced, with no
                        // items attached here.
                        if (dit.getIsUse() == 0) {

                            if (dit.getTaskCheckItems() != null && dit.getTaskCheckItems().size() > 0) {

                                List<CheckDeviceItemsBean2> collectCheckItems = dit.getTaskCheckItems().stream().filter(cy -> cy.getIsChange() == 1).map(cit -> {
                                    CheckDeviceItemsBean2 checkDeviceItemsBean2 = cit.resultCheckItemBean();

                                    if (cit.getTaskCheckItemOptions() != null && cit.getTaskCheckItemOptions().size() > 0) {
                                        List<CheckDeviceItemsOptionsBean2> collectOptions = cit.getTaskCheckItemOptions().stream()
                                                .filter(oy -> oy != null && oy.getChecked() == 1)
                                                .map(oit -> oit.resultOptionsBean()).collect(Collectors.toList());
                                        checkDeviceItemsBean2.setTaskCheckItemOptions(collectOptions);
                                    }
                                    return checkDeviceItemsBean2;
                                }).collect(Collectors.toList());
                                checkDeviceBean2.setTaskCheckItems(collectCheckItems);
                            }
                        }
                        return checkDeviceBean2;
                    }).collect(Collectors.toList());
            devicelist.addAll(checkDeviceBean2List);
            // The summary key is added only for a non-empty sumUp, so a null value is turned into
            // an empty one first.
            if (sumUp == null) sumUp = "";
            if (checkBean != null) {

                List<TaskImageBean> signatureList = GreenDaoUtil.getTaskSignatureBytaskId(currentTaskBean.getId());


                List<TaskImageBean> checkList = GreenDaoUtil.getTaskCheckBytaskId(currentTaskBean.getId());

                Map<String, Object> values = new HashMap<>();
                values.put("taskDevices", devicelist);
                if (!StringUtils.isEmpty(sumUp)) {
                    values.put("summary", sumUp);
                }
                if (allTaskImages != null && allTaskImages.size() > 0) {
                    List<TaskImageBean2> taskImage2 = new ArrayList<>();


                    // Images that never got a URL are left out of remarkPictures.
                    for (TaskImageBean bean : allTaskImages) {
                        if (!StringUtils.isEmpty(bean.getUrl())) {
                            TaskImageBean2 bean2 = new TaskImageBean2(bean);
                            taskImage2.add(bean2);
                        }
                    }
                    values.put("remarkPictures", taskImage2);
                }


                if (signatureList != null && signatureList.size() > 0 && signatureList.get(0).getIsUpdate() == 1) {
                    values.put("accompanySignature", new TaskImageBean2(signatureList.get(0)));
                }

                if (checkList != null && checkList.size() > 0) {
                    values.put("checkSignature", new TaskImageBean2(checkList.get(0)));
                }

                // The task id comes from checkBean, not from the list entry passed in.
                mPresenter.putSyncTaskDetail3(userBean.getToken(), checkBean.getTaskId(), values, currentTaskBean);
            }


        } else {
            MToastUtils.Short(getActivity(), "手机系统版本太低");
        }

    }

    /**
     * States 0, 1 and 5 lead to the device check screen; any other state opens the detail screen.
     * Start times are millisecond strings. currentTime 0 leaves serviceTime null.
     */
    private void goExpandDevice(TaskMainBean item, long currentTime) {
        String startTime = null;
        String serviceTime = null;
        if (!StringUtils.isEmpty(item.getStartTime())) {
            startTime = TimeUtils.millis2String(Long.parseLong(item.getStartTime()));
        }
        if (currentTime != 0) {
            serviceTime = TimeUtils.millis2String(currentTime);
        }

        if (item.getState() == 1 || item.getState() == 0 || item.getState() == 5) {


            // The task is refused when MTimeUtil.getDistanceTime4 of the server time and the start
            // time is below -5.
            if (MTimeUtil.getDistanceTime4(serviceTime, startTime) < -5) {
                MToastUtils.Short(getActivity(), "时间未开始");
                return;
            }
            checkBean = GreenDaoUtil.getCheckBean(item.getId());


            // Engineers of type "CUSTOMER", or with an empty type, only get a toast saying no
            // action is needed.
            if (item.getProjectEngineerType() != null
                    && (StringUtils.isEmpty(item.getProjectEngineerType()) || item.getProjectEngineerType().equals("CUSTOMER"))) {
                MToastUtils.Short(getActivity(), "您无需操作");
            } else {
                // The device screen needs check data downloaded earlier, which means a stored
                // checkBean with a non-zero task id. The beacon service is started first, as a
                // foreground service on API 26 and later, as the platform requires there.
                if (checkBean != null && checkBean.getTaskId() != 0) {
                    Intent intent1 = new Intent(getActivity(), BeaconService.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        getActivity().startForegroundService(intent1);
                    } else {
                        getActivity().startService(intent1);
                    }

                    Intent intent = new Intent(getActivity(), ExpandaDeviceListActivity2.class);
                    intent.putExtra("taskId", item.getId());
                    intent.putExtra("projectId", item.getProjectId());
                    intent.putExtra("title", item.getTemplateName());
                    intent.putExtra("summary", item.getSummary());

                    startActivity(intent);
                } else {
                    MToastUtils.Short(getActivity(), "请先下载数据");
                }
            }


        } else {
            // Unlike the branch above, this check uses the device clock, not the currentTime
            // passed in.
            if (MTimeUtil.isDateBigger(TimeUtils.getNowString(), startTime)) {
                Intent intent = new Intent(getActivity(), XjWhDetailActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            } else {
                MToastUtils.Short(getActivity(), "时间未开始");
            }
        }
    }

    /**
     * The task last tapped in the list. It is read by noNetWork and showCurrentTimeContent once
     * the time lookup returns, and is kept apart from currentTaskBean, which download and sync
     * use.
     */
    private TaskMainBean currentTaskBean2;


    private void getTaskListData() {
        if (userBean == null || mPresenter == null) return;
        LoadUtil.showQMUITIpDialog(getActivity());
        if (skipType == 1) {
            Map<String, Object> params = new HashMap<>();
            params.put("type", type);
            params.put("size", size);
            params.put("page", page);
            mPresenter.getTaskTodoList(userBean.getToken(), params);
        } else if (skipType == 2) {
            Map<String, Object> params = new HashMap<>();
            if (type == 1) {
                params.put("maintainStartAt", startTime);
                params.put("maintainEndAt", endTime);

            } else {
                params.put("inspectionStartAt", startTime);
                params.put("inspectionEndAt", endTime);
            }

            params.put("type", type);
            params.put("size", size);
            params.put("page", page);
            mPresenter.getTaskNoCompleteList(userBean.getToken(), params);
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("type", type);
            params.put("mState", mState);
            params.put("size", size);
            params.put("page", page);
            mPresenter.getTaskPresentList(userBean.getToken(), params);
        }
    }

    /**
     * Requests an image token through the presenter; showImgTokenContent receives the answer.
     */
    private void getImgToken(boolean showDialog) {
        if (userBean == null || mPresenter == null) return;
        mPresenter.getImgToken(getActivity(), userBean.getToken(), new OkGoApi().getImgTokenUrl(), showDialog);
    }

    /**
     * Sends the device payload of the last sync to the task's sync log URL. showSyncContent calls
     * it when the server synced a different number of devices.
     */
    private void postTaskStncLog() {
        if (userBean == null || mPresenter == null) return;
        mPresenter.postSyncLog(getActivity(), userBean.getToken(), new OkGoApi(checkBean.getTaskId()).getTaskSynclogUrl(), devicelist);

    }

    /**
     * The popup is given the task's download URL and stays open until showTaskDetailContent,
     * showTaskContent2, showTaskError or hidePopwindow dismisses it.
     */
    private void downLoadTask(TaskMainBean currentTaskBean) {
        downPopup = new DownListenerPopup(getActivity(), new OkGoApi(currentTaskBean.getId()).getNewDownTask2Url());
        downPopup.showPopupWindow();
        mPresenter.getTaskDownDetail3(userBean.getToken(), currentTaskBean.getId(), currentTaskBean);
    }

    /**
     * Sends the times as the bottom sheet returned them, keyed startTime and endTime.
     */
    private void putTaskTime(long taskId, String mStartTime, String mEndTime) {
        Map<String, Object> params = new HashMap<>();
        params.put("startTime", mStartTime);
        params.put("endTime", mEndTime);
        mPresenter.putTaskTime(userBean.getToken(), taskId, params);
    }

    /**
     * The cancel reason travels inside the OkGoApi URL for the task.
     */
    private void putCancle(long taskId, String cancelCause) {
        mPresenter.putTaskCancle(getActivity(), userBean.getToken(), new OkGoApi(taskId, cancelCause).getPutTaskCancleUrl());
    }

    private void downLoadItemTask(TaskMainBean currentTaskBean) {
        mPresenter.getTaskItemDetail(getActivity(), userBean.getToken(), new OkGoApi(currentTaskBean.getId()).getDownTaskItemUrl());
    }

    /**
     * The download passes an empty lastTime.
     */
    private void getProTooth(long projectId, String lastTime) {
        if (userBean == null) return;
        mPresenter.getProTooth(getActivity(), userBean.getToken(), lastTime, new OkGoApi(projectId).getProToothUrl());
    }

    /**
     * Builds one map per stored beacon, with major and minor as strings plus remainPower. Nothing
     * is sent when the user is missing or the list is empty. The local list_map hides the field of
     * the same name.
     */
    private void getUpPowerUrl() {
        if (userBean != null) {
            if (mToothList != null && mToothList.size() > 0) {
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
    }

    /**
     * The server time comes back through showCurrentTimeContent or showCurrentTimeError, and both
     * end in goExpandDevice.
     */
    private void getCurrentTime() {
        mPresenter.getCurrentTime(getActivity(), userBean.getToken(), new OkGoApi().getCurrentTimeUrl());
    }

    /**
     * Server time is estimated from the last stored server time plus the elapsed time since boot.
     * For example, a saved time of T at elapsed 10000 ms, with elapsed now 70000 ms, gives T +
     * 60000. A time saved before a reboot is not used.
     */
    private void noNetWork() {
        ServiceTimeBean timeBean = GreenDaoUtil.getServiceTimeBean();
        // period holds elapsedRealtime as a decimal string, written by showCurrentTimeContent, and
        // Long.parseLong reads it back.
        if (timeBean != null && SystemClock.elapsedRealtime() >= Long.parseLong(timeBean.getPeriod())) {
            long period = SystemClock.elapsedRealtime();
            long Difference = period - Long.parseLong(timeBean.getPeriod());
            long time_lon = timeBean.getCurrentTime() + Difference;
            goExpandDevice(currentTaskBean2, time_lon);
        } else {
            // With no usable saved server time (none, or saved before a reboot), the device clock
            // is used after a warning.
            MToastUtils.Short(getActivity(), "注意:当前为离线状态,请确认时间的准确性。");
            goExpandDevice(currentTaskBean2, TimeUtils.getNowMills());
        }
    }

    @Override
    public void setData(Object data) {
        if (data != null && data instanceof Message) {
            switch (((Message) data).what) {
                default:
                    break;
            }
        }
    }


    /**
     * 任务列表
     */
    @Override
    public void showTaskListContent(TaskBean bean) {
        //成功时触发
        if (bean != null && bean.getRecords().size() > 0) {
            MStringUtil.delStatus3(bean);
            // A first page replaces the list and later pages append. A null bean or an empty page
            // clears the list and shows the empty view.
            if (page == 1) {
                list.clear();
                list.addAll(bean.getRecords());
            }
            if (page > 1) {
                list.addAll(bean.getRecords());
            }

        } else {
            list.clear();
            mAdapter.setEmptyView(notDataView);
        }
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();

        // Load-more turns off once the current page reaches the page count; with 3 pages, loading
        // page 3 disables it. The record total is then sent to HomeFragment as text.
        if (page >= bean.getPages()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        if (HomeFragment.handler_ != null) {
            Message msg = HomeFragment.handler_.obtainMessage(HomeFragment.FLASH_TASK_);
            msg.obj = bean.getTotal() + "";
            msg.sendToTarget();
        }
    }

    @Override
    public void showTaskContent2(TaskMainBean bean) {
        if (bean != null) {
            // Saves the downloaded task record and closes the download popup.
            GreenDaoUtil.addUpdateTaskMain(bean);
            if (downPopup != null) {
                downPopup.dismiss();
            }
        }
    }

    @Override
    public void showBlueToothContent(BlueToothBean bean) {
        // Replaces the project's stored beacons: each record in the locally read list is deleted,
        // then every record from the server is saved.
        if (mToothList != null && mToothList.size() > 0) {
            for (int i = 0; i < mToothList.size(); i++) {
                GreenDaoUtil.ClearBlueTooth(mToothList.get(i).getId());
            }
        }
        if (bean != null) {
            if (bean.getRecords() != null && bean.getRecords().size() > 0) {
                for (int i = 0; i < bean.getRecords().size(); i++) {
                    GreenDaoUtil.addUpdateBlueTooth(bean.getRecords().get(i));
                }
            }
        }

    }

    @Override
    public void showTaskDetailContent(SyncTaskBackBean bean, TaskMainBean currentTaskBean) {
        // Results are used only when the returned task id matches the requested task; otherwise
        // both dialogs close and a toast asks for a new download. Storage writes run on an io
        // thread and the UI update on the main thread.
        if (bean.getTask() != null && bean.getTask().getId() == currentTaskBean.getId()) {
            List<CheckDeviceBean> beanList = bean.getTaskDevices();
            if (beanList != null && beanList.size() > 0) {
                Observable.<String>create(emitter -> {
                    CheckBean mBean = new CheckBean();
                    mBean.setId(currentTaskBean.getId());
                    mBean.setTaskId(currentTaskBean.getId());
                    mBean.setIsAccompany(currentTaskBean.getIsAccompany());
                    mBean.setIsEngineerCheck(currentTaskBean.getIsEngineerCheck());

                    // The safety notice is taken from the download result, and workloadNum is
                    // copied from the existing checkBean so a download keeps the entered workload.
                    mBean.setSafetyNotice(bean.getSafetyNotice());


                    if (checkBean != null) {
                        mBean.setWorkloadNum(checkBean.getWorkloadNum());
                    }
                    mBean.setTotalSize(beanList.size());
                    // totalPage is the device count divided by 20, rounded up, matching the page
                    // size sync3Judgment reads: 45 devices give 2 with remainder 5, so 3 pages.
                    int page = beanList.size() / 20;
                    int yusu = beanList.size() % 20;
                    if (yusu > 0) {
                        page = page + 1;
                    }
                    mBean.setTotalPage(page);
                    GreenDaoUtil.addUpdateCheck(mBean);//更新巡检

                    GreenDaoUtil.addUpdateCheckDeviceBeanList(beanList, currentTaskBean.getId());//更新设备List

                    checkBean = GreenDaoUtil.getCheckBean(currentTaskBean.getId());
                    // isCache is saved as true only after the device list has been written and
                    // checkBean reloaded.
                    mBean.setIsCache(true);
                    GreenDaoUtil.addUpdateCheck(mBean);
                    GreenDaoUtil.addUpdateTaskMain(bean.getTask());//保存任务记录

                    List<TaskImageBean> imageBeans = bean.getRemarkPictures();//工单相关图片
                    if (imageBeans != null) {
                        for (TaskImageBean beanimage : imageBeans) {
                            // Images from the server are marked online 1, which uploadPicture2's
                            // signature check treats as already present.
                            beanimage.setOnline(1);
                            GreenDaoUtil.addUpdateTaskImage(beanimage);
                        }
                    }
                    TaskImageBean imageBeans2 = bean.getAccompanySignature();//陪同签名人签名图片
                    if (imageBeans2 != null) {
                        imageBeans2.setOnline(1);

                        GreenDaoUtil.addUpdateTaskImage(imageBeans2);
                    }


                    emitter.onNext("1");
                    emitter.onComplete();
                }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String value) {
                        mAdapter.notifyDataSetChanged();


                        if (tipDialog != null) {
                            tipDialog.dismiss();
                        }
                        if (downPopup != null) {
                            downPopup.dismiss();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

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
            MToastUtils.Short(getActivity(), "任务不一致,请重新下载");
        }

    }

    @Override
    public void showSyncContent(SyncTaskBackBean bean) {
        // A sync result is used only for the task that was synced. Home2Fragment is told to
        // refresh, and currentTaskBean becomes the server's copy of the task.
        if (bean.getTask() != null && bean.getTask().getId() == currentTaskBean.getId()) {
            MToastUtils.Short(getActivity(), "同步成功");
            if (Home2Fragment.handler_ != null) {
                Message msg1 = Home2Fragment.handler_.obtainMessage(Home2Fragment.FLASH_TASK_);
                msg1.sendToTarget();
            }
            if (downPopup != null) {
                downPopup.dismiss();
            }

            currentTaskBean = bean.getTask();
            if (bean.getTask() != null) {
                // State 3 means the task moved on for review. If attachments are required and
                // itemNum2 equals itemAllNum2, the user is told to upload them on the web; every
                // other case shows the incomplete-items notice.
                if (bean.getTask().getState() == 3) {
                    QMUIDialogUtil.getInstance().showCommonCheckedDialog(getActivity(), "温馨提示", false, "检查项全部完成，任务流转到待审核", new QMUIDialogUtil.QMAutoCommonDialogBuilder.QMAutoCommonDialogClickListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, boolean isChecked) {
                            dialog.dismiss();
                        }
                    });
                } else if (currentTaskBean.getIsUploadAttachment() == 1 && itemNum2 == itemAllNum2) {
                    QMUIDialogUtil.getInstance().showCommonCheckedDialog(getActivity(), "温馨提示", false, "检查项已全部完成，还需登录后台上传附件", new QMUIDialogUtil.QMAutoCommonDialogBuilder.QMAutoCommonDialogClickListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, boolean isChecked) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    QMUIDialogUtil.getInstance().showCommonCheckedDialog(getActivity(), "温馨提示", false, "有检查项未完成，任务状态将不会改变", new QMUIDialogUtil.QMAutoCommonDialogBuilder.QMAutoCommonDialogClickListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, boolean isChecked) {
                            dialog.dismiss();
                        }
                    });
                }
            }

            //delete taskImageBean
            List<TaskImageBean> list = GreenDaoUtil.getTaskImageAllBytaskId(checkBean.getTaskId());
            // Every local image of the task is deleted after any matching sync, whatever state the
            // task ends in.
            for (TaskImageBean imageBean : list) {
                GreenDaoUtil.deleteTaskImageById(imageBean.getMId());
            }


            List<CheckDeviceBean> beanList = bean.getTaskDevices();
            // For state 3 the local task, devices and check record are removed, and FLASH_
            // refreshes the list.
            if (bean.getTask().getState() == 3) {
                if (tipDialog != null) {
                    tipDialog.dismiss();
                }
                if (currentTaskBean != null) {
                    GreenDaoUtil.TaskMainClear(currentTaskBean);
                }
                if (checkBean != null) {
                    GreenDaoUtil.TaskDeviceClear(checkBean.getTaskId(), checkBean);
                    GreenDaoUtil.CheckClear(checkBean.getTaskId());
                    Message msg1 = handler_.obtainMessage(FLASH_);
                    msg1.sendToTarget();
                } else {
                    Message msg1 = handler_.obtainMessage(FLASH_);
                    msg1.sendToTarget();
                }

                mAdapter.notifyDataSetChanged();
            } else {
                // If the device count sent differs from the server's synced count, a sync log is
                // posted and the list is not refreshed. For example, 5 devices sent and 4 reported
                // synced posts the log.
                if (devicelist != null && devicelist.size() > 0 && devicelist.size() != bean.getSyncDeviceSize()) {
                    postTaskStncLog();
                    if (tipDialog != null) {
                        tipDialog.dismiss();
                    }

                } else if (beanList != null && beanList.size() > 0) {


                    // Otherwise the returned devices are stored the same way as after a download,
                    // and the list refreshes once that finishes.
                    Observable.<String>create(emitter -> {
                        {
                            CheckBean mBean = new CheckBean();
                            mBean.setId(currentTaskBean.getId());
                            mBean.setTaskId(currentTaskBean.getId());
                            mBean.setIsAccompany(currentTaskBean.getIsAccompany());
                            mBean.setIsEngineerCheck(currentTaskBean.getIsEngineerCheck());

                            mBean.setTotalSize(beanList.size());
                            if (checkBean != null) {
                                mBean.setWorkloadNum(checkBean.getWorkloadNum());
                            }
                            int page = beanList.size() / 20;
                            int yusu = beanList.size() % 20;
                            if (yusu > 0) {
                                page = page + 1;
                            }
                            mBean.setTotalPage(page);
                            GreenDaoUtil.addUpdateCheck(mBean);//更新巡检
                            GreenDaoUtil.addUpdateCheckDeviceBeanList(beanList, currentTaskBean.getId());//更新设备List

                            checkBean = GreenDaoUtil.getCheckBean(currentTaskBean.getId());
                            mBean.setIsCache(true);
                            GreenDaoUtil.addUpdateCheck(mBean);
                            GreenDaoUtil.addUpdateTaskMain(bean.getTask());//保存任务记录

                            List<TaskImageBean> imageBeans = bean.getRemarkPictures();//工单相关图片
                            if (imageBeans != null) {
                                for (TaskImageBean beanimage : imageBeans) {
                                    beanimage.setOnline(1);
                                    GreenDaoUtil.addUpdateTaskImage(beanimage);
                                }
                            }
                            TaskImageBean imageBeans2 = bean.getAccompanySignature();//陪同签名人签名图片
                            if (imageBeans2 != null) {
                                imageBeans2.setOnline(1);
                                GreenDaoUtil.addUpdateTaskImage(imageBeans2);
                            }
                            emitter.onNext("1");
                            emitter.onComplete();
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String value) {

                            mAdapter.notifyDataSetChanged();
                            refreshLayout.autoRefresh();
                            if (tipDialog != null) {
                                tipDialog.dismiss();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                } else {
                    // With no devices returned, only the list is refreshed.
                    refreshLayout.autoRefresh();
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
    public void showTaskContent(TaskMainBean bean) {
        // A returned task with a positive id counts as success, and FLASH_ refreshes the list.
        if (bean != null && bean.getId() > 0) {
            MToastUtils.Short(getActivity(), "提交成功");
            Message msg1 = handler_.obtainMessage(FLASH_);
            msg1.sendToTarget();
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showTaskError() {
        if (downPopup != null) {
            downPopup.dismiss();
        }
    }

    @Override
    public void showCurrentTimeContent(ServiceTimeBean bean) {
        // The server time is paired with the boot clock at the moment it arrives, so noNetWork can
        // later add the time elapsed since then.
        long period = SystemClock.elapsedRealtime();
        bean.setPeriod("" + period);

        // A server time of 0 counts as no answer, is not stored, and falls back to the offline
        // estimate.
        if (bean.getCurrentTime() != 0) {
            GreenDaoUtil.addUpdateTime(bean);
            goExpandDevice(currentTaskBean2, bean.getCurrentTime());
        } else {
            noNetWork();
        }
    }

    @Override
    public void showCurrentTimeError() {
        noNetWork();
    }

    @Override
    public void showImgTokenContent(ImgToken bean, boolean isUpload) {
        TextUtils.isEmpty(bean.getToken());
    }

    @Override
    public void showTaskFlashContent() {
        if (refreshLayout != null) {
            refreshLayout.setEnableHeaderTranslationContent(false);
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void showLogOut() {
        // Clears the stored time, config, user and project records, resets the environment to 0 in
        // the first-login record and in Hawk, then posts an EventBusBean with code 4.
        GreenDaoUtil.TimeClear();
        GreenDaoUtil.ConfigClear();
        GreenDaoUtil.UserClear();
        GreenDaoUtil.ProjectClear();
        FirstLoginBean bean = GreenDaoUtil.getFirstLoginBean();
        bean.setEnvironment(0);
        GreenDaoUtil.addUpdateFirstLogin(bean);
        Hawk.put("userUuid", "");
        Hawk.put("environmentType", 0);
        EventBus.getDefault().post(new EventBusBean(4, ""));
    }

    @Override
    public void showForceUpdate() {
        // On confirmation, HomeActivity is sent FLASH3_ if its handler exists.
        new MsgDialog2(getActivity(), "请去更新软件", false, new MsgDialog2.SureLister() {
            @Override
            public void onClick() {
                if (HomeActivity.handler_ != null) {
                    Message msg1 = HomeActivity.handler_.obtainMessage(HomeActivity.FLASH3_);
                    msg1.sendToTarget();
                }

            }
        });
    }

    @Override
    public void showLoading() {
        LoadUtil.showQMUITIpDialog(getActivity());
    }

    @Override
    public void hideLoading() {
        // Nothing is closed while the view is unbound. Otherwise it ends the refresh and
        // load-more, then closes both loading dialogs.
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        LoadUtil.dismissQMUITIpDialog();


    }

    @Override
    public void hidePopwindow() {
        if (downPopup != null) {
            downPopup.dismiss();
        }
    }


    @Override
    public void showMessage(String message) {
        // The message text is not shown; only the empty view is set.
        mAdapter.setEmptyView(notDataView);

    }


    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initData, so events stop once the view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 with result 2 delivers signature bytes, and empty bytes show a failure toast.
        // Request 1 with RESULT_OK (-1) repeats the time lookup from an item click; with
        // RESULT_CANCELED (0), a toast says the check task needs Bluetooth on.
        if (requestCode == 2 && resultCode == 2) {
            byte[] bt = data.getByteArrayExtra("signature");
            if (bt == null || bt.length == 0) {
                MToastUtils.Short(getActivity(), "签名失败");
            }

        } else if (requestCode == 1 && resultCode == -1) {
            if (MStringUtil.isNetworkAvailable(getActivity())) {
                getCurrentTime();
            } else {
                noNetWork();
            }
        } else if (requestCode == 1 && resultCode == 0) {
            MToastUtils.Short(getActivity(), "检查任务需打开蓝牙");
        }

    }


}
