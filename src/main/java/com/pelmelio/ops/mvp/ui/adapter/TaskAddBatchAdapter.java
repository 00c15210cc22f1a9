/*
 * Binds TemplateMainBean rows to item_task_add_batch for choosing templates in a batch. Each bind
 * sets the checkbox from the selection flag and reads the template's project from GreenDaoUtil to
 * show the project name and the type of the first template system. Only released templates get an
 * enabled checkbox. It also builds a coloured HTML line with the template status and its latest
 * task time, which is red when the time is "刚刚" or 1 to 15 away by MTimeUtil.getDistanceTime2.
 * Checkbox taps reach the caller as child clicks.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;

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

public class TaskAddBatchAdapter  extends BaseQuickAdapter<TemplateMainBean,BaseViewHolder> {
    public TaskAddBatchAdapter() {
        // Starts with no data list.
        super(R.layout.item_task_add_batch,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateMainBean item) {
        CheckBox cbAdd=helper.getView(R.id.cb_add);
        // Checked state comes only from isSelected == 1, so toggling must update the bean for a
        // rebind to keep it.
        if(item.getIsSelected()==1){
            cbAdd.setChecked(true);
        }else {
            cbAdd.setChecked(false);
        }

        if (!StringUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_work_title, item.getName());
        } else {
            helper.setText(R.id.tv_work_title, "");
        }

        // projectId is a string; null or non-numeric text makes Integer.parseInt throw
        // NumberFormatException.
        ProjectBean projectBean=GreenDaoUtil.getProjectBean(Integer.parseInt(item.getProjectId()));
        if (projectBean!=null&&!StringUtils.isEmpty(projectBean.getName())) {
            helper.setText(R.id.tv_addre, projectBean.getName());
        } else {
            helper.setText(R.id.tv_addre, "");
        }

        if(item.getTemplateSystems()!=null&&item.getTemplateSystems().size()>0){
            // Only the first template system is matched; with no matching system the label stays
            // empty.
            helper.setText(R.id.tv_sys_name, "");
            if(projectBean!=null&&projectBean.getSystemList().size()>0){
                for(SystemMainBean sysBean:projectBean.getSystemList()){
                    // Matches the first template system's id against each project system. If
                    // several systems match, the last one with a non-empty type sets the label.
                    if(item.getTemplateSystems().get(0).getSystemId()==sysBean.getId().longValue()){
                        if (!StringUtils.isEmpty(sysBean.getType())) {
                            helper.setText(R.id.tv_sys_name, ""+sysBean.getType());
                        }
                    }
                }
            }
        }else {//系统名称显示 无
            helper.setText(R.id.tv_sys_name, " 无");
        }

        if(item.getIsRelease()==0){//未发布
            helper.setText(R.id.tv_status,"未发布");
            // Unreleased templates get a grey, disabled checkbox, so they cannot be tapped into
            // the selection.
            cbAdd.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
            cbAdd.setEnabled(false);
        }else {//已发布
            helper.setText(R.id.tv_status,"已发布");
            cbAdd.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#005AFF")));
            cbAdd.setEnabled(true);
        }

        String status="正常";
        // Status 1 gives "无任务" in grey; any other value gives "正常" in green.
        if (item.getStatus()==1) {
            status="无任务";
        }
        String time= TimeUtils.millis2String(item.getMaxTaskTime());

        String content="";
        if(item.getStatus()==1){
            content=content+"<font  color=\"#6F7375\" >"+status+"</font>";
        }else {
            content=content+"<font  color=\"#01BA24\" >"+status+"</font>";
        }
        // A max task time of zero or less adds no date, leaving only the status word.
        if(item.getMaxTaskTime()>0){
            String nowTime=TimeUtils.getNowString();
            if(MTimeUtil.isDateBigger(nowTime,time)){
                content=content+" "+"<font  color=\"#6F7375\" >"+time+"</font>";
            }else {
                // getDistanceTime2 returns either "刚刚" or a numeric string. For example, "7" gives
                // red and "30" or "0" gives grey. Any other text makes Integer.parseInt throw
                // NumberFormatException.
                String days=MTimeUtil.getDistanceTime2(nowTime,time);
                if(days.equals("刚刚")||  (Integer.parseInt(days) > 0 && Integer.parseInt(days) <= 15)){
                    content=content+" "+"<font  color=\"#ea3f3f\" >"+time+"</font>";
                }else {
                    content=content+" "+"<font  color=\"#6F7375\" >"+time+"</font>";
                }
            }
        }

        helper.getView(R.id.cl_three).setVisibility(View.VISIBLE);
        // Html.fromHtml turns the font tags into coloured spans for the TextView.
        helper.setText(R.id.tv_template_time, Html.fromHtml(content));

        // The checkbox tap goes to the item-child click listener, which is expected to flip
        // isSelected.
        helper.addOnClickListener(R.id.cb_add);
    }
}
