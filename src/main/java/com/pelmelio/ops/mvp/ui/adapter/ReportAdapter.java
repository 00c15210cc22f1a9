/*
 * Renders TaskReports as title chips. A selected item, where getIsSelected() is 1, gets a red
 * background with white text, and any other value gives a white background with grey text. An
 * empty name clears the title.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.TaskReports;

public class ReportAdapter extends BaseQuickAdapter<TaskReports, BaseViewHolder> {

    private ImageLoader mImageLoader;
    private AppComponent mAppComponent;

    public ReportAdapter() {
        super(R.layout.item_report, null);
    }



    @Override
    protected void convert(BaseViewHolder helper, TaskReports item) {
        // Both branches set background and text color, so a recycled view never keeps the other
        // state's colors.
        if (item.getIsSelected() == 1) {
            helper.getView(R.id.tv_title).setBackgroundColor(Color.parseColor("#FF5454"));
            helper.setTextColor(R.id.tv_title, Color.parseColor("#ffffff"));
        } else {
            helper.getView(R.id.tv_title).setBackgroundColor(Color.parseColor("#FFFFFF"));
            helper.setTextColor(R.id.tv_title, Color.parseColor("#5A6062"));
        }

        // Writing "" clears text left by an earlier item bound to the same holder.
        if (!StringUtils.isEmpty(item.getName())) {
            ((TextView) helper.getView(R.id.tv_title)).setText(item.getName());
        } else {
            ((TextView) helper.getView(R.id.tv_title)).setText("");
        }
    }
}
