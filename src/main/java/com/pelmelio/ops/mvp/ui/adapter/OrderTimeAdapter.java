/*
 * Renders each time option as a rounded row whose title colour and background drawable show
 * whether it is selected. A selected value of 1 gives blue text on the blue state drawable, and
 * any other value gives grey text on the grey one. Selection is only read here, since no click
 * listeners are registered.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.OrderTimeBean;

public class OrderTimeAdapter extends BaseQuickAdapter<OrderTimeBean, BaseViewHolder> {
    /**
     * 构造函数，初始化 OrderTimeAdapter
     * 使用指定的布局文件 R.layout.item_status_pop 并传递空数据
     */
    public OrderTimeAdapter() {
        super(R.layout.item_status_pop, null);
    }

    /**
     * 转换函数，用于将 OrderTimeBean 数据绑定到视图 BaseViewHolder 上
     *
     * @param helper 用于绑定数据的 ViewHolder 对象
     * @param item   要绑定的数据项，即 OrderTimeBean 对象
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderTimeBean item) {
        QMUIRoundRelativeLayout rlMain = helper.getView(R.id.rl_main);
        // A null or empty name leaves the title text as it is.
        if (!StringUtils.isEmpty(item.getName())) {
            ((TextView) helper.getView(R.id.tv_title)).setText(item.getName());
        }
        // Text colour and background are set in both branches, so a reused row always follows the
        // current item's selected value.
        if (item.getSelected() == 1) {
            ((TextView) helper.getView(R.id.tv_title)).setTextColor(Color.parseColor("#005AFF"));
            rlMain.setBackgroundResource(R.drawable.shape_blue_state_radio);
        } else {
            ((TextView) helper.getView(R.id.tv_title)).setTextColor(Color.parseColor("#AEAEAF"));
            rlMain.setBackgroundResource(R.drawable.shape_grey_state_radio);
        }
    }
}
