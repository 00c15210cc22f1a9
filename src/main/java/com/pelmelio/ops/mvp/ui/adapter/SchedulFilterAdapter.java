/*
 * Shows each ScheduleFilterBean's name as the title of a schedule filter row. An empty name writes
 * nothing, so the view keeps any text it already had.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.ScheduleFilterBean;

public class SchedulFilterAdapter extends BaseQuickAdapter<ScheduleFilterBean, BaseViewHolder> {

    public SchedulFilterAdapter() {
        super(R.layout.item_schedul_filter, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleFilterBean item) {
        if (!StringUtils.isEmpty(item.getName())){
            ((TextView) helper.getView(R.id.tv_filter_title)).setText(item.getName());
        }
    }
}
