/*
 * Shows the "name" entry of each map as the title of a popup row.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;

import java.util.Map;

public class CenterAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    public CenterAdapter() {
        super(R.layout.item_center_pop, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        Object name = item.get("name");
        // String concatenation turns a missing or null name into the text "null" and any other
        // object into its toString.
        helper.setText(R.id.tv_center_title, "" + name);
    }
}
