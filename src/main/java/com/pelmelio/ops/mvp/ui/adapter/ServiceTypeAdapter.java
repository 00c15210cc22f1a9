/*
 * Renders each ServiceTypeBean as a card chip with its name, highlighted when getIsSelected() is
 * 1. Selection lives only in the bean, so changing a chip's state means updating that flag and
 * rebinding the row.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.support.design.card.MaterialCardView;
import android.support.v7.widget.AppCompatTextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.ServiceTypeBean;

public class ServiceTypeAdapter extends BaseQuickAdapter<ServiceTypeBean, BaseViewHolder> {
    public ServiceTypeAdapter() {
        super(R.layout.item_service_type, null);

    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceTypeBean item) {
        AppCompatTextView tvTypeName = helper.getView(R.id.tv_type_name);
        tvTypeName.setText(!StringUtils.isEmpty(item.getName()) ? item.getName() : "");
        MaterialCardView cardView = helper.getView(R.id.card_view);
        // Any value other than 1 counts as unselected. Both branches set stroke, background and
        // text color, so a recycled card never keeps the other state's styling.
        if (item.getIsSelected() == 1) {
            cardView.setStrokeColor(mContext.getColor(R.color.public_color_005AFF));
            cardView.setCardBackgroundColor(mContext.getColor(R.color.public_color_005AFF));
            tvTypeName.setTextColor(mContext.getColor(R.color.white));
        } else {
            cardView.setStrokeColor(mContext.getColor(R.color.public_color_f8f8fa));
            cardView.setCardBackgroundColor(mContext.getColor(R.color.public_color_f8f8fa));
            tvTypeName.setTextColor(mContext.getColor(R.color.grgray));
        }

    }
}
