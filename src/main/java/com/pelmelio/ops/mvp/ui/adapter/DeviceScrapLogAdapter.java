/*
 * Binds scrap log entries to rows with a creation time, title and "内容" content, plus scrap and
 * re-use times that show only when present. Both of those times are strings printed after a label
 * as given, not converted from millis.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.DeviceScrapLogBean;

public class DeviceScrapLogAdapter extends BaseQuickAdapter<DeviceScrapLogBean,BaseViewHolder> {

    public DeviceScrapLogAdapter(){
        super(R.layout.item_device_scrap_log,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceScrapLogBean item) {
        // Only a positive createdAt is formatted; for zero or less the time view keeps whatever
        // text it already had.
        if(item.getCreatedAt()>0){
            helper.setText(R.id.tvCreateTime, TimeUtils.millis2String(item.getCreatedAt()));
        }

        helper.setText(R.id.tvTitle,""+(StringUtils.isEmpty(item.getTitle())?"":item.getTitle()));
        helper.setText(R.id.tvContent,"内容："+(StringUtils.isEmpty(item.getContent())?"":item.getContent()));

        // An empty or null scrapAt hides the whole line, label included. The same rule governs
        // enableAt below.
        if(!StringUtils.isEmpty(item.getScrapAt())){
            helper.getView(R.id.tvScrapTime).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvScrapTime,"报废时间："+item.getScrapAt());
        }else {
            helper.getView(R.id.tvScrapTime).setVisibility(View.GONE);
        }

        if(!StringUtils.isEmpty(item.getEnableAt())){
            helper.getView(R.id.tvUseTime).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvUseTime,"利旧时间："+item.getEnableAt());
        }else {
            helper.getView(R.id.tvUseTime).setVisibility(View.GONE);
        }

    }
}
