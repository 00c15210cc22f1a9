/*
 * Binds OpinionBean.RecordsBean entries into item_opinion feedback rows showing the submitter's
 * name, the submission time and the content. Each field is cleared when missing, so reused rows
 * never keep stale text.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.OpinionBean;

public class OpinionAdapter extends BaseQuickAdapter<OpinionBean.RecordsBean, BaseViewHolder> {

    public OpinionAdapter() {
        super(R.layout.item_opinion, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpinionBean.RecordsBean item) {
        // A null user or an empty name both give a blank name.
        if(item.getUser()!=null&&!StringUtils.isEmpty(item.getUser().getName())){
            helper.setText(R.id.tvFeedBackName,item.getUser().getName());
        }else {
            helper.setText(R.id.tvFeedBackName,"");
        }
        // createdAt of 0 counts as absent and blanks the time; otherwise the milliseconds are
        // formatted in TimeUtils' default "yyyy-MM-dd HH:mm:ss" pattern.
        if(item.getFeedback()!=null&&item.getFeedback().getCreatedAt()!=0){
            String time = TimeUtils.millis2String(item.getFeedback().getCreatedAt());
            helper.setText(R.id.tvFeedBackTime,time);
        }else {
            helper.setText(R.id.tvFeedBackTime,"");
        }
        // The content is blank when the feedback object is null or its content is empty.
        if(item.getFeedback()!=null&&!StringUtils.isEmpty(item.getFeedback().getContent())){
            helper.setText(R.id.tvFeedBackContent,item.getFeedback().getContent());
        }else {
            helper.setText(R.id.tvFeedBackContent,"");
        }
    }
}
