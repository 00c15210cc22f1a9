/*
 * Shows each string as an hours option by appending the hours suffix in a single title view; the
 * list starts empty and receives its data after construction.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;

public class HoursAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HoursAdapter() {
        super(R.layout.item_center_pop, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_center_title,item+"小时");
    }
}
