/*
 * Lists SystemMainBean entries by their type text on the item_system layout.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.AddressBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;

import java.util.List;

public class SystemAdapter extends BaseQuickAdapter<SystemMainBean, BaseViewHolder> {

    private List<AddressBean> myData;

    public List<AddressBean> getMyData() {
        return myData;
    }

    public void setMyData(List<AddressBean> myData) {
        this.myData = myData;
    }

    public SystemAdapter() {

        super(R.layout.item_system, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMainBean item) {

        // An empty type skips the write, so the row keeps text from its previous binding.
        if (!StringUtils.isEmpty(item.getType()))
            helper.setText(R.id.tv_syste_name,item.getType());

    }
}
