/*
 * Lists brands in a popup, showing each name with its English name and marking the selected brand
 * in a different text colour.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.BrandBean;

/**
 * 物料品牌
 */
public class BrandPopAdapter extends BaseQuickAdapter<BrandBean, BaseViewHolder> {

    public BrandPopAdapter() {
        super(R.layout.item_material_pop, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandBean item) {
        if (!StringUtils.isEmpty(item.getName())) {
            // The English name is appended only when the main name exists. Name "X" with English
            // "Y" gives "X(Y)", no English name gives "X", and no name gives a blank title even if
            // an English name is set.
            if (!StringUtils.isEmpty(item.getEnglishName()))
                ((TextView) helper.getView(R.id.tv_title)).setText(item.getName() + "(" + item.getEnglishName() + ")");
            else
                ((TextView) helper.getView(R.id.tv_title)).setText(item.getName());
        } else {
            ((TextView) helper.getView(R.id.tv_title)).setText("");
        }
        if (item.getIsSelected() == 1) {
            ((TextView) helper.getView(R.id.tv_title)).setTextColor(Color.parseColor("#FB3838"));
        } else {
            ((TextView) helper.getView(R.id.tv_title)).setTextColor(Color.parseColor("#5A6062"));
        }
    }
}
