/*
 * Shows a SheetBean as a title plus body text, where the body comes from plain text or a styled
 * StringBuilder.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.SheetBean;

public class SheetCommonList2Adapter extends BaseQuickAdapter<SheetBean, BaseViewHolder> {

    public SheetCommonList2Adapter() {
        super(R.layout.item_common_list2_sheet, null);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final SheetBean item) {

        TextView tvTitle = helper.getView(R.id.tv_title);
        // A missing title is written as empty text so a recycled row does not show the previous
        // title.
        tvTitle.setText(!StringUtils.isEmpty(item.getTitle()) ? item.getTitle() : "");
        if (!StringUtils.isEmpty(item.getText())){
            TextView tvText = helper.getView(R.id.tv_text);
            tvText.setText(item.getText());
        }  if (item.getStringBuilder()!=null){
            TextView tvText = helper.getView(R.id.tv_text);
            tvText.setText(item.getStringBuilder());
        }


    }
}
