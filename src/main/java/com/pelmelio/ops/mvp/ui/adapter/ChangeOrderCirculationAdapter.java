/*
 * Lists workflow log entries, and each row shows the entry's creation time, title and content,
 * with empty text for a missing title or content.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderLogBean;

/**
 * 流程流转记录
 */
public class ChangeOrderCirculationAdapter extends BaseQuickAdapter<ChangerOrderLogBean, BaseViewHolder> {
    public ChangeOrderCirculationAdapter() {
        super(R.layout.item_changeorder_circulation,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangerOrderLogBean item) {
        // The full date and time are shown in the library's default pattern.
        helper.setText(R.id.tv_co_create_time, TimeUtils.millis2String(item.getCreateAt()));
        if (!StringUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_co_log_title, item.getTitle());
        }else{
            helper.setText(R.id.tv_co_log_title, "");
        }
        if (!StringUtils.isEmpty(item.getContent())) {
            // The content may hold a backslash followed by n as literal characters, and these are
            // turned into real line breaks so the TextView starts a new line at each one.
            helper.setText(R.id.tv_co_log_conteng, item.getContent().replace("\\n","\n"));
        }else{
            helper.setText(R.id.tv_co_log_conteng, "");
        }
    }
}
