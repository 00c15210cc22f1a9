/*
 * Renders each ProjectBean as a project pop-up row, with its name as the title and an offline tag
 * shown only when getOffline() is 1.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;

public class ProjectPopAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {

    public ProjectPopAdapter() {
        super(R.layout.item_project_pop, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        // Writing "" for an empty name clears any title a recycled row still shows from an earlier
        // item.
        if (!StringUtils.isEmpty(item.getName())) {
            ((TextView) helper.getView(R.id.tv_project_title)).setText(item.getName());
        } else {
            ((TextView) helper.getView(R.id.tv_project_title)).setText("");
        }

        // Both branches set visibility, so a reused row never keeps the previous item's tag state.
        if (item.getOffline() == 1) {
            helper.getView(R.id.tv_offline).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_offline).setVisibility(View.GONE);
        }

    }
}
