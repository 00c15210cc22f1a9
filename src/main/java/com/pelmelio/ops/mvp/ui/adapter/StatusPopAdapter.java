/*
 * Draws each StatusBean as a rounded option with its name, styled as selected or unselected from
 * getSelected(). The adapter keeps no selection of its own, so the caller changes the bean and
 * rebinds.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.StatusBean;

public class StatusPopAdapter extends BaseQuickAdapter<StatusBean, BaseViewHolder> {


    public StatusPopAdapter() {
        super(R.layout.item_status_pop, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final StatusBean item) {
        QMUIRoundRelativeLayout rlMain = helper.getView(R.id.rl_main);

        // An empty name skips the write, leaving any text from an earlier row.
        if (!StringUtils.isEmpty(item.getName())) {
            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setText(item.getName());
        }

        // Only 1 means selected. Both branches reset the text color and background so recycled
        // rows carry no stale styling.
        if (item.getSelected() == 1) {
            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setTextColor(Color.parseColor("#005AFF"));
            rlMain.setBackgroundResource(R.drawable.shape_blue_state_radio);
        } else {
            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setTextColor(Color.parseColor("#AEAEAF"));
            rlMain.setBackgroundResource(R.drawable.shape_grey_state_radio);
        }


    }
}
