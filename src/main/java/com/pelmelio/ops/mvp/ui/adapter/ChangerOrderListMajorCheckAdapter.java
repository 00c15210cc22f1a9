/*
 * Binds each ChangerOrderMajorBean to a row whose radio button shows the name, with a status label
 * beside it. A passed item (isCheck 1) is drawn blue and always checked. Otherwise isRole picks a
 * dark "unreviewed" or grey "no permission" style, and isSelected decides the checked state. Taps
 * on the radio button go to the adapter's child-click listener rather than being handled here.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.graphics.Color;
import android.widget.RadioButton;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderMajorBean;

public class ChangerOrderListMajorCheckAdapter extends BaseQuickAdapter<ChangerOrderMajorBean, BaseViewHolder> {
    public ChangerOrderListMajorCheckAdapter() {
        super(R.layout.item_changeorder_major_check, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangerOrderMajorBean item) {
        if (!StringUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_major_check_name, "" + item.getName());
        } else {
            helper.setText(R.id.tv_major_check_name, "");
        }
        // The name view is cast to RadioButton, so the layout must use a RadioButton under this id
        // or the cast fails at bind time.
        RadioButton major = helper.getView(R.id.tv_major_check_name);
        // Every branch sets the checked state explicitly, so a recycled row never keeps the state
        // of the item it showed before.
        if (item.getIsCheck() == 1) {
            //已审核
            helper.setText(R.id.tv_major_check_desc, "(已通过)");
            helper.setTextColor(R.id.tv_major_check_desc, Color.parseColor("#005AFF"));
            helper.setTextColor(R.id.tv_major_check_name, Color.parseColor("#005AFF"));
            major.setButtonTintList(mContext.getResources().getColorStateList(R.color.public_color_005AFF));
            major.setChecked(true);
        } else {
            //未审核
            if (item.getIsRole() == 1){
                helper.setText(R.id.tv_major_check_desc, "(未审核)");
                helper.setTextColor(R.id.tv_major_check_desc, Color.parseColor("#353839"));
                helper.setTextColor(R.id.tv_major_check_name, Color.parseColor("#353839"));

                major.setButtonTintList(mContext.getResources().getColorStateList(R.color.public_color_353839));
            }else {
                helper.setText(R.id.tv_major_check_desc, "(无权限)");
                helper.setTextColor(R.id.tv_major_check_desc, Color.parseColor("#FFB8B6B6"));
                helper.setTextColor(R.id.tv_major_check_name, Color.parseColor("#FFB8B6B6"));

                major.setButtonTintList(mContext.getResources().getColorStateList(R.color.public_color_FFB8B6B6));
            }
            // Only 0 means unselected; any other value, such as 2, checks the button.
            if (item.getIsSelected() == 0) {
                major.setChecked(false);
            } else {
                major.setChecked(true);
            }
        }


        // Registered on each bind so the owner's OnItemChildClickListener receives taps on the
        // radio button with the row position.
        helper.addOnClickListener(R.id.tv_major_check_name);
    }
}
