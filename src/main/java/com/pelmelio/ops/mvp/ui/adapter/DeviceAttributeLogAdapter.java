/*
 * Binds a device attribute log entry to a row with its creation time formatted by the library's
 * default pattern, its title and its content.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.DeviceAttributeLogBean;

public class DeviceAttributeLogAdapter extends BaseQuickAdapter<DeviceAttributeLogBean, BaseViewHolder> {

    public DeviceAttributeLogAdapter() {
        super(R.layout.item_overtime_detail_log, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceAttributeLogBean item) {
        if (!StringUtils.isEmpty(item.getCreatedAt()+"")) {
            // createdAt is read as epoch milliseconds.
            helper.setText(R.id.tvCreateTime, TimeUtils.millis2String(item.getCreatedAt()));
        }

        // Title and content are written only when non-empty; an empty value leaves whatever text
        // the row already holds.
        if (!StringUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tvTitle, item.getTitle());
        }
        if (!StringUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tvContent, item.getContent());
        }
    }
}
