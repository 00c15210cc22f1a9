/*
 * Binds beacon entries to rows showing a serial number built from the major and minor values, a
 * location, a battery icon and percentage, and when the power reading was last updated. A location
 * set through setLocat replaces every row's own location.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.BlueToothMainBean;

public class IbeaconListAdapter extends BaseQuickAdapter<BlueToothMainBean, BaseViewHolder> {

    /**
     * When non-null, this text is shown on every row instead of the entry's own location; it takes
     * effect on rows bound after it is set.
     */
    private  String locat;

    public void setLocat(String locat) {
        this.locat = locat;
    }

    public IbeaconListAdapter() {
        super(R.layout.item_ibeacon, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlueToothMainBean item) {
        String num = item.getMajor() + item.getMinor();
        helper.setText(R.id.tvNumber, num != null ? "序列号: " + num : "");

        if (locat != null) {
            helper.setText(R.id.tvLocation, "" + locat);
        } else {
            if (!StringUtils.isEmpty(item.getLocation())) {
                helper.setText(R.id.tvLocation, item.getLocation());
            } else {
                helper.setText(R.id.tvLocation, "");
            }
        }

        // recycled views may have been hidden by a previous item
        helper.getView(R.id.ivBattery).setVisibility(View.VISIBLE);
        // Power is bucketed in steps of 20: a value of 35 falls in 21 to 40 and shows bg_battery2,
        // while 0, negative values or anything above 100 hide the icon.
        if (item.getRemainPower() > 0 && item.getRemainPower() <= 20) {
            helper.getView(R.id.ivBattery).setBackgroundResource(R.mipmap.bg_battery1);
        } else if (item.getRemainPower() > 20 && item.getRemainPower() <= 40) {
            helper.getView(R.id.ivBattery).setBackgroundResource(R.mipmap.bg_battery2);
        } else if (item.getRemainPower() > 40 && item.getRemainPower() <= 60) {
            helper.getView(R.id.ivBattery).setBackgroundResource(R.mipmap.bg_battery3);
        } else if (item.getRemainPower() > 60 && item.getRemainPower() <= 80) {
            helper.getView(R.id.ivBattery).setBackgroundResource(R.mipmap.bg_battery4);
        } else if (item.getRemainPower() > 80 && item.getRemainPower() <= 100) {
            helper.getView(R.id.ivBattery).setBackgroundResource(R.mipmap.bg_battery5);
        } else {
            helper.getView(R.id.ivBattery).setVisibility(View.GONE);
        }

        // The same 1 to 100 range gates the percentage text; outside it the row shows the no-data
        // label.
        if (item.getRemainPower() > 0 && item.getRemainPower() <= 100) {
            helper.setText(R.id.tvBattery, item.getRemainPower() + "%");
        } else {
            helper.setText(R.id.tvBattery, "暂无数据");
        }

        // A zero timestamp means no update is known; any other value is treated as epoch
        // milliseconds and formatted by TimeUtils with its default pattern.
        if (item.getPowerUpdatedAt() != 0) {
            helper.setText(R.id.tvTime, "" + TimeUtils.millis2String(item.getPowerUpdatedAt()));
        } else {
            helper.setText(R.id.tvTime, "暂无信息");
        }
    }
}
