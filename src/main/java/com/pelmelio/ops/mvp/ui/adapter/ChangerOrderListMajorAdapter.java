/*
 * Lists the majors of a change order as name items with an optional delete icon, and reports taps
 * on that icon to the host as child clicks. The order-list card uses it as its nested grid with
 * deletion hidden.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderMajorBean;

/**
 * 项目列表中的专业
 */
public class ChangerOrderListMajorAdapter extends BaseQuickAdapter<ChangerOrderMajorBean, BaseViewHolder> {
    private int showDel = 0;// 1显示 0 不显示
    public ChangerOrderListMajorAdapter() {
        super(R.layout.item_changer_order_major,null);
    }

    /**
     * A value of 1 shows the delete icon and any other value hides it, and the change affects only
     * rows bound after it is made.
     */
    public void setShowDel(int showDel) {
        this.showDel = showDel;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangerOrderMajorBean item) {
        if (!StringUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_co_major_name, ""+item.getName());
        }else{
            helper.setText(R.id.tv_co_major_name, "");
        }
        if (showDel == 1) {
            helper.getView(R.id.iv_co_major_del).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_co_major_del).setVisibility(View.GONE);
        }

        // The listener is registered even while the icon is GONE, but a view that is not shown
        // cannot be tapped.
        helper.addOnClickListener(R.id.iv_co_major_del);
    }
}
