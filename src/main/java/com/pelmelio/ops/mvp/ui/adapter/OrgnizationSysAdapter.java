/*
 * Binds each SystemMainBean to a system title row, showing its name and its supplier in
 * parentheses. Each field is set to an empty string when absent, so recycled rows lose old text.
 * The add area is registered as a child click, so the host's listener handles it.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;

public class OrgnizationSysAdapter extends BaseQuickAdapter<SystemMainBean, BaseViewHolder> {

    public OrgnizationSysAdapter() {
        super(R.layout.item_sys_title, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMainBean item) {

        if (!StringUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_org_title, item.getName());
        } else {
            helper.setText(R.id.tv_org_title, "");
        }

        if (!StringUtils.isEmpty(item.getSupplierName())) {
            helper.setText(R.id.tv_supplier_name, "(" + item.getSupplierName() + ")");
        } else {
            helper.setText(R.id.tv_supplier_name, "");
        }
        helper.addOnClickListener(R.id.rl_add);
    }


}
