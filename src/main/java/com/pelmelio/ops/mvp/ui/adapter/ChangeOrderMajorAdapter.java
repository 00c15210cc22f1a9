/*
 * Renders majors as a checkbox list with the same optional role gating by type as the card
 * version, and reports checkbox taps to the host as child clicks.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.widget.CheckBox;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderMajorBean;

/**
 * 专业列表
 */
public class ChangeOrderMajorAdapter extends BaseQuickAdapter<ChangerOrderMajorBean, BaseViewHolder> {
    private int type = 0;//  1 时按权限控制可否编辑

    public ChangeOrderMajorAdapter() {
        super(R.layout.item_changeorder_major,null);
    }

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
        CheckBox cb_major = helper.getView(R.id.cb_major);
        // The box is unchecked only when combId is 0 and the item is not selected. For example,
        // combId 0 with isSelected 1, or combId 5 with isSelected 0, both show as checked.
        if (item.getCombId() == 0 && item.getIsSelected() != 1) {
           cb_major.setChecked(false);
        }else{
            cb_major.setChecked(true);
        }
        // Type 1 enables the box only for majors the user holds the role for, and other types
        // leave its enabled state unchanged.
        if (type == 1) {
            if (item.getIsRole() == 1) {
                cb_major.setEnabled(true);
            }else{
                cb_major.setEnabled(false);
            }
        }

        helper.addOnClickListener(R.id.cb_major);
    }
}
