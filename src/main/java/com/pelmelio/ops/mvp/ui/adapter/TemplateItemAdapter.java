/*
 * Binds template item rows with the item name and a label for its type code.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.TemplateItemBean;

public class TemplateItemAdapter extends BaseItemDraggableAdapter<TemplateItemBean, BaseViewHolder> {
    public TemplateItemAdapter() {
        super(R.layout.item_template_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateItemBean item) {
        if (!StringUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_item_title, item.getName());
        } else {
            helper.setText(R.id.tv_item_title, "");
        }
        // Type codes are strings: 0 and 2 both show 选择 (choice), 1 shows numeric value, 3 shows
        // multi-select multi-value, and 4 shows text value. Any other non-empty code sets no text,
        // so tv_item_type keeps whatever it held before.
        if (!StringUtils.isEmpty(item.getType())) {
            if (item.getType().equals("0") || item.getType().equals("2")) {
                helper.setText(R.id.tv_item_type, "选择");
            } else if (item.getType().equals("1")) {
                helper.setText(R.id.tv_item_type, "数字值");
            } else if (item.getType().equals("3")) {
                helper.setText(R.id.tv_item_type, "多选多值");
            } else if (item.getType().equals("4")) {
                helper.setText(R.id.tv_item_type, "文本值");
            }
        } else {
            helper.setText(R.id.tv_item_type, "");
        }
    }
}
