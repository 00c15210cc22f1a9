/*
 * Binds device rows showing an image, a numbered title, a child count, a location path and a
 * system type. activateType sets the mode. In mode 1 each row shows a select icon, and only
 * top-level devices with children open ChildDeviceListActivity; in any other mode every row opens
 * DeviceDetailActivity. Tapping the select icon notifies FaultDetail2Fragment and
 * ChangeDeviceActivity through their static handlers when those exist, then clears activities
 * through AppLifecyclesImpl.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.app.AppLifecyclesImpl;
import com.pelmelio.ops.mvp.model.entity.DeviceMainBean;
import com.pelmelio.ops.mvp.ui.activity.work.ChangeDeviceActivity;
import com.pelmelio.ops.mvp.ui.activity.work.ChildDeviceListActivity;
import com.pelmelio.ops.mvp.ui.activity.work.DeviceDetailActivity;
import com.pelmelio.ops.mvp.ui.fragment.order.FaultDetail2Fragment;
import com.pelmelio.ops.mvp.ui.utils.Glides;

/**
 * @Description: 设备地址列表
 */

public class AddressDeviceAdapter extends BaseQuickAdapter<DeviceMainBean, BaseViewHolder> {

    /**
     * 1 turns on selection mode; any other value keeps the mode that opens device details.
     */
    private int activateType = 0;
    /**
     * 0 marks a top-level list, which is what lets selection mode open child lists.
     */
    private int isChild = 0;

    public AddressDeviceAdapter() {
        super(R.layout.item_device_manager, null);
    }

    public void setActivateType(int activateType) {
        this.activateType = activateType;
    }

    public void setIsChild(int isChild) {
        this.isChild = isChild;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceMainBean item) {
        // The item's image path is appended to the S3 base path that Glides holds.
        String url = Glides.getInstance().getS3Path() + item.getImg();
        Glides.getInstance().loadRectangleImg(mContext, url, (ImageView) helper.getView(R.id.iv_device_img), R.mipmap.bg_default_img, "m");
        // With a parent name, the title is the parent name and number, a slash, then the device's
        // own name and number, e.g. "Pump" 2 and "Valve" 5 give "Pump2/Valve5"; an empty own name
        // leaves the title unset.
        if (!StringUtils.isEmpty(item.getParentProfessionalName())) {
            if (!StringUtils.isEmpty(item.getProfessionalName())) {
                helper.setText(R.id.tv_device_title, item.getParentProfessionalName() + item.getParentNumber() + "/" + item.getProfessionalName() + item.getNumber());
            }
        } else {
            if (!StringUtils.isEmpty(item.getProfessionalName())) {
                helper.setText(R.id.tv_device_title, item.getProfessionalName() + item.getNumber());
            }
        }
        // The count label and its value are shown only when the child count is non-zero.
        if (item.getChildSize() != 0) {
            helper.getView(R.id.tv_device_text).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_device_num).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_device_num, item.getChildSize() + "");
        } else {
            helper.getView(R.id.tv_device_text).setVisibility(View.GONE);
            helper.getView(R.id.tv_device_num).setVisibility(View.GONE);
        }
        // starts as null so the joined text begins with "null", which substring(4) drops
        String desc = null;
        if (item.getLocations().size() > 0) {
            for (int i = 0; i < item.getLocations().size(); i++) {
                desc += item.getLocations().get(i).getName() + "/";
            }
            // Example: locations "A" and "B" build "nullA/B/", and substring(4, length - 1)
            // removes both the leading null and the trailing slash, leaving "A/B".
            helper.setText(R.id.tv_device_detail_addr, desc.substring(4, desc.length() - 1));
        } else {
            helper.setText(R.id.tv_device_detail_addr, "");
        }
        if (!StringUtils.isEmpty(item.getSystemType())) {
            helper.setText(R.id.tv_device_system_name, item.getSystemType());
        }
        if (activateType == 1) {
            helper.getView(R.id.ivDeviceOk).setVisibility(View.VISIBLE);
            // Only top-level devices that have children are clickable in activate mode; other rows
            // have their click listener cleared.
            if (isChild == 0 && item.getChildSize() > 0) {
                helper.getView(R.id.rl_main).setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, ChildDeviceListActivity.class);
                    intent.putExtra("deviceMainBean", item);
                    intent.putExtra("type", 3);
                    mContext.startActivity(intent);
                });
            } else {
                // Clearing is needed because rows are reused; otherwise a listener set by an
                // earlier binding would stay on this row.
                helper.getView(R.id.rl_main).setOnClickListener(null);
            }
        } else {
            helper.getView(R.id.ivDeviceOk).setVisibility(View.GONE);
            // Outside selection mode every row opens the detail screen for its device id, whether
            // or not the device has children.
            helper.getView(R.id.rl_main).setOnClickListener(view -> {
                Intent intent = new Intent(mContext, DeviceDetailActivity.class);
                intent.putExtra("deviceId", item.getId());
                mContext.startActivity(intent);
            });
        }

        // Selecting a device sends its id with code 3301318 to the fault detail screen when its
        // handler is live, tells ChangeDeviceActivity with code 1, then clears activities.
        helper.getView(R.id.ivDeviceOk).setOnClickListener(view -> {
            // Each handler is static and may be null, so each send is guarded on its own; only the
            // fragment message carries the device id, in obj.
            if (FaultDetail2Fragment.handler_ != null) {
                Message msg = FaultDetail2Fragment.handler_.obtainMessage(FaultDetail2Fragment.FLASH2_);
                msg.obj = item.getId();
                msg.sendToTarget();
            }
            if (ChangeDeviceActivity.handler_ != null) {
                Message msg = ChangeDeviceActivity.handler_.obtainMessage(ChangeDeviceActivity.FLASH_);
                msg.sendToTarget();
            }
            AppLifecyclesImpl.clearActivity();
        });
    }
}
