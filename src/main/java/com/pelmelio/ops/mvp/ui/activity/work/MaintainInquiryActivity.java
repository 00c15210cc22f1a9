/*
 * Lists inspection or maintenance tasks from the server, page by page and filtered by project,
 * system type, template, state, time range and serial number, and lets the user download a task's
 * check data into the local GreenDao store, upload the locally recorded results, cancel or
 * reschedule a task, add a task from a template, or open a task for checking. The list path is
 * getData, then the presenter, then showTaskListContent filling mAdapter. The upload path must run
 * in order: sync3Judgment counts items and fills listdev, uploadPicture2 pushes images to S3,
 * syncTask3 builds the payload from listdev, and showSyncContent clears or rewrites the local
 * cache. Opening a task first asks the server for the time (getCurrentTime), falls back on
 * noNetWork, then gates on start time in goExpandDevice. Other screens can post FLASH_ to the
 * static handler_ to force a refresh.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerMaintainInquiryComponent;
import com.pelmelio.ops.di.module.MaintainInquiryModule;
import com.pelmelio.ops.mvp.contract.MaintainInquiryContract;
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
import com.pelmelio.ops.mvp.model.entity.ResultMutexTemplateBean;
import com.pelmelio.ops.mvp.model.entity.ServiceTimeBean;
import com.pelmelio.ops.mvp.model.entity.StatusBean;
import com.pelmelio.ops.mvp.model.entity.SyncTaskBackBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;
import com.pelmelio.ops.mvp.model.entity.TaskBean;
import com.pelmelio.ops.mvp.model.entity.TaskImageBean;
import com.pelmelio.ops.mvp.model.entity.TaskImageBean2;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.model.entity.TemplateMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.MaintainInquryPresenter;
import com.pelmelio.ops.mvp.ui.activity.home.HomeActivity;
import com.pelmelio.ops.mvp.ui.adapter.TaskAdapter;
import com.pelmelio.ops.mvp.ui.dialog.MutexTemplateListDialog;
import com.pelmelio.ops.mvp.ui.fragment.home.Home2Fragment;
import com.pelmelio.ops.mvp.ui.popup.DownListenerPopup;
import com.pelmelio.ops.mvp.ui.popup.TaskMorePopup;
import com.pelmelio.ops.mvp.ui.service.BeaconService;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MStringUtil;
import com.pelmelio.ops.mvp.ui.utils.MTimeUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIBottomSheetUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIDialogUtil;
import com.pelmelio.ops.mvp.ui.utils.s3.S3Util;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Acts as the View of MaintainInquiryContract: it calls the presenter with the token of the
 * locally stored user, and the presenter answers through the show* and hide* methods below.
 */
public class MaintainInquiryActivity extends BaseActivity<MaintainInquryPresenter> implements MaintainInquiryContract.View {

    @BindView(R.id.et_serial_number)
    AppCompatEditText etSerialNumber;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvProjectTitle)
    TextView tvProjectTitle;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    /**
     * Injected by the Dagger component built in setupActivityComponent; initMyView hands it to
     * ArmsUtils.configRecyclerView together with the RecyclerView.
     */
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    private TaskAdapter mAdapter;
    private String name;
    private int type;
    private DownListenerPopup downPopup;
    /**
     * Task the download, update and more buttons act on. syncTask3 reads it, and showSyncContent
     * replaces it with the task the server sends back.
     */
    private TaskMainBean currentTaskBean;
    /**
     * page is the page being requested. loadedPage is set from page in showTaskListContent, so it
     * holds the last page whose answer arrived.
     */
    private int page = 1;
    private int loadedPage = 0;
    private int size = 10;
    private List<TaskMainBean> list = new ArrayList<>();
    /**
     * Static so other screens can post FLASH_ to refresh this list. It is null until initData
     * succeeds. Only FLASH_ is handled; any other code, FLASH_SumUp included, falls through to
     * default.
     */
    public static Handler handler_ = null;
    public static final int FLASH_ = 451027;
    public static final int FLASH_SumUp = 451026;
    private List<ProjectBean> projectBeanList = new ArrayList<>();
    private List<SystemMainBean> systemMainBeanList = new ArrayList<>();
    private long projectId = 0;
    /**
     * 20 means "no state filter": getData adds "state" to the query only when mState differs from
     * 20.
     */
    private int mState = 20;
    private String mStartTime;
    private String mEndTime;
    private CheckBean checkBean;
    /**
     * Id of the task chosen with the update or more button; sync3Judgment reads that task's stored
     * devices by this id.
     */
    private long detailId = 0;
    private UserBean userBean;
    private View notDataView;

    /**
     * Task tapped in the list. It is kept here because the time check it waits for
     * (getCurrentTime) answers later in showCurrentTimeContent or showCurrentTimeError.
     */
    private TaskMainBean currentTaskBean2;
    /**
     * Comma-terminated ids built by the project picker, e.g. "12,15,". getData strips the last
     * character before sending it.
     */
    private String systemIds = "";
    /**
     * Beacon records stored locally for the chosen task's project. getUpPowerUrl reports their
     * battery, and showBlueToothContent deletes them before saving the server's list.
     */
    private List<BlueToothMainBean> mToothList;
    /**
     * Device payload last built by syncTask3. showSyncContent compares its size with the server's
     * synced count, and postTaskStncLog sends it.
     */
    private List<CheckDeviceBean2> devicelist;
    private String sumUp = "";
    /**
     * Item totals from the last sync3Judgment: all countable items and the completed ones.
     * showSyncContent compares them to choose its message.
     */
    private int itemAllNum2 = 0;
    private int itemNum2 = 0;
    /**
     * 1 opens the screen for a single template: the add button is shown and the title is the
     * passed name. Any other value shows the query screen with the project filter.
     */
    private int from_type = 0;
    /**
     * Template filter for the query, and the template that new tasks are created from. The project
     * picker resets it.
     */
    private int templateId = 0;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module wrapping this view and injects the presenter
        // and mLayoutManager into this activity.
        DaggerMaintainInquiryComponent
                .builder()
                .appComponent(appComponent)
                .maintainInquiryModule(new MaintainInquiryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout that the ButterKnife @BindView fields above are bound from.
        return R.layout.activity_maintain_inquiry;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Without a network the method returns here, so no extras are read, EventBus is not
        // registered, handler_ stays null and no list is loaded; only the toast "please check the
        // network" shows.
        if (!MStringUtil.isNetworkAvailable(MaintainInquiryActivity.this)) {
            MToastUtils.Short(this.getActivity(), "请检查网络");
            return;
        }
        EventBus.getDefault().register(this);
        // Intent extras set the screen mode and the starting filters. Missing extras give 0, with
        // 20 for state (no filter) and null for the times.
        from_type = getIntent().getIntExtra("from_type", 0);
        name = getIntent().getStringExtra("name");
        type = getIntent().getIntExtra("type", 0);
        mState = getIntent().getIntExtra("state", 20);
        templateId = getIntent().getIntExtra("templateId", 0);
        isRelease = getIntent().getIntExtra("isRelease", 0);

        mStartTime = getIntent().getStringExtra("startTime");
        mEndTime = getIntent().getStringExtra("endTime");
        userBean = GreenDaoUtil.getUserBean();
        projectBeanList.clear();
        systemMainBeanList.clear();
        initMyView();
        // The handler is built with the looper of the thread running initData. A FLASH_ message
        // calls autoRefresh, which goes through the refresh listener and reloads page 1.
        handler_ = new Handler(msg -> {
            switch (msg.what) {
                case FLASH_:
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    private void initMyView() {

        // Template mode shows the add button and uses the passed name as the title, hiding the
        // project filter title.
        if (from_type == 1) {
            llAdd.setVisibility(View.VISIBLE);
            tvProjectTitle.setVisibility(View.GONE);
            tvTitle.setText("" + name);

        } else {
            // In query mode type 1 titles the screen as maintenance query and any other type as
            // inspection query.
            if (type == 1) {
                tvTitle.setText("维护查询");
            } else {
                tvTitle.setText("巡检查询");
            }

            llAdd.setVisibility(View.GONE);
            tvProjectTitle.setVisibility(View.VISIBLE);
        }

        mAdapter = new TaskAdapter();
        // The first page is requested here with the intent filters; its records reach mAdapter
        // through showTaskListContent.
        getData();

        // Pull-to-refresh first asks HomeActivity to refresh, when its handler exists, then
        // reloads from page 1 with the current filters.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (HomeActivity.handler_ != null) {
                Message message = HomeActivity.handler_.obtainMessage(HomeActivity.FLASH_);
                message.sendToTarget();
            }
            page = 1;
            getData();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the page after the last one that loaded, so a failed load-more is retried.
            page = loadedPage + 1;
            getData();
        });

        // Inflated against the RecyclerView's parent only for layout params and not attached
        // (false); showTaskListContent sets it as the adapter's empty view when no records come
        // back.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        ArmsUtils.configRecyclerView(recyclerView, mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // A tap opens the task. Online it fetches the server time first; offline it estimates the
        // time in noNetWork. Both paths end in goExpandDevice with currentTaskBean2.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                currentTaskBean2 = mAdapter.getData().get(position);
                if (currentTaskBean2 == null) {
                    return;
                } else {
                    if (MStringUtil.isNetworkAvailable(getActivity())) {
                        getCurrentTime();
                    } else {
                        noNetWork();
                    }
                }
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // Download. It loads the project's stored beacons first so showBlueToothContent
                // can delete them, then starts the download popup and request, and fetches the
                // project's beacon list with an empty time.
                case R.id.btn_download:
                    currentTaskBean = mAdapter.getData().get(position);

                    // A null engineer type skips the check entirely, while an empty type or
                    // "CUSTOMER" blocks the download with the toast that customers cannot
                    // download.
                    if (currentTaskBean.getProjectEngineerType() != null) {
                        if (StringUtils.isEmpty(currentTaskBean.getProjectEngineerType()) || currentTaskBean.getProjectEngineerType().equals("CUSTOMER")) {
                            MToastUtils.Short(this.getActivity(), "客户不能下载");
                            break;
                        }
                    }
                    mToothList = GreenDaoUtil.getBuleToothProList(currentTaskBean.getProjectId());
                    downLoadTask(currentTaskBean);
                    getProTooth(currentTaskBean.getProjectId(), "");
                    break;
                case R.id.btn_update:

                    // Start time is epoch millis held as a string. An empty value skips the check;
                    // otherwise a start later than now stops the upload with the "time not
                    // started" toast.
                    String startTimeRaw = mAdapter.getData().get(position).getStartTime();
                    String startTime = StringUtils.isEmpty(startTimeRaw) ? null : TimeUtils.millis2String(Long.parseLong(startTimeRaw));

                    if (startTime != null && MTimeUtil.isDateBigger(startTime, TimeUtils.getNowString())) {
                        MToastUtils.Short(this.getActivity(), "时间未开始");
                        return;
                    }

                    // Update: the task's locally saved CheckBean and beacons are loaded, beacon
                    // battery is reported, and the loading dialog is opened before uploadPicture2,
                    // which closes it on validation or upload failure.
                    detailId = mAdapter.getData().get(position).getId();
                    currentTaskBean = mAdapter.getData().get(position);
                    checkBean = GreenDaoUtil.getCheckBean(mAdapter.getData().get(position).getId());
                    mToothList = GreenDaoUtil.getBuleToothProList(currentTaskBean.getProjectId());
                    getUpPowerUrl();

                    LoadUtil.showQMUITIpDialog(MaintainInquiryActivity.this);
                    uploadPicture2();

                    break;
                // More menu. Choice 0 asks for a cancel reason, and an empty reason keeps the
                // dialog with a prompt. Choice 1 opens a time sheet prefilled with the task's
                // current times and sends the new pair with putTaskTime.
                case R.id.tvMore:
                    detailId = mAdapter.getData().get(position).getId();
                    currentTaskBean = mAdapter.getData().get(position);
                    TaskMorePopup morePopup = new TaskMorePopup(getActivity());
                    morePopup.showPopupWindow(view);
                    // This lambda's type parameter is the popup choice and hides the activity's
                    // type field inside the block.
                    morePopup.setOnClickListener(type -> {
                        if (type == 0) {
                            QMUIDialogUtil.getInstance().showCommentEditTextDialog(getActivity(), "请输入取消理由", new QMUIDialogUtil.QMAutoCommentEditTextDialogBuilder.QMAutoCommentEditTextDialogClickListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, String content) {
                                    if (StringUtils.isEmpty(content)) {
                                        MToastUtils.Short(getActivity(), "请输入取消理由");
                                        return;
                                    }
                                    putCancle(currentTaskBean.getId(), content);
                                    morePopup.dismiss();
                                }
                            });
                        } else if (type == 1) {
                            if (currentTaskBean == null) {
                                return;
                            }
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
                default:
                    break;
            }
        });
        // The editor action searches by the typed serial number from page 1. Returning false
        // leaves the action to the default editor handling as well.
        etSerialNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                serialNumber = etSerialNumber.getText().toString();
                page = 1;
                getData();
                QMUIKeyboardHelper.hideKeyboard(etSerialNumber);
                return false;
            }
        });
    }

    /*
     * 上传任务图片到S3，全部完成后同步任务
     * */
    private void uploadPicture2() {

        // Validation in sync3Judgment also fills listdev, itemAllNum2, itemNum2 and sumUp, which
        // syncTask3 and showSyncContent read. On failure the dialog opened by the update button is
        // closed here.
        if (!sync3Judgment()) {
            LoadUtil.dismissQMUITIpDialog();
            return;
        }

        // The block gathers images for the current task. Pending deletions go into allTaskImages,
        // and images still to upload go into needToQN. Each upload success adds one to
        // taskImageSize, and the sync starts only when that count equals needToQN's size.
        Observable.create((ObservableEmitter<String> emitter) -> {

            // Counters and lists are reset on each run so results from an earlier upload cannot
            // satisfy the completion test for this one.
            taskImageSize = 0;
            allTaskImages.clear();
            needToQN.clear();

            List<TaskImageBean> taskImageBeans = GreenDaoUtil.getTaskImageDeleteToQiNiuBytaskId(currentTaskBean.getId());
            if (taskImageBeans != null) {
                allTaskImages.addAll(taskImageBeans);
            }

            // When an accompanying person is required, the signature is checked: missing, or
            // offline (online 0) with no opinion text or with none of compressed path, path and
            // bytes. This only shows a toast; the upload still goes on.
            if (checkBean.getIsAccompany() == 1) {
                List<TaskImageBean> imageBeans4 = GreenDaoUtil.getTaskSignatureBytaskId(currentTaskBean.getId());
                if (imageBeans4 == null || imageBeans4.size() == 0
                        || (imageBeans4.get(0).getOnline() == 0 && (StringUtils.isEmpty(imageBeans4.get(0).getOption()) || (imageBeans4.get(0).getCompressPath() == null && imageBeans4.get(0).getMPath() == null && imageBeans4.get(0).getImageByte() == null)))) {
                    MToastUtils.Short(this, "请上传陪同人签名和意见");
                }
                // The accompany signature is queued for upload only when its isUpdate flag is 1.
                if (imageBeans4 != null && imageBeans4.size() > 0) {
                    if (imageBeans4.get(0).getIsUpdate() == 1) {
                        needToQN.addAll(imageBeans4);
                    }
                }
            }

            // The engineer check signature is uploaded only for type 1 tasks whose CheckBean asks
            // for the engineer check.
            if (currentTaskBean.getType() == 1 && checkBean.getIsEngineerCheck() == 1) {
                List<TaskImageBean> imageBeans3 = GreenDaoUtil.getTaskCheckBytaskId(currentTaskBean.getId());
                if (imageBeans3 != null) {
                    needToQN.addAll(imageBeans3);
                }
            }

            List<TaskImageBean> imageBeans2 = GreenDaoUtil.getTaskImageToQiNiuBytaskId(currentTaskBean.getId());
            if (imageBeans2 != null && imageBeans2.size() > 0) {
                needToQN.addAll(imageBeans2);
            }

            if (needToQN != null && needToQN.size() > 0) {
                for (TaskImageBean bean : needToQN) {
                    // Image bytes come from the compressed file, then the original file, each
                    // re-encoded as JPEG. The bytes stored on the bean are used when neither file
                    // gives a bitmap.
                    Bitmap bmp = ImageUtils.getBitmap(bean.getCompressPath());
                    if (bmp == null) {
                        bmp = ImageUtils.getBitmap(bean.getMPath());
                    }
                    byte[] bts = ImageUtils.bitmap2Bytes(bmp, Bitmap.CompressFormat.JPEG);

                    if (bts == null) {
                        bts = bean.getImageByte();
                    }

                    // Each success stores the returned URL on the bean and saves it. The callback
                    // that brings taskImageSize up to needToQN's size adds the uploaded images to
                    // allTaskImages and runs syncTask3. For example, with 3 queued images the sync
                    // starts on the third success, whatever the finishing order. A failure only
                    // toasts and closes the dialog, so that run never syncs.
                    S3Util.getInstance().putObjectBt(bts, new S3Util.S3Callback() {
                        @Override
                        public void success(String url) {
                            taskImageSize += 1;
                            bean.setUrl(url);
                            GreenDaoUtil.addUpdateTaskImage(bean);

                            if (needToQN.size() == taskImageSize) {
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
                // With nothing to upload the sync runs at once, sending only the images already
                // held in allTaskImages.
                syncTask3(currentTaskBean);
            }
            // Emitted after all uploads are queued, not after they finish. The subscription has no
            // observer, so the value is dropped.
            emitter.onNext("1");
            emitter.onComplete();

        }).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Shared upload progress for the current uploadPicture2 run: the finished count, the images
     * queued for S3, and the images whose URLs go into the remarkPictures entry of the sync
     * payload.
     */
    private int taskImageSize = 0;
    private List<TaskImageBean> needToQN = new ArrayList<>();
    private List<TaskImageBean> allTaskImages = new ArrayList<>();

    /*
     * 单张图片上传完成的回调，全部完成后同步任务
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ImgUrlEventBus(TaskImageBean bean) {
        // EventBus (registered in initData) delivers each posted TaskImageBean here on the main
        // thread. It counts as one more finished upload against the same taskImageSize and
        // needToQN as the S3 callback, with the same completion test.
        taskImageSize += 1;
        GreenDaoUtil.addUpdateTaskImage(bean);
        if (needToQN.size() == taskImageSize) {
            allTaskImages.addAll(GreenDaoUtil.getTaskImageToQiNiuBytaskId(currentTaskBean.getId()));
            syncTask3(currentTaskBean);
        }
    }

    /**
     * Devices of the task being synced, filled by sync3Judgment. syncTask3 builds its payload from
     * this list, so it must run after sync3Judgment.
     */
    private List<CheckDeviceBean> listdev = new ArrayList<>();

    private boolean sync3Judgment() {

        // Each item of a device whose isUse is 0 adds one to the total. It adds one to the done
        // count if marked noCheck, or else one for each checked option. Example: items noCheck,
        // one option checked, none checked give total 3 and done 2, so the summary and workload
        // rules below are skipped and the sync goes on.
        int itemAllNum = 0;
        int itemNum = 0;
        listdev.clear();
        // Devices are stored in pages of 20; totalPage pages are read, starting at page 0, to
        // rebuild the whole list.
        for (int i = 0; i < checkBean.getTotalPage(); i++) {
            listdev.addAll(GreenDaoUtil.getCheckDeviceBeanList(detailId, i, 20));
        }

        for (int i = 0; i < listdev.size(); i++) {
            CheckDeviceBean bean1 = listdev.get(i);
            if (bean1.getIsUse() == 0) {
                for (int j = 0; j < bean1.getTaskCheckItems().size(); j++) {
                    itemAllNum++;
                    CheckDeviceItemsBean bean2 = bean1.getTaskCheckItems().get(j);
                    if (bean2.getNoCheck() == 1) {
                        itemNum++;
                    } else {
                        if (bean2.getTaskCheckItemOptions().size() > 0) {
                            for (int k = 0; k < bean2.getTaskCheckItemOptions().size(); k++) {
                                if ((bean2.getTaskCheckItemOptions().get(k)).getChecked() == 1) {
                                    itemNum++;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Kept for showSyncContent, which compares them to choose the "attachment still needed"
        // message.
        itemAllNum2 = itemAllNum;
        itemNum2 = itemNum;

        // The local check summary wins over the task's summary. If both are empty, no summary is
        // sent.
        sumUp = "";
        if (!StringUtils.isEmpty(checkBean.getSumUp())) {
            sumUp = checkBean.getSumUp();
        } else if (!StringUtils.isEmpty(currentTaskBean.getSummary())) {
            sumUp = currentTaskBean.getSummary();

        }

        // Only a fully done task must carry a summary. A fully done type 1 task must also have a
        // nonzero workload count before syncing.
        if (itemAllNum == itemNum) {
            if (StringUtils.isEmpty(checkBean.getSumUp()) && StringUtils.isEmpty(currentTaskBean.getSummary())) {
                MToastUtils.Short(getActivity(), "请输入总结");
                return false;
            } else if (currentTaskBean.getType() == 1) {
                if (checkBean.getWorkloadNum() == 0) {
                    MToastUtils.Short(getActivity(), "请上传工作量");
                    return false;
                }
            }
        }
        return true;
    }

    /*
     * 任务上传3
     * */
    private void syncTask3(TaskMainBean currentTaskBean) {

        // A new list each call, so showSyncContent and postTaskStncLog see only this sync's
        // devices.
        devicelist = new ArrayList<>();
        devicelist.clear();

        // The stream API needs API 24. Older systems get the "phone system version too low" toast
        // and nothing is sent.
        if (Build.VERSION.SDK_INT >= 24) {
            // Only devices flagged isChange 1 are sent. For in-use devices (isUse 0) only changed
            // items are kept, and each item keeps only its checked options; other devices are sent
            // as resultDeviceBean builds them.
            List<CheckDeviceBean2> devicelist2 = listdev.stream()
                    .filter(dy -> dy.getIsChange() == 1)
                    .map(dit -> {
                        CheckDeviceBean2 bean2 = dit.resultDeviceBean();
                        if (dit.getIsUse() == 0) {
                            if (dit.getTaskCheckItems() != null && dit.getTaskCheckItems().size() > 0) {
                                List<CheckDeviceItemsBean2> checkItemsBeanList2 = dit.getTaskCheckItems().stream()
                                        .filter(cy -> cy.getIsChange() == 1)
                                        .map(cit -> {

                                            CheckDeviceItemsBean2 bean3 = cit.resultCheckItemBean();
                                            if (cit.getTaskCheckItemOptions() != null && cit.getTaskCheckItemOptions().size() > 0) {
                                                List<CheckDeviceItemsOptionsBean2> list = cit.getTaskCheckItemOptions().stream()
                                                        .filter(oy -> oy != null && oy.getChecked() == 1)
                                                        .map(oit -> {
                                                            return oit.resultOptionsBean();
                                                        })
                                                        .collect(Collectors.toList());
                                                bean3.setTaskCheckItemOptions(list);
                                            }
                                            return bean3;
                                        }).collect(Collectors.toList());
                                bean2.setTaskCheckItems(checkItemsBeanList2);
                            }
                        }
                        return bean2;

                    }).collect(Collectors.toList());
            devicelist.addAll(devicelist2);

            // An empty summary is left out of the map below, so the server keeps whatever it had.
            if (sumUp == null) {
                sumUp = "";
            }

            // Without a CheckBean nothing is sent and no presenter call is made.
            if (checkBean != null) {
                List<TaskImageBean> imageBeans2 = GreenDaoUtil.getTaskSignatureBytaskId(currentTaskBean.getId());
                List<TaskImageBean> imageBeans3 = GreenDaoUtil.getTaskCheckBytaskId(currentTaskBean.getId());
                Map<String, Object> map = new HashMap<>();
                map.put("taskDevices", devicelist);
                if (!StringUtils.isEmpty(sumUp)) {
                    map.put("summary", sumUp);
                }
                // Only images that have a URL are included, so an image whose upload did not
                // finish is left out of remarkPictures.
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

                // The accompany signature is sent only when flagged isUpdate 1; the first check
                // signature is sent whenever one exists.
                if (imageBeans2 != null && imageBeans2.size() > 0) {
                    if (imageBeans2.get(0).getIsUpdate() == 1) {
                        map.put("accompanySignature", new TaskImageBean2(imageBeans2.get(0)));
                    }
                }

                if (imageBeans3 != null && imageBeans3.size() > 0) {
                    map.put("checkSignature", new TaskImageBean2(imageBeans3.get(0)));
                }

                // The presenter answers with showSyncContent, which checks that the returned task
                // matches currentTaskBean.
                mPresenter.putSyncTaskDetail3(userBean.getToken(), checkBean.getTaskId(), map, currentTaskBean);
            }
        } else {
            MToastUtils.Short(this, "手机系统版本太低");
        }
    }

    /**
     * 下载qn图片所需要的tocken
     */
    private void getImgToken(boolean isSyncServiceUrl) {
        // Does nothing without a logged-in user or presenter. The presenter answers through
        // showImgTokenContent with the same flag.
        if (userBean == null || mPresenter == null)
            return;
        String url = new OkGoApi().getImgTokenUrl();
        mPresenter.getImgToken(this.getActivity(), userBean.getToken(), url, isSyncServiceUrl);
    }

    private void noNetWork() {
        ServiceTimeBean bean = GreenDaoUtil.getServiceTimeBean();
        // Estimates server time offline from the last saved server time plus the boot clock
        // elapsed since it was saved. Example: saved time 1,000,000 ms with period 50,000 and
        // elapsedRealtime now 80,000 gives 1,030,000. A period larger than the boot clock means
        // the saved value is from before a reboot.
        if (bean != null && SystemClock.elapsedRealtime() >= Long.parseLong(bean.getPeriod())) {
            long currentPeriod = SystemClock.elapsedRealtime();
            long Difference = currentPeriod - Long.parseLong(bean.getPeriod());
            long time_lon = bean.getCurrentTime() + Difference;
            goExpandDevice(currentTaskBean2, time_lon);
        } else {
            // No usable server time was saved (none, or saved before a reboot), so the device
            // clock is used with a warning.
            MToastUtils.Short(getActivity(), "注意:当前为离线状态,请确认时间的准确性。");
            goExpandDevice(currentTaskBean2, TimeUtils.getNowMills());
        }
    }

    private void goExpandDevice(TaskMainBean item, long time) {
        // Both times become date strings for comparison; a missing start time or a zero time
        // leaves them null.
        String sTime = null;
        if (!StringUtils.isEmpty(item.getStartTime())) {
            sTime = TimeUtils.millis2String(Long.parseLong(item.getStartTime()));
        }
        String urrentTime = null;
        if (time != 0) {
            urrentTime = TimeUtils.millis2String(time);
        }
        String finalSTime = sTime;
        String finalUrrentTime = urrentTime;

        // States 0, 1 and 5 open the check screen after the time, role and download checks. Any
        // other state opens the detail screen, compared against the device clock rather than the
        // passed time.
        if (item.getState() == 1 || item.getState() == 0 || item.getState() == 5) {

            // Without both times the tap does nothing, with no message.
            if (StringUtils.isEmpty(finalSTime) || StringUtils.isEmpty(finalUrrentTime)) {
                return;
            }

            // A getDistanceTime4 result below -5 is taken as "not started yet", which leaves a
            // small margin before the start time.
            if (MTimeUtil.getDistanceTime4(finalUrrentTime, finalSTime) < -5) {
                MToastUtils.Short(getActivity(), "时间未开始");
                return;
            }
            // Reloads the tapped task's CheckBean, replacing whatever the update button loaded
            // earlier.
            checkBean = GreenDaoUtil.getCheckBean(item.getId());
            if (item.getProjectEngineerType() != null) {
                // An empty engineer type or "CUSTOMER" gets the "no action needed" toast; a null
                // type is let through.
                if (StringUtils.isEmpty(item.getProjectEngineerType()) || item.getProjectEngineerType().equals("CUSTOMER")) {
                    MToastUtils.Short(this.getActivity(), "您无需操作");
                    return;
                }
            }
            // A missing CheckBean or task id 0 means the task's check data was never downloaded,
            // so the user is asked to download first.
            if (checkBean == null || checkBean.getTaskId() == 0) {
                MToastUtils.Short(this.getActivity(), "请先下载数据");
                return;
            }

            // BeaconService starts before the device list opens. On API 26 and later
            // startForegroundService is used, and Android then expects the service to call
            // startForeground soon.
            Intent intent2 = new Intent(this.getActivity(), BeaconService.class);
            if (Build.VERSION.SDK_INT >= 26) {
                startForegroundService(intent2);
            } else {
                startService(intent2);
            }
            Intent intent = new Intent(this.getActivity(), ExpandaDeviceListActivity2.class);
            intent.putExtra("taskId", item.getId());
            intent.putExtra("projectId", item.getProjectId());
            intent.putExtra("title", item.getTemplateName());
            intent.putExtra("summary", item.getSummary());
            startActivity(intent);

        } else {
            if (MTimeUtil.isDateBigger(TimeUtils.getNowString(), finalSTime)) {
                Intent intent = new Intent(this.getActivity(), XjWhDetailActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            } else {
                MToastUtils.Short(getActivity(), "时间未开始");
            }
        }
    }

    private void getData() {

        // Builds the query from the non-default filters only. The page size sent is 20, and the
        // presenter answers through showTaskListContent.
        if (userBean == null)
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", 20);

        map.put("type", type);
        if (projectId != 0) {
            map.put("projectId", projectId);

        }
        // The trailing comma is removed, e.g. "12,15," becomes "12,15". A lone "0" is not sent, so
        // the query has no system filter.
        if (systemIds != "") {
            if (!systemIds.substring(0, systemIds.length() - 1).equals("0")) {
                map.put("systemIds", systemIds.substring(0, systemIds.length() - 1));
            }
        }
        if (mState != 20) {
            map.put("state", mState);
        }
        if (!StringUtils.isEmpty(mStartTime)) {
            map.put("startTime", mStartTime);
        }
        if (!StringUtils.isEmpty(mEndTime)) {
            map.put("endTime", mEndTime);

        }
        if (!StringUtils.isEmpty(serialNumber)) {
            map.put("serialNumber", serialNumber);

        }

        if (templateId != 0) {
            map.put("templateId", templateId);
        }

        // The dialog shown here is closed by showTaskListContent or hideLoading.
        LoadUtil.showQMUITIpDialog(MaintainInquiryActivity.this);
        mPresenter.getTasAllStatus(userBean.getToken(), map);
    }

    private void getProTooth(long id, String time) {

        if (userBean == null)
            return;
        // Fetches the project's beacon list; showBlueToothContent replaces the local records with
        // it.
        String url = new OkGoApi(id).getProToothUrl();
        mPresenter.getProTooth(this.getActivity(), userBean.getToken(), time, url);
    }

    private void getCurrentTime() {

        // The presenter answers with showCurrentTimeContent or, on failure, showCurrentTimeError;
        // both lead to goExpandDevice.
        mPresenter.getCurrentTime(this.getActivity(), userBean.getToken(), new OkGoApi().getCurrentTimeUrl());

    }

    private void postTaskStncLog() {

        if (userBean == null || mPresenter == null)
            return;
        // Sends the device payload of the last syncTask3 to the sync log of checkBean's task.
        // showSyncContent calls it when the server synced a different number of devices.
        String url = new OkGoApi(checkBean.getTaskId()).getTaskSynclogUrl();
        mPresenter.postSyncLog(this.getActivity(), userBean.getToken(), url, devicelist);

    }

    private void getUpPowerUrl() {
        if (userBean == null)
            return;
        String url = new OkGoApi().getUpPowerUrl();
        // Beacon battery is reported only when the project has stored beacons. Major and minor are
        // sent as strings, and remainPower as stored.
        if (mToothList != null && mToothList.size() > 0) {
            List<HashMap<String, Object>> list_map = new ArrayList<>();
            for (int i = 0; i < mToothList.size(); i++) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("major", "" + mToothList.get(i).getMajor());
                map.put("minor", "" + mToothList.get(i).getMinor());
                map.put("remainPower", mToothList.get(i).getRemainPower());
                list_map.add(map);
            }
            mPresenter.getUpPower(this.getActivity(), userBean.getToken(), list_map, url);
        }
    }

    /**
     * Serial number filter set by the editor action; empty means it is not sent.
     */
    private String serialNumber = "";

    /**
     * 获取计划互斥检测
     */
    private void getMutexTemplate(String startTime, String endTime) {

        // The template is sent as a one-item list. The times also go to the presenter so
        // showMutexTemplateContent gets them back for getAddTaskPlan.
        Map<String, Object> map = new HashMap<>();
        map.put("templateIds", Arrays.asList(templateId));
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        mPresenter.getMutexTemplate(userBean.getToken(), map, startTime, endTime);

    }

    private void getAddTaskPlan(String startTime, String endTime) {
        if (userBean == null)
            return;
        // New tasks are named after the screen's name, the template name passed in the intent.
        String name = this.name;

        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("templateId", templateId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        mPresenter.getAddTaskPlan(this.getActivity(), userBean.getToken(), map, new OkGoApi().getTaskPaln());
    }

    private void putTaskTime(long id, String startTime, String endTime) {

        // New start and end times for the task chosen in the more menu.
        Map<String, Object> map = new HashMap<>();
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        mPresenter.putTaskTime(userBean.getToken(), id, map);
    }

    private void putCancle(long id, String content) {

        // The cancel reason is passed into OkGoApi together with the task id to build the request
        // URL.
        mPresenter.putTaskCancle(this.getActivity(), userBean.getToken(), new OkGoApi(id, content).getPutTaskCancleUrl());

    }

    private void downLoadTask(TaskMainBean currentTaskBean) {
        // The popup shows download progress for the task's URL. showTaskDetailContent,
        // showTaskContent2, showTaskError or hidePopwindow dismiss it.
        downPopup = new DownListenerPopup(getActivity(), new OkGoApi(currentTaskBean.getId()).getNewDownTask2Url());
        downPopup.showPopupWindow();
        mPresenter.getTaskDownDetail3(userBean.getToken(), currentTaskBean.getId(), currentTaskBean);
    }

    @Override
    public Activity getActivity() {
        // Returns this activity as the Context used by toasts, dialogs, popups and presenter
        // calls.
        return this;
    }

    @Override
    public void showLoading() {
        LoadUtil.showQMUITIpDialog(MaintainInquiryActivity.this);
    }

    @Override
    public void showTaskFlashContent() {
        // Refreshes without shifting the list content while the header shows.
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.autoRefresh();
    }

    @Override
    public void hideLoading() {
        LoadUtil.dismissQMUITIpDialog();
        // Ends both the refresh and load-more animations; the null check covers calls when the
        // view is no longer bound.
        if (refreshLayout == null)
            return;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showImgTokenContent(ImgToken bean, boolean isSyncServiceUrl) {
        TextUtils.isEmpty(bean.getToken());
    }

    @Override
    public void showTaskListContent(TaskBean bean) {
        // Recording the page here lets load-more ask for loadedPage + 1 next. Page 1 replaces the
        // list and later pages append. An empty or null answer clears the list whatever page was
        // asked for.
        loadedPage = page;
        // A null bean shows the empty view and turns load-more off below.
        if (bean == null || bean.getRecords().size() <= 0) {
            list.clear();
            mAdapter.setEmptyView(notDataView);
        } else {
            MStringUtil.delStatus3(bean);
            if (page == 1) {
                list.clear();
                list.addAll(bean.getRecords());
            }
            if (page > 1) {
                list.addAll(bean.getRecords());
            }
        }
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
        // Load-more stays on only while pages remain. With 3 pages, it is on after pages 1 and 2
        // and off after page 3.
        if (bean == null || page >= bean.getPages()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        LoadUtil.dismissQMUITIpDialog();
    }

    @Override
    public void showTaskContent2(TaskMainBean bean) {
        // A returned task is saved locally and the download popup is closed.
        if (bean != null) {
            GreenDaoUtil.addUpdateTaskMain(bean);
            if (downPopup != null) {
                downPopup.dismiss();
            }
        }
    }

    @Override
    public void showTaskDetailContent(SyncTaskBackBean bean, TaskMainBean currentTaskBean) {

        // A missing task, or one whose id differs from the one requested, is rejected with the
        // "task mismatch, download again" toast and nothing is stored.
        if (bean.getTask() == null||bean.getTask().getId() != currentTaskBean.getId()) {
            if (downPopup != null) {
                downPopup.dismiss();
            }
            MToastUtils.Short(this, "任务不一致,请重新下载");
            return;
        }
        List<CheckDeviceBean> beanList = bean.getTaskDevices();

        // Device data is stored on the io thread. A new CheckBean keyed by the task id carries the
        // accompany and engineer check flags, the safety notice and the device count. The workload
        // count comes from the checkBean field when it is set. The popup closes in onNext on the
        // main thread.
        if (beanList != null && beanList.size() > 0) {

            Observable.create((ObservableEmitter<String> emitter) -> {
                CheckBean mBean = new CheckBean();
                mBean.setId(currentTaskBean.getId());
                mBean.setTaskId(currentTaskBean.getId());
                mBean.setIsAccompany(currentTaskBean.getIsAccompany());
                mBean.setIsEngineerCheck(currentTaskBean.getIsEngineerCheck());
                mBean.setSafetyNotice(bean.getSafetyNotice());
                if (checkBean != null) {
                    mBean.setWorkloadNum(checkBean.getWorkloadNum());
                }
                mBean.setTotalSize(beanList.size());
                // Pages of 20 rounded up: 45 devices give 2 full pages with 5 left over, so
                // totalPage is 3.
                int totalPage = beanList.size() / 20;
                int yusu = beanList.size() % 20;
                if (yusu > 0) totalPage += 1;

                mBean.setTotalPage(totalPage);
                GreenDaoUtil.addUpdateCheck(mBean);
                GreenDaoUtil.addUpdateCheckDeviceBeanList(beanList, currentTaskBean.getId());
                // The cache flag is set only after the devices are written and the record reread,
                // then the CheckBean is saved again.
                checkBean = GreenDaoUtil.getCheckBean(currentTaskBean.getId());
                mBean.setIsCache(true);
                GreenDaoUtil.addUpdateCheck(mBean);
                GreenDaoUtil.addUpdateTaskMain(bean.getTask());

                List<TaskImageBean> imageBeans = bean.getRemarkPictures();
                if (imageBeans != null) {
                    for (TaskImageBean imageBean : imageBeans) {
                        // Images from the server are stored with online 1, the flag uploadPicture2
                        // checks on the accompany signature.
                        imageBean.setOnline(1);
                        GreenDaoUtil.addUpdateTaskImage(imageBean);
                    }
                }

                TaskImageBean imageBean3 = bean.getAccompanySignature();
                if (imageBean3 != null) {
                    imageBean3.setOnline(1);
                    GreenDaoUtil.addUpdateTaskImage(imageBean3);
                }

                emitter.onNext("1");
                emitter.onComplete();
            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String s) {
                    mAdapter.notifyDataSetChanged();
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
            // With no devices returned nothing is cached; only the popup closes.
            if (downPopup != null) {
                downPopup.dismiss();
            }
        }
    }

    @Override
    public void showSyncContent(SyncTaskBackBean bean) {
        // A missing or different task is rejected with the "task mismatch, sync again" toast,
        // before any local data is touched.
        if (bean.getTask() == null||bean.getTask().getId() != currentTaskBean.getId()) {
            MToastUtils.Short(this.getActivity(), "任务不一致,请重新同步");
            return;
        }
        MToastUtils.Short(this.getActivity(), "同步成功");
        // Tells Home2Fragment to refresh its task list, if its handler exists.
        if (Home2Fragment.handler_ != null) {
            Message msg1 = Home2Fragment.handler_.obtainMessage(Home2Fragment.FLASH_TASK_);
            msg1.sendToTarget();
        }
        if (downPopup != null) {
            downPopup.dismiss();
        }

        currentTaskBean = bean.getTask();
        // State 3 means every check is done and the task moved to pending review. Otherwise the
        // dialog says either that attachments must still be uploaded in the backend (attachments
        // required and all items done) or that unfinished items leave the state unchanged.
        if (bean.getTask() != null && bean.getTask().getState() == 3) {
            QMUIDialogUtil.getInstance().showCommonCheckedDialog(this, "温馨提示", false, "检查项全部完成，任务流转到待审核", new QMUIDialogUtil.QMAutoCommonDialogBuilder.QMAutoCommonDialogClickListener() {
                @Override
                public void onClick(QMUIDialog dialog, boolean isSelected) {
                    dialog.dismiss();
                }
            });
        } else {
            if (currentTaskBean.getIsUploadAttachment() == 1 && itemNum2 == itemAllNum2) {
                QMUIDialogUtil.getInstance().showCommonCheckedDialog(MaintainInquiryActivity.this, "温馨提示", false, "检查项已全部完成，还需登录后台上传附件", new QMUIDialogUtil.QMAutoCommonDialogBuilder.QMAutoCommonDialogClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, boolean isSelected) {
                        dialog.dismiss();
                    }
                });
            } else {
                QMUIDialogUtil.getInstance().showCommonCheckedDialog(MaintainInquiryActivity.this, "温馨提示", false, "有检查项未完成，任务状态将不会改变", new QMUIDialogUtil.QMAutoCommonDialogBuilder.QMAutoCommonDialogClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, boolean isSelected) {
                        dialog.dismiss();
                    }
                });
            }
        }

        // Every local image of the task is deleted before the branches below, which may write the
        // server's images again.
        List<TaskImageBean> imageBeans = GreenDaoUtil.getTaskImageAllBytaskId(checkBean.getTaskId());//所有对象全部删除
        for (TaskImageBean bean2 : imageBeans) {
            GreenDaoUtil.deleteTaskImageById(bean2.getMId());
        }

        List<CheckDeviceBean> beanList = bean.getTaskDevices();

        // A task in state 3 has its local task, devices and check record removed, then the list
        // reloads.
        if (bean.getTask().getState() == 3) {
            if (currentTaskBean != null) {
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
            // If the server synced a different number of devices than were sent (e.g. 5 sent, 4
            // synced), the payload goes to the sync log and nothing is re-cached. When the counts
            // match, the server's devices are cached again as in showTaskDetailContent.
            if (devicelist != null && devicelist.size() > 0 && devicelist.size() != bean.getSyncDeviceSize()) {
                postTaskStncLog();
            } else {

                if (beanList != null && beanList.size() > 0) {

                    Observable.create((ObservableEmitter<String> emitter) -> {
                        CheckBean mBean = new CheckBean();
                        mBean.setId(currentTaskBean.getId());
                        mBean.setTaskId(currentTaskBean.getId());
                        mBean.setIsAccompany(currentTaskBean.getIsAccompany());
                        mBean.setIsEngineerCheck(currentTaskBean.getIsEngineerCheck());
                        if (checkBean != null) {
                            mBean.setWorkloadNum(checkBean.getWorkloadNum());
                        }
                        mBean.setTotalSize(beanList.size());
                        int totalPage = beanList.size() / 20;
                        int yusu = beanList.size() % 20;
                        if (yusu > 0) totalPage += 1;

                        mBean.setTotalPage(totalPage);
                        GreenDaoUtil.addUpdateCheck(mBean);
                        GreenDaoUtil.addUpdateCheckDeviceBeanList(beanList, currentTaskBean.getId());
                        checkBean = GreenDaoUtil.getCheckBean(currentTaskBean.getId());

                        List<CheckDeviceBean> listdev = new ArrayList<>();
                        for (int i = 0; i < checkBean.getTotalPage(); i++) {
                            listdev.addAll(GreenDaoUtil.getCheckDeviceBeanList(currentTaskBean.getId(), i, 20));
                        }
                        mBean.setIsCache(true);
                        GreenDaoUtil.addUpdateCheck(mBean);
                        GreenDaoUtil.addUpdateTaskMain(bean.getTask());

                        List<TaskImageBean> imageBeans2 = bean.getRemarkPictures();
                        if (imageBeans2 != null) {
                            for (TaskImageBean item : imageBeans2) {
                                item.setOnline(1);
                                GreenDaoUtil.addUpdateTaskImage(item);
                            }
                        }

                        TaskImageBean imageBean3 = bean.getAccompanySignature();
                        if (imageBean3 != null) {
                            imageBean3.setOnline(1);
                            GreenDaoUtil.addUpdateTaskImage(imageBean3);
                        }

                        emitter.onNext("1");
                        emitter.onComplete();
                    }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String s) {
                            // After re-caching, the list reloads and the popup closes on the main
                            // thread.
                            mAdapter.notifyDataSetChanged();
                            refreshLayout.autoRefresh();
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
                    refreshLayout.autoRefresh();
                }
            }
        }
    }

    @Override
    public void showTaskContent(TaskMainBean bean) {
        // A returned task with an id above 0 counts as success: a toast, then a reload from page
        // 1.
        if (bean != null && bean.getId() > 0) {
            MToastUtils.Short(MaintainInquiryActivity.this, "提交成功");
            page = 1;
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void showBlueToothContent(BlueToothBean bean) {
        // Beacons loaded into mToothList before the request are deleted first, so the server's
        // records replace the old set instead of adding to it.
        if (mToothList != null && mToothList.size() > 0) {
            for (int i = 0; i < mToothList.size(); i++) {
                GreenDaoUtil.ClearBlueTooth((mToothList.get(i)).getId());
            }
        }
        if (bean != null && bean.getRecords()!= null && bean.getRecords().size() > 0) {
            for (int i = 0; i < bean.getRecords().size(); i++) {
                GreenDaoUtil.addUpdateBlueTooth(bean.getRecords().get(i));
            }
        }
    }

    @Override
    public void showMutexTemplateContent(List<ResultMutexTemplateBean> list, String mStartTime, String mEndTime) {

        // With no conflicting templates the task is added at once. Otherwise a dialog lists the
        // conflicts for the chosen time range, and confirming adds the task anyway.
        if (list == null || list.size() == 0) {
            getAddTaskPlan(mStartTime, mEndTime);
        } else {
            String title = mStartTime + "~" + mEndTime + "\n任务时间与下列模版计划存在冲突";

            new MutexTemplateListDialog(MaintainInquiryActivity.this, title, list, new MutexTemplateListDialog.SureLister() {
                @Override
                public void onClick() {
                    getAddTaskPlan(mStartTime, mEndTime);
                }
            });
        }
    }

    @Override
    public void showAddTaskContent() {
        // Home2Fragment is also told to refresh its task list, when its handler exists.
        MToastUtils.Short(MaintainInquiryActivity.this, "新增任务成功");
        if (Home2Fragment.handler_ != null) {
            Message msg1 = Home2Fragment.handler_.obtainMessage(Home2Fragment.FLASH_TASK_);
            msg1.sendToTarget();
        }
        // Reloads the list from page 1 500 ms after the add succeeds. getData shows a dialog, so
        // the Timer thread hands it to the main thread.
        page = 1;
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {

                runOnUiThread(() -> getData());
            }
        };
        timer.schedule(task, 500);
    }

    @Override
    public void showCurrentTimeContent(ServiceTimeBean bean) {
        // The boot clock at arrival is saved as period next to the server time, so noNetWork can
        // extrapolate later. A zero server time is treated as no answer and falls back to the
        // offline estimate.
        long currentPeriod = SystemClock.elapsedRealtime();
        bean.setPeriod(currentPeriod + "");
        if (bean.getCurrentTime() != 0) {
            GreenDaoUtil.addUpdateTime(bean);
            goExpandDevice(currentTaskBean2, bean.getCurrentTime());
        } else {
            noNetWork();
        }
    }

    @Override
    public void showCurrentTimeError() {
        // A failed time request takes the offline path, using the saved server time or the device
        // clock.
        noNetWork();
    }

    @Override
    public void showTaskError() {
        // A failed task request closes the download popup so it does not stay on screen.
        if (downPopup != null) {
            downPopup.dismiss();
        }
    }

    @Override
    public void hidePopwindow() {
        if (downPopup != null) {
            downPopup.dismiss();
        }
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

    /**
     * Read from the intent in initData; 0 stops the add button with a notice that the template is
     * unpublished.
     */
    private int isRelease = 0;

    /**
     * Header buttons: back, time filter, state filter, project/system/template filter and add
     * task. Each filter change reloads from page 1.
     */
    @OnClick({R.id.ll_left_back, R.id.ll_filter, R.id.ll_state, R.id.ll_project, R.id.ll_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.ll_filter:
                QMUIBottomSheetUtil.getInstance()
                        .showOrderTime(MaintainInquiryActivity.this, mStartTime, mEndTime, new QMUIBottomSheetUtil.QMUIBottomSheetTimeClickListener() {
                            @Override
                            public void onClick(String startTime, String endTime) {

                                mStartTime = startTime;
                                mEndTime = endTime;
                                page = 1;
                                getData();
                            }
                        });
                break;
            case R.id.ll_state:
                // The chosen status's code replaces mState and its name is shown. A null choice
                // changes nothing.
                QMUIBottomSheetUtil.getInstance().showOrderState(MaintainInquiryActivity.this, type == 0 ? 3 : 4, new QMUIBottomSheetUtil.QMUIBottomSheetClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, StatusBean tag) {
                        if (tag == null)
                            return;
                        tvState.setText(tag.getName());
                        mState = tag.getStatus();
                        page = 1;
                        getData();
                    }
                });
                break;
            case R.id.ll_project:
                // Each pick resets the system and template filters. systemIds collects every
                // system of the project with the chosen system's type, e.g. two systems of one
                // type give "12,15,". The title shows "project/type" unless the system id is -1 or
                // 0 or the type is empty. The template filter is set only for a nonzero project.
                QMUIBottomSheetUtil.getInstance().showOrderProjectAndTemplate(getActivity(), projectId + "", type, 0, new QMUIBottomSheetUtil.QMUIBottomSheetProjectTemplateClickListener() {
                    @Override
                    public void onItemClick(ProjectBean projectBean, SystemMainBean systemMainBean, TemplateMainBean templateMainBean) {
                        systemIds = "";
                        templateId = 0;
                        if (projectBean != null) {
                            projectId = projectBean.getId();
                            tvProjectTitle.setText(projectBean.getName());
                        }
                        if (projectId != 0) {
                            if (systemMainBean != null) {
                                String type = systemMainBean.getType();
                                for (int i = 0; i < projectBean.getSystemList().size(); i++) {
                                    if (projectBean.getSystemList().get(i).getType().equals(type)) {
                                        systemIds += projectBean.getSystemList().get(i).getId() + ",";
                                    }
                                }
                                if (systemMainBean.getId() == -1) {
                                    tvProjectTitle.setText(projectBean.getName());
                                } else if (systemMainBean.getId() == 0) {
                                    tvProjectTitle.setText(projectBean.getName());
                                } else if (!StringUtils.isEmpty(systemMainBean.getType())) {
                                    tvProjectTitle.setText(projectBean.getName() + "/" + systemMainBean.getType());
                                } else {
                                    tvProjectTitle.setText(projectBean.getName());
                                }
                            }
                            if (templateMainBean != null) {
                                templateId = templateMainBean.getId();
                            }
                        }
                        page = 1;
                        getData();
                    }
                });
                break;
            case R.id.ll_add:
                // An unpublished template cannot get new tasks; the notice dialog's button does
                // nothing beyond closing.
                if (isRelease == 0) {
                    QMUIDialogUtil.getInstance().showCommonDialog(MaintainInquiryActivity.this, "温馨提示", "该模板为未发布状态,不能发布任务", new QMUIDialogUtil.QMUIDialogCommonClickListener() {
                        @Override
                        public void onClick(QMUIDialog dialog) {
                        }
                    });

                    return;
                }
                QMUIBottomSheetUtil.getInstance().showAddTaskByTime(getActivity(), "新增任务", new QMUIBottomSheetUtil.QMUIBottomSheetTimeClickListener() {
                    @Override
                    public void onClick(String startTime, String endTime) {
                        if (type == 1) {//表示为维护,走互斥检测
                            getMutexTemplate(startTime, endTime);//处理维护
                        } else {
                            //巡检
                            getAddTaskPlan(startTime, endTime);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with RESULT_OK opens the tapped task as a list tap does. Any other result,
        // from any request code, shows the "Bluetooth must be on to check tasks" toast.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (MStringUtil.isNetworkAvailable(getActivity())) {
                getCurrentTime();
            } else {
                noNetWork();
            }
        } else {
            MToastUtils.Short(this, "检查任务需打开蓝牙");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initData, so ImgUrlEventBus gets no more events
        // after the activity is gone.
        EventBus.getDefault().unregister(this);
    }
}
