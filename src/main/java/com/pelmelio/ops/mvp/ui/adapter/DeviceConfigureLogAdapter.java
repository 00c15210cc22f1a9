/*
 * Binds a device configuration log entry to the same row layout as the attribute log, showing its
 * formatted creation time, title and content.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.DeviceAttributeLogBean;

public class DeviceConfigureLogAdapter extends BaseQuickAdapter<DeviceAttributeLogBean, BaseViewHolder> {

    public DeviceConfigureLogAdapter() {
        super(R.layout.item_overtime_detail_log, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceAttributeLogBean item) {
        String s = "";
        if (!StringUtils.isEmpty(item.getCreatedAt()+"")) {
            helper.setText(R.id.tvCreateTime, TimeUtils.millis2String(item.getCreatedAt()));
        }
        // Title and content are always written, as an empty string when missing, so a reused row
        // never keeps the previous entry's text.
        helper.setText(R.id.tvTitle, !StringUtils.isEmpty(item.getTitle())?item.getTitle():"");
        helper.setText(R.id.tvContent, !StringUtils.isEmpty(item.getContent())?item.getContent():s);
    }
}
