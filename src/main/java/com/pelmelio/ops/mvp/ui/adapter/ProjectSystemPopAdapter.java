/*
 * Renders ProjectBean rows in a project/system pop-up, showing a check icon on the row whose id
 * equals the projectId given to setProjectId and an offline tag when getOffline() is 1. The check
 * is worked out on each bind, so rows already on screen show a new projectId only after the list
 * is refreshed.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;

public class ProjectSystemPopAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {

    //项目ID
    private String projectId;

    /**
     * convert compares this string with String.valueOf(item.getId()), so "42" marks the item with
     * id 42; a null or empty id marks no row.
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public ProjectSystemPopAdapter() {
        super(R.layout.item_projectsystem_pop, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        if (!StringUtils.isEmpty(item.getName())) {
            ((TextView) helper.getView(R.id.tv_projectsystem_title)).setText(item.getName());
        }

        //设置是否选中
        if (!StringUtils.isEmpty(projectId) && projectId.equals(String.valueOf(item.getId()))) {
            ((ImageView) helper.getView(R.id.iv_selected)).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) helper.getView(R.id.iv_selected)).setVisibility(View.GONE);
        }
        // Only the value 1 shows the offline tag; any other value hides it.
        if (item.getOffline() == 1) {
            helper.getView(R.id.tv_offline).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_offline).setVisibility(View.GONE);
        }
    }
}
