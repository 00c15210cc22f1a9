/*
 * Renders SheetBean options as rounded chips in a status pop-up. An item with getIsSelected()
 * equal to 1 gets blue text on the blue drawable, while any other value gets grey text on the grey
 * drawable.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.SheetBean;

public class QmuiAdapter extends BaseQuickAdapter<SheetBean, BaseViewHolder> {

    public QmuiAdapter() {
        super(R.layout.item_status_pop, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SheetBean item) {
        // The rl_main view in item_status_pop must be a QMUIRoundRelativeLayout, or this cast
        // throws.
        QMUIRoundRelativeLayout rlMain = (QMUIRoundRelativeLayout) helper.getView(R.id.rl_main);
        if (!StringUtils.isEmpty(item.getText())) {
            ((TextView) helper.getView(R.id.tv_title)).setText(item.getText());
        }
        // Selection is read from the bean on each bind, so the caller moves the highlight by
        // changing isSelected on the items and refreshing the list.
        if (item.getIsSelected() == 1) {
            ((TextView) helper.getView(R.id.tv_title)).setTextColor(Color.parseColor("#005AFF"));
            rlMain.setBackgroundResource(R.drawable.shape_blue_state_radio);
        } else {
            ((TextView) helper.getView(R.id.tv_title)).setTextColor(Color.parseColor("#AEAEAF"));
            rlMain.setBackgroundResource(R.drawable.shape_grey_state_radio);
        }
    }
}
