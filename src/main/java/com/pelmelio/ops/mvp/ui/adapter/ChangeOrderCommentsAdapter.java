/*
 * Lists review comments, each row showing a heading built from the reviewer name and the comment
 * text, and blanking either one when its source is empty.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.ChangeOrderCheck;

/**
 * 审核意见
 */
public class ChangeOrderCommentsAdapter extends BaseQuickAdapter<ChangeOrderCheck, BaseViewHolder> {
    public ChangeOrderCommentsAdapter() {
        super(R.layout.item_changeorder_comments,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeOrderCheck item) {
        if (!StringUtils.isEmpty(item.getName())) {
            // The name goes inside the review-opinion label, so a name A gives 审核意见(A).
            helper.setText(R.id.tv_co_major, "审核意见("+item.getName()+")");
        }else{
            helper.setText(R.id.tv_co_major, "");
        }
        if (!StringUtils.isEmpty(item.getComments())) {
            helper.setText(R.id.tv_co_comments, item.getComments());
        }else{
            helper.setText(R.id.tv_co_comments, "");
        }
    }
}
