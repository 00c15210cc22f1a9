/*
 * Renders a list of buttons from ButtonBean items, each with its label and one of two colour
 * styles; every button's taps reach the host as child clicks.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.graphics.Color;
import android.support.design.card.MaterialCardView;
import android.support.v7.widget.AppCompatButton;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.ButtonBean;

/**
 * 常用按钮adapter
 */
public class ButtonAdapter extends BaseQuickAdapter<ButtonBean, BaseViewHolder> {

    public ButtonAdapter() {
        super(R.layout.item_button,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ButtonBean item) {
        AppCompatButton btnOk = helper.getView(R.id.btnOk);
        MaterialCardView cardView = helper.getView(R.id.cardView);
        if (!StringUtils.isEmpty(item.getName())){
            btnOk.setText(item.getName());
        }else{
            btnOk.setText("");
        }

        // Style 1 is a filled blue card with white text. Every other style, including 0, is a
        // white card with blue text.
        if (item.getStyle() == 1){
            cardView.setCardBackgroundColor(Color.parseColor("#005AFF"));
            btnOk.setTextColor(Color.parseColor("#ffffff"));
        }else{
            cardView.setCardBackgroundColor(Color.parseColor("#ffffff"));
            btnOk.setTextColor(Color.parseColor("#005AFF"));
        }
        helper.addOnClickListener(R.id.btnOk);
    }
}
