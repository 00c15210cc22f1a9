/*
 * Edits one check item of a checked device: its remark, its photos and, where the item allows it,
 * how the device is to be changed. initData reads the ids from the intent and loads the device and
 * config from local GreenDao storage, then initMyView fills the remark box, the device-change
 * panel and the photo strip. Photos are kept as TaskImageBean rows, and initTaskImageData rebuilds
 * the strip from storage after every add or delete. On confirm, onClick checks the input, writes
 * the remark, check time and change details into the device bean and saves it. It then sends
 * refresh messages to CheckItem2Activity and ChangeDeviceListActivity if those screens are still
 * alive.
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
import com.pelmelio.ops.mvp.ui.activity.changedevice.ChangeDeviceListActivity;
import com.pelmelio.ops.mvp.ui.adapter.PictureAdapter;
import com.pelmelio.ops.mvp.ui.utils.Glides;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.KeyBoardUtil;
import com.pelmelio.ops.mvp.ui.utils.MStringUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.PictureUtil;
import com.pelmelio.ops.mvp.ui.widget.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ItemRemark2Activity extends BaseActivity {

    TextView tvTitle;
    Toolbar tbToolbar;
    EditText etRemark;
    Button btnOk;
    TextView tvRightOne;
    RelativeLayout rlRightOne;
    LinearLayout llTitleMain;
    RecyclerView rvAdd;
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
     * The item of deviceBean whose id equals itemId. It stays null when nothing matches, and then
     * initMyView stops after the toolbar setup.
     */
    private CheckDeviceItemsBean deviceItemsBean;
    private CheckDeviceBean deviceBean;
    private Config2Bean configBean;
    private long taskId;
    private long deviceId;
    private long itemId;
    private int type;
    /**
     * Sent back unchanged in UpdateItemBean so the list screen knows which row to refresh.
     */
    private int adapterPos; //需要更新状态的Item下标
    private int mPos; //item的父下标

    //图片用的元素
    private PictureAdapter mAdapterAdd;
    private CustomLinearLayoutManager mLayoutManager2;
    /**
     * Rebuilt from storage by initTaskImageData, and the same list instance is handed to the
     * adapter. Its size is this item's image count, used by the picker limits.
     */
    private List<LocalMedia> selectList = new ArrayList<>(); //添加的图片列表
    private View footer_pic; //图片FooterView
    private ImageView iv_pic_img;
    /**
     * Stored images of this item. The delete handler matches the tapped entry against it.
     */
    List<TaskImageBean> itemImageList;
    /**
     * Task-wide image cap from the config. It stays 0 when no config is stored.
     */
    private int itemImageNumber = 0; //检查项图片数量

    /**
     * Starts from the value stored on the device. The bottom sheet can change it to 2 or 3, but
     * nothing is saved until OK.
     */
    private int deviceChangeType = 0; //设备更换类型，1仅维修，2更换相同品牌型号设备，3更换其他品牌型号设备

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_item_remark;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Every extra defaults to 0 when it is absent.
        taskId = getIntent().getLongExtra("taskId", 0);
        deviceId = getIntent().getLongExtra("deviceId", 0);
        mPos = getIntent().getIntExtra("mPos", 0);
        itemId = getIntent().getLongExtra("itemId", 0);
        type = getIntent().getIntExtra("type", 0);
        adapterPos = getIntent().getIntExtra("adapterPos", 0);

        // The stored change type seeds deviceChangeType, so an earlier choice is kept when the
        // screen is reopened.
        deviceBean = GreenDaoUtil.getCheckDevice(deviceId);
        deviceChangeType = deviceBean.getDeviceChangeType();

        configBean = GreenDaoUtil.getConfigBean();
        //获取检查项
        if (deviceBean.getTaskCheckItems() != null && deviceBean.getTaskCheckItems().size() > 0) {
            // The loop does not break, so if two items share an id the last one wins.
            for (CheckDeviceItemsBean item : deviceBean.getTaskCheckItems()) {
                long item_id = item.getId();
                if (item_id == itemId) {
                    deviceItemsBean = item;
                }
            }
        }

        if (configBean != null) {
            //检查项图片数量
            itemImageNumber = Integer.parseInt(configBean.getItemImageNumber());
        }
        initMyView();
        KeyBoardUtil.requestFocus(etRemark);
        //延时打开软键盘
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                KeyBoardUtil.showKeyboard(etRemark);
            }
        }, 500);
    }

    private void initMyView() {
        tvTitle.setText("备注");
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        // Back in the toolbar closes the screen with the same slide-out as onBackPressed and saves
        // nothing.
        tbToolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(0, R.anim.activity_push_bottom_out);
        });
        if (deviceItemsBean == null) {
            return;
        }
        // A remark equal to the placeholder text counts as empty, so the hint is shown instead.
        if (!StringUtils.isEmpty(deviceItemsBean.getRemark()) && !deviceItemsBean.getRemark().equals("输入备注信息")) {
            etRemark.setText(deviceItemsBean.getRemark());
            etRemark.setSelection(etRemark.length());
        } else {
            etRemark.setHint("请输入备注");
        }
        initChangeDevice();
        //图片
        mLayoutManager2 = new CustomLinearLayoutManager(this);
        mLayoutManager2.setScrollEnabled(false);
        rvAdd.setLayoutManager(mLayoutManager2);
        mLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAdapterAdd = new PictureAdapter();
        mAdapterAdd.setIsLocal(1);
        rvAdd.setAdapter(mAdapterAdd);
        footer_pic = getLayoutInflater().inflate(R.layout.picture_view, (ViewGroup) rvAdd.getParent(), false);
        mAdapterAdd.addFooterView(footer_pic);
        iv_pic_img = footer_pic.findViewById(R.id.iv_pic_img);
        // The limit is recomputed on each tap. remaining = itemImageNumber minus the images stored
        // for the whole task, and at most 4 may be picked per item. For example, cap 10 with 3
        // stored gives remaining 7, so temp is 4; if this item already has 1, the picker gets 3.
        // With 8 stored, temp is 2; if the item has 3, then 4-3=1 is not above 2, so the picker
        // gets 1. With 10 stored, temp is 0 and the total-limit toast is shown.
        iv_pic_img.setOnClickListener(v -> {
            List<TaskImageBean> list = GreenDaoUtil.getTaskCheckItemImageAllBytaskId(taskId);
            int temp;
            if ((itemImageNumber - list.size()) > 4) {
                temp = 4;
            } else {
                temp = (itemImageNumber - list.size());
            }
            if ((itemImageNumber - list.size()) > 4) {
                //剩余可上传数量超过4张时，每个检查项最多4张
                if (selectList.size() < temp) {
                    int picNum = temp - selectList.size();
                    PictureUtil.showActivity(this, picNum, 2, null, false);
                } else {
                    MToastUtils.Short(this, "每个检查项图片只能上传4张");
                }
            } else {
                if (temp == 0) {
                    MToastUtils.Short(this, "检查项图片一共只能上传10张");
                } else {
                    if ((4 - selectList.size()) > temp) {
                        temp = temp;
                    } else {
                        temp = 4 - selectList.size();
                    }
                    if (temp > 0) {
                        PictureUtil.showActivity(this, temp, 2, null, false);
                    } else {
                        MToastUtils.Short(this, "每个检查项图片只能上传4张");
                    }
                }
            }
        });
        // The adapter entry's duration holds the image's mId, as set in initTaskImageData, and it
        // is used to find the stored row. Rows never uploaded (online 0) are deleted outright.
        // Uploaded rows (online 1) are flagged isDelete=1 and saved again. The strip is then
        // reloaded.
        mAdapterAdd.setOnItemChildClickListener((adapter, view, position) -> {
            LocalMedia mediaInfo = ((PictureAdapter) adapter).getData().get(position);
            for (TaskImageBean tempBean : itemImageList) {
                long tempId = tempBean.getMId();
                long tempId2 = mediaInfo.getDuration();
                if (tempId == tempId2 && tempBean.getOnline() == 0) {
                    GreenDaoUtil.deleteTaskImageById(tempId);
                }
                if (tempId == tempId2 && tempBean.getOnline() == 1) {
                    tempBean.setIsDelete(1);
                    GreenDaoUtil.addUpdateTaskImage(tempBean);
                }
            }
            initTaskImageData();
        });
        initTaskImageData();
    }

    /**
     * Runs only from initMyView, after the deviceItemsBean null check, so both beans are set here.
     */
    private void initChangeDevice() {
        if (deviceItemsBean.getIsChangeDevice() == 0) {
            //不展示设备更换选项
            return;
        }
        llDeviceOption.setVisibility(View.VISIBLE);
        // When options exist, the button ends up enabled only if at least one option is both
        // required and checked. Each non-matching option seen before a match sets it to disabled.
        // With null or empty options the button keeps its layout state.
        if (deviceItemsBean.getNoCheck() == 1) {
            //无法检查，设备更换设置按钮不可点击
            btnDeviceChangeOption.setEnabled(false);
        } else {
            if (deviceItemsBean.getTaskCheckItemOptions() != null && deviceItemsBean.getTaskCheckItemOptions().size() > 0) {
                for (CheckDeviceItemsOptionsBean option : deviceItemsBean.getTaskCheckItemOptions()) {
                    if (option.getRequired() == 1 && option.getChecked() == 1) {
                        btnDeviceChangeOption.setEnabled(true);
                        break;
                    }
                    btnDeviceChangeOption.setEnabled(false);
                }
            }
        }
        // Location, professional name and number are joined with no separator. The label is left
        // untouched if all three are empty.
        String allDevName = "";
        if (!StringUtils.isEmpty(deviceBean.getLocation())) {
            //地址
            allDevName += deviceBean.getLocation();
        }
        if (!StringUtils.isEmpty(deviceBean.getProfessionalName())) {
            //专业
            allDevName += deviceBean.getProfessionalName();
        }
        if (!StringUtils.isEmpty(deviceBean.getNumber())) {
            //设备编号
            allDevName += deviceBean.getNumber();
        }
        if (!StringUtils.isEmpty(allDevName)) {
            tvDeviceName.setText(allDevName);
        }
        // Only type 3 shows the brand, model and parameter rows, and it prefills them from the
        // saved values.
        if (deviceBean.getDeviceChangeType() == 3) {
            //更换其他品牌型号设备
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
            //更换相同品牌型号设备
            btnDeviceChangeOption.setText("更换相同品牌型号设备");
        } else if (deviceBean.getDeviceChangeType() == 1) {
            //仅维修
            btnDeviceChangeOption.setText("仅维修");
        } else {
            btnDeviceChangeOption.setText("请选择");
        }
    }

    /**
     * selectList is cleared and refilled from storage, so the database, not the adapter, holds the
     * truth.
     */
    private void initTaskImageData() {
        selectList.clear();
        itemImageList = GreenDaoUtil.getTaskImageByitemId(itemId);
        for (TaskImageBean item : itemImageList) {
            LocalMedia media = new LocalMedia();
            media.setDuration(item.getMId());
            // Uploaded images are shown as the Glides.getS3Path() base plus the stored url. Local
            // ones are shown by their file path.
            media.setCompressPath(item.getOnline() == 1 ? Glides.getInstance().getS3Path() + item.getUrl() : item.getMPath());
            selectList.add(media);
        }
        mAdapterAdd.setNewData(selectList);
        mAdapterAdd.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only PictureConfig.CHOOSE_REQUEST is handled. The local selectList here hides the field
        // of the same name.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia item : selectList) {
                    // Each picked image becomes a new row tied to this task, device and item, with
                    // type 2 and both its original and compressed paths.
                    TaskImageBean taskImageBean = new TaskImageBean();
                    taskImageBean.setTaskId(taskId);
                    taskImageBean.setDeviceId(deviceId);
                    taskImageBean.setItemId(itemId);
                    taskImageBean.setType(2);
                    taskImageBean.setMPath(item.getPath());
                    taskImageBean.setCompressPath(item.getCompressPath());
                    GreenDaoUtil.addUpdateTaskImage(taskImageBean);
                }
                initTaskImageData();
                break;
        }
    }

    /**
     * Bound by the view binding to btn_ok and btn_device_change_option.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_device_change_option:
                // Sheet position 0 maps to type 2 and position 1 to type 3, so type 1 can't be
                // chosen here. The tapped item's text becomes the button label.
                new QMUIBottomSheet.BottomListSheetBuilder(this)
                        .addItem("更换相同品牌型号设备")
                        .addItem("替换其他品牌型号设备")
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                if (!StringUtils.isEmpty(tag)) {
                                    btnDeviceChangeOption.setText(tag);
                                }
                                if (position == 0) {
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
                        }).build().show();
                break;
            case R.id.btn_ok:
                // A remark is required only when it is empty and some option is both checked and
                // required. Type 3 also requires a brand and a model. The parameter is optional.
                if (StringUtils.isEmpty(etRemark.getText().toString()) && deviceItemsBean != null && deviceItemsBean.getTaskCheckItemOptions() != null && deviceItemsBean.getTaskCheckItemOptions().size() > 0) {
                    for (CheckDeviceItemsOptionsBean op : deviceItemsBean.getTaskCheckItemOptions()) {
                        if (op.getChecked() == 1 && op.getRequired() == 1) {
                            MToastUtils.Short(this, "请输入备注");
                            return;
                        }
                    }
                }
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
                updateItemBean.setAdapterPos(adapterPos);
                // Marks the device as edited; the change is tied to this item only when the item
                // allows a device change and a change type is set.
                deviceBean.setIsChange(1);
                if (deviceItemsBean != null && deviceItemsBean.getIsChangeDevice() != 0 && deviceChangeType != 0) {
                    deviceBean.setDeviceChangeItemId(itemId);
                    deviceBean.setDeviceChangeType(deviceChangeType);
                }
                // Brand, model and parameter are saved whenever their box is non-empty, whatever
                // the change type.
                if (!StringUtils.isEmpty(etDevicePara.getText().toString())) {
                    //保存设备配置参数
                    deviceBean.setConfigParameter(etDevicePara.getText().toString());
                }
                if (!StringUtils.isEmpty(etDeviceBrand.getText().toString())) {
                    deviceBean.setNewBrandName(etDeviceBrand.getText().toString());
                }
                if (!StringUtils.isEmpty(etDeviceModel.getText().toString())) {
                    deviceBean.setNewModelName(etDeviceModel.getText().toString());
                }
                // Only the item with itemId gets the current time and the remark. If no item
                // matches, itemPos stays unset in updateItemBean.
                for (int i = 0; i < deviceBean.getTaskCheckItems().size(); i++) {
                    long id = deviceBean.getTaskCheckItems().get(i).getId();
                    if (id == itemId) {
                        updateItemBean.setItemPos(mPos);
                        deviceBean.getTaskCheckItems().get(i).setCheckTime(TimeUtils.getNowString());
                        deviceBean.getTaskCheckItems().get(i).setRemark(etRemark.getText().toString());
                        break;
                    }
                }
                // The device is saved before the refresh messages are sent, so the other screens
                // read the updated data.
                GreenDaoUtil.addUpdateCheckDevice(deviceBean);
                //刷新列表
                if (!MStringUtil.isDestroy(CheckItem2Activity.activity)) {
                    if (CheckItem2Activity.handler_ != null) {
                        Message msg = CheckItem2Activity.handler_.obtainMessage(CheckItem2Activity.FLASH_);
                        msg.obj = updateItemBean;
                        msg.sendToTarget();
                    }
                }
                if (!MStringUtil.isDestroy(ChangeDeviceListActivity.activity)) {
                    if (ChangeDeviceListActivity.handler_ != null) {
                        Message msg = ChangeDeviceListActivity.handler_.obtainMessage(ChangeDeviceListActivity.FLASH_);
                        msg.sendToTarget();
                    }
                }
                finish();
                overridePendingTransition(0, R.anim.activity_push_bottom_out);
                break;
        }
    }

    /**
     * Closes without saving, using the same slide-out animation as the OK and toolbar paths.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.activity_push_bottom_out);
    }
}
