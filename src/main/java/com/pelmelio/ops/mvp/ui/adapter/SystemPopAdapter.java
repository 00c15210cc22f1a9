/*
 * Shows each SystemMainBean's type as a title on the item_project_pop layout.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;

public class SystemPopAdapter extends BaseQuickAdapter<SystemMainBean, BaseViewHolder> {
    private ImageLoader mImageLoader;
    private AppComponent mAppComponent;

    public SystemPopAdapter() {
        super(R.layout.item_project_pop, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SystemMainBean item) {
        // Without a type, the title is not written and keeps any text from the row's earlier
        // binding.
        if (!StringUtils.isEmpty(item.getType())) {
            TextView tvTitle = helper.getView(R.id.tv_project_title);
            tvTitle.setText(item.getType());
        }
    }
}
