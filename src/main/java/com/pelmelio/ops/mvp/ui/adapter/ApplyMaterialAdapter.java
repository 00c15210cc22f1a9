/*
 * Binds editable material rows: each MyMaterialBean fills five text fields, and its add-or-modify
 * flag switches the row between a read-only look and an editing look. The confirm, modify and
 * delete icons and the five field rows are registered as child-click targets. The host therefore
 * receives their taps through the adapter's item-child click listener and decides what to edit or
 * remove.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.MyMaterialBean;

/**
 * 申请物料
 */
public class ApplyMaterialAdapter extends BaseQuickAdapter<MyMaterialBean, BaseViewHolder> {

    /**
     * The read-only fragment adapter uses this same layout; the null list means the adapter has no
     * rows until data is set.
     */
    public ApplyMaterialAdapter() {
        super(R.layout.item_apply_material, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMaterialBean item) {
        // Made visible here because the other adapter that uses this layout hides the operation
        // area.
        helper.getView(R.id.ll_op).setVisibility(View.VISIBLE);
        TextView et_name = ((TextView) helper.getView(R.id.et_name));
        // A null or empty name renders blank, and the brand, model and unit fields follow the same
        // rule.
        et_name.setText(!StringUtils.isEmpty(item.getName()) ? item.getName() : "");
        TextView et_brand = ((TextView) helper.getView(R.id.et_brand));
        et_brand.setText(!StringUtils.isEmpty(item.getBrand()) ? item.getBrand() : "");
        TextView et_model = ((TextView) helper.getView(R.id.et_model));
        et_model.setText(!StringUtils.isEmpty(item.getModel()) ? item.getModel() : "");
        TextView et_number = ((TextView) helper.getView(R.id.et_number));
        // Zero is the blank case for the numeric inventory: 5 shows "5", and 0 shows an empty
        // field.
        et_number.setText(item.getInventory() != 0 ? item.getInventory() + "" : "");
        TextView et_unit = ((TextView) helper.getView(R.id.et_unit));
        et_unit.setText(!StringUtils.isEmpty(item.getUnit()) ? item.getUnit() : "");

        // Flag 0 is the saved state: the modify icon shows, borders are removed, and the field
        // rows are disabled so they ignore taps. Flag 1 is editing: the confirm icon shows,
        // borders are outlined, and the rows are enabled. Any other value leaves these views as
        // the recycled row last had them.
        if (item.getIsAddOrModify() == 0) {
            helper.getView(R.id.iv_modify).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_ok).setVisibility(View.GONE);
            et_name.setBackground(null);
            et_brand.setBackground(null);
            et_model.setBackground(null);
            et_number.setBackground(null);
            et_unit.setBackground(null);
            helper.getView(R.id.rl_name).setEnabled(false);
            helper.getView(R.id.rl_brand).setEnabled(false);
            helper.getView(R.id.rl_model).setEnabled(false);
            helper.getView(R.id.rl_number).setEnabled(false);
            helper.getView(R.id.rl_unit).setEnabled(false);
        } else if (item.getIsAddOrModify() == 1) {
            helper.getView(R.id.iv_modify).setVisibility(View.GONE);
            helper.getView(R.id.iv_ok).setVisibility(View.VISIBLE);
            et_name.setBackgroundResource(R.drawable.shape_black_radio_line);
            et_brand.setBackgroundResource(R.drawable.shape_black_radio_line);
            et_model.setBackgroundResource(R.drawable.shape_black_radio_line);
            et_number.setBackgroundResource(R.drawable.shape_black_radio_line);
            et_unit.setBackgroundResource(R.drawable.shape_black_radio_line);
            helper.getView(R.id.rl_name).setEnabled(true);
            helper.getView(R.id.rl_brand).setEnabled(true);
            helper.getView(R.id.rl_model).setEnabled(true);
            helper.getView(R.id.rl_number).setEnabled(true);
            helper.getView(R.id.rl_unit).setEnabled(true);
        }

        helper.addOnClickListener(R.id.iv_ok).
                addOnClickListener(R.id.iv_modify).
                addOnClickListener(R.id.iv_delete).
                addOnClickListener(R.id.rl_name).
                addOnClickListener(R.id.rl_brand).
                addOnClickListener(R.id.rl_model).
                addOnClickListener(R.id.rl_number).
                addOnClickListener(R.id.rl_unit);
    }
}
