/*
 * Lets the user edit the remark for one check item of a device, attach photos to it and, when the
 * item allows it, choose how the device was changed. initData reads the task, device and item
 * position from the intent and loads the device and config through GreenDaoUtil. It then calls
 * initMyView, which fills the form, sets up the device-change block and the photo strip. Photos
 * are kept as TaskImageBean rows: picking adds rows, deleting removes or flags them, and
 * initTaskImageData rebuilds the display list from the rows after each change. On OK the remark
 * and change fields are written back to the device record, CheckItemActivity's handler is sent the
 * item position, and the screen closes.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsOptionsBean;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.TaskImageBean;
import com.pelmelio.ops.mvp.model.entity.UpdateItemBean;
import com.pelmelio.ops.mvp.ui.adapter.PictureAdapter;
import com.pelmelio.ops.mvp.ui.utils.Glides;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.KeyBoardUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.PictureUtil;
import com.pelmelio.ops.mvp.ui.widget.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 输入备注
 */
public class ItemRemarkActivity extends BaseActivity {

    /**
     * Fields without a private modifier are assigned by ItemRemarkActivity_ViewBinding when
     * onCreate calls ButterKnife.bind; the private view fields are set up in initMyView instead.
     */
    Toolbar tbToolbar;

    Button btnOk;
    EditText etRemark;
    private PictureAdapter mAdapterAdd;
    private ImageView iv_pic_img;
    private View footer_pic;
    RecyclerView rvAdd;
    private CustomLinearLayoutManager mLayoutManager2;

    /**
     * Backing list of the photo adapter; initTaskImageData clears and refills it from the
     * database, so it holds this item's stored images, not raw picker results.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private long taskId;
    /**
     * Id of the check item at mPos in the device's item list; used to load and save that item's
     * images.
     */
    private long itemId;
    private long deviceId;
    TextView tvTitle;
    TextView tvRightOne;
    RelativeLayout rlRightOne;
    LinearLayout llTitleMain;
    TextView tvDeviceNameText;
    TextView tvDeviceName;
    Button btnDeviceChangeOption;
    TextView tvDeviceBrand;
    TextView tvDeviceBrandStart;
    EditText etDeviceBrand;
    RelativeLayout rlDeviceBrand;
    TextView tvDeviceModel;
    TextView tvDeviceModelStart;
    EditText etDeviceModel;
    RelativeLayout rlDeviceModel;
    TextView tvDevicePara;
    EditText etDevicePara;
    RelativeLayout rlDevicePara;
    LinearLayout llDeviceOption;
    /**
     * Index into deviceBean.getTaskCheckItems(); it must be a valid index because it is read
     * without a bounds check.
     */
    private int mPos;
    /**
     * Remark passed in by the caller; the placeholder text "输入备注信息" is treated the same as an
     * empty remark.
     */
    private String remark;

    // 检查项的图片
    List<TaskImageBean> itemImageList;

    /**
     * Total photo limit for the whole task, read from config; it stays 0 when no config is stored,
     * and then the add button only shows a toast.
     */
    private int itemImageNumber = 0;
    private CheckDeviceBean deviceBean;
    private CheckDeviceItemsBean deviceItemsBean; // 检查项数据
    private Config2Bean configBean;
    /**
     * Values follow the button labels in initChangeDevice: 1 repair only, 2 same brand and model,
     * 3 other brand and model; any other value shows "请选择".
     */
    private int deviceChangeType = 0;

    /**
     * Nothing is injected; data comes straight from GreenDaoUtil.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_item_remark;
    }

    /**
     * The device and item must be loaded before initMyView, because initChangeDevice and the photo
     * handlers read deviceBean, deviceItemsBean and itemId.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        selectList.clear();
        taskId = getIntent().getLongExtra("taskId", 0);
        deviceId = getIntent().getLongExtra("deviceId", 0);
        mPos = getIntent().getIntExtra("mPos", 0);
        remark = getIntent().getStringExtra("remark");
        deviceBean = GreenDaoUtil.getCheckDevice(deviceId);
        // This value stays in effect when initChangeDevice returns early for items that don't
        // allow a device change.
        deviceChangeType = deviceBean.getDeviceChangeType();
        itemId = deviceBean.getTaskCheckItems().get(mPos).getId();
        deviceItemsBean = deviceBean.getTaskCheckItems().get(mPos);
        configBean = GreenDaoUtil.getConfigBean();
        if (configBean != null) {
            // Integer.parseInt throws NumberFormatException if the stored value is not a plain
            // integer.
            itemImageNumber = Integer.parseInt(configBean.getItemImageNumber());
        }

        initMyView();

        // 请求焦点和软键盘弹出
        KeyBoardUtil.requestFocus(etRemark);
        // The keyboard is shown 500 ms later, from the Timer's own background thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                KeyBoardUtil.showKeyboard(etRemark);//显示键盘
            }
        }, 500);


    }

    private void initMyView() {
        tvTitle.setText("备注");

        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(view -> {
            finish();
            overridePendingTransition(0, R.anim.activity_push_bottom_out);
        });

        // A real remark is shown with the cursor placed after its last character; otherwise only a
        // hint is set.
        if (StringUtils.isEmpty(remark) || remark.equals("输入备注信息")) {
            etRemark.setHint("请输入备注");
        } else {
            etRemark.setText(remark);
            etRemark.setSelection(etRemark.length());
        }

        // 初始化更换设备
        initChangeDevice();

        // 图片
        mLayoutManager2 = new CustomLinearLayoutManager(ItemRemarkActivity.this);
        // The strip is horizontal and does not scroll, so only the images that fit stay visible
        // beside the footer.
        mLayoutManager2.setScrollEnabled(false);
        rvAdd.setLayoutManager(mLayoutManager2);
        mLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);//设置RecyclerView 布局
        mAdapterAdd = new PictureAdapter();
        mAdapterAdd.setIsLocal(1);
        rvAdd.setAdapter(mAdapterAdd);

        // The footer holds the add-photo button and stays after the image items.
        footer_pic = getLayoutInflater().inflate(R.layout.picture_view, (ViewGroup) rvAdd.getParent(), false);
        mAdapterAdd.addFooterView(footer_pic);
        iv_pic_img = (ImageView) footer_pic.findViewById(R.id.iv_pic_img);
        // The total limit counts images of the whole task, and the per-item cap of 4 counts
        // selectList. For example, with limit 10 and 3 task images, 7 > 4 gives num 4, and 1
        // selected image leaves 3 for the picker. With 8 task images, num is 2 and min(4-1, 2) =
        // 2. With 10 task images, num is 0 and the total-limit toast shows.
        iv_pic_img.setOnClickListener(view -> {
            int num;
            // 照片大于最大数  则设置最大数量
            List<TaskImageBean> images = GreenDaoUtil.getTaskCheckItemImageAllBytaskId(taskId);
            if (itemImageNumber - images.size() > 4) {
                // 单个检查项可以拍摄照片大于4张时则  单个检查项拍摄照片为4张
                num = 4;
            } else {
                num = itemImageNumber - images.size();
            }

            // Same test as above, so this branch runs exactly when num was capped at 4.
            if (itemImageNumber - images.size() > 4) { // 一个检查项能添加的图片的数量
                if (selectList.size() < num) {
                    int max_num = num - selectList.size();
                    PictureUtil.showActivity(ItemRemarkActivity.this, max_num, 2, null, false);
                } else {
                    MToastUtils.Short(ItemRemarkActivity.this, "每个检查项图片只能上传4张");
                }
            } else {
                if (num != 0) {
                    int max_num;
                    // max_num = min(4 - selectList.size(), num); a zero or negative result shows
                    // the per-item toast.
                    if (4 - selectList.size() > num) {
                        max_num = num;
                    } else {
                        max_num = 4 - selectList.size();
                    }
                    if (max_num > 0) {
                        PictureUtil.showActivity(ItemRemarkActivity.this, max_num, 2, null, false);
                    } else {
                        MToastUtils.Short(ItemRemarkActivity.this, "每个检查项图片只能上传4张");
                    }
                } else {
                    MToastUtils.Short(ItemRemarkActivity.this, "检查项图片一共只能上传10张");
                }
            }
        });

        // The row id was stored in LocalMedia's duration field by initTaskImageData, and that is
        // how a tapped item is matched to its row. Rows that are local only (online 0) are
        // deleted. Uploaded rows (online 1) are kept with isDelete 1.
        mAdapterAdd.setOnItemChildClickListener((adapter, view, position) -> {
            // 删除图片：本地的直接删除，已上传的标记删除
            LocalMedia localMedia = (LocalMedia) adapter.getData().get(position);
            // itemImageList is set by the initTaskImageData call at the end of initMyView, before
            // any tap can arrive.
            for (TaskImageBean tb : itemImageList) {
                if (tb.getMId() == localMedia.getDuration() && tb.getOnline() == 0) {
                    GreenDaoUtil.deleteTaskImageById(tb.getMId());
                }
                if (tb.getMId() == localMedia.getDuration() && tb.getOnline() == 1) {
                    tb.setIsDelete(1);
                    GreenDaoUtil.addUpdateTaskImage(tb);
                }
            }
            initTaskImageData();
        });

        // Initial load, done after the adapter and footer exist.
        initTaskImageData();
    }

    // 初始化更换设备选项
    private void initChangeDevice() {
        // For items without a device change, the option block keeps its layout state.
        if (deviceItemsBean.getIsChangeDevice() == 0) {
            return;
        }

        llDeviceOption.setVisibility(View.VISIBLE);
        // 不检查的检查项  则不能选择更换
        if (deviceItemsBean.getNoCheck() == 1) {
            btnDeviceChangeOption.setEnabled(false);
        } else if (deviceItemsBean.getTaskCheckItemOptions() != null && deviceItemsBean.getTaskCheckItemOptions().size() > 0) {
            for (CheckDeviceItemsOptionsBean bean : deviceItemsBean.getTaskCheckItemOptions()) {
                if (bean.getRequired() == 1 && bean.getChecked() == 1) { // 必填项被选中  则可以选择更换
                    btnDeviceChangeOption.setEnabled(true);
                    break;
                } else {
                    btnDeviceChangeOption.setEnabled(false);
                }
            }
        }

        // The parts are joined with no separator (location, then professional name, then number);
        // if all are empty, the label keeps its layout text.
        String deviceStr = "";
        if (!StringUtils.isEmpty(deviceBean.getLocation())) {
            deviceStr += deviceBean.getLocation();
        }
        if (!StringUtils.isEmpty(deviceBean.getProfessionalName())) {
            deviceStr += deviceBean.getProfessionalName();
        }
        if (!StringUtils.isEmpty(deviceBean.getNumber())) {
            deviceStr += deviceBean.getNumber();
        }
        if (!StringUtils.isEmpty(deviceStr)) {
            tvDeviceName.setText(deviceStr);
        }

        // Only type 3 shows the brand, model and parameter rows, prefilled from the stored values.
        if (deviceBean.getDeviceChangeType() == 3) { // 替换其它品牌型号设备

            rlDeviceBrand.setVisibility(View.VISIBLE);
            rlDeviceModel.setVisibility(View.VISIBLE);
            rlDevicePara.setVisibility(View.VISIBLE);
            btnDeviceChangeOption.setText("替换其他品牌型号设备");
            if (!StringUtils.isEmpty(deviceBean.getNewBrandName())) {
                etDeviceBrand.setText(deviceBean.getNewBrandName());
            }
            if (!StringUtils.isEmpty(deviceBean.getNewModelName())) {
                etDeviceModel.setText(deviceBean.getNewModelName());
            }
            if (!StringUtils.isEmpty(deviceBean.getConfigParameter())) {
                etDevicePara.setText(deviceBean.getConfigParameter());
            }

        } else if (deviceBean.getDeviceChangeType() == 2) {
            btnDeviceChangeOption.setText("更换相同品牌型号设备");
        } else if (deviceBean.getDeviceChangeType() == 1) {
            btnDeviceChangeOption.setText("仅维修");
        } else {
            btnDeviceChangeOption.setText("请选择");
        }

        deviceChangeType = deviceBean.getDeviceChangeType();
    }


    // 页面回显检查项中附件（照片）
    private void initTaskImageData() {
        // The list is rebuilt from scratch so it always matches the database after adds and
        // deletes.
        selectList.clear();
        // 检查项图片
        itemImageList = GreenDaoUtil.getTaskImageByitemId(itemId);
        for (TaskImageBean tb : itemImageList) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setDuration(tb.getMId());
            if (tb.getOnline() == 1) {
                // Uploaded images are shown from the remote base path plus their stored relative
                // url; local ones are shown from their file path.
                localMedia.setCompressPath(Glides.getInstance().getS3Path() + tb.getUrl());
            } else {
                localMedia.setCompressPath(tb.getMPath());
            }
            selectList.add(localMedia);
        }

        mAdapterAdd.setNewData(selectList);
        mAdapterAdd.notifyDataSetChanged();
    }

    /**
     * Each picked image becomes a new row linked to this task, device and item. The list is then
     * reloaded from the database rather than from the picker result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia l : selectList) {
                    TaskImageBean bean = new TaskImageBean();
                    bean.setTaskId(taskId);
                    bean.setDeviceId(deviceId);
                    bean.setItemId(itemId);
                    bean.setType(2);
                    bean.setCompressPath(l.getCompressPath());
                    bean.setMPath(l.getPath());
                    GreenDaoUtil.addUpdateTaskImage(bean);
                }
                initTaskImageData();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the view fields and click handlers through ItemRemarkActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Receives clicks from the binding for the OK button and the device-change button.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_device_change_option:
                // The sheet offers only types 2 and 3. Choosing position 0 hides the rows but does
                // not clear their text.
                new QMUIBottomSheet.BottomListSheetBuilder(this)
                        .addItem("更换相同品牌型号设备")
                        .addItem("替换其他品牌型号设备")
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();

                                // The tag is used as the new button text when it is not empty.
                                if (!StringUtils.isEmpty(tag)) {
                                    btnDeviceChangeOption.setText(tag);
                                }

                                if (position == 0) { // 更换相同设备  隐藏品牌型号参数
                                    rlDeviceBrand.setVisibility(View.GONE);
                                    rlDeviceModel.setVisibility(View.GONE);
                                    rlDevicePara.setVisibility(View.GONE);
                                    deviceChangeType = 2;
                                } else if (position == 1) {
                                    rlDeviceBrand.setVisibility(View.VISIBLE);
                                    rlDeviceModel.setVisibility(View.VISIBLE);
                                    rlDevicePara.setVisibility(View.VISIBLE);
                                    deviceChangeType = 3;
                                }
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.btn_ok:
                // 备注为空时  选中的必填项要求输入备注
                if (StringUtils.isEmpty(etRemark.getText().toString())) {
                    if (deviceItemsBean.getTaskCheckItemOptions().size() > 0) {
                        for (CheckDeviceItemsOptionsBean op : deviceItemsBean.getTaskCheckItemOptions()) {
                            if (op.getChecked() == 1 && op.getRequired() == 1) {
                                MToastUtils.Short(this, "请输入备注");
                                return;
                            }
                        }
                    }
                }

                // 替换其它品牌型号设备
                if (deviceChangeType == 3) {
                    if (StringUtils.isEmpty(etDeviceBrand.getText().toString())) {
                        MToastUtils.Short(this, "请输入新的品牌");
                        return;
                    }
                    if (StringUtils.isEmpty(etDeviceModel.getText().toString())) {
                        MToastUtils.Short(this, "请输入新的型号");
                        return;
                    }
                }

                UpdateItemBean updateItemBean = new UpdateItemBean();

                // The device is marked as edited on every save; the change is tied to this item's
                // id only when the item allows a device change and a change type is set.
                deviceBean.setIsChange(1);
                if (deviceItemsBean.getIsChangeDevice() != 0 && deviceChangeType != 0) {
                    deviceBean.setDeviceChangeType(deviceChangeType);
                    deviceBean.setDeviceChangeItemId(itemId);
                }
                // Fields are copied only when non-empty, so clearing a box keeps the old stored
                // value. Text left in hidden rows after switching to type 2 is still saved.
                if (!StringUtils.isEmpty(etDevicePara.getText().toString())) {
                    deviceBean.setConfigParameter(etDevicePara.getText().toString());
                }
                if (!StringUtils.isEmpty(etDeviceBrand.getText().toString())) {
                    deviceBean.setNewBrandName(etDeviceBrand.getText().toString());
                }
                if (!StringUtils.isEmpty(etDeviceModel.getText().toString())) {
                    deviceBean.setNewModelName(etDeviceModel.getText().toString());
                }
                // The message carries only the item position; the updated data itself is read from
                // the database.
                updateItemBean.setItemPos(mPos);
                // The check time is set to the current time string on every save.
                deviceBean.getTaskCheckItems().get(mPos).setCheckTime(TimeUtils.getNowString());
                deviceBean.getTaskCheckItems().get(mPos).setRemark(etRemark.getText().toString());
                // The record is saved before the message is sent.
                GreenDaoUtil.addUpdateCheckDevice(deviceBean);
                // The handler is a static field; when it is null, no message is sent and the
                // screen still closes.
                if (CheckItemActivity.handler_ != null) {
                    Message msg = CheckItemActivity.handler_.obtainMessage(CheckItemActivity.FLASH_);
                    msg.obj = updateItemBean;
                    msg.sendToTarget();
                }

                finish();
                overridePendingTransition(0, R.anim.activity_push_bottom_out);
                break;
        }
    }


    /**
     * Closes with the same exit animation as the toolbar back button, without saving.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.activity_push_bottom_out);
    }
}
