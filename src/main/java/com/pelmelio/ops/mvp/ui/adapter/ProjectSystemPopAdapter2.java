/*
 * Renders SystemMainBean items in the same pop-up row layout as the project/system list, using the
 * item's type string as the title and showing the offline tag only when getOffline() is 1. No row
 * is marked as selected here.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;

public class ProjectSystemPopAdapter2 extends BaseQuickAdapter<SystemMainBean, BaseViewHolder> {

    public ProjectSystemPopAdapter2() {
        super(R.layout.item_projectsystem_pop, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMainBean item) {
        // An empty type leaves the title text as it was.
        if (!StringUtils.isEmpty(item.getType())) {
            ((TextView) helper.getView(R.id.tv_projectsystem_title)).setText(item.getType());
        }

        if (item.getOffline() == 1) {
            helper.getView(R.id.tv_offline).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_offline).setVisibility(View.GONE);
        }
    }
}
