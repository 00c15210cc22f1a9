/*
 * Binds each inspection option to a card row and registers the card as a child click target, so
 * taps reach the owning list's item-child-click listener. It shows the option's name, or a blank
 * when the name is empty, and colours the card by its checked flag.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.graphics.Color;
import android.support.design.card.MaterialCardView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsOptionsBean;

/**
 * @Description 巡检项适配器
 */
public class OptionAdapter extends BaseQuickAdapter<CheckDeviceItemsOptionsBean, BaseViewHolder> {
    public OptionAdapter() {
        super(R.layout.item_option, null); // 绑定的布局
    }

    /**
     * Both branches set the card and text colours, so a reused row never keeps the last item's
     * look. Any checked value other than 1 shows as unselected.
     */
    @Override
    protected void convert(BaseViewHolder helper, CheckDeviceItemsOptionsBean data) {
        // 设置选项显示名，如果名字为空，显示空字符串
        helper.setText(R.id.tv_option_name, StringUtils.isEmpty(data.getName()) ? "" : data.getName());

        // 获取卡片视图
        MaterialCardView cardView = helper.getView(R.id.cv_option);

        // 如果是选中状态，设置背景为蓝色，文字为白色
        if (data.getChecked() == 1) {
            cardView.setCardBackgroundColor(Color.parseColor("#005AFF"));
            helper.setTextColor(R.id.tv_option_name, Color.parseColor("#ffffff"));
        } else {
            // 否则设置背景为白色，文字为蓝色
            cardView.setCardBackgroundColor(Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.tv_option_name, Color.parseColor("#005AFF"));
        }

        // 为卡片视图添加点击事件监听器
        helper.addOnClickListener(R.id.cv_option);
    }
}
