/*
 * Lists plain strings on the same item_system layout and text view that the bean-based system list
 * uses.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.AddressBean;

import java.util.List;

public class SystemGroupAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<AddressBean> myData;

    public List<AddressBean> getMyData() {
        return myData;
    }

    public void setMyData(List<AddressBean> myData) {
        this.myData = myData;
    }

    public SystemGroupAdapter() {
        super(R.layout.item_system, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Empty or null strings skip the write, leaving the recycled row's earlier text.
        if (!StringUtils.isEmpty(item))
            helper.setText(R.id.tv_syste_name,item);

    }
}
