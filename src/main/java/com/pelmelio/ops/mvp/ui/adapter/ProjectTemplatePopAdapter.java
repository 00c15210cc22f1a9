/*
 * Shows each TemplateMainBean's name as the title of a template pop-up row, writing an empty
 * string when the name is empty so reused rows are cleared.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.TemplateMainBean;

public class ProjectTemplatePopAdapter extends BaseQuickAdapter<TemplateMainBean, BaseViewHolder> {

    public ProjectTemplatePopAdapter() {
        super(R.layout.item_project_template_pop, null);
    }

    /**
     * The item_project_template_pop layout must hold a view with the tv_projectsystem_title id, or
     * getView finds nothing to cast.
     */
    @Override
    protected void convert(BaseViewHolder helper, TemplateMainBean item) {

        ((TextView) helper.getView(R.id.tv_projectsystem_title)).setText(!StringUtils.isEmpty(item.getName()) ? item.getName() : "");
    }
}
