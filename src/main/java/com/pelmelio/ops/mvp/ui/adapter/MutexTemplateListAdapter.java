/*
 * Shows mutex templates as a sectioned list. The base section adapter picks the header or body
 * layout for each MutexTemplateSection. Headers show the section title, and bodies show the
 * template name, plan name and plan time range from the section's MutexTemplateBean.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.MutexTemplateBean;
import com.pelmelio.ops.mvp.model.entity.MutexTemplateSection;

import java.text.SimpleDateFormat;

public class MutexTemplateListAdapter extends BaseSectionQuickAdapter<MutexTemplateSection, BaseViewHolder> {
    /**
     * Static and shared by every instance; it has no year, so 1 March 14:05:09 renders as "03-01
     * 14:05:09".
     */
    public static SimpleDateFormat sdfd = new SimpleDateFormat("MM-dd HH:mm:ss");

    public MutexTemplateListAdapter() {

        // The first layout is for body rows, the second for header rows.
        super(R.layout.item_section_mutex_body, R.layout.item_section_mutex_head, null);

    }

    @Override
    protected void convertHead(BaseViewHolder helper, MutexTemplateSection item) {
        // An empty header falls back to the bare template-name label.
        helper.setText(R.id.tvTitle, !StringUtils.isEmpty(item.header) ? item.header : "模版名称：");

    }

    @Override
    protected void convert(BaseViewHolder helper, MutexTemplateSection item) {
        MutexTemplateBean mutexTemplateBean = item.t;
        // Missing names still write the label, so body text is always replaced.
        helper.setText(R.id.tvBodyTemplateName, !StringUtils.isEmpty(mutexTemplateBean.getMutexTemplateName()) ? "模版名称：" + mutexTemplateBean.getMutexTemplateName() : "模版名称：");
        helper.setText(R.id.tvBodyPlanName, !StringUtils.isEmpty(mutexTemplateBean.getPlanName()) ? "计划名称：" + mutexTemplateBean.getPlanName() : "计划名称：");
        // The range appears only when startAt is non-null, and endAt is then formatted too, giving
        // for example "计划时间：03-01 08:00:00~03-01 18:00:00".
        if (mutexTemplateBean.getStartAt() != null) {
            String s = TimeUtils.millis2String(mutexTemplateBean.getStartAt(), sdfd);
            String e = TimeUtils.millis2String(mutexTemplateBean.getEndAt(), sdfd);
            helper.setText(R.id.tvBodyPlanTime, "计划时间：" + s + "~" + e);
        } else {
            helper.setText(R.id.tvBodyPlanTime, "计划时间：");
        }

    }
}
