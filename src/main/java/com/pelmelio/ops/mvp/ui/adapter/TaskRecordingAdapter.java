/*
 * Binds task recording rows with the start time, formatted by TimeUtils.millis2String in its
 * default pattern, and the template name.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.TaskRecordingBean;

public class TaskRecordingAdapter extends BaseQuickAdapter<TaskRecordingBean, BaseViewHolder> {
    public TaskRecordingAdapter() {
        super(R.layout.item_task_recording, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskRecordingBean item) {
        helper.setText(R.id.tv_task_item_time, TimeUtils.millis2String(item.getStartTime()));
        // An empty name is written as "" so that a recycled row does not keep the previous row's
        // name.
        if (!StringUtils.isEmpty(item.getTemplateName())) {
            helper.setText(R.id.tv_task_item_name, item.getTemplateName());
        } else {
            helper.setText(R.id.tv_task_item_name, "");
        }
    }
}
