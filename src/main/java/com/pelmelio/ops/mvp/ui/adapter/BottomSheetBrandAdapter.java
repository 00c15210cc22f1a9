/*
 * Shows each brand's name as a single title row in a bottom-sheet list, with a blank title when
 * the name is null or empty.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.BrandBean;

/**
 * 物料品牌
 */
public class BottomSheetBrandAdapter extends BaseQuickAdapter<BrandBean, BaseViewHolder> {

    /**
     * The model list shares the item_bottom_sheet_brand layout.
     */
    public BottomSheetBrandAdapter() {
        super(R.layout.item_bottom_sheet_brand, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandBean item) {
        if (!StringUtils.isEmpty(item.getName())) {
            ((TextView) helper.getView(R.id.tv_title)).setText(item.getName());
        } else {
            ((TextView) helper.getView(R.id.tv_title)).setText("");
        }
    }
}
