/*
 * Shows a SheetBean's content in a single title view, from either its plain text or its
 * StringBuilder.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.SheetBean;

public class SheetCommonListAdapter extends BaseQuickAdapter<SheetBean, BaseViewHolder> {

    public SheetCommonListAdapter() {
        super(R.layout.item_common_list_sheet, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SheetBean item) {
        if (!StringUtils.isEmpty(item.getText())) {
            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setText(item.getText());
        }
        // This is applied after the plain text, so the StringBuilder wins when both exist. With
        // neither, the recycled view keeps its old text.
        if (item.getStringBuilder() != null) {
            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setText(item.getStringBuilder());
        }

    }
}
