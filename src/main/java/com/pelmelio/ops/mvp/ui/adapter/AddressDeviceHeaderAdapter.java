/*
 * Binds a horizontal row of address names joined by connector lines: the first item has no left
 * line, the last has no right line, and a single item has neither.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.AddressBean;

/**
 * @Description: 设备地址列表
 */

public class AddressDeviceHeaderAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {


    public AddressDeviceHeaderAdapter() {
        super(R.layout.item_device_mana_header, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        int pos = helper.getAdapterPosition();
        // Example with three items: position 0 shows only the right line, position 1 shows both,
        // and position 2 shows only the left line.
        if (pos == 0) {
            helper.getView(R.id.tv_left_line).setVisibility(View.GONE);
            if (getData().size() == 1) {
                helper.getView(R.id.tv_right_line).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_right_line).setVisibility(View.VISIBLE);
            }
        } else if (pos == mData.size() - 1) {
            helper.getView(R.id.tv_left_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_right_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_left_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_right_line).setVisibility(View.VISIBLE);
        }
        // An empty name leaves the text view as it was bound before.
        if (!StringUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_addre_header_name, item.getName());
        }
    }
}
