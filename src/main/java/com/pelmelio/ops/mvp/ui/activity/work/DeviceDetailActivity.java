/*
 * Loads one device, shows it, and chains further requests from the loaded data. initData sets up
 * both lists and the static handler, then starts either a lookup by QR code or a detail load by
 * id. showDeviceDetailContent stores the device and its id, fills the card, and asks for the
 * device parameters, the model parameters and the project's engineers; the engineers reply sets
 * userRole for the popup. The popup and onActivityResult start the bind, unbind and photo
 * requests, and showBindDeviceContent reloads the detail afterwards. Every click is ignored until
 * deviceBean has been loaded.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerDeviceDetailComponent;
import com.pelmelio.ops.di.module.DeviceDetailModule;
import com.pelmelio.ops.mvp.contract.DeviceDetailContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.AddressBean;
import com.pelmelio.ops.mvp.model.entity.DeviceAttributesBean;
import com.pelmelio.ops.mvp.model.entity.DeviceMainBean;
import com.pelmelio.ops.mvp.model.entity.DeviceRelationBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.ModelBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.DeviceDetailPresenter;
import com.pelmelio.ops.mvp.ui.activity.device.DeviceAttributeActivity;
import com.pelmelio.ops.mvp.ui.activity.device.DeviceAttributeLogActivity;
import com.pelmelio.ops.mvp.ui.activity.device.DeviceConfigureActivity;
import com.pelmelio.ops.mvp.ui.activity.order.Fault2Activity;
import com.pelmelio.ops.mvp.ui.activity.recording.DeviceRecordingActivity;
import com.pelmelio.ops.mvp.ui.activity.zxing.ScanActivity;
import com.pelmelio.ops.mvp.ui.adapter.DeviceDetaiModelAdapter;
import com.pelmelio.ops.mvp.ui.adapter.DeviceDetaiParameterAdapter;
import com.pelmelio.ops.mvp.ui.popup.DeviceDetailPopup;
import com.pelmelio.ops.mvp.ui.utils.Glides;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.PictureUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIDialogUtil;
import com.pelmelio.ops.mvp.ui.utils.s3.S3Util;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * One device: its card (photo, name, system, brand, model, location ...), its parameters and its
 * model's parameters, and the ways to its child devices, parameters, configuration and records.
 * "更多" opens DeviceDetailPopup: photo upload, a fault order for this device, QR code binding or
 * unbinding. Opened with "deviceId" (int) or, from a scan, "qrCode" (the device is looked up by its
 * code). Message 1 on handler_ reloads the parameters after they were edited.
 */
public class DeviceDetailActivity extends BaseActivity<DeviceDetailPresenter> implements DeviceDetailContract.View {
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_device_img)
    ImageView ivDeviceImg;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_device_qr)
    TextView tvDeviceQr;
    @BindView(R.id.tv_device_project)
    TextView tvDeviceProject;
    @BindView(R.id.tv_device_system)
    TextView tvDeviceSystem;
    @BindView(R.id.tv_device_brand)
    TextView tvDeviceBrand;
    @BindView(R.id.tv_device_model)
    TextView tvDeviceModel;
    @BindView(R.id.tv_device_serial)
    TextView tvDeviceSerial;
    @BindView(R.id.tv_device_location)
    TextView tvDeviceLocation;
    @BindView(R.id.tv_device_parent)
    TextView tvDeviceParent;
    @BindView(R.id.tv_device_use_time)
    TextView tvDeviceUseTime;
    @BindView(R.id.rv_attribute)
    RecyclerView rvAttribute;
    @BindView(R.id.rv_model)
    RecyclerView rvModel;
    @BindView(R.id.rl_child)
    View rlChild;
    @BindView(R.id.tv_child_num)
    TextView tvChildNum;

    /**
     * Injected by the component built in setupActivityComponent. They must exist before initData
     * attaches them to the lists.
     */
    @Inject
    DeviceDetaiParameterAdapter mParameterAdapter;
    @Inject
    DeviceDetaiModelAdapter mModelAdapter;

    /**
     * The message.what value that makes handler_ reload the device parameters; other values are
     * ignored.
     */
    public static final int FLASH_ = 1;
    /**
     * Static and shared by every instance: each initData replaces it, and each onDestroy sets it
     * back to null.
     */
    public static Handler handler_ = null;
    /**
     * Request code for the scanner started with startActivityForResult; onActivityResult matches
     * on it.
     */
    private static final int REQUEST_QR = 111;

    private UserBean userBean;
    /**
     * Null until the first detail arrives, and onClick ignores every tap until then.
     */
    private DeviceMainBean deviceBean;
    /**
     * Taken from the "deviceId" extra, 0 when missing. showDeviceDetailContent replaces it with
     * the loaded device's id, which matters when the screen is opened by QR code and the id starts
     * as 0.
     */
    private int deviceId;
    /** The user's role in the device's project (MANAGER, LEADER ...), which the popup reads. */
    private String userRole;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDeviceDetailComponent
                .builder()
                .appComponent(appComponent)
                .deviceDetailModule(new DeviceDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_device_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        userBean = GreenDaoUtil.getUserBean();
        deviceId = getIntent().getIntExtra("deviceId", 0);
        String qrCode = getIntent().getStringExtra("qrCode");
        tvTitle.setText("设备详情");
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> finish());
        rvAttribute.setLayoutManager(new LinearLayoutManager(this));
        rvAttribute.setNestedScrollingEnabled(false);
        rvAttribute.setAdapter(mParameterAdapter);
        rvModel.setLayoutManager(new LinearLayoutManager(this));
        rvModel.setNestedScrollingEnabled(false);
        rvModel.setAdapter(mModelAdapter);
        // Hidden until setDevice knows how many children the device has.
        rlChild.setVisibility(View.GONE);

        // Created before the user check, so a reload message is always handled; without a user or
        // id, getAttributes simply does nothing.
        handler_ = new Handler(msg -> {
            if (msg.what == FLASH_) {
                getAttributes();
            }
            return false;
        });

        // Without a stored user no request is sent and the card stays empty.
        if (userBean == null) {
            return;
        }
        // A QR code takes precedence over an id when both are given. Only the QR lookup shows the
        // loading overlay.
        if (!TextUtils.isEmpty(qrCode)) {
            LoadUtil.showLoading(this);
            mPresenter.getDeviceQr(this, userBean.getToken(), new OkGoApi(qrCode).getDeviceQrUrl());
        } else if (deviceId != 0) {
            mPresenter.getDeviceDetail(userBean.getToken(), deviceId);
        }
    }

    /**
     * Needs both a user and a known id. While a QR lookup is still pending, deviceId may be 0 and
     * the call does nothing.
     */
    private void getAttributes() {
        if (userBean != null && deviceId != 0) {
            mPresenter.getDeviceAttributes(userBean.getToken(), deviceId);
        }
    }

    @Override
    public void showDeviceDetailContent(DeviceMainBean bean) {
        if (bean == null) {
            return;
        }
        deviceBean = bean;
        // From here on, intents, handler reloads and bind or unbind URLs use the loaded device's
        // id rather than the extra.
        deviceId = bean.getId();
        setDevice(bean);
        getAttributes();
        // Model parameters are requested only when the device has a model, meaning a non-zero
        // model id.
        if (bean.getModelId() != 0 && userBean != null) {
            mPresenter.getModelAttributes(userBean.getToken(), bean.getModelId());
        }
        if (userBean != null) {
            // The reply fills userRole. Until it arrives, the popup is built with whatever role is
            // already set, null at first.
            mPresenter.getEnginnerList(userBean.getToken(), bean.getProjectId());
        }
    }

    private void setDevice(DeviceMainBean bean) {
        // text turns null into "", so a name "A" with a null number shows "A" rather than "Anull".
        tvDeviceName.setText(text(bean.getProfessionalName()) + text(bean.getNumber()));
        tvDeviceQr.setText(StringUtils.isEmpty(bean.getQrCode()) ? "未绑定二维码" : "二维码: " + bean.getQrCode());
        // The child row appears only when there is at least one child.
        rlChild.setVisibility(bean.getChildSize() > 0 ? View.VISIBLE : View.GONE);
        tvChildNum.setText(String.valueOf(bean.getChildSize()));
        tvDeviceProject.setText(text(bean.getProjectName()));
        tvDeviceSystem.setText(text(bean.getSystemType()));
        tvDeviceBrand.setText(text(bean.getBrandName()));
        tvDeviceModel.setText(text(bean.getModelName()));
        tvDeviceSerial.setText(text(bean.getSerialNumber()));
        tvDeviceParent.setText(text(bean.getParentProfessionalName()) + text(bean.getParentNumber()));
        StringBuilder location = new StringBuilder();
        if (bean.getLocations() != null) {
            for (AddressBean address : bean.getLocations()) {
                if (!StringUtils.isEmpty(address.getName())) {
                    // Non-empty location names are joined with "/"; for example, "B1", "" and "R3"
                    // give "B1/R3".
                    location.append(location.length() > 0 ? "/" : "").append(address.getName());
                }
            }
        }
        tvDeviceLocation.setText(location);
        // The use time comes as a millisecond string.
        String useTime = "";
        if (!StringUtils.isEmpty(bean.getUseTime())) {
            try {
                // The text is parsed as milliseconds and formatted with the default pattern, and
                // the first ten characters, the date part, are kept. A value that is not a number
                // is shown unchanged.
                useTime = TimeUtils.millis2String(Long.parseLong(bean.getUseTime())).substring(0, 10);
            } catch (NumberFormatException e) {
                useTime = bean.getUseTime();
            }
        }
        tvDeviceUseTime.setText(useTime);
        if (!StringUtils.isEmpty(bean.getImg())) {
            // The stored image is a key appended to the object-store base path. With no key the
            // view keeps its layout image.
            Glides.getInstance().loadRectangleImg(this, Glides.getInstance().getS3Path() + bean.getImg(), ivDeviceImg, R.drawable.ic_launcher);
        }
    }

    /**
     * Null-safe text for the card, returning "" for null.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    @OnClick({R.id.rlRightOne, R.id.rl_child, R.id.rl_attribute, R.id.rl_attribute_log, R.id.rl_configure,
            R.id.rl_recording, R.id.rl_mt_rc, R.id.rl_relation, R.id.rl_change_record})
    public void onClick(View view) {
        // Several branches read deviceBean's fields, so every tap is ignored until the device has
        // loaded.
        if (deviceBean == null) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.rlRightOne:
                showMore(view);
                break;
            case R.id.rl_child:
                intent = new Intent(this, ChildDeviceListActivity.class);
                // The child list receives the whole device object, together with type 2.
                intent.putExtra("deviceMainBean", deviceBean);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.rl_attribute:
                intent = new Intent(this, DeviceAttributeActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
                break;
            case R.id.rl_attribute_log:
                intent = new Intent(this, DeviceAttributeLogActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
                break;
            case R.id.rl_configure:
                intent = new Intent(this, DeviceConfigureActivity.class);
                intent.putExtra("deviceId", deviceId);
                // The configuration screen also needs the model id, which only the loaded device
                // provides.
                intent.putExtra("modelId", deviceBean.getModelId());
                startActivity(intent);
                break;
            case R.id.rl_recording:
                intent = new Intent(this, DeviceRecordingActivity.class);
                intent.putExtra("deviceId", deviceId);
                // The title is the name exactly as the card shows it, built from the professional
                // name and the number.
                intent.putExtra("title", tvDeviceName.getText().toString());
                startActivity(intent);
                break;
            case R.id.rl_mt_rc:
                intent = new Intent(this, DeviceMtRcActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
                break;
            case R.id.rl_relation:
                intent = new Intent(this, DeviceRelationActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
                break;
            case R.id.rl_change_record:
                intent = new Intent(this, DeviceChangeRecordActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Rows: 0 photo, 1 fault order for this device, 2 bind a scanned code, 3 unbind the code.
     */
    private void showMore(View anchor) {
        // userRole may still be null if the engineer list has not arrived yet. Each row dismisses
        // the popup before acting.
        DeviceDetailPopup popup = new DeviceDetailPopup(this, userRole, deviceBean.getQrCode());
        popup.setOnClickListener(position -> {
            popup.dismiss();
            switch (position) {
                case 0:
                    // Opens the picker for a single image; the result returns to onActivityResult
                    // under PictureConfig.CHOOSE_REQUEST.
                    PictureUtil.showActivity(this, 1, PictureConfig.SINGLE, null, false);
                    break;
                case 1:
                    Intent fault = new Intent(this, Fault2Activity.class);
                    fault.putExtra("deviceId", deviceId);
                    startActivity(fault);
                    break;
                case 2:
                    Intent scan = new Intent(this, ScanActivity.class);
                    scan.putExtra("title", tvDeviceName.getText().toString());
                    // The scanned code returns to onActivityResult under REQUEST_QR.
                    startActivityForResult(scan, REQUEST_QR);
                    break;
                case 3:
                    // The unbind request goes out only after the user confirms in the dialog.
                    QMUIDialogUtil.getInstance().showCommonCheckedDialog(this, "温馨提示", false, "确定解绑设备二维码？", (dialog, selected) -> {
                        dialog.dismiss();
                        LoadUtil.showLoading(this);
                        mPresenter.getUnbindDevice(this, userBean.getToken(), new OkGoApi(deviceId).getUnBindDeviceUrl());
                    });
                    break;
                default:
                    break;
            }
        });
        popup.showPopupWindow(anchor);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first. A null data intent, as from a cancelled picker or scan, or a missing
        // user ends the method.
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || userBean == null) {
            return;
        }
        if (requestCode == REQUEST_QR) {
            Bundle bundle = data.getExtras();
            // A scan counts only with result_type 1 and a non-empty result_string, and that string
            // is bound as the device's code. Any other result is dropped silently.
            if (bundle != null && bundle.getInt("result_type") == 1 && !StringUtils.isEmpty(bundle.getString("result_string"))) {
                LoadUtil.showLoading(this);
                mPresenter.getBindDevice(this, userBean.getToken(), new OkGoApi(deviceId, bundle.getString("result_string")).getBindDeviceUrl());
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list == null || list.isEmpty()) {
                return;
            }
            // The compressed file is preferred, with a fallback to the original path when there is
            // no compressed path.
            String path = StringUtils.isEmpty(list.get(0).getCompressPath()) ? list.get(0).getPath() : list.get(0).getCompressPath();
            LoadUtil.showLoading(this);
            // The overlay stays up through the upload. On success the returned key is sent to the
            // server with the device id. On failure the overlay closes and a toast explains why.
            S3Util.getInstance().putObject(new File(path), new S3Util.S3Callback() {
                @Override
                public void success(String key) {
                    // getActivity() is used because inside the anonymous callback, this would
                    // refer to the callback.
                    mPresenter.getDeviceImage(getActivity(), userBean.getToken(), new OkGoApi(deviceId, key).getDeviceImageUrl());
                }

                @Override
                public void fail() {
                    LoadUtil.dismissLoading();
                    MToastUtils.Short(getActivity(), "图片上传S3服务器失败");
                }
            });
        }
    }

    @Override
    public void showEditDeviceContent(DeviceMainBean bean) {
        // Replaces the stored device and repaints the card without fetching the parameters again.
        if (bean != null) {
            deviceBean = bean;
            setDevice(bean);
        }
    }

    @Override
    public void showBindDeviceContent() {
        MToastUtils.Short(this, "操作成功");
        if (userBean != null) {
            // Reloading goes back through showDeviceDetailContent, so the QR text, parameters,
            // model and engineers are all requested again.
            mPresenter.getDeviceDetail(userBean.getToken(), deviceId);
        }
    }

    @Override
    public void showDeviceAttributeContent(List<DeviceAttributesBean> list) {
        mParameterAdapter.setNewData(list);
    }

    @Override
    public void showModelAttributeContent(List<ModelBean> list) {
        mModelAdapter.setNewData(list);
    }

    /**
     * Relations have their own screen (DeviceRelationActivity).
     */
    @Override
    public void showDeviceRelationContent(List<DeviceRelationBean> list) {
    }

    /**
     * The project's members: the signed-in user's entry gives his role.
     */
    @Override
    public void showEngineerContent(List<EngineerBean> list) {
        // Scans all members, and the last one whose uuid matches the user's sets the role. If none
        // match, userRole keeps its previous value.
        for (EngineerBean engineer : list) {
            if (engineer.getUser() != null && userBean.getUuid() != null && userBean.getUuid().equals(engineer.getUser().getUuid())) {
                userRole = engineer.getType();
            }
        }
    }

    /**
     * Photos go to the object store directly, without a token.
     */
    @Override
    public void showImgTokenContent(ImgToken token) {
    }

    @Override
    public void showError() {
        // Only closes the overlay; the screen keeps whatever it already shows.
        LoadUtil.dismissLoading();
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
        LoadUtil.dismissLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        MToastUtils.Short(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Reset before the screen goes, so the static field no longer points at a handler that
        // reloads into a destroyed screen.
        handler_ = null;
        super.onDestroy();
    }
}
