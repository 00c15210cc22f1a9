/*
 * Shows majors as review cards whose label and colours follow three states: already passed,
 * awaiting review by a user with the role, or outside the user's permission. Only the awaiting
 * state changes with selection, switching between the highlight style and the plain outlined
 * style. Every card reports its taps to the host as a child click.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.graphics.Color;
import android.support.design.card.MaterialCardView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderMajorBean;

public class ChangerOrderListMajorCheck2Adapter extends BaseQuickAdapter<ChangerOrderMajorBean, BaseViewHolder> {
    public ChangerOrderListMajorCheck2Adapter() {
        super(R.layout.item_changeorder_major_check2,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangerOrderMajorBean item) {
        MaterialCardView cv_main = helper.getView(R.id.cv_main);
        // Check flag 1 takes precedence over role and selection, so a passed major always shows
        // the passed label and the highlight colours.
        if (item.getIsCheck() == 1) {
            helper.setText(R.id.tv_major_name, item.getName() + "(已通过)");
            ((TextView)helper.getView(R.id.tv_major_name)).setTextColor(Color.parseColor("#005AFF"));
            cv_main.setStrokeColor(Color.parseColor("#E8F0FF"));
            cv_main.setCardBackgroundColor(Color.parseColor("#E8F0FF"));
        }else {
            if (item.getIsRole() == 1) {
                // The name is not checked for null, so a null name is joined as the text null
                // before the status suffix.
                helper.setText(R.id.tv_major_name, item.getName() + "(未审核)");

                // Only isSelected 0 gives the plain style, and any other value, not just 1, gives
                // the highlight.
                if (item.getIsSelected() == 0) {
                    ((TextView)helper.getView(R.id.tv_major_name)).setTextColor(Color.parseColor("#353839"));
                    cv_main.setStrokeColor(Color.parseColor("#353839"));
                    cv_main.setCardBackgroundColor(Color.parseColor("#FFFFFF"));

                }else{
                    ((TextView)helper.getView(R.id.tv_major_name)).setTextColor(Color.parseColor("#005AFF"));
                    cv_main.setStrokeColor(Color.parseColor("#E8F0FF"));
                    cv_main.setCardBackgroundColor(Color.parseColor("#E8F0FF"));
                }
            }else{
                helper.setText(R.id.tv_major_name, item.getName() + "(无权限)");
                ((TextView)helper.getView(R.id.tv_major_name)).setTextColor(Color.parseColor("#FFB8B6B6"));
                cv_main.setStrokeColor(Color.parseColor("#FFB8B6B6"));
                cv_main.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        }

        helper.addOnClickListener(R.id.cv_main);
    }
}
