/*
 * Lists change-order files, tagging each name as downloaded or not downloaded, with an optional
 * delete icon whose taps reach the host as child clicks.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.FileUrlListBean;

/**
 * 变更文件
 */
public class ChangerOrderListFileAdapter extends BaseQuickAdapter<FileUrlListBean, BaseViewHolder> {
    private int showDel = 0;// 1显示 0 不显示
    public ChangerOrderListFileAdapter() {
        super(R.layout.item_changer_order_file,null);
    }

    /**
     * The flag is read only in convert, so set it before the data arrives or refresh the list
     * afterwards to update the rows on screen.
     */
    public void setShowDel(int showDel) {
        this.showDel = showDel;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileUrlListBean item) {
        if (!StringUtils.isEmpty(item.getName())) {
            // Download flag 1 appends the downloaded tag and any other value appends the
            // not-downloaded tag. A missing name blanks the row with neither tag.
            if (item.getIsDown() == 1) {
                helper.setText(R.id.tv_co_file_name, item.getName()+"[已下载]");
            }else{
                helper.setText(R.id.tv_co_file_name, item.getName()+"[未下载]");

            }
        }else{
            helper.setText(R.id.tv_co_file_name, "");
        }
        if (showDel == 1) {
            helper.getView(R.id.iv_co_file_del).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_co_file_del).setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.iv_co_file_del);
    }
}
