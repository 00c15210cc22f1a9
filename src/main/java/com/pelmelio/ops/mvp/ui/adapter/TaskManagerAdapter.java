/*
 * Binds each inspection or maintenance template row: a colored type tag, the template name, the
 * project name and system type looked up with GreenDaoUtil.getProjectBean, release controls or a
 * status label, an optional task entry, and an HTML line combining the task status with the latest
 * task time. The two role flags are plain fields that convert reads on every bind, so they control
 * how rows look when they are bound. The final step registers four child views for click delivery,
 * and the hosting screen handles those taps through the adapter's child-click listener.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.graphics.Color;
import android.support.design.card.MaterialCardView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;
import com.pelmelio.ops.mvp.model.entity.TemplateMainBean;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.MTimeUtil;

public class TaskManagerAdapter extends BaseQuickAdapter<TemplateMainBean, BaseViewHolder> {
    /**
     * Only the value 1 matters. With it, unreleased templates show the withdraw and release
     * actions instead of the status label, and any other value always shows the label.
     */
    private int haveRole = 0;
    /**
     * When 1, every row shows the ll_task area; any other value hides it.
     */
    private int haveRole2 = 0;

    public TaskManagerAdapter() {
        super(R.layout.item_task_manager, null);
    }

    /**
     * The flag is read only during binding, so rows already on screen keep their old look until
     * the adapter is told its data changed.
     */
    public void setHaveRole(int haveRole) {
        this.haveRole = haveRole;
    }

    public void setHaveRole2(int haveRole2) {
        this.haveRole2 = haveRole2;
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateMainBean item) {
        MaterialCardView cvType = helper.getView(R.id.cv_type);
        AppCompatTextView tvType = helper.getView(R.id.tv_type);
        // Type 0 gets the 巡检 (inspection) label and one color for both stroke and text. Every
        // other type gets 维护 (maintenance) and the second color.
        tvType.setText(item.getType() == 0 ? "巡检" : "维护");
        if (item.getType() == 0) {
            cvType.setStrokeColor(Color.parseColor("#20A2EB"));
            tvType.setTextColor(Color.parseColor("#20A2EB"));
        } else {
            cvType.setStrokeColor(Color.parseColor("#F08144"));
            tvType.setTextColor(Color.parseColor("#F08144"));
        }
        if (!StringUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_work_title, item.getName());
        } else {
            helper.setText(R.id.tv_work_title, "");
        }
        // projectId is a String and must hold a decimal int, or Integer.parseInt throws
        // NumberFormatException. The bean found here is reused below for the system name.
        ProjectBean projectBean = GreenDaoUtil.getProjectBean(Integer.parseInt(item.getProjectId()));
        if (projectBean != null && !StringUtils.isEmpty(projectBean.getName())) {
            helper.setText(R.id.tv_addre, projectBean.getName());
        } else {
            helper.setText(R.id.tv_addre, "");
        }
        if (item.getTemplateSystems() != null && item.getTemplateSystems().size() > 0) {
            // Only the first template system is matched against the project's systems; if none
            // matches, tv_sys_name stays empty.
            helper.setText(R.id.tv_sys_name, "");
            if (projectBean != null && projectBean.getSystemList().size() > 0) {
                // Every project system is checked, so when several match the id and have a type,
                // the last one wins. getSystemList must not be null, because size() is called on
                // it above.
                for (SystemMainBean sysBean : projectBean.getSystemList()) {
                    if (item.getTemplateSystems().get(0).getSystemId() == sysBean.getId().longValue() && !StringUtils.isEmpty(sysBean.getType())) {
                        helper.setText(R.id.tv_sys_name, sysBean.getType() + "");
                    }
                }
            }
        } else {
            // A template with no systems shows a placeholder meaning none. This differs from the
            // empty text left when systems exist but no project system matches.
            helper.setText(R.id.tv_sys_name, " 无");
        }
        // Example: haveRole 1 with isRelease 0 shows withdraw and release and hides the status.
        // haveRole 0 with isRelease 0 shows the status 未发布 (unpublished), and isRelease 1 always
        // shows 已发布 (published).
        if (haveRole == 1 && item.getIsRelease() == 0) {
            helper.getView(R.id.tv_withdraw).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_release).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_status).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_withdraw).setVisibility(View.GONE);
            helper.getView(R.id.tv_release).setVisibility(View.GONE);
            if (item.getIsRelease() == 0) {
                helper.setText(R.id.tv_status, "未发布");
            } else {
                helper.setText(R.id.tv_status, "已发布");
            }
        }
        if (haveRole2 == 1) {
            helper.getView(R.id.ll_task).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_task).setVisibility(View.GONE);
        }
        String status;
        if (item.getStatus() == 1) {
            status = "无任务";
        } else {
            status = "正常";
        }
        // The time is formatted even when maxTaskTime is 0, but it reaches the label only when
        // maxTaskTime is positive.
        String time = TimeUtils.millis2String(item.getMaxTaskTime());
        String content = "";
        if (item.getStatus() == 1) {
            content = content + "<font  color=\"#6F7375\" >" + status + "</font>";
        } else {
            content = content + "<font  color=\"#01BA24\" >" + status + "</font>";
        }
        // The time is red only when isDateBigger(now, time) is false and getDistanceTime2 returns
        // 刚刚 (just now) or an integer from 1 to 15. Example: 3 is red, while 0 or 20 stay gray. A
        // result that is neither that literal nor an integer throws NumberFormatException.
        if (item.getMaxTaskTime() > 0) {
            String nowTime = TimeUtils.getNowString();
            if (MTimeUtil.isDateBigger(nowTime, time)) {
                content = content + " <font  color=\"#6F7375\" >" + time + "</font>";
            } else {
                String days = MTimeUtil.getDistanceTime2(nowTime, time);
                if (days.equals("刚刚") || (Integer.parseInt(days) > 0 && Integer.parseInt(days) <= 15)) {
                    content = content + " <font  color=\"#ea3f3f\" >" + time + "</font>";
                } else {
                    content = content + " <font  color=\"#6F7375\" >" + time + "</font>";
                }
            }
        }
        helper.getView(R.id.cl_three).setVisibility(View.VISIBLE);
        // Html.fromHtml turns the font tags into colored spans. Example: status 0 with maxTaskTime
        // 0 renders only 正常 (normal) in its color.
        helper.setText(R.id.tv_template_time, Html.fromHtml(content));
        // Taps on these four views reach the adapter's OnItemChildClickListener along with the row
        // position.
        helper.addOnClickListener(R.id.ll_sort)
                .addOnClickListener(R.id.tv_withdraw)
                .addOnClickListener(R.id.tv_release)
                .addOnClickListener(R.id.ll_task);
    }
}
