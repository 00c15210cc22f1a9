/*
 * Lists the tasks stored on the device, lets the user open one, sync it to the server, or delete
 * its local data. Tapping a task asks the presenter for the server time while a 2-second countdown
 * runs; whichever finishes first decides whether server time or an offline time estimate is passed
 * to goExpandDevice. That method starts the beacon service and the device list, or opens the
 * detail screen. Five quick taps on a title row start a sync: uploadPicture sends each pending
 * image to S3 and counts the successes, and the last one calls syncTask3, which posts the changed
 * devices, summary and images. isNetGood, the image lists and the counter are shared between these
 * asynchronous callbacks.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerOfflineTaskComponent;
import com.pelmelio.ops.di.module.OfflineTaskModule;
import com.pelmelio.ops.mvp.contract.OfflineTaskContract;
import com.pelmelio.ops.mvp.enumconstans.VersionEnum;
import com.pelmelio.ops.mvp.model.OfflineTaskImageBean;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.CheckBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean2;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsBean2;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsOptionsBean2;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.ServiceTimeBean;
import com.pelmelio.ops.mvp.model.entity.TaskImageBean;
import com.pelmelio.ops.mvp.model.entity.TaskImageBean2;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.OfflineTaskPresenter;
import com.pelmelio.ops.mvp.ui.adapter.OfflineTaskAdapter;
import com.pelmelio.ops.mvp.ui.fragment.home.MyInfoFragment;
import com.pelmelio.ops.mvp.ui.service.BeaconConnection;
import com.pelmelio.ops.mvp.ui.service.BeaconService;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MStringUtil;
import com.pelmelio.ops.mvp.ui.utils.MTimeUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.MsgDialog2;
import com.pelmelio.ops.mvp.ui.utils.ServiceTimeUtil;
import com.pelmelio.ops.mvp.ui.utils.qiniu.GreenDaoOldUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIDialogUtil;
import com.pelmelio.ops.mvp.ui.utils.s3.S3Util;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mPresenter is injected by the Dagger component built in setupActivityComponent. Its results come
 * back through showCurrentTimeContent, showCurrentTimeError, showImgTokenContent and postSyncLog.
 */
public class OfflineTaskActivity extends BaseActivity<OfflineTaskPresenter> implements OfflineTaskContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_bianji)
    TextView tvBianji;
    @BindView(R.id.cv_countdownTime)
    CountdownView cvCountdownTime;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.ll_bianji)
    LinearLayout llBianji;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Created with the field, so the adapter already exists when initMyView attaches it and
     * registers its listeners.
     */
    private OfflineTaskAdapter mAdapter = new OfflineTaskAdapter();
    private View notDataView;
    //绑定蓝牙服务和连接实例
    BeaconConnection conn = new BeaconConnection();
    //进入页面状态 0 正常 1只展示无编辑
    private int type = 0;
    //是否有网
    private int isNetGood = 0;
    //已上传的图片数量
    private int taskImageSize = 0;
    //当前同步任务的id
    private long detailId = 0;
    /**
     * Pictures sent as remarkPictures. It holds the deleted-image records first, then, once every
     * upload has succeeded, the task images re-read from the database with their new URLs.
     */
    private List<TaskImageBean> allTaskImages = new ArrayList<>();
    /**
     * Images to upload in the current sync. Its size is the target that taskImageSize must reach
     * before syncTask3 runs.
     */
    private List<TaskImageBean> needToQN = new ArrayList<>();
    /**
     * The task being synced. It is kept apart from currentTaskBean2, the task being opened, so a
     * sync and an open in progress don't overwrite each other's task.
     */
    private TaskMainBean currentTaskBean;
    private TaskMainBean currentTaskBean2;
    /**
     * The check record of the task being synced, loaded when the sync is confirmed. syncTask3
     * reads its page count, summary and task id.
     */
    private CheckBean checkBean;
    /**
     * Rebuilt by syncTask3 from the paged device records of the task being synced.
     */
    List<CheckDeviceBean> listdev = new ArrayList<>();
    private List<CheckDeviceBean2> devicelist;
    private UserBean userBean;
    private List<TaskMainBean> taskMainBean;
    private String sumUp = "";
    /**
     * Multi-tap detector: mHits keeps the uptimes of the last COUNTS taps, and a sync is offered
     * when the oldest is no more than DURATION ms old.
     */
    static final long DURATION = 3000;
    static final int COUNTS = 5;// 点击次数
    long[] mHits = new long[COUNTS];

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module holding this view and injects mPresenter. This must
        // run before any presenter call.
        DaggerOfflineTaskComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .offlineTaskModule(new OfflineTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_offline_task; //这是布局
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registration lets ImgUrlEventBus receive upload results. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // getImgToken checks userBean for null, but getCurrentTime and syncTask3 call getToken on
        // it directly, so those paths need a stored user.
        userBean = GreenDaoUtil.getUserBean();
        initMyView();
    }

    private void initMyView() {
        // Both gestures are off because the list comes only from the local database, and initData
        // reloads it.
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // Inflated against the list's parent but not attached to it. initData hands it to the
        // adapter as the empty view when no tasks are stored.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        //item中的控件监听
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_title:
                    // Shifts the tap times left and appends the newest. With the fifth tap at 4000
                    // ms, a first tap at 1200 passes (1200 ≥ 1000) and a first tap at 800 does
                    // not.
                    System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                    mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                    if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {
                        // Clearing the history means five fresh taps are needed again, so a sixth
                        // tap does not reopen the dialog at once.
                        mHits = new long[COUNTS];
                        //连续点击后弹出同步确认
                        new MsgDialog2(this, "是否同步数据", true, () -> {
                            LoadUtil.showQMUITIpDialog(this, "请稍等...");
                            // The task is read from the clicked position only when the user
                            // confirms. detailId is the id that syncTask3 uses to page the device
                            // records.
                            currentTaskBean = mAdapter.getData().get(position);
                            detailId = currentTaskBean.getId();
                            // uploadPicture reads this record's flags without a null check, so the
                            // task must have a check record before it can be synced.
                            checkBean = GreenDaoUtil.getCheckBean(currentTaskBean.getId());
                            uploadPicture();
                        });

                    }
                    break;
                default:
                   // The checkbox state passed to onClick is ignored. Confirming always runs the
                   // delete.
                   QMUIDialogUtil.getInstance().showCommonCheckedDialog(this, "温馨提示", false, "未同步的数据也将删除,是否继续?", new QMUIDialogUtil.QMAutoCommonDialogBuilder.QMAutoCommonDialogClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, boolean childIsSelected) {
                        LoadUtil.showQMUITIpDialog(OfflineTaskActivity.this, "请稍等...");
                        // subscribeOn moves the database deletes to an io thread, and observeOn
                        // returns the result to the main thread, where the dialog and list can be
                        // touched.
                        Observable.<String>create(emitter -> {
                            int localCode = AppUtils.getAppVersionCode();
                            // The check record is read before CheckClear removes it, because both
                            // TaskDeviceClear calls below still need it.
                            CheckBean checkBean = GreenDaoUtil.getCheckBean(mAdapter.getData().get(position).getId());
                            GreenDaoUtil.CheckClear(mAdapter.getData().get(position).getId());
                            GreenDaoUtil.TaskMainClear(mAdapter.getData().get(position));
                            List<TaskImageBean> list = GreenDaoUtil.getTaskImageAllBytaskId(mAdapter.getData().get(position).getId());
                            for (TaskImageBean bean : list) {
                                GreenDaoUtil.deleteTaskImageById(bean.getMId());
                                // The second store behind GreenDaoOldUtil is cleared as well, but
                                // only when the installed version code is no higher than
                                // VersionEnum.VersionCode.
                                if (localCode <= VersionEnum.VersionCode.getCode()){
                                    GreenDaoOldUtil.getInstance().deleteTaskImageByIdOld(bean.getMId());
                                }
                            }
                            if (localCode <= VersionEnum.VersionCode.getCode()){
                                GreenDaoOldUtil.getInstance().CheckClearOld(mAdapter.getData().get(position).getId());
                                GreenDaoOldUtil.getInstance().TaskMainClearOld(mAdapter.getData().get(position));
                                GreenDaoOldUtil.getInstance().TaskDeviceClearOld(mAdapter.getData().get(position).getId(), checkBean);
                            }
                            GreenDaoUtil.TaskDeviceClear(mAdapter.getData().get(position).getId(), checkBean);
                            // The emitted value only signals that the deletes finished. onNext
                            // ignores it.
                            emitter.onNext("1");
                            emitter.onComplete();
                        }).observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Observer<String>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(String value) {
                                        LoadUtil.dismissQMUITIpDialog();
                                        // Reloads the list from the database. MyInfoFragment is
                                        // told to refresh only if its static handler is set.
                                        initData();
                                        if (MyInfoFragment.handler_ != null) {
                                            Message message = MyInfoFragment.handler_.obtainMessage(MyInfoFragment.FLASH_);
                                            message.sendToTarget();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // On failure only the dialog is closed. The list is not
                                        // reloaded, so it can still show the task.
                                        LoadUtil.dismissQMUITIpDialog();
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });


                    }
                });
                    break;
            }
        });
        //item点击监听
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored in a field because the time reply, the countdown and noNetWork all reach
                // goExpandDevice later through it.
                currentTaskBean2 = mAdapter.getData().get(position);
                switch (view.getId()) {
                    default:
                        if (currentTaskBean2 != null) {
                            // With a network, the time request and the 2-second countdown start
                            // together. Without one, the offline time is used at once.
                            if (MStringUtil.isNetworkAvailable(getActivity())) {
                                getCurrentTime();
                                //2秒后继续判断
                                isNetGood();
                            } else {
                                noNetWork();
                            }
                        }
                        break;
                }
            }
        });
        initData();
    }

    /**
     * 获取图片上传token
     * @param refresh 获取成功后是否重新上传图片
     */
    private void getImgToken(boolean refresh) {
        // Does nothing without a stored user or an injected presenter.
        if (userBean != null && mPresenter != null)
            mPresenter.getImgToken(getActivity(), userBean.getToken(), new OkGoApi().getImgTokenUrl(), refresh);
    }

    /**
     * When the countdown ends with isNetGood still 0, no server reply has come, so offline time is
     * used. isNetGood is reset to 0 for each request, and a reply after the fallback opens nothing.
     */
    private void isNetGood() {
        // Reset for each request so the countdown and the reply can tell which of them acted
        // first. The countdown runs for 2000 ms.
        isNetGood = 0;
        long time = 2 * 1000;
        cvCountdownTime.start(time);
        cvCountdownTime.setOnCountdownEndListener(cv -> {
            Object other = cv.getTag();
            // Still 0 means neither a reply nor an error arrived in time. Setting 2 makes a later
            // reply or error open nothing.
            if (isNetGood == 0) {
                isNetGood = 2;
                LoadUtil.dismissQMUITIpDialog();
                noNetWork();
            }
        });
    }

    private void getCurrentTime() {
        LoadUtil.showQMUITIpDialog(this, "请稍等...");
        // Shows the loading dialog first. The presenter answers through showCurrentTimeContent or
        // showCurrentTimeError.
        mPresenter.getCurrentTime(this, userBean.getToken(), new OkGoApi().getCurrentTimeUrl());
    }

    /**
     * 刷新 任务列表
     */
    private void initData() {
        // Reloads every stored task. The edit button is shown only when at least one task exists.
        taskMainBean = GreenDaoUtil.getTaskMainBeanList();
        if (taskMainBean != null && taskMainBean.size() > 0) {
            llBianji.setVisibility(View.VISIBLE);
            mAdapter.setNewData(taskMainBean);
            mAdapter.notifyDataSetChanged();
        } else {
            llBianji.setVisibility(View.GONE);
            mAdapter.setNewData(taskMainBean);
            mAdapter.setEmptyView(notDataView);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 无网络进入状态判断
     */
    private void noNetWork() {
        ServiceTimeBean serviceTimeBean = GreenDaoUtil.getServiceTimeBean();
        // The stored server time is usable only if elapsedRealtime has not dropped below the value
        // saved with it, since that clock restarts at boot. Example: saved at elapsed 50,000 with
        // server time T, now 80,000, so time_lon = T + 30,000.
        if (serviceTimeBean != null && SystemClock.elapsedRealtime() >= Long.parseLong(serviceTimeBean.getPeriod())) {

            long period = SystemClock.elapsedRealtime();
            long Difference = period - Long.parseLong(serviceTimeBean.getPeriod());
            long time_lon = serviceTimeBean.getCurrentTime() + Difference;
            TimeUtils.millis2String(time_lon);
            ServiceTimeUtil.getServiceNowTime();
            goExpandDevice(currentTaskBean2, time_lon);
        } else {
            // Without a usable stored server time (none, or stored before a reboot), the device
            // clock is used and the user is warned it may be wrong.
            MToastUtils.Short(getActivity(), "注意:当前为离线状态,请确认时间的准确性。");
            goExpandDevice(currentTaskBean2, TimeUtils.getNowMills());
        }
    }

    /**
     * 获取服务器准确时间
     */
    @Override
    public void showCurrentTimeContent(ServiceTimeBean bean) {
        // late is true when the countdown (2) or an error (1) already handled this request. The
        // time is then saved, but no screen is opened.
        boolean late = isNetGood != 0;
        isNetGood = 1;
        long period = SystemClock.elapsedRealtime();
        // Saving elapsedRealtime with the server time lets noNetWork advance it later, using
        // elapsed time, without a connection.
        bean.setPeriod(period + "");
        // A zero server time counts as no reply, so the offline estimate is used instead.
        if (bean.getCurrentTime() != 0) {
            GreenDaoUtil.addUpdateTime(bean);
            if (!late) goExpandDevice(currentTaskBean2, bean.getCurrentTime());
        } else if (!late) {
            noNetWork();
        }
    }

    @Override
    public void showCurrentTimeError() {
        // Only the first outcome acts. An error after the countdown fallback, or after a reply, is
        // ignored.
        if (isNetGood != 0) return;
        isNetGood = 1;
        noNetWork();
    }


    /**
     * @param bean
     * @function 图片上传token返回
     */

    @Override
    public void showImgTokenContent(ImgToken bean, boolean refresh) {
        // An empty token, or refresh false, does nothing. A valid token with refresh true starts
        // the image upload again.
        if (!TextUtils.isEmpty(bean.getToken())) {
            if (refresh) {
                uploadPicture();
            }
        }
    }

    /*******
     *
     * 任务同步记录
     *
     */

    @Override
    public void postSyncLog() {
        // End of a sync: the loading dialog opened in the confirm step is closed here.
        LoadUtil.dismissQMUITIpDialog();
        MToastUtils.Short(getActivity(), "同步成功");
    }

    /**
     * 图片上传S3
     */
    private void uploadPicture() {
        // The counter and both lists are reset for each sync, because upload callbacks compare
        // against them.
        taskImageSize = 0;
        allTaskImages.clear();
        needToQN.clear();
        // Deleted-image records are added to remarkPictures without being uploaded.
        List<TaskImageBean> needDel = GreenDaoUtil.getTaskImageDeleteToQiNiuBytaskId(currentTaskBean.getId());
        if (needDel != null) {
            allTaskImages.addAll(needDel);
        }
        //需要上传的: 陪同人签名 和检查人签名---
        if (checkBean.getIsAccompany() == 1) {//是否需要陪同人签名  1:是 0:否
            List<TaskImageBean> signature = GreenDaoUtil.getTaskSignatureBytaskId(currentTaskBean.getId());
            // Only a toast is shown. The sync continues without a complete signature.
            if (signature == null || signature.size() == 0 || (signature.get(0).getOnline() == 0 && (StringUtils.isEmpty(signature.get(0).getOption()) || signature.get(0).getCompressPath() == null))) {
                MToastUtils.Short(getActivity(), "请上传陪同人签名和意见");
            }
            // The accompany signature is uploaded only when its isUpdate flag is 1.
            if (signature != null && signature.size() > 0 && signature.get(0).getIsUpdate() == 1) {
                needToQN.addAll(signature);
            }
        }
        // The check signature is uploaded only for tasks of type 1 whose check record asks for the
        // engineer check.
        if (currentTaskBean.getType() == 1 && checkBean.getIsEngineerCheck() == 1) {//是否需要 核对 1:是 0:否
            List<TaskImageBean> check = GreenDaoUtil.getTaskCheckBytaskId(currentTaskBean.getId());
            if (check != null) {
                needToQN.addAll(check);
            }
        }
        List<TaskImageBean> taskImages = GreenDaoUtil.getTaskImageToQiNiuBytaskId(currentTaskBean.getId());

        if (taskImages != null && taskImages.size() > 0) {
            needToQN.addAll(taskImages);
        }
        // When nothing needs uploading, the sync is posted at once.
        if (needToQN != null && needToQN.size() > 0) {
            for (TaskImageBean bean : needToQN) {
                // Tries the compressed file, then the original file. If neither gives JPEG bytes,
                // the bytes stored on the record are sent.
                Bitmap bitmap = ImageUtils.getBitmap(bean.getCompressPath());
                if (bitmap == null) {
                    bitmap = ImageUtils.getBitmap(bean.getMPath());
                }
                byte[] bt = ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG);
                if (bt == null) {
                    bt = bean.getImageByte();
                }
                S3Util.getInstance().putObjectBt(bt, new S3Util.S3Callback() {
                    @Override
                    public void success(String url) {
                        // Uploads finish in any order; the last success triggers the sync. A
                        // single failure leaves the count short, so syncTask3 never runs; fail
                        // closes the loading dialog.
                        taskImageSize += 1;
                        bean.setUrl(url);
                        GreenDaoUtil.addUpdateTaskImage(bean);
                        if (needToQN.size() == taskImageSize) {
                            // Re-reads the task images, which now carry their URLs, so the payload
                            // uses the saved records.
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
            syncTask3(currentTaskBean);
        }
    }

    /**
     * 接收图片上传后的结果
     *
     * @param imgUrlBeaneventBus
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ImgUrlEventBus(OfflineTaskImageBean imgUrlBeaneventBus) {
        // Counts toward the same taskImageSize as the S3 success callback. Whichever result brings
        // the count to needToQN's size starts syncTask3.
        taskImageSize += 1;
        GreenDaoUtil.addUpdateTaskImage(imgUrlBeaneventBus.getImageBean());
        if (needToQN.size() == taskImageSize) {
            allTaskImages.addAll(GreenDaoUtil.getTaskImageToQiNiuBytaskId(currentTaskBean.getId()));
            syncTask3(currentTaskBean);
        }
    }

    /**
     * 离线上传
     */
    private void syncTask3(TaskMainBean currentTaskBean) {
        // A new list for each call, so devices from an earlier sync are not sent again.
        devicelist = new ArrayList<>();
        devicelist.clear();
        listdev.clear();
        if (checkBean != null) {
            // Reads the devices in pages of 20. For example, a totalPage of 3 reads pages 0, 1 and
            // 2, up to 60 records.
            for (int i = 0; i < checkBean.getTotalPage(); i++) {
                listdev.addAll(GreenDaoUtil.getCheckDeviceBeanList(detailId, i, 20));
            }
        }
        // The check summary wins over the task summary. If both are empty, no summary is sent.
        sumUp = "";
        if (!StringUtils.isEmpty(checkBean.getSumUp())) {
            sumUp = checkBean.getSumUp();
        } else if (!StringUtils.isEmpty(currentTaskBean.getSummary())) {
            sumUp = currentTaskBean.getSummary();
        }
        // The stream code needs API 24. On older systems only a toast is shown and nothing is
        // posted.
        if (Build.VERSION.SDK_INT >= 24) {
            // Sends only devices with isChange 1, and inside them only changed items and checked,
            // non-null options. Example: a device with 3 items, 1 changed, whose item has 4
            // options with 2 checked, is sent with 1 item and 2 options.
            List<CheckDeviceBean2> collect = listdev.stream().filter(dy -> dy.getIsChange() == 1).map(dit -> {
                CheckDeviceBean2 checkDeviceBean2 = dit.resultDeviceBean();
                // A device whose isUse is not 0 is sent as resultDeviceBean built it, with no item
                // list set here.
                if (dit.getIsUse() == 0) {
                    if (dit.getTaskCheckItems() != null && dit.getTaskCheckItems().size() > 0) {
                        List<CheckDeviceItemsBean2> collect1 = dit.getTaskCheckItems().stream().filter(cy -> cy.getIsChange() == 1).map(cit -> {
                            CheckDeviceItemsBean2 checkDeviceItemsBean2 = cit.resultCheckItemBean();
                            if (cit.getTaskCheckItemOptions() != null && cit.getTaskCheckItemOptions().size() > 0) {
                                List<CheckDeviceItemsOptionsBean2> collect2 = cit.getTaskCheckItemOptions().stream().filter(oy -> oy != null && oy.getChecked() == 1).map(oit -> oit.resultOptionsBean()).collect(Collectors.toList());
                                checkDeviceItemsBean2.setTaskCheckItemOptions(collect2);
                            }
                            return checkDeviceItemsBean2;
                        }).collect(Collectors.toList());
                        checkDeviceBean2.setTaskCheckItems(collect1);
                    }
                }
                return checkDeviceBean2;
            }).collect(Collectors.toList());
            devicelist.addAll(collect);
            //提交服务器执行操作
            if (sumUp == null)
                sumUp = "";
            if (checkBean != null) {
                List<TaskImageBean> signatureList = GreenDaoUtil.getTaskSignatureBytaskId(currentTaskBean.getId());
                List<TaskImageBean> checkList = GreenDaoUtil.getTaskCheckBytaskId(currentTaskBean.getId());
                // taskDevices is always sent. summary, remarkPictures and the two signatures are
                // added only when present.
                Map<String, Object> map = new HashMap<>();
                map.put("taskDevices", devicelist);
                if (!StringUtils.isEmpty(sumUp)) {
                    map.put("summary", sumUp);
                }
                if (allTaskImages != null && allTaskImages.size() > 0) {
                    List<TaskImageBean2> taskImage2 = new ArrayList<>();
                    for (TaskImageBean bean : allTaskImages) {
                        TaskImageBean2 bean2 = new TaskImageBean2(bean);
                        taskImage2.add(bean2);
                    }
                    map.put("remarkPictures", taskImage2);
                }

                // The accompany signature is sent only when marked isUpdate 1. The check signature
                // is sent whenever one is stored.
                if (signatureList != null && signatureList.size() > 0 && signatureList.get(0).getIsUpdate() == 1) {
                    map.put("accompanySignature", new TaskImageBean2(signatureList.get(0)));
                }
                if (checkList != null && checkList.size() > 0) {
                    map.put("checkSignature", new TaskImageBean2(checkList.get(0)));
                }
                // The URL is built from the check record's task id. A successful reply arrives in
                // postSyncLog.
                mPresenter.postSyncLog(getActivity(), userBean.getToken(), new OkGoApi(checkBean.getTaskId()).getTaskSynclogUrl(), map);
            }
        } else MToastUtils.Short(getActivity(), "手机系统版本太低");

    }

    private void goExpandDevice(TaskMainBean item, long currentTime) {
        // In edit mode the list is for deleting, so opening a task is blocked.
        if (type == 1) return;
        String startTime = null;
        if (!StringUtils.isEmpty(item.getStartTime())) {
            // The start time is stored as a millis string and formatted with TimeUtils' default
            // pattern so that MTimeUtil can compare it with the server time.
            startTime = TimeUtils.millis2String(Long.parseLong(item.getStartTime()));
        }
        String serviceTime = null;
        // A zero time leaves serviceTime null when it is passed to MTimeUtil.
        if (currentTime != 0) {
            serviceTime = TimeUtils.millis2String(currentTime);
        }
        String finalStartTime = startTime;
        String finalServiceTime = serviceTime;
        // States 0, 1 and 5 lead to the check flow. Any other state opens the result detail once
        // its start time has passed.
        if (item.getState() == 1 || item.getState() == 0 || item.getState() == 5) {
            //服务器时间与开始时间的差值小于-5时，提示未到指定时间。
            if (MTimeUtil.getDistanceTime4(finalServiceTime, finalStartTime) < -5) {
                MToastUtils.Short(this, "时间未开始");
            } else {
                // A non-null engineer type that is empty or "CUSTOMER" blocks the check. A null
                // engineer type is allowed through.
                if (item.getProjectEngineerType() != null && (StringUtils.isEmpty(item.getProjectEngineerType()) || item.getProjectEngineerType().equals("CUSTOMER"))) {
                    MToastUtils.Short(this, "您无需操作");
                } else {
                    Intent intent2 = new Intent(this, BeaconService.class);
                    // From API 26, a service started from the app goes through
                    // startForegroundService. onDestroy stops it.
                    if (Build.VERSION.SDK_INT >= 26) {
                        startForegroundService(intent2);
                    } else {
                        startService(intent2);
                    }
                    Intent intent = new Intent(this, ExpandaDeviceListActivity2.class);
                    intent.putExtra("taskId", item.getId());
                    intent.putExtra("projectId", item.getProjectId());
                    intent.putExtra("title", item.getTemplateName());
                    intent.putExtra("summary", item.getSummary());
                    startActivity(intent);
                }
            }
        } else {
            // Compares the device clock, not the currentTime passed in, with the start time.
            boolean distanceTime = MTimeUtil.isDateBigger(TimeUtils.getNowString(), finalStartTime);
            //当前时间大于开始时间 可以继续查看任务结果
            if (distanceTime) {
                Intent intent = new Intent(this, XjWhDetailActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);

            } else {
                MToastUtils.Short(this, "时间未开始");
            }
        }
    }


    @OnClick({R.id.ll_bianji, R.id.ll_left_back})
    public void onClick(View view) {
        switch (view.getId()) {
            //编辑
            case R.id.ll_bianji:
                // Toggles edit mode and copies the mode to the adapter, then redraws so the rows
                // show the matching state.
                if (type == 0) {
                    type = 1;
                    tvBianji.setText("完成");
                    mAdapter.setType(1);
                    mAdapter.notifyDataSetChanged();

                } else {
                    type = 0;
                    tvBianji.setText("编辑");
                    mAdapter.setType(0);
                    mAdapter.notifyDataSetChanged();

                }
                break;
            case R.id.ll_left_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with RESULT_OK retries the open flow. Any other request or result shows
        // the Bluetooth notice.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (MStringUtil.isNetworkAvailable(getActivity())) {
                getCurrentTime();
                //2秒后继续判断
                isNetGood();
            } else {
                noNetWork();
            }
        } else {
            MToastUtils.Short(this, "检查任务需打开蓝牙");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData(Bundle) and stops the BeaconService that
        // goExpandDevice may have started.
        EventBus.getDefault().unregister(this);
        Intent intent = new Intent(this, BeaconService.class);
        stopService(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes the same loading dialog that getCurrentTime and the sync confirm open.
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
        // Lets the presenter and the utility calls use this activity as their context.
        return this;
    }
}
