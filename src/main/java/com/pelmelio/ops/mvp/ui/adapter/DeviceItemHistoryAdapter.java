/*
 * Binds task history entries to rows showing the check time, formatted with the library's default
 * pattern, and the task name.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.TaskHistoryBean;

public class DeviceItemHistoryAdapter extends BaseQuickAdapter<TaskHistoryBean, BaseViewHolder> {

    public DeviceItemHistoryAdapter() {
        super(R.layout.item_task_recording, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskHistoryBean item) {
        // checkTime is a millisecond string; a null or non-numeric value makes Long.parseLong
        // throw out of convert.
        long checktime = Long.parseLong(item.getCheckTime());
        helper.setText(R.id.tv_task_item_time, TimeUtils.millis2String(checktime));
        if (!StringUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_task_item_name, item.getName());
        } else {
            // A missing name clears the field.
            helper.setText(R.id.tv_task_item_name, "");
        }

    }

}
