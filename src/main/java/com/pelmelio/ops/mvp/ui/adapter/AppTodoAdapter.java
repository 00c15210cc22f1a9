/*
 * Binds to-do rows showing a title, a count and content, with null or empty text shown as an empty
 * string.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.AppTodoBean;

/**
 * @Description: 待办事项列表
 */
public class AppTodoAdapter extends BaseQuickAdapter<AppTodoBean, BaseViewHolder> {

    public AppTodoAdapter() {
        super(R.layout.item_app_todo, null);

    }

    @Override
    protected void convert(BaseViewHolder helper, AppTodoBean item) {
        helper.setText(R.id.tv_todo_title, !StringUtils.isEmpty(item.getTitle()) ? item.getTitle() : "");
        // Concatenating with an empty string turns the number into text, so setText treats it as
        // characters rather than as a string resource id.
        helper.setText(R.id.tv_todo_num,  item.getNumber()+"");
        helper.setText(R.id.tv_todo_desc,   !StringUtils.isEmpty(item.getContent()) ? item.getContent() : "");
    }
}
