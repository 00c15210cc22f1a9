/*
 * Builds and submits a fault work order: the user picks or scans a device, chooses project,
 * system, service type and urgency, types a description and attaches up to four images. Device
 * details come back through showDeviceDetailContent and fill the project and system. Choosing a
 * system sends one engineer request per matching system id, and each reply feeds the notice text.
 * Picked images add placeholder rows to selectList2, and ImgUrlEventBus later swaps them for
 * uploaded URLs that also go into submitImgList. On submit, createWorkOrderData packs these shared
 * lists and choices into one map for the presenter; a reply with a positive id signals the home
 * screen and closes the screen.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerFaultComponent;
import com.pelmelio.ops.di.module.FaultModule;
import com.pelmelio.ops.mvp.contract.FaultContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.DeviceMainBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;
import com.pelmelio.ops.mvp.model.entity.evenbus.EventBusImgUrlBean;
import com.pelmelio.ops.mvp.presenter.FaultPresenter;
import com.pelmelio.ops.mvp.ui.activity.zxing.ScanActivity;
import com.pelmelio.ops.mvp.ui.adapter.PictureAdapter;
import com.pelmelio.ops.mvp.ui.fragment.home.Home2Fragment;
import com.pelmelio.ops.mvp.ui.popup.ProjectPopupDelOffline;
import com.pelmelio.ops.mvp.ui.popup.SystemPopup;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.MsgDialog;
import com.pelmelio.ops.mvp.ui.utils.PictureUtil;
import com.pelmelio.ops.mvp.ui.widget.CustomLinearLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements FaultContract.View, so the presenter reports its results through the show* callbacks
 * below.
 */
public class FaultActivity extends BaseActivity<FaultPresenter> implements FaultContract.View {
    @Inject
    PictureAdapter mAdapter;
    @Inject
    CustomLinearLayoutManager mLayoutManager;
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_fault_deviceName)
    TextView ivFaultDeviceName;
    @BindView(R.id.iv_fault_deviceName_text)
    TextView ivFaultDeviceNameText;
    @BindView(R.id.iv_fault_ewm)
    ImageView ivFaultEwm;
    @BindView(R.id.tv_fault_notice)
    TextView tvFaultNotice;
    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.tv_systemName)
    TextView tvSystemName;
    @BindView(R.id.et_fault_content)
    EditText etFaultContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_fault_addImg)
    ImageView ivFaultAddImg;
    @BindView(R.id.rlProjectName)
    RelativeLayout rlProjectName;
    @BindView(R.id.rlSystemName)
    RelativeLayout rlSystemName;
    @BindView(R.id.rlDeviceName)
    RelativeLayout rlDeviceName;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.btnBaoXiu)
    Button btnBaoXiu;
    @BindView(R.id.btnBaoYang)
    Button btnBaoYang;
    @BindView(R.id.btnShouFei)
    Button btnShouFei;
    @BindView(R.id.btnQiTa)
    Button btnQiTa;
    @BindView(R.id.btnJinJi)
    Button btnJinJi;
    @BindView(R.id.btnZhongYao)
    Button btnZhongYao;
    @BindView(R.id.btnYiBan)
    Button btnYiBan;
    /**
     * Footer row shown after the images; its iv_pic_img opens the picture picker.
     */
    View footer_pic;
    /**
     * Raw result of the latest picker run; onActivityResult replaces it on each pick and reads it
     * only to start compression.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Engineers gathered from every getSysEnginner reply for the current system choice; it is
     * cleared before each new round of requests so names from an earlier system do not linger.
     */
    private List<EngineerBean> enginnerList = new ArrayList<>();
    /**
     * Maps of img (uploaded URL) and type 1, sent as workOrderImgs; when a row is deleted, its
     * entry here is found by that URL.
     */
    private List<Map<String, Object>> submitImgList = new ArrayList<>();
    /**
     * Maps holding systemId, sent as workOrderSystems and also the source of ids for engineer
     * requests; one choice can add several entries when systems share a type name.
     */
    private List<Map<String, Object>> submitSystemIdList = new ArrayList<>();
    private UserBean userBean;
    /**
     * Backing list of the image adapter: uploaded images carry their URL as compress path, and
     * placeholders have position -100 until their upload event arrives.
     */
    private List<LocalMedia> selectList2 = new ArrayList<>();
    private int themeId;
    /**
     * 0 means no device; it is set from the intent, then from a device detail reply.
     */
    private int deviceId = 0;
    private int urgentLevel = 3;//紧急程度 1紧急 2重要 3 一般
    private int serviceType = 2;//预约类型 1报修  2保养  3收费 4其他
    /**
     * Intent extra id; when non-zero it is sent as relationOrderId.
     */
    private int orderId;
    private String imgUrl;
    private ProjectPopupDelOffline projectPopup;//项目下拉菜单
    private ProjectBean projectBean;
    private SystemPopup systemPopup;//系统下拉菜单
    /**
     * Online systems (offline == 0) of the chosen project; it stays null until a project is picked
     * from the popup, so systemPopup is not built before that.
     */
    private List<SystemMainBean> systemBeanList;
    /**
     * Request code for the scan activity, checked in onActivityResult.
     */
    public static final int REQUEST_CODE = 111;
    private List<ProjectBean> projectBeanList;
    private ImageView iv_pic_img;
    /**
     * Path of the most recent compressed file; a successful upload event deletes the file at this
     * path.
     */
    private String LubanComprocessPath;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFaultComponent
                .builder()
                .appComponent(appComponent)
                .faultModule(new FaultModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_fault; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    /**
     * Registers with EventBus first so upload events are received, then clears every list so state
     * starts empty. userBean and projectBeanList are loaded from GreenDao before getDeviceDetail
     * and initPop, because both read them.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        submitImgList.clear();
        submitSystemIdList.clear();
        selectList.clear();
        selectList2.clear();
        enginnerList.clear();
        // Both extras default to 0, which the rest of the class treats as absent.
        deviceId = getIntent().getIntExtra("deviceId", 0);
        orderId = getIntent().getIntExtra("id", 0);
        userBean = GreenDaoUtil.getUserBean();
        projectBeanList = GreenDaoUtil.getProjectBeanList();
        getDeviceDetail();
        initMyView();
        initPop();
    }

    private void initMyView() {
        themeId = R.style.picture_white_style;
        tvTitle.setText("提交故障");
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(view -> finish());

        // A known device fixes its project and system, so both pickers are disabled. Without one,
        // the hint is shown and both rows stay selectable.
        if (deviceId != 0) {
            ivFaultDeviceNameText.setVisibility(View.GONE);
            rlProjectName.setEnabled(false);
            rlSystemName.setEnabled(false);
        } else {
            ivFaultDeviceNameText.setVisibility(View.VISIBLE);
            ivFaultDeviceName.setText("");
            rlProjectName.setEnabled(true);
            rlSystemName.setEnabled(true);
        }

        // 拦截回车键, 不换行
        etFaultContent.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes an Enter key event so it goes no further; other actions
            // return false and keep their default handling.
            return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        });

        // Scrolling is turned off on the custom manager, and the images lay out in one horizontal
        // row.
        mLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(mLayoutManager);

        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setAdapter(mAdapter);
        View inflate = getLayoutInflater().inflate(R.layout.picture_view, (ViewGroup) (recyclerView.getParent()), false);
        footer_pic = inflate;
        iv_pic_img = inflate.findViewById(R.id.iv_pic_img);
        iv_pic_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finished uploads and placeholders still uploading both count toward the
                // four-image limit.
                if (selectList2.size() < 4) {
                    // Only the remaining room is offered: with 3 entries in selectList2 the picker
                    // allows 4 - 3 = 1 more image.
                    PictureUtil.showActivity(FaultActivity.this, 4 - selectList2.size(), 2, null, false);
                } else {
                    MToastUtils.Short(FaultActivity.this, "您最多可以上传四张图片");
                }
            }
        });

        // The picker button is attached as the adapter's footer.
        mAdapter.addFooterView(footer_pic);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_del:
                    // Finds the payload entry whose img equals the deleted row's compress path;
                    // this works because an upload event stores the same URL in both lists.
                    for (int i = 0; i < submitImgList.size(); i++) {
                        String img = (String) submitImgList.get(i).get("img");
                        if (img != null) {
                            if (img.equals(selectList2.get(position).getCompressPath())) {
                                submitImgList.remove(i);
                            }

                        }
                    }
                    // Removes the row by object, then resets the adapter to the shortened list. A
                    // placeholder row has no compress path, so deleting it touches no payload
                    // entry.
                    selectList2.remove(selectList2.get(position));
                    mAdapter.setNewData(selectList2);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        });
    }


    /**
     * Builds the two popups from the current lists. It runs once from initData and again after
     * each project choice, so the system popup is rebuilt for the new project's systems. With no
     * cached projects, no project popup exists and tapping the project row opens nothing.
     */
    private void initPop() {
        if (projectBeanList != null && projectBeanList.size() > 0) {
            projectPopup = new ProjectPopupDelOffline(this, projectBeanList);
            projectPopup.setOnItemClickListener(new ProjectPopupDelOffline.OnItemClickListener() {
                @Override
                public void onItemClick(ProjectBean data) {
                    projectPopup.dismiss();
                    // Choosing a project clears the system choice and its ids, so a submit cannot
                    // pair the new project with an old system.
                    tvSystemName.setText("");
                    submitSystemIdList.clear();
                    projectBean = data;
                    tvProjectName.setText(data.getName());
                    tvSystemName.setHint("未选择");
                    // Offline systems are dropped; for example, systems with offline values 0, 1,
                    // 0 leave two entries.
                    systemBeanList = projectBean.getSystemList().stream().filter(it -> it.getOffline() == 0).collect(Collectors.toList());
                    initPop();
                }
            });
        }

        if (systemBeanList != null && systemBeanList.size() > 0) {
            systemPopup = new SystemPopup(this, systemBeanList);
            systemPopup.setOnItemClickListener((adapter, view, position, bean) -> {
                // Old ids and engineers are dropped first so results from the previous system do
                // not mix in.
                submitSystemIdList.clear();
                String typeName = bean.getType();
                tvSystemName.setText(typeName);
                // Every listed system whose type equals the chosen type is added. For example, two
                // systems sharing that type with ids 5 and 7 give two systemId entries and two
                // engineer requests.
                for (int i = 0; i < systemBeanList.size(); i++) {
                    if (systemBeanList.get(i).getType().equals(typeName)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("systemId", systemBeanList.get(i).getId());
                        submitSystemIdList.add(map);
                    }
                }
                enginnerList.clear();
                getSysEnginner();
                systemPopup.dismiss();
            });

        }
    }

    /**
     * Asks the presenter for an image token, whose reply goes to showImgTokenContent; nothing is
     * sent without a logged-in user.
     */
    private void getImgToken() {
        if (userBean != null) {
            mPresenter.getImgToken(userBean.getToken());
        }
    }

    private void getDeviceDetail() {
        // Requests details only for a known device; the reply arrives in showDeviceDetailContent.
        if (deviceId != 0) {
            mPresenter.getDeviceDetail(userBean.getToken(), deviceId);
        }
    }

    private void getDetailQr(String qrCode) {
        if (userBean != null) {
            // OkGoApi turns the scanned code into a request URL, which is sent with the user
            // token.
            mPresenter.getDeviceQr(this, userBean.getToken(), new OkGoApi(qrCode).getDeviceQrUrl());
        }
    }

    private void getSysEnginner() {
        if (userBean != null) {
            if (submitSystemIdList != null && submitSystemIdList.size() > 0) {
                for (Map<String, Object> map : submitSystemIdList) {
                    // The cast unboxes, so each systemId must have been stored as a Long. One
                    // request goes out per id, and each reply is appended by
                    // showSysEngineerContent.
                    long id = (long) map.get("systemId");
                    mPresenter.getSysEnginner(this, userBean.getToken(), new OkGoApi(id).getSysEnginner(), "OUT_SOURCE");
                }
            }
        }
    }

    /**
     * Reads projectBean without a null check, so it relies on a project having been picked from
     * the popup or filled from device detail before submit.
     */
    private void createWorkOrderData() {
        if (userBean != null) {
            Map<String, Object> options = new HashMap<>();
            // serviceType is the one chosen with the four type buttons.
            options.put("type", 0);
            options.put("serviceType", serviceType);
            options.put("projectId", projectBean.getId());
            // Optional keys are left out rather than sent as 0: deviceId and relationOrderId only
            // when non-zero, and workOrderImgs only when at least one image was uploaded.
            if (deviceId != 0) {
                options.put("deviceId", deviceId);
            }
            options.put("applyUserUuid", userBean.getUuid());
            options.put("applyTime", TimeUtils.getNowString());
            options.put("urgentLevel", urgentLevel);
            if (orderId != 0) {
                options.put("relationOrderId", orderId);
            }
            options.put("describe", etFaultContent.getText().toString());
            if (submitImgList != null && submitImgList.size() > 0) {
                options.put("workOrderImgs", submitImgList);
            }
            // Always sent, since btn_ok refuses to submit while the system name is empty.
            options.put("workOrderSystems", submitSystemIdList);

            mPresenter.createWorkOrder(userBean.getToken(), options);
        }
    }

    @Override
    public void showDeviceDetailContent(DeviceMainBean bean) {
        if (bean != null) {
            // The reply's id overwrites deviceId, which createWorkOrderData then sends.
            deviceId = bean.getId();
            setData(bean);
        }
    }

    @Override
    public void showImgTokenContent(ImgToken bean) {
        if (!TextUtils.isEmpty(bean.getToken())) {
        }
    }

    @Override
    public void showSysEngineerContent(List<EngineerBean> beanList) {
        // Replies add to the list rather than replace it, so with several system ids the names
        // from all replies build up, and the notice is redrawn after each one.
        enginnerList.addAll(beanList);

        setSysEngineer(urgentLevel);
    }

    /**
     * Rewrites the notice for the given urgency: level 3 names only the engineers, 2 adds the
     * project manager, and 1 also adds the company head. Any other value leaves the text
     * unchanged.
     */
    private void setSysEngineer(int urgentLevel) {
        // 以 null 起始拼接, 下方 substring(4) 去掉开头的 "null"
        String str = null;
        if (enginnerList != null && enginnerList.size() > 0) {

            for (int i = 0; i < enginnerList.size(); i++) {
                // Example: engineers A and B give "nullA,B,", and substring(4, length - 1) yields
                // "A,B", dropping both the prefix and the trailing comma.
                str = str + enginnerList.get(i).getUser().getName() + ",";
            }
            if (urgentLevel == 3) {
                tvFaultNotice.setText("信息将立刻通知相关工程师(" + str.substring(4, str.length() - 1) + ")");
            } else if (urgentLevel == 2) {
                tvFaultNotice.setText("信息将立刻通知项目经理和相关工程师(" + str.substring(4, str.length() - 1) + ")");
            } else if (urgentLevel == 1) {
                tvFaultNotice.setText("信息将立刻通知公司负责人,项目经理和相关工程师(" + str.substring(4, str.length() - 1) + ")");
            }
        } else {
            // With no engineers, the same three notices are shown without a name list.
            if (urgentLevel == 3) {
                tvFaultNotice.setText("信息将立刻通知相关工程师");
            } else if (urgentLevel == 2) {
                tvFaultNotice.setText("信息将立刻通知项目经理和相关工程师");
            } else if (urgentLevel == 1) {
                tvFaultNotice.setText("信息将立刻通知公司负责人,项目经理和相关工程师");
            }
        }
    }

    @Override
    public void showWorkOrderContent(WorkOrderMainBean bean) {
        // Only a reply with a positive id counts as created; otherwise the screen stays open.
        if (bean != null && bean.getId() > 0) {
            MToastUtils.Short(this, "提交成功");
            new Thread(() -> {
                // Posts FLASH_ODER_ to Home2Fragment's handler when one exists; sendToTarget hands
                // the message to that handler's own thread.
                if (Home2Fragment.handler_ != null) {
                    //Handler，发消息
                    Message msg = Home2Fragment.handler_.obtainMessage(Home2Fragment.FLASH_ODER_);
                    msg.sendToTarget();
                }
            }).start();
            finish();

        }
    }

    /**
     * Runs on the main thread because it touches the adapter. Type 1 means upload success: it
     * deletes the compressed temp file, records the URL in both the payload and the adapter list,
     * and removes rows marked -100. Any other type only removes those rows and reports failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ImgUrlEventBus(EventBusImgUrlBean eventBusImgUrlBean) {
        if (eventBusImgUrlBean.type == 1) {
            if (!StringUtils.isEmpty(LubanComprocessPath)) {
                FileUtils.deleteFile(LubanComprocessPath);
            }
            MToastUtils.Short(FaultActivity.this, "图片上传成功");
            imgUrl = eventBusImgUrlBean.url;
            Map<String, Object> map = new HashMap<>();
            map.put("img", eventBusImgUrlBean.url);
            map.put("type", 1);
            submitImgList.add(map);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setCompressPath(eventBusImgUrlBean.url);
            selectList2.add(localMedia);
            for (int i = 0; i < selectList2.size(); i++) {
                if (selectList2.get(i).getPosition() == -100) {
                    selectList2.remove(i);
                }
            }
            mAdapter.setNewData(selectList2);
            mAdapter.notifyDataSetChanged();
        } else {
            //失败
            for (int i = 0; i < selectList2.size(); i++) {
                if (selectList2.get(i).getPosition() == -100) {
                    selectList2.remove(i);
                }
            }
            mAdapter.setNewData(selectList2);
            mAdapter.notifyDataSetChanged();
            MToastUtils.Short(FaultActivity.this, "图片上传失败");
        }

    }

    /**
     * Fills the form from device detail: the name, the project looked up by id from GreenDao, and
     * the system whose id matches the device's systemId. That system becomes the only systemId
     * entry and triggers the engineer requests. If the project is not cached, project and system
     * are not filled, and btn_ok then refuses to submit.
     */
    private void setData(DeviceMainBean bean) {
        if (!StringUtils.isEmpty(bean.getName())) {
            ivFaultDeviceName.setText(bean.getName());
        }
        projectBean = GreenDaoUtil.getProjectBean(bean.getProjectId());
        if (projectBean != null && !StringUtils.isEmpty(projectBean.getName())) {
            tvProjectName.setText(projectBean.getName());
        }

        if (projectBean != null && projectBean.getSystemList() != null && projectBean.getSystemList().size() > 0) {
            for (SystemMainBean sysBean : projectBean.getSystemList()) {
                if (sysBean != null) {
                    if (sysBean.getId() == bean.getSystemId()) {
                        if (!StringUtils.isEmpty(sysBean.getType())) {
                            tvSystemName.setText(sysBean.getType());
                        }
                        submitSystemIdList.clear();
                        Map<String, Object> map = new HashMap<>();
                        map.put("systemId", sysBean.getId());
                        submitSystemIdList.add(map);
                        enginnerList.clear();
                        getSysEnginner();
                    }
                }
            }
        }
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
     * The four service buttons set serviceType 1 to 4 and highlight only the chosen one in red.
     * The three urgency buttons set urgentLevel 1 to 3 and also refresh the notice text.
     */
    @OnClick({R.id.btnBaoXiu, R.id.btnBaoYang, R.id.btnShouFei, R.id.btnQiTa, R.id.btnJinJi, R.id.btnZhongYao, R.id.btnYiBan, R.id.rlProjectName, R.id.rlSystemName, R.id.rlDeviceName, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBaoXiu:
                serviceType = 1;
                btnBaoXiu.setBackgroundResource(R.mipmap.btn_fault_selected);
                btnBaoYang.setBackgroundResource(R.mipmap.btn_fault_noselected);
                btnShouFei.setBackgroundResource(R.mipmap.btn_fault_noselected);
                btnQiTa.setBackgroundResource(R.mipmap.btn_fault_noselected);

                btnBaoXiu.setTextColor(Color.parseColor("#FB3838"));
                btnBaoYang.setTextColor(Color.parseColor("#5B5F61"));
                btnShouFei.setTextColor(Color.parseColor("#5B5F61"));
                btnQiTa.setTextColor(Color.parseColor("#5B5F61"));
                break;
            case R.id.btnBaoYang:
                serviceType = 2;
                btnBaoXiu.setBackgroundResource(R.mipmap.btn_fault_noselected);
                btnBaoYang.setBackgroundResource(R.mipmap.btn_fault_selected);
                btnShouFei.setBackgroundResource(R.mipmap.btn_fault_noselected);
                btnQiTa.setBackgroundResource(R.mipmap.btn_fault_noselected);

                btnBaoXiu.setTextColor(Color.parseColor("#5B5F61"));
                btnBaoYang.setTextColor(Color.parseColor("#FB3838"));
                btnShouFei.setTextColor(Color.parseColor("#5B5F61"));
                btnQiTa.setTextColor(Color.parseColor("#5B5F61"));
                break;
            case R.id.btnShouFei:
                serviceType = 3;
                btnBaoXiu.setBackgroundResource(R.mipmap.btn_fault_noselected);
                btnBaoYang.setBackgroundResource(R.mipmap.btn_fault_noselected);
                btnShouFei.setBackgroundResource(R.mipmap.btn_fault_selected);
                btnQiTa.setBackgroundResource(R.mipmap.btn_fault_noselected);

                btnBaoXiu.setTextColor(Color.parseColor("#5B5F61"));
                btnBaoYang.setTextColor(Color.parseColor("#5B5F61"));
                btnShouFei.setTextColor(Color.parseColor("#FB3838"));
                btnQiTa.setTextColor(Color.parseColor("#5B5F61"));
                break;
            case R.id.btnQiTa:
                serviceType = 4;
                btnBaoXiu.setBackgroundResource(R.mipmap.btn_fault_noselected);
                btnBaoYang.setBackgroundResource(R.mipmap.btn_fault_noselected);
                btnShouFei.setBackgroundResource(R.mipmap.btn_fault_noselected);
                btnQiTa.setBackgroundResource(R.mipmap.btn_fault_selected);

                btnBaoXiu.setTextColor(Color.parseColor("#5B5F61"));
                btnBaoYang.setTextColor(Color.parseColor("#5B5F61"));
                btnShouFei.setTextColor(Color.parseColor("#5B5F61"));
                btnQiTa.setTextColor(Color.parseColor("#FB3838"));
                break;
            case R.id.btnJinJi:
                // Urgency changes rewrite the notice at once, and that text is what the confirm
                // dialog shows for levels 1 and 2.
                urgentLevel = 1;
                setSysEngineer(urgentLevel);

                btnJinJi.setBackgroundResource(R.mipmap.btn_fault_selected);
                btnZhongYao.setBackgroundResource(R.mipmap.btn_fault_noselected);
                btnYiBan.setBackgroundResource(R.mipmap.btn_fault_noselected);

                btnJinJi.setTextColor(Color.parseColor("#FB3838"));
                btnZhongYao.setTextColor(Color.parseColor("#5B5F61"));
                btnYiBan.setTextColor(Color.parseColor("#5B5F61"));
                break;
            case R.id.btnZhongYao:
                urgentLevel = 2;
                setSysEngineer(urgentLevel);

                btnJinJi.setBackgroundResource(R.mipmap.btn_fault_noselected);
                btnZhongYao.setBackgroundResource(R.mipmap.btn_fault_selected);
                btnYiBan.setBackgroundResource(R.mipmap.btn_fault_noselected);

                btnJinJi.setTextColor(Color.parseColor("#5B5F61"));
                btnZhongYao.setTextColor(Color.parseColor("#FB3838"));
                btnYiBan.setTextColor(Color.parseColor("#5B5F61"));
                break;
            case R.id.btnYiBan:
                urgentLevel = 3;
                setSysEngineer(urgentLevel);

                btnJinJi.setBackgroundResource(R.mipmap.btn_fault_noselected);
                btnZhongYao.setBackgroundResource(R.mipmap.btn_fault_noselected);
                btnYiBan.setBackgroundResource(R.mipmap.btn_fault_selected);

                btnJinJi.setTextColor(Color.parseColor("#5B5F61"));
                btnZhongYao.setTextColor(Color.parseColor("#5B5F61"));
                btnYiBan.setTextColor(Color.parseColor("#FB3838"));
                break;
            case R.id.rlProjectName:
                if (projectPopup != null)
                    projectPopup.showPopupWindow(R.id.tb_toolbar);
                break;
            case R.id.rlSystemName:
                // The system popup is offered only once a project name is shown.
                if (StringUtils.isEmpty(tvProjectName.getText().toString())) {
                    MToastUtils.Short(this, "请先选择项目");
                } else {
                    if (systemPopup != null) systemPopup.showPopupWindow(R.id.tb_toolbar);
                }
                break;
            case R.id.rlDeviceName:
                Intent intent = new Intent(FaultActivity.this, ScanActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.btn_ok:
                // Checks run in order (project, system, description), and the first empty one is
                // reported.
                if (StringUtils.isEmpty(tvProjectName.getText().toString())) {
                    MToastUtils.Short(this, "请选择项目");
                } else if (StringUtils.isEmpty(tvSystemName.getText().toString())) {
                    MToastUtils.Short(this, "请选择系统");
                } else if (StringUtils.isEmpty(etFaultContent.getText().toString())) {
                    MToastUtils.Short(this, "请输入故障描述");
                } else {
                    // Level 3 submits straight away. Levels 1 and 2 first show a dialog with the
                    // notice text and submit only from its callback.
                    switch (urgentLevel) {
                        case 3:
                            // Every level uses showLoading2, which is the loader hideLoading
                            // dismisses.
                            LoadUtil.showLoading2(this);
                            createWorkOrderData();
                            break;
                        case 2:
                        case 1:
                            new MsgDialog(FaultActivity.this, tvFaultNotice.getText().toString(), () -> {
                                LoadUtil.showLoading2(FaultActivity.this);
                                createWorkOrderData();
                            });
                            break;
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled scan or pick changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    //处理扫描结果（在界面上显示）
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle == null) {
                            return;
                        }
                        // result_type 1 carries the scanned text. The project and system rows are
                        // locked, as for a device passed in the intent, and the code is resolved
                        // through getDetailQr.
                        if (bundle.getInt("result_type") == 1) {
                            String result = bundle.getString("result_string");
                            ivFaultDeviceNameText.setVisibility(View.GONE);
                            rlProjectName.setEnabled(false);
                            rlSystemName.setEnabled(false);
                            getDetailQr(result);
                        }
                    }
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // One placeholder with position -100 is added per picked image and shown
                    // first, so each pending image has a visible row.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPosition(-100);
                        selectList2.add(localMedia);
                    }
                    mAdapter.setNewData(selectList2);
                    mAdapter.notifyDataSetChanged();
                    for (int i = 0; i < selectList.size(); i++) {

                        // Uses the picker's compressed file when present, otherwise the original
                        // path; each file then goes through Luban compression on its own call.
                        String path = selectList.get(i).getCompressPath();
                        if (StringUtils.isEmpty(path)) {
                            path = selectList.get(i).getPath();
                        }
                        File source = new File(path);
                        com.pelmelio.ops.mvp.ui.utils.FileUtils.LubanComprocess(FaultActivity.this, Arrays.asList(source), new com.pelmelio.ops.mvp.ui.utils.FileUtils.Callback() {
                            @Override
                            public void getComprocessFiles(List<File> files) {
                                // One file is passed per call, so only the first result is read;
                                // each callback overwrites the field, which therefore holds the
                                // path from the latest callback.
                                LubanComprocessPath = files.get(0).getPath();
                            }
                        });

                    }

                    break;
            }
        }
    }

    @Override
    public Activity getActivity() {
        // Exposes this screen through the view contract.
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        LoadUtil.dismissLoading2();
    }

    /**
     * Unregisters from EventBus to pair with the registration in initData, so no upload event
     * reaches a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
