/*
 * Lists status entries by writing each entry's name into a single text view; the adapter starts
 * with no data, which is supplied after construction.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.StatusBean;

public class InquryAdapter extends BaseQuickAdapter<StatusBean, BaseViewHolder> {

    public InquryAdapter() {
        super(R.layout.item_inqury,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatusBean item) {
        helper.setText(R.id.tvStatus,item.getName());
    }
}
