/*
 * Binds TaskMainBean into item_task rows for offline tasks: serial number, template name, project,
 * engineer names, start and end times, and a state label. The label's card colour comes from the
 * item's stateColor string. Type 0 shows bt_insp_status and other types tv_main_status. The
 * adapter-wide type field toggles a delete button, whose clicks go to the child-click listener
 * along with clicks on the title. btn_recording is hidden on every bind.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.graphics.Color;
import android.support.design.card.MaterialCardView;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

/**
 * 离线任务利用adapter
 */
public class OfflineTaskAdapter extends BaseQuickAdapter<TaskMainBean, BaseViewHolder> {

    /**
     * 0 hides the delete button and any other value shows it. It is read on each bind, so a change
     * reaches only rows bound afterwards.
     */
    private int type=0;

    public OfflineTaskAdapter() {
        super(R.layout.item_task, null);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskMainBean item) {
        GreenDaoUtil.getUserBean();

        helper.setText(R.id.tv_code_name, !StringUtils.isEmpty(item.getSerialNumber()) ? item.getSerialNumber() : "");
        if (item.getType() == 0) {
            helper.getView(R.id.bt_insp_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_main_status).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.bt_insp_status).setVisibility(View.GONE);
            helper.getView(R.id.tv_main_status).setVisibility(View.VISIBLE);
        }

        // Unlike the inquiry list, an empty template or project name clears the text, so reused
        // rows show no stale values.
        if (!StringUtils.isEmpty(item.getTemplateName())) {
            helper.setText(R.id.tv_work_title, item.getTemplateName());
        } else {
            helper.setText(R.id.tv_work_title, "");
        }
        if (!StringUtils.isEmpty(item.getProjectName())) {
            helper.setText(R.id.tv_project_name, item.getProjectName());
        } else {
            helper.setText(R.id.tv_project_name, "");
        }
        String uName = "";
        if (item.getEngineers() != null) {
            if (item.getEngineers().size() > 0) {
                for (int i = 0; i < item.getEngineers().size(); i++) {
                    // Each engineer entry is appended through string conversion with a trailing
                    // "、" that the substring removes, so ["A","B"] shows "A、B".
                    uName += item.getEngineers().get(i) + "、";
                }
                helper.setText(R.id.tv_work_user,  uName.substring(0, uName.length() - 1));
            } else {
                helper.setText(R.id.tv_work_user,  "");
            }
        } else {
            helper.setText(R.id.tv_work_user,  "");
        }
        // The times are epoch-millisecond strings. An empty value leaves the previous text, and a
        // non-numeric one makes Long.parseLong throw.
        if (!StringUtils.isEmpty(item.getStartTime())) {
            String s = TimeUtils.millis2String(Long.parseLong(item.getStartTime()));
            helper.setText(R.id.tv_task_start_time,  s);
        }
        if (!StringUtils.isEmpty(item.getEndTime())) {
            String e = TimeUtils.millis2String(Long.parseLong(item.getEndTime()));
            helper.setText(R.id.tv_task_end_time,  e);
        }

        helper.setText(R.id.tv_status2,  item.getStateName());
        // stateColor must be a form Color.parseColor accepts, such as "#RRGGBB", or it throws
        // IllegalArgumentException. An empty value leaves the card's previous colour.
        if(!StringUtils.isEmpty(item.getStateColor())){
            MaterialCardView rl_work_status2 = (MaterialCardView) helper.getView(R.id.rl_work_status2);
            rl_work_status2.setCardBackgroundColor(Color.parseColor(item.getStateColor()));
        }

        if(type==0){
            helper.getView(R.id.btn_delete).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.btn_delete).setVisibility(View.VISIBLE);
        }

        // 都不显示
        helper.getView(R.id.btn_recording).setVisibility(View.GONE);

        // Child clicks on delete and on the title area both reach the adapter's child-click
        // listener with the row position.
        helper.addOnClickListener(R.id.btn_delete)
                .addOnClickListener(R.id.ll_title);

    }
}
