/*
 * Binds read-only workload rows showing a user name, a start time and a duration in hours, with a
 * delete icon that can be hidden. Taps on the delete icon go to the host's child-click listener.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.WorkloadBean;

public class Workload2Adapter extends BaseQuickAdapter<WorkloadBean, BaseViewHolder> {
    /**
     * A value of 1 hides the delete icon, and any other value, including the default 0, shows it;
     * convert reads it at bind time.
     */
    private int isHideDel;
    public Workload2Adapter() {
        super(R.layout.item_workload2, null);
    }

    public void setIsHideDel(int isHideDel) {
        this.isHideDel = isHideDel;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkloadBean item) {
        if(!StringUtils.isEmpty(item.getUserName())) {
            helper.setText(R.id.tv_name, item.getUserName());
        }else{
            helper.setText(R.id.tv_name, "");
        }

        // A start time of 0 is treated as absent and shown as blank, not as the epoch.
        if(item.getStartTime()!=0) {
            helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getStartTime()));
        }else{
            helper.setText(R.id.tv_time, "");
        }

        if(item.getMinute()!=0) {
            // Minutes are converted to fractional hours, so 90 becomes 1.5 and 45 becomes 0.75,
            // each followed by the hours suffix.
            double d=Double.parseDouble(""+item.getMinute())/60;
            helper.setText(R.id.tv_duration, d+"小时");
        }else{
            helper.setText(R.id.tv_duration, "");
        }

        if(isHideDel==1){
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        }

        // The icon is registered even when hidden, so the host must tell rows apart by position.
        helper.addOnClickListener(R.id.iv_delete);
    }
}
