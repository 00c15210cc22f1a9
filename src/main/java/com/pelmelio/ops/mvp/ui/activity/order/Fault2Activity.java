/*
 * Screen for filing a fault work order: the user picks or scans a device, a project and a system,
 * sets an urgency level, writes a description and attaches up to four photos, then submits. A
 * device id passed in the intent triggers a detail lookup whose result fills in the project and
 * system and then requests the engineers for that system. The engineer list, urgency level and
 * chosen system ids are shared state that together drive the notice text shown before submitting.
 * Photos are uploaded to S3 as soon as they are picked, and only the returned URLs are sent with
 * the order, which createWorkOrderData assembles and passes to the presenter.
 */
package com.pelmelio.ops.mvp.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerFault2Component;
import com.pelmelio.ops.di.module.FaultModule;
import com.pelmelio.ops.mvp.contract.FaultContract;
import com.pelmelio.ops.mvp.enumconstans.CommonEnum;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.DeviceMainBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.SheetBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;
import com.pelmelio.ops.mvp.presenter.FaultPresenter;
import com.pelmelio.ops.mvp.ui.activity.zxing.ScanActivity;
import com.pelmelio.ops.mvp.ui.adapter.PictureAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.MsgDialog;
import com.pelmelio.ops.mvp.ui.utils.PictureUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIBottomSheetUtil;
import com.pelmelio.ops.mvp.ui.utils.s3.S3Util;
import com.pelmelio.ops.mvp.ui.widget.CustomLinearLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

public class Fault2Activity extends BaseActivity<FaultPresenter> implements FaultContract.View {

    @BindView(R.id.rlProjectName)
    RelativeLayout rlProjectName;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.rlSystemName)
    RelativeLayout rlSystemName;
    @BindView(R.id.tv_system_name)
    TextView tvSystemName;
    @BindView(R.id.et_fault_content)
    EditText etFaultContent;
    @BindView(R.id.tv_fault_content_size)
    TextView tvFaultContentSize;
    @BindView(R.id.tv_fault_level_name)
    TextView tvFaultLevelName;
    @BindView(R.id.tv_fault_notice)
    TextView tvFaultNotice;
    @BindView(R.id.iv_fault_device_name_text)
    TextView ivFaultDeviceNameText;
    @BindView(R.id.iv_fault_device_name)
    TextView ivFaultDeviceName;
    @Inject
    CustomLinearLayoutManager mLayoutManager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Inject
    PictureAdapter mAdapter;
    /**
     * Footer view holding the add-picture button, appended after the images in the horizontal
     * strip.
     */
    private View footer_pic;
    private ImageView iv_pic_img;
    private ProjectBean projectBean;
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_one)
    TextView tvRightOne;
    @BindView(R.id.rl_right_one)
    RelativeLayout rlRightOne;
    private UserBean userBean;//当前登录人
    private List<SystemMainBean> systemBeanList;


    /**
     * Urgency 1 is urgent, 2 important and 3 normal; it starts at 3 to match the label and colour
     * set in initMyView.
     */
    private int urgentLevel = 3;//紧急程度
    public static final int REQUEST_CODE = 111;
    /**
     * Zero means no related order, and relationOrderId is then left out of the request.
     */
    private int orderId = 0;//关联工单
    //拍摄图片封装传递的数据
    private List<LocalMedia> selectList2 = new ArrayList<>();
    /**
     * Upload records sent as workOrderImgs, each a map of img URL and type 1; kept in step with
     * selectList2, which holds the same URLs as compress paths for the adapter.
     */
    private List<Map<String, Object>> submitImgList = new ArrayList<>();
    /**
     * Collects the results of every engineer request, so callers clear it before asking again.
     */
    private List<EngineerBean> enginnerList = new ArrayList<>();
    /**
     * One map per chosen system with the key systemId; refilled on each system pick and read both
     * by getSysEnginner and by the submitted request.
     */
    private List<Map<String, Object>> submitSystemIdList = new ArrayList<>();
    /**
     * Zero means no device; set from the intent and overwritten when a device detail response
     * arrives.
     */
    private int deviceId = 0;
    //文字输入
    private int textSize = CommonEnum.SizeCode255.getCode();


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFault2Component
                .builder()
                .appComponent(appComponent)
                .faultModule(new FaultModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_fault2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both extras default to 0, meaning none.
        deviceId = getIntent().getIntExtra("deviceId", 0);
        orderId = getIntent().getIntExtra("id", 0);
        userBean = GreenDaoUtil.getUserBean();
        initMyView();
        // Runs after userBean is loaded because the request uses its token, and only when a
        // nonzero deviceId was passed.
        getDeviceDetail();
    }

    private void initMyView() {
        tvTitle.setText("提交故障单");
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> finish());

        tvFaultLevelName.setTextColor(Color.parseColor("#39B8FF"));
        tvFaultLevelName.setText("一般");//一般
        // The picture strip is horizontal and cannot scroll; the add button sits in the footer
        // after the images.
        mLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(mLayoutManager);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setAdapter(mAdapter);
        //尾部添加图片按钮
        footer_pic = getLayoutInflater().inflate(R.layout.picture_view, (ViewGroup) recyclerView.getParent(), false);
        iv_pic_img = footer_pic.findViewById(R.id.iv_pic_img);
        iv_pic_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The limit counts uploaded images, e.g. with one uploaded the picker opens
                // allowing 3 more.
                if (submitImgList.size() < 4) {
                    PictureUtil.showActivity(Fault2Activity.this, 4 - submitImgList.size(), 2, null, false);
                } else {
                    MToastUtils.Short(Fault2Activity.this, "您最多可以上传四张图片");
                }
            }
        });
        mAdapter.addFooterView(footer_pic);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_del:
                    // Drops the upload record whose URL equals the tapped item's compress path, so
                    // the submitted list follows the displayed one.
                    for (int i = 0; i < submitImgList.size(); i++) {
                        String img = (String) submitImgList.get(i).get("img");
                        if (img != null) {
                            if (img.equals(selectList2.get(position).getCompressPath())) {
                                submitImgList.remove(i);
                            }
                        }
                    }
                    selectList2.remove(selectList2.get(position));
                    mAdapter.setNewData(selectList2);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        });

        //故障描述字数限制
        etFaultContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Over the limit, the text is cut to its first textSize characters and the cursor
                // is moved to the end; the setText call fires this watcher again, now within the
                // limit.
                if (charSequence.toString().trim().length() > textSize) {
                    etFaultContent.setText(charSequence.toString().substring(0, textSize));
                    etFaultContent.setSelection(textSize);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The remaining count is the limit code minus the trimmed length, so leading or
                // trailing spaces are not counted.
                int size = CommonEnum.SizeCode255.getCode() - etFaultContent.getText().toString().trim().length();
                tvFaultContentSize.setText("还能输入" + size + "字");
            }
        });
    }

    //获取图片token
    private void getImgToken() {
        if (userBean != null) {
            mPresenter.getImgToken(userBean.getToken());
        }
    }

    //获取设备详情
    private void getDeviceDetail() {
        if (deviceId != 0) {
            mPresenter.getDeviceDetail(userBean.getToken(), deviceId);
        }
    }

    //提交故障的链接
    private void createWorkOrderData() {
        if (this.userBean != null) {
            Map<String, Object> options = new HashMap<>();
            // Type 0 is sent for every order made here; deviceId and relationOrderId are added
            // only when nonzero.
            options.put("type", 0);
            // Reads the selected project; the submit button checks the project label, which is
            // filled from this same project.
            options.put("projectId", projectBean.getId());
            if (this.deviceId != 0) {
                options.put("deviceId", this.deviceId);
            }

            options.put("applyUserUuid", userBean.getUuid());
            options.put("applyTime", TimeUtils.getNowString());
            options.put("urgentLevel", urgentLevel);//紧急程度
            if (this.orderId != 0) {
                options.put("relationOrderId", orderId);//关联工单id
            }
            options.put("describe", etFaultContent.getText().toString());//描述内容
            if (this.submitImgList != null && this.submitImgList.size() > 0) {
                // Images are left out when none were uploaded, while workOrderSystems is always
                // sent, even if empty.
                options.put("workOrderImgs", this.submitImgList);
            }
            //所属系统
            options.put("workOrderSystems", this.submitSystemIdList);
            mPresenter.createWorkOrder(this.userBean.getToken(), options);
        }
    }

    /**
     * Each of the five rows either opens a picker or, for btnOk, validates the form and submits.
     */
    @OnClick({R.id.rlDeviceName, R.id.rlLevel, R.id.rlProjectName, R.id.rlSystemName, R.id.btnOk})
    public void onClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.rlDeviceName:
                // The scan result comes back in onActivityResult under REQUEST_CODE.
                Intent intent = new Intent(this, ScanActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.rlLevel:
                //选择紧急程度
                List<SheetBean> levelList = new ArrayList<>();
                levelList.add(new SheetBean("紧急", "1"));
                levelList.add(new SheetBean("重要", "2"));
                levelList.add(new SheetBean("一般", "3"));
                QMUIBottomSheetUtil.getInstance().showComment(getActivity(), levelList, new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        SheetBean sheetBean = levelList.get(position);
                        tvFaultLevelName.setText(sheetBean.getText());
                        // Sheet tags carry the level as text, e.g. choosing 重要 gives tag "2", so
                        // urgentLevel becomes 2 with orange text and the project-manager notice.
                        urgentLevel = Integer.parseInt(sheetBean.getTag());
                        if (urgentLevel == 1) {//紧急:
                            tvFaultLevelName.setTextColor(Color.parseColor("#FF0000"));
                        } else if (urgentLevel == 2) {//重要
                            tvFaultLevelName.setTextColor(Color.parseColor("#FF6939"));
                        } else if (urgentLevel == 3) {//一般
                            tvFaultLevelName.setTextColor(Color.parseColor("#39B8FF"));
                        }
                        // Rewrites the notice with the current engineer list so that it matches
                        // the new level.
                        setSysEngineer(urgentLevel);
                    }
                });

                break;
            case R.id.rlProjectName://选择项目
                QMUIBottomSheetUtil.getInstance().showOnlyProject(this, new QMUIBottomSheetUtil.QMUIBottomSheetOnlyProjectClickListener() {
                    @Override
                    public void onItemClick(ProjectBean bean) {
                        // A new project invalidates the chosen system, so its label and ids are
                        // cleared and the hint is reset.
                        tvSystemName.setText("");
                        submitSystemIdList.clear();
                        projectBean = bean;
                        tvProjectName.setText(bean.getName());
                        tvSystemName.setHint("未选择");
                    }
                });
                break;
            case R.id.rlSystemName:
                if (projectBean == null) {
                    MToastUtils.Short(getApplication().getApplicationContext(), "请先选择项目");
                    return;
                }
                // Only systems whose offline value is 0 are offered.
                systemBeanList = projectBean.getSystemList().stream()
                        .filter(it -> it.getOffline() == 0)
                        .collect(Collectors.toList());
                QMUIBottomSheetUtil.getInstance().showOnlySystem(Fault2Activity.this, systemBeanList, new QMUIBottomSheetUtil.QMUIBottomSheetOnlySystemClickListener() {
                    @Override
                    public void onItemClick(SystemMainBean bean) {
                        submitSystemIdList.clear();
                        String typeName = bean.getType();
                        tvSystemName.setText(typeName);
                        // Every offered system that shares the picked type is added, so one pick
                        // can yield several systemIds and one engineer request per id.
                        for (int i = 0; i < systemBeanList.size(); i++) {
                            if (systemBeanList.get(i).getType().equals(typeName)) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("systemId", systemBeanList.get(i).getId());
                                submitSystemIdList.add(map);
                            }
                        }
                        enginnerList.clear();
                        getSysEnginner();
                    }
                });
                break;
            case R.id.btnOk:
                //故障单提交判断＋弹出框
                if (StringUtils.isEmpty(tvProjectName.getText().toString())) {
                    MToastUtils.Short(Fault2Activity.this, "请选择项目");
                    return;
                }
                if (StringUtils.isEmpty(tvSystemName.getText().toString())) {
                    MToastUtils.Short(Fault2Activity.this, "请选择系统");
                    return;
                }
                if (StringUtils.isEmpty(etFaultContent.getText().toString())) {
                    MToastUtils.Short(Fault2Activity.this, "请输入故障描述");
                    return;
                }
                // Levels 1 and 2 show the current notice text in a dialog and submit only after it
                // is confirmed; level 3 submits at once.
                if (urgentLevel == 1 || urgentLevel == 2) {
                    new MsgDialog(Fault2Activity.this, tvFaultNotice.getText().toString(), new MsgDialog.SureLister() {
                        @Override
                        public void onClick() {
                            LoadUtil.showQMUITIpDialog(Fault2Activity.this);
                            createWorkOrderData();
                        }
                    });

                } else if (urgentLevel == 3) {
                    LoadUtil.showQMUITIpDialog(Fault2Activity.this);
                    createWorkOrderData();

                }

                break;
        }
    }

    //根据系统获取工程师信息
    private void getSysEnginner() {
        if (this.userBean != null) {
            if (this.submitSystemIdList != null && this.submitSystemIdList.size() > 0) {
                for (Map<String, Object> map : submitSystemIdList) {
                    // Values here are the system ids stored by the system picker or by setData.
                    long systemId = (Long) map.get("systemId");
                    // Issues one request per stored system id.
                    mPresenter.getSysEnginner(Fault2Activity.this, this.userBean.getToken(),
                            new OkGoApi(systemId).getSysEnginner(), "OUT_SOURCE");
                }
            }
        }
    }

    //根据二维码获取设备信息
    private void getDetailQr(String qrCode) {
        if (this.userBean != null) {
            // The scanned code is placed into the request URL built by OkGoApi.
            mPresenter.getDeviceQr(this, this.userBean.getToken(), new OkGoApi(qrCode).getDeviceQrUrl());
        }
    }

    //获取设备详情回调
    @Override
    public void showDeviceDetailContent(DeviceMainBean bean) {
        if (bean != null) {
            // Storing the id means a device found by scanning is included as deviceId when the
            // order is created.
            deviceId = bean.getId();
            setData(bean);
        }
    }

    //赋值
    private void setData(DeviceMainBean bean) {
        if (!StringUtils.isEmpty(bean.getName())) {
            ivFaultDeviceName.setText(bean.getName());
        }
        // The project is looked up from local GreenDao storage by id. If it is not found,
        // projectBean stays null and the project label is cleared.
        projectBean = GreenDaoUtil.getProjectBean(bean.getProjectId());
        if (projectBean != null) {
            if (!StringUtils.isEmpty(projectBean.getName())) {
                tvProjectName.setText(projectBean.getName());
            }
        } else {
            tvProjectName.setText("");
        }
        // The engineer lookup happens only when the project has systems and one of them carries
        // the device's system id.
        if (projectBean != null && projectBean.getSystemList() != null && projectBean.getSystemList().size() > 0) {
            submitSystemIdList.clear();
            for (SystemMainBean systemMainBean : projectBean.getSystemList()) {
                if (systemMainBean != null) {
                    // Compares by primitive long value; the label changes only for a non-empty
                    // type, but the id is recorded either way.
                    if (systemMainBean.getId().longValue() == bean.getSystemId()) {
                        if (!StringUtils.isEmpty(systemMainBean.getType())) {
                            tvSystemName.setText(systemMainBean.getType());
                        }
                        Map<String, Object> map = new HashMap<>();
                        map.put("systemId", systemMainBean.getId());
                        submitSystemIdList.add(map);
                        //根据id获取 工程师信息
                        enginnerList.clear();
                        getSysEnginner();
                    }
                }

            }
        }
    }

    //获取图片token回调
    @Override
    public void showImgTokenContent(ImgToken bean) {
        if (!TextUtils.isEmpty(bean.getToken())) {

        }
    }

    //工程师信息返回
    @Override
    public void showSysEngineerContent(List<EngineerBean> beanList) {
        // Appends rather than replaces, so replies for several systems add up in one list.
        enginnerList.addAll(beanList);
        //赋值
        setSysEngineer(urgentLevel);
    }

    //赋值工程师
    private void setSysEngineer(int urgent) {
        // Because name starts as null, concatenation yields a leading "null"; e.g. engineers A and
        // B give "nullA,B,", and substring(4, length - 1) strips that prefix and the final comma
        // to show A,B.
        String name = null;
        if (enginnerList != null && enginnerList.size() > 0) {
            for (int i = 0; i < enginnerList.size(); i++) {
                name = name + enginnerList.get(i).getUser().getName() + ",";
            }
            if (urgent == 3) {//一般
                tvFaultNotice.setText("信息将立刻通知相关工程师(" + name.substring(4, name.length() - 1) + ")");
            } else if (urgent == 2) {//重要
                tvFaultNotice.setText("信息将立刻通知项目经理和相关工程师(" + name.substring(4, name.length() - 1) + ")");
            } else if (urgent == 1) {//紧急
                tvFaultNotice.setText("信息将立刻通知公司负责人,项目经理和相关工程师(" + name.substring(4, name.length() - 1) + ")");
            }
        } else {
            // With no engineers, the notice names only roles, with a different text for each
            // level.
            if (urgent == 3) {//一般
                tvFaultNotice.setText("信息将会通知现场运维和相关工程师");
            } else if (urgent == 2) {//重要
                tvFaultNotice.setText("信息将立刻通知项目经理和相关工程师");
            } else if (urgent == 1) {//紧急
                tvFaultNotice.setText("信息将立刻通知公司负责人,项目经理和相关工程师");
            }

        }
    }

    //创建工单回调
    @Override
    public void showWorkOrderContent(WorkOrderMainBean bean) {
        // Only a returned order with a positive id counts as success, which closes the screen.
        if (bean != null && bean.getId() > 0) {
            MToastUtils.Short(Fault2Activity.this, "提交成功");
            Fault2Activity.this.finish();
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

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Dismisses the dialog that was opened by LoadUtil.showQMUITIpDialog before submitting.
        LoadUtil.dismissQMUITIpDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and scans are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST://拍照或者从相册回来后

                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < selectList.size(); i++) {
                    // Prefers the compressed file and falls back to the original path when there
                    // is no compressed path.
                    String path = selectList.get(i).getCompressPath();
                    if (StringUtils.isEmpty(path)) {
                        path = selectList.get(i).getPath();
                    }
                    final File LubanComprocessFile = new File(path);
                    // Uploads run independently, so images are appended in the order their uploads
                    // succeed; a failed upload only shows a toast and adds nothing.
                    S3Util.getInstance().putObject(LubanComprocessFile, new S3Util.S3Callback() {
                        @Override
                        public void success(String url) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("img", url);
                            map.put("type", 1);
                            submitImgList.add(map);
                            LocalMedia localMedia = new LocalMedia();
                            // Storing the URL as the compress path lets the delete handler match
                            // it against the img entry in submitImgList.
                            localMedia.setCompressPath(url);
                            selectList2.add(localMedia);
                            mAdapter.setNewData(selectList2);
                            mAdapter.notifyDataSetChanged();

                        }

                        @Override
                        public void fail() {
                            MToastUtils.Short(getApplicationContext(), "图片上传S3服务器失败");
                        }
                    });
                }


                break;
            case REQUEST_CODE://二维码扫描结果回调
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    // Only result type 1 is acted on, and its string is used as a device QR code.
                    if (bundle.getInt("result_type") == 1) {
                        String result = bundle.getString("result_string");
                        ivFaultDeviceNameText.setText("设备名称");
                        // The project and system rows are disabled once a device has been scanned.
                        rlProjectName.setEnabled(false);
                        rlSystemName.setEnabled(false);
                        getDetailQr(result);
                    }
                }
                break;
        }
    }
}
