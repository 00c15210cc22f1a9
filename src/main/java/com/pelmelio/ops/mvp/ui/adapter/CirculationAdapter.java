/*
 * Binds each CirculationBean to a row with its creation time, a title label, a remark and a status
 * drawn in the colour the item supplies. The phone icon opens the dialer for the item's mobile
 * number.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.CirculationBean;

public class CirculationAdapter extends BaseQuickAdapter<CirculationBean, BaseViewHolder> {
    public CirculationAdapter() {
        super(R.layout.item_circulation, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CirculationBean item) {
        // The concatenation always yields a non-empty string, even "null" or "0", so this test
        // always passes and the time is always formatted.
        if (!StringUtils.isEmpty("" + item.getCreateTime())) {
            helper.setText(R.id.tvCreateTime, TimeUtils.millis2String(item.getCreateTime()));
        }
        if (!StringUtils.isEmpty(item.getCreateUserName())) {
            // This label is filled with the title, and only when the creator name is non-empty.
            helper.setText(R.id.tvCirculationUserName, item.getTitle());
        }
        if (!StringUtils.isEmpty(item.getRemark())) {
            helper.setText(R.id.tvCirculationDesc, item.getRemark());
        }
        helper.setText(R.id.tvStatus, item.getStateName());
        // Color.parseColor throws IllegalArgumentException when the state colour is not in a
        // format it accepts.
        helper.setTextColor(R.id.tvStatus, Color.parseColor(item.getStateColor()));
        helper.getView(R.id.ivMobile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty mobile number makes the tap do nothing; otherwise PhoneUtils.dial opens
                // the dialer with the number filled in.
                if (!StringUtils.isEmpty(item.getMobile())) {
                    PhoneUtils.dial(item.getMobile());
                }
            }
        });
    }
}
