/*
 * Binds ModelAllBean entries into popup list rows that show the name, coloured by the item's
 * selection flag.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.ModelAllBean;

public class ModelPopAdapter extends BaseQuickAdapter<ModelAllBean, BaseViewHolder> {

    public ModelPopAdapter() {
        super(R.layout.item_material_pop, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, ModelAllBean item) {
        // The name is cleared when empty, so a reused row never keeps a stale name.
        if (!StringUtils.isEmpty(item.getName())) {
            ((TextView) helper.getView(R.id.tv_title)).setText(item.getName());
        } else {
            ((TextView) helper.getView(R.id.tv_title)).setText("");
        }
        // Only isSelected exactly 1 gets the highlight colour; 0 or any other value gets the plain
        // one. A row's colour changes only when it is bound again after the flag changes.
        if (item.getIsSelected() == 1) {
            ((TextView) helper.getView(R.id.tv_title)).setTextColor(Color.parseColor("#FB3838"));
        } else {
            ((TextView) helper.getView(R.id.tv_title)).setTextColor(Color.parseColor("#5A6062"));
        }

    }
}
