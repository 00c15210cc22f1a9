/*
 * Binds each template to a single title in the item_center_pop layout, and writes "" for an empty
 * name so recycled rows don't keep an old title.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.TemplateMainBean;

public class TemplistAdapter extends BaseQuickAdapter<TemplateMainBean, BaseViewHolder> {
    public TemplistAdapter() {
        super(R.layout.item_center_pop, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateMainBean item) {
        if (!StringUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_center_title, item.getName());
        } else {
            helper.setText(R.id.tv_center_title, "");
        }
    }
}
