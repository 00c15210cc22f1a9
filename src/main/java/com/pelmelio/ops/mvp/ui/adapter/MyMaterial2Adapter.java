/*
 * Binds MyMaterialBean into read-only item_my_material2 rows showing name, brand, model, unit and
 * stock. Delete-icon clicks go to the adapter's child-click listener.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.MyMaterialBean;

public class MyMaterial2Adapter extends BaseQuickAdapter<MyMaterialBean, BaseViewHolder> {

    public MyMaterial2Adapter() {
        super(R.layout.item_my_material2, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMaterialBean item) {
        helper.setText(R.id.tv_name, !StringUtils.isEmpty(item.getName()) ? item.getName() : "");
        helper.setText(R.id.tv_brand, !StringUtils.isEmpty(item.getBrand()) ? item.getBrand() : "");
        helper.setText(R.id.tv_model, !StringUtils.isEmpty(item.getModel()) ? item.getModel() : "");
        helper.setText(R.id.tv_unit, !StringUtils.isEmpty(item.getUnit()) ? item.getUnit() : "");

        TextView tv_number = (TextView) helper.getView(R.id.tv_number);
        // Zero stock shows a blank field instead of "0"; any other value, negative included, shows
        // as its number.
        if (item.getInventory() != 0) {
            tv_number.setText("" + item.getInventory());
        } else {
            tv_number.setText("");
        }

        helper.addOnClickListener(R.id.iv_delete);

    }
}
