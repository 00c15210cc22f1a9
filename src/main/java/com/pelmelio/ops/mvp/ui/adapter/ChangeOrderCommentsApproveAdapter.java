/*
 * Lists approvers with their approval comments, reusing the review-comment row layout. The heading
 * reflects the approver's status, and the comment view collapses when there is no comment.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.satetyMemberAssignBean;

/**
 * 审批意见
 */
public class ChangeOrderCommentsApproveAdapter extends BaseQuickAdapter<satetyMemberAssignBean, BaseViewHolder> {
    public ChangeOrderCommentsApproveAdapter() {
        super(R.layout.item_changeorder_comments,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, satetyMemberAssignBean item) {
        // A missing user or an empty user name blanks the heading whatever the status.
        if (item.getUser() == null || StringUtils.isEmpty(item.getUser().getName())) {
            helper.setText(R.id.tv_co_major, "");
        }else{
            // Status 1 labels the name as an approval opinion, and any other status labels it as
            // not yet approved.
            if (item.getStatus() == 1) {
                helper.setText(R.id.tv_co_major, "审批意见("+item.getUser().getName()+")");
            }else{
                helper.setText(R.id.tv_co_major, "未审批("+item.getUser().getName()+")");
            }
        }
        // GONE takes the comment view out of the layout, so an approver with no comment uses only
        // the heading's space.
        if (!StringUtils.isEmpty(item.getComments())) {
            helper.getView(R.id.tv_co_comments).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_co_comments, item.getComments());
        }else{
            helper.getView(R.id.tv_co_comments).setVisibility(View.GONE);
            helper.setText(R.id.tv_co_comments, "");
        }
    }
}
