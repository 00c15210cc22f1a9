/*
 * Binds each check item of one device (deviceBean) into a row with a grid of answer options served
 * by a nested OptionAdapter, up to three past answers, a remark field and a "skip this item"
 * toggle. Taps on an option, a history entry or the toggle change the item's option flags in
 * place. SaveValue then marks the device and item changed, stamps the service time, stores the
 * whole device through GreenDaoUtil, and posts FLASH2_ to CheckItem2Activity's handler when that
 * handler is set. setDeviceBean must be called before any row is bound, and setActivity before the
 * remark screen is opened. mAdapter, rvOption and the history view lists are fields rewritten by
 * every convert call.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.hawk.Hawk;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsOptionsBean;
import com.pelmelio.ops.mvp.model.entity.TaskHistoryBean;
import com.pelmelio.ops.mvp.ui.activity.work.CheckItem2Activity;
import com.pelmelio.ops.mvp.ui.activity.work.ItemRemark2Activity;
import com.pelmelio.ops.mvp.ui.popup.CheckInfoPopup;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.MTimeUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.ServiceTimeUtil;
import com.pelmelio.ops.mvp.ui.utils.TipHelper;

import java.util.ArrayList;
import java.util.List;

public class CheckItemSectionAdapter extends BaseQuickAdapter<CheckDeviceItemsBean, BaseViewHolder> {
    /**
     * Replaced by each convert, so flshAdapter and the option click handler act on whichever
     * nested adapter was created last.
     */
    private OptionAdapter mAdapter;
    private RecyclerView rvOption;
    private CheckDeviceBean deviceBean;
    /**
     * Filled per bind in the order three, two, one, so history entry i is shown in slot i and the
     * first entry lands in the views whose ids end in "three".
     */
    private List<LinearLayout> list_history_ll = new ArrayList<>();
    private List<TextView> list_history_text = new ArrayList<>();
    private List<TextView> list_history_time = new ArrayList<>();
    private String device_facture;

    /**
     * Re-read from Hawk on every bind; 0, or no stored value, lets deviceShock vibrate.
     */
    private int shock = 0;
    /**
     * Offset added to the row position for the displayed number and the remark screen's mPos.
     */
    private int other_num;

    private Activity activity;

    public CheckItemSectionAdapter() {
        super(R.layout.item_checkitem_section, null);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setDeviceBean(CheckDeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }

    public void setOther_num(int other_num) {
        this.other_num = other_num;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CheckDeviceItemsBean item) {
        // A missing "shock" key is treated as 0, so vibration is on by default.
        if (Hawk.get("shock") == null) {
            shock = 0;
        } else {
            shock = Hawk.get("shock");
        }
        // Binding stamps no row; a row already marked changed, such as one that withData
        // preselected from history, is stored with its device as it stands and signalled.
        if (item.getIsChange() == 1) {
            deviceBean.setIsChange(1);
            GreenDaoUtil.addUpdateCheckDevice(deviceBean);
            // handler_ is a static field; the refresh message is posted only while it is non-null.
            if (CheckItem2Activity.handler_ != null) {
                CheckItem2Activity.handler_.obtainMessage(CheckItem2Activity.FLASH2_).sendToTarget();
            }
        }
        // Cached here for deviceShock, which compares it with "HUAWEI".
        device_facture = DeviceUtils.getManufacturer();
        TextView tvItemName = helper.getView(R.id.tvItemName);
        helper.addOnClickListener(R.id.rlNameMain);
        // For example, other_num 4 and adapter position 0 give 5, shown as "(5/N)" where N is the
        // size of the device's item list.
        int ItemNumber = other_num + helper.getAdapterPosition() + 1;
        helper.setText(R.id.tvItemNumber, "(" + ItemNumber + "/" + deviceBean.getTaskCheckItems().size() + ")");
        //设备关闭或不检查此项时，名称划线置灰
        if (deviceBean.getIsUse() == 1 || item.getNoCheck() == 1) {
            tvItemName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvItemName.setTextColor(Color.parseColor("#999696"));
            helper.setText(R.id.tv_item_nocheck, "检查此项");
            helper.setTextColor(R.id.tv_item_nocheck, Color.parseColor("#005AFF"));
            helper.setTextColor(R.id.tvItemNumber, Color.parseColor("#999696"));
        } else {
            tvItemName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvItemName.setTextColor(Color.parseColor("#101010"));
            // setFlags replaces rather than adds flags, so the paint ends up with anti-aliasing
            // only. This also removes a strike-through left over from a recycled row.
            tvItemName.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            tvItemName.invalidate();
            helper.setText(R.id.tv_item_nocheck, "不检查此项");
            helper.setTextColor(R.id.tv_item_nocheck, Color.parseColor("#5B5F61"));
            helper.setTextColor(R.id.tvItemNumber, Color.parseColor("#005AFF"));
        }
        //设置检查项名称
        if (!StringUtils.isEmpty(item.getCheckItemName())) {
            helper.setText(R.id.tvItemName, item.getCheckItemName());
        } else {
            helper.setText(R.id.tvItemName, "");
        }

        //设置填写备注
        if (!StringUtils.isEmpty(item.getRemark())) {
            helper.setText(R.id.tv_item_remark, item.getRemark());
        } else {
            if (item.getIsChangeDevice() == 1) {
                helper.setText(R.id.tv_item_remark, "输入备注和设备变更信息");
            } else {
                helper.setText(R.id.tv_item_remark, "输入备注信息");
            }
        }
        ImageView ivInfo = helper.getView(R.id.ivInfo);
        // Cleared and refilled on each bind so that initHistory indexes this row's three slots.
        list_history_ll.clear();
        list_history_ll.add((LinearLayout) helper.getView(R.id.ll_history_three));
        list_history_ll.add((LinearLayout) helper.getView(R.id.ll_history_two));
        list_history_ll.add((LinearLayout) helper.getView(R.id.ll_history_one));

        list_history_text.clear();
        list_history_text.add((TextView) helper.getView(R.id.tv_history_content_three));
        list_history_text.add((TextView) helper.getView(R.id.tv_history_content_two));
        list_history_text.add((TextView) helper.getView(R.id.tv_history_content_one));

        list_history_time.clear();
        list_history_time.add((TextView) helper.getView(R.id.tv_history_time_three));
        list_history_time.add((TextView) helper.getView(R.id.tv_history_time_two));
        list_history_time.add((TextView) helper.getView(R.id.tv_history_time_one));

        rvOption = helper.getView(R.id.rvOption);
        // More than two options gives three columns, otherwise two. For example, 2 options give 2
        // columns. The option list must be non-null at this point.
        if (item.getTaskCheckItemOptions().size() > 2) {
            rvOption.setLayoutManager(new GridLayoutManager(mContext, 3));
        } else {
            rvOption.setLayoutManager(new GridLayoutManager(mContext, 2));
        }
        mAdapter = new OptionAdapter();
        mAdapter.setNewData(item.getTaskCheckItemOptions());
        mAdapter.notifyDataSetChanged();
        rvOption.setAdapter(mAdapter);

        initHistory(helper.getView(R.id.llHistoryMain), item);


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cv_option:
                        List<CheckDeviceItemsOptionsBean> list = mAdapter.getData();
                        // Option taps are ignored while the device is closed or the item is
                        // skipped.
                        if (deviceBean.getIsUse() == 1 || item.getNoCheck() == 1) {

                        } else {
                            // Makes the choice single-select: only the tapped position is set to 1
                            // and every other option is set to 0.
                            for (int i = 0; i < item.getTaskCheckItemOptions().size(); i++) {

                                if (i == position) {
                                    item.getTaskCheckItemOptions().get(i).setChecked(1);
                                    // A required option means the result is out of range. The user
                                    // is prompted and the remark screen is opened for this item.
                                    if (item.getTaskCheckItemOptions().get(i).getRequired() == 1) {
                                        if (item.getIsChangeDevice() == 1) {
                                            MToastUtils.Short(mContext, "请填写备注和设备变更信息");
                                        } else {
                                            MToastUtils.Short(mContext, "结果超出设定值,请填写备注");
                                        }
                                        startSkipRemark(ItemNumber - 1, helper.getAdapterPosition(), item);
                                    } else {
                                        // On a device-change item, choosing a non-required option
                                        // resets the device's change type to 0.
                                        if (item.getIsChangeDevice() == 1) {
                                            //设备变更 如果点击其他选项 设备变更信息 清零
                                            deviceBean.setDeviceChangeType(0);
                                        }
                                    }
                                } else {
                                    item.getTaskCheckItemOptions().get(i).setChecked(0);
                                }
                            }
                            // The option grid and the list are redrawn first, then the values are
                            // saved and stamped, then the phone vibrates.
                            flshAdapter(item);
                            SaveValue(item);
                            deviceShock();
                        }


                        break;
                }
            }
        });
        // Vibrates before testing isUse, so a tap on a closed device still vibrates but changes
        // nothing.
        helper.getView(R.id.tv_item_nocheck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deviceShock();
                if (deviceBean.getIsUse() == 0) {
                    // Un-skipping resets isFirstSave and only redraws. Skipping goes through
                    // NoCheckItemValue, which already saves once, so that path saves twice.
                    if (item.getNoCheck()==1){
                        //已点击，点击后修改成不点击属性
                        item.setIsFirstSave(0);
                        item.setNoCheck(0);
                        flshAdapter(item);
                    }else {
                        //没点击，点击后修改成点击属性
                        item.setNoCheck(1);
                        NoCheckItemValue(item);
                    }
                    SaveValue(item);
                }
            }
        });
        helper.getView(R.id.tv_item_remark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPos is the zero-based overall number; for example, other_num 4 at position 0
                // sends 4.
                startSkipRemark(ItemNumber - 1, helper.getAdapterPosition(), item);
            }
        });

        // Joins the names of non-required options with commas and then drops the trailing comma.
        // For example, A (0), B (1), C (0) build "A,C," and show "A,C".
        String op_name = "";
        if (item.getTaskCheckItemOptions() != null && item.getTaskCheckItemOptions().size() > 0) {
            for (int i = 0; i < item.getTaskCheckItemOptions().size(); i++) {
                if (item.getTaskCheckItemOptions().get(i).getRequired() == 0) {
                    op_name = op_name + item.getTaskCheckItemOptions().get(i).getName() + ",";
                }

            }
            // The second test hides the info line when the joined text is only a comma, such as a
            // single non-required option with an empty name.
            if (StringUtils.isEmpty(op_name) || StringUtils.isEmpty(op_name.substring(0, op_name.length() - 1))) {
                helper.getView(R.id.llInfo).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.llInfo).setVisibility(View.VISIBLE);
                String finalOp_name = op_name.substring(0, op_name.length() - 1);
                helper.getView(R.id.llInfo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is anchored to the info icon and closes by itself after three
                        // seconds.
                        initNormalPopup(ivInfo, finalOp_name);
                    }
                });
            }
        }


    }


    //初始化检查项历史查询
    private void initHistory(LinearLayout llHistoryMain, CheckDeviceItemsBean checkItemBean) {
        // Only the first three history entries are shown; an empty or null history hides the whole
        // history block.
        List<TaskHistoryBean> listHis = new ArrayList<>();
        if (checkItemBean.getTaskHistorys() != null) {
            if (checkItemBean.getTaskHistorys().size() > 0) {
                llHistoryMain.setVisibility(View.VISIBLE);
                listHis.clear();
                if (checkItemBean.getTaskHistorys().size() > 3) {
                    listHis.addAll(checkItemBean.getTaskHistorys().subList(0, 3));
                } else {
                    listHis.addAll(checkItemBean.getTaskHistorys());
                }

                // All three slots are first reset to a disabled "暂无", so slots beyond the history
                // count keep the placeholder and cannot be tapped.
                for (int i = 0; i < 3; i++) {
                    list_history_ll.get(i).setEnabled(false);
                    list_history_text.get(i).setText("暂无");
                    list_history_time.get(i).setText("");
                }

                for (int i = 0; i < listHis.size(); i++) {
                    list_history_ll.get(i).setEnabled(true);
                    list_history_ll.get(i).setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(listHis.get(i).getName())) {
                        list_history_text.get(i).setText(listHis.get(i).getName());
                    } else {
                        list_history_text.get(i).setText("暂无");
                    }
                    if (!StringUtils.isEmpty(listHis.get(i).getCheckTime())) {
                        // checkTime is a millisecond string parsed with Long.parseLong, so a
                        // non-numeric value throws NumberFormatException. It is formatted and
                        // passed with the current time to MTimeUtil.getDistanceTime.
                        list_history_time.get(i).setText(MTimeUtil.getDistanceTime(TimeUtils.millis2String(Long.parseLong(listHis.get(i).getCheckTime())), TimeUtils.getNowString()));
                    } else {
                        list_history_time.get(i).setText("");
                    }
                    int finalI = i;
                    // Tapping a past answer selects the option with the same name, unless the
                    // device is closed or the item is skipped.
                    list_history_ll.get(i).setOnClickListener(view -> {
                        if (deviceBean.getIsUse() == 1 || checkItemBean.getNoCheck() == 1) {

                        } else {
                            deviceShock();
                            // UpdateBoolenItemValue saves through SaveValue, which stamps the
                            // check time again.
                            checkItemBean.setCheckTime(ServiceTimeUtil.getServiceNowTime());
                            UpdateBoolenItemValue(listHis.get(finalI).getName(), checkItemBean);
                            flshAdapter(checkItemBean);
                        }
                    });
                }

            } else {
                llHistoryMain.setVisibility(View.GONE);
            }
        } else {
            llHistoryMain.setVisibility(View.GONE);
        }
    }

    //设置历史检查项点击值
    private void UpdateBoolenItemValue(String name, CheckDeviceItemsBean checkItemBean) {
        // Every option whose name equals the given one is checked and all others are cleared, so a
        // name with no match leaves nothing checked. Each option name must be non-null because
        // equals is called on it.
        for (int i = 0; i < checkItemBean.getTaskCheckItemOptions().size(); i++) {
            if (checkItemBean.getTaskCheckItemOptions().get(i).getName().equals(name)) {
                checkItemBean.getTaskCheckItemOptions().get(i).setChecked(1);
                if (checkItemBean.getTaskCheckItemOptions().get(i).getRequired() == 1) {
                    // Unlike a direct option tap, a required match here only shows the prompt and
                    // does not open the remark screen.
                    MToastUtils.Short(mContext, "结果超出设定值,请填写备注");
                }
            }
            if (!checkItemBean.getTaskCheckItemOptions().get(i).getName().equals(name)) {
                checkItemBean.getTaskCheckItemOptions().get(i).setChecked(0);
            }

        }
        SaveValue(checkItemBean);
    }

    //如果点击'不检查此项'将所有状态改为不选中
    private void NoCheckItemValue(CheckDeviceItemsBean checkItemBean) {
        // Only types 0 and 2 have their options cleared; other types keep their selection but are
        // still saved.
        for (int i = 0; i < checkItemBean.getTaskCheckItemOptions().size(); i++) {
            if (checkItemBean.getType() == 0) {
                checkItemBean.getTaskCheckItemOptions().get(i).setChecked(0);
            } else if (checkItemBean.getType() == 2) {
                checkItemBean.getTaskCheckItemOptions().get(i).setChecked(0);
                // On a device-change item of type 2, the device's change type, configuration
                // parameter, and new model and brand names are also reset.
                if (checkItemBean.getIsChangeDevice() == 1) {
                    deviceBean.setDeviceChangeType(0);
                    deviceBean.setConfigParameter("");
                    deviceBean.setNewModelName("");
                    deviceBean.setNewBrandName("");
                }
            } else {

            }
        }

        flshAdapter(checkItemBean);
        deviceBean.setIsChange(1);
        SaveValue(checkItemBean);
    }

    //保存当前值
    private void SaveValue(CheckDeviceItemsBean checkItemBean) {
        // GreenDaoUtil is given the device, not the item alone.
        deviceBean.setIsChange(1);
        checkItemBean.setCheckTime(ServiceTimeUtil.getServiceNowTime());
        checkItemBean.setIsChange(1);
        GreenDaoUtil.addUpdateCheckDevice(deviceBean);
        if (CheckItem2Activity.handler_!=null){
            Message msg1 = CheckItem2Activity.handler_.obtainMessage(CheckItem2Activity.FLASH2_);
            msg1.sendToTarget();
        }
    }

    //数据更新
    private void flshAdapter(CheckDeviceItemsBean checkItemBean) {
        // Redraws the whole list, which calls convert again for every visible row.
        mAdapter.setNewData(checkItemBean.getTaskCheckItemOptions());
        mAdapter.notifyDataSetChanged();
        // Rebinds every visible row. Any row whose item has isChange 1, which SaveValue has just
        // set, stores the device again and posts FLASH2_ once more.
        notifyDataSetChanged();
    }

    //震动
    private void deviceShock() {
        // The check is an exact, case-sensitive match on the manufacturer: "HUAWEI" gets a 40
        // pulse and every other device gets 5.
        if (shock == 0) {
            if (device_facture.equals("HUAWEI")) {
                TipHelper.Vibrate(mContext, 40);
            } else {
                TipHelper.Vibrate(mContext, 5);
            }
        }
    }

    //显示提示
    private void initNormalPopup(View view, String title) {
        final CheckInfoPopup popup = new CheckInfoPopup(mContext, title);
        popup.showPopupWindow(view);
        // new Handler() uses the calling thread's looper; postDelayed takes milliseconds, so the
        // popup is dismissed after 3000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                popup.dismiss();
            }
        }, 3000);
    }


    /**
     * Opens the remark screen for one item, passing the task, device and item ids, a fixed type 1,
     * the overall index and the adapter position.
     */
    private void startSkipRemark(int mPos, int adapterPos, CheckDeviceItemsBean item) {
        Intent intent = new Intent(mContext, ItemRemark2Activity.class);
        intent.putExtra("taskId", item.getTaskId());
        intent.putExtra("deviceId", deviceBean.getId());
        intent.putExtra("itemId", item.getId());
        intent.putExtra("type", 1);
        intent.putExtra("mPos", mPos);
        intent.putExtra("adapterPos", adapterPos);
        mContext.startActivity(intent);
        // activity must have been set, or this call throws after the screen has already been
        // started.
        activity.overridePendingTransition(R.anim.activity_push_bottom_in, R.anim.activity_push_none);
    }


}
