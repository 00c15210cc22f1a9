/*
 * Binds each MessageBean into an item_message row: targetType picks the title and icon, and the
 * content and creation time fill the rest.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.MessageBean;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public MessageAdapter() {
        super(R.layout.item_message, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        // The match is exact and case-sensitive. An empty or unlisted targetType sets neither
        // title nor icon, leaving what the reused row showed. The ORDER_ types use bg_msg_task,
        // the TASK_ types use bg_msg_order.
        if (!StringUtils.isEmpty(item.getTargetType())) {
            if (item.getTargetType().equals("ORDER_REPAIR")) {
                helper.setText(R.id.tvTitle, "故障工单信息");
                helper.getView(R.id.ivTypeImg).setBackgroundResource(R.mipmap.bg_msg_task);
            } else if (item.getTargetType().equals("ORDER_DECO")) {
                helper.setText(R.id.tvTitle, "服务工单信息");
                helper.getView(R.id.ivTypeImg).setBackgroundResource(R.mipmap.bg_msg_task);
            } else if (item.getTargetType().equals("TASK_INSPECT")) {
                helper.setText(R.id.tvTitle, "巡检任务信息");
                helper.getView(R.id.ivTypeImg).setBackgroundResource(R.mipmap.bg_msg_order);
            } else if (item.getTargetType().equals("TASK_MAINTAIN")) {
                helper.setText(R.id.tvTitle, "维护任务信息");
                helper.getView(R.id.ivTypeImg).setBackgroundResource(R.mipmap.bg_msg_order);
            } else if (item.getTargetType().equals("PROJECT")) {
                helper.setText(R.id.tvTitle, "项目信息");
                helper.getView(R.id.ivTypeImg).setBackgroundResource(R.mipmap.bg_msg_pro);
            } else if (item.getTargetType().equals("FEEDBACK")) {
                helper.setText(R.id.tvTitle, "反馈信息");
                helper.getView(R.id.ivTypeImg).setBackgroundResource(R.mipmap.ic_feedback);
            }
        }

        // Empty content skips the call, so the previous text stays.
        if (!StringUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tvContent, item.getContent());
        }

        // createdAt is epoch milliseconds in TimeUtils' default "yyyy-MM-dd HH:mm:ss" pattern. It
        // is written on every bind, unlike the other fields.
        String s = TimeUtils.millis2String(item.getCreatedAt());
        helper.setText(R.id.tvTime, s);
    }
}
