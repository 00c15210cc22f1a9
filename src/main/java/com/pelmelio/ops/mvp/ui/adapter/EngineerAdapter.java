/*
 * Lists engineers by user name in item_engineer rows, writing an empty string when the name is
 * blank.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;

public class EngineerAdapter extends BaseQuickAdapter<EngineerBean,BaseViewHolder> {

    public EngineerAdapter(){
        super(R.layout.item_engineer,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, EngineerBean item) {
        // getUser() is dereferenced with no check, so each engineer must carry a user.
        if(!StringUtils.isEmpty(item.getUser().getName())){
            helper.setText(R.id.tv_name,item.getUser().getName());
        }else {
            helper.setText(R.id.tv_name,"");
        }
    }
}
