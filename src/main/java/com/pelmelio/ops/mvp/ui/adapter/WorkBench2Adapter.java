/*
 * Binds each report group as a titled header with its own four-column grid of sub-menus.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.ConfigBean;

public class WorkBench2Adapter extends BaseQuickAdapter<ConfigBean.ReportBean, BaseViewHolder> {
    public WorkBench2Adapter() {
        super(R.layout.item_workbench2_header, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfigBean.ReportBean item) {
        helper.setText(R.id.tvTitle, !StringUtils.isEmpty(item.getName())?item.getName():"");
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new WorkBench3Adapter and GridLayoutManager are created on every bind, replacing
        // whatever the recycled row's inner list had, and the grid is filled with the group's
        // subMenus.
        WorkBench3Adapter adapter3 = new WorkBench3Adapter();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adapter3);
        adapter3.setNewData(item.getSubMenus());
        adapter3.notifyDataSetChanged();

    }
}
