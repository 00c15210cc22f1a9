/*
 * Shows change-order cards with the project name, title, content, a status badge, the submission
 * time and a nested four-column grid of the order's majors. Each bind builds a new
 * ChangerOrderListMajorAdapter over the item's major list. setShowDel is never called on it, so
 * its delete icons stay hidden.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.graphics.Color;
import android.support.design.card.MaterialCardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderDetailBean;

/**
 * 项目列表
 */
public class ChangeOrderListAdapter extends BaseQuickAdapter<ChangerOrderDetailBean, BaseViewHolder> {
    /**
     * These fields are overwritten on every bind, so they refer only to the grid and adapter of
     * the row bound most recently.
     */
    private RecyclerView rv_co_item_list;
    private LinearLayoutManager layoutManager;
    private ChangerOrderListMajorAdapter majorAdapter;
    public ChangeOrderListAdapter() {
        super(R.layout.item_changeorder_list,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangerOrderDetailBean item) {
        if (!StringUtils.isEmpty(item.getProjectName())) {
            helper.setText(R.id.tv_co_pro_name, item.getProjectName());
        }else{
            helper.setText(R.id.tv_co_pro_name, "");
        }
        if (!StringUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_co_title, item.getTitle());
        }else{
            helper.setText(R.id.tv_co_title, "");
        }
        if (!StringUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tv_co_content, item.getContent());
        }else{
            helper.setText(R.id.tv_co_content, "");
        }

        helper.setText(R.id.iv_co_status,item.getStatusName());
        MaterialCardView cv_status = helper.getView(R.id.cv_status);
        // The status colour must be a string that Color.parseColor accepts, such as #RRGGBB; a
        // null or malformed value makes it throw, and the bind fails.
        cv_status.setCardBackgroundColor(Color.parseColor(item.getStatusColor()));
        helper.setText(R.id.tv_co_time, "提交时间:" + TimeUtils.millis2String(item.getCreatedAt()));

        // A new layout manager and adapter are made on each bind because the nested RecyclerView
        // is recycled with its row and must show this item's majors, not the previous row's.
        layoutManager = new GridLayoutManager(mContext, 4);
        rv_co_item_list = helper.getView(R.id.rv_co_item_list);
        rv_co_item_list.setLayoutManager(layoutManager);
        majorAdapter = new ChangerOrderListMajorAdapter();
        majorAdapter.setNewData(item.getMajorList());
        rv_co_item_list.setAdapter(majorAdapter);
        majorAdapter.notifyDataSetChanged();
    }
}
