/*
 * Shows engineers' user names in item_center_pop rows through tv_center_title. The rule matches
 * EngineerAdapter, with another layout and view id.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;

public class EnginnerAdapter extends BaseQuickAdapter<EngineerBean,BaseViewHolder> {

    public EnginnerAdapter(){
        super(R.layout.item_center_pop,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, EngineerBean item) {
        // Each item needs a non-null user, since getUser() is called unchecked. A blank name
        // clears the title.
        if(!StringUtils.isEmpty(item.getUser().getName())){
            helper.setText(R.id.tv_center_title,item.getUser().getName());
        }else {
            helper.setText(R.id.tv_center_title,"");
        }
    }
}
