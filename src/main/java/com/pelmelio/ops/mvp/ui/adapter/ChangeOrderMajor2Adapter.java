/*
 * Renders majors as selectable cards, where a selected major (flag 1) gets the highlight colours
 * and the others get the plain ones. When type is 1, each card is enabled only if the user holds
 * the role for that major. Taps on a card reach the host through the base adapter's item-child
 * click listener.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.graphics.Color;
import android.support.design.card.MaterialCardView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderMajorBean;

public class ChangeOrderMajor2Adapter extends BaseQuickAdapter<ChangerOrderMajorBean, BaseViewHolder> {
    private int type = 0;//  1 时按权限控制可否编辑

    public ChangeOrderMajor2Adapter() {
        super(R.layout.item_changeorder_major2,null);
    }

    /**
     * The type is read only while binding, so rows already on screen keep the old behaviour until
     * they are rebound, for example after notifyDataSetChanged.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangerOrderMajorBean item) {
        if (!StringUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_major_name, item.getName());
        }else{
            helper.setText(R.id.tv_major_name, "");

        }
        MaterialCardView cv_main = helper.getView(R.id.cv_main);
        if (item.getIsSelected() == 1) {
            ((TextView)helper.getView(R.id.tv_major_name)).setTextColor(Color.parseColor("#005AFF"));
            cv_main.setStrokeColor(Color.parseColor("#E8F0FF"));
            cv_main.setCardBackgroundColor(Color.parseColor("#E8F0FF"));
        }else{
            ((TextView)helper.getView(R.id.tv_major_name)).setTextColor(Color.parseColor("#AEAEAF"));
            cv_main.setStrokeColor(Color.parseColor("#AEAEAF"));
            cv_main.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // With any other type the enabled state is left unchanged. A disabled card does not
        // deliver its click, which gates the selection by role.
        if (type == 1) {
            if (item.getIsRole() == 1) {
                cv_main.setEnabled(true);
            }else{
                cv_main.setEnabled(false);
            }
        }

        helper.addOnClickListener(R.id.cv_main);
    }
}
