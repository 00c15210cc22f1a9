/*
 * Shows each model's name as a title row in a bottom-sheet list, reusing the brand sheet's layout;
 * a null or empty name gives a blank title.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.ModelAllBean;

/**
 * 物料型号
 */
public class BottomSheetModelAdapter extends BaseQuickAdapter<ModelAllBean, BaseViewHolder> {

    public BottomSheetModelAdapter() {
        super(R.layout.item_bottom_sheet_brand, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelAllBean item) {
        // Only the name is read, and no other field of the model is displayed.
        if (!StringUtils.isEmpty(item.getName())) {
            ((TextView) helper.getView(R.id.tv_title)).setText(item.getName());
        } else {
            ((TextView) helper.getView(R.id.tv_title)).setText("");
        }
    }
}
