/*
 * Binds CheckDeviceItemsBean rows to item_task_item_recording, showing each device check item's
 * check time, item name and the name of its selected option.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsOptionsBean;

/**
 * 开始执行任务，点击检查设备显示的页面
 */
public class TaskItemRecordingAdapter  extends BaseQuickAdapter<CheckDeviceItemsBean,BaseViewHolder> {
    public TaskItemRecordingAdapter() {
        // Starts with no data list.
        super(R.layout.item_task_item_recording,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckDeviceItemsBean item) {

        // checkTime holds epoch milliseconds as text; a non-numeric value makes Long.parseLong
        // throw NumberFormatException.
        if (!StringUtils.isEmpty(item.getCheckTime())) {
            long startTim= Long.parseLong(item.getCheckTime());
            helper.setText(R.id.tv_task_checkitem_time, TimeUtils.millis2String(startTim));
        }else{
            helper.setText(R.id.tv_task_checkitem_time, "");
        }

        if (!StringUtils.isEmpty(item.getCheckItemName())) {
            helper.setText(R.id.tv_task_checkitem_name, item.getCheckItemName());
        } else {
            helper.setText(R.id.tv_task_checkitem_name, "");
        }

        // The option name is cleared first, so a recycled row does not keep an earlier option
        // name.
        helper.setText(R.id.tv_task_option_name, "");
        if(item.getTaskCheckItemOptions()!=null&&item.getTaskCheckItemOptions().size()>0){

            // The first option with checked == 1 and a non-empty name sets the label and stops the
            // loop. Earlier non-matching options leave the label empty, so no match means an empty
            // label.
            for(CheckDeviceItemsOptionsBean optionsBean:item.getTaskCheckItemOptions()){
                if(optionsBean.getChecked()==1 && !StringUtils.isEmpty(optionsBean.getName())){
                    helper.setText(R.id.tv_task_option_name, optionsBean.getName());
                    break;
                }
                helper.setText(R.id.tv_task_option_name, "");
            }

        }

    }
}
