/*
 * Binds a sectioned list of per-project staff confirmations. Header items show a title. Body rows
 * show the project name, the confirmation state, a status description while unconfirmed, and the
 * confirmer with the date once confirmed. Tapping a row whose isConfirm is not 1 opens
 * Organization2Activity for that project, and confirmed rows ignore taps.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.UserConfirmProjectBean;
import com.pelmelio.ops.mvp.model.entity.UserConfirmProjectSection;
import com.pelmelio.ops.mvp.ui.activity.work.Organization2Activity;

public class UserConfirmProjectSectionAdapter extends BaseSectionQuickAdapter<UserConfirmProjectSection, BaseViewHolder> {
    public UserConfirmProjectSectionAdapter() {
        // The body layout comes first and the header layout second; BaseSectionQuickAdapter
        // decides per item whether convertHead or convert runs.
        super(R.layout.item_userconfirm_body, R.layout.item_userconfirm_head, null);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, UserConfirmProjectSection item) {
        helper.setText(R.id.tvTitle, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserConfirmProjectSection item1) {
        // Body sections wrap the bean in t, and the header string is used only by convertHead.
        UserConfirmProjectBean item = item1.t;
        helper.setText(R.id.tv_project_name, StringUtils.isEmpty(item.getProjectName()) ? "" : item.getProjectName());
        helper.setText(R.id.tv_status, item.getIsConfirm() == 1 ? "已确认" : "待确认");
        // With isConfirm 0 the description is shown and depends on status: 2 means expired, 1
        // means abnormal, and any other value means normal. Other isConfirm values hide the
        // description, even though the state text reads 待确认 (pending).
        if (item.getIsConfirm() == 0) {
            helper.getView(R.id.tv_desc).setVisibility(View.VISIBLE);
            if (item.getStatus() == 2) {//已过期
                helper.setTextColor(R.id.tv_desc, Color.parseColor("#FB3838"));
                helper.setText(R.id.tv_desc, "当前项目人员状态已过期");
            } else if (item.getStatus() == 1) {//异常
                helper.setTextColor(R.id.tv_desc, Color.parseColor("#FB3838"));
                helper.setText(R.id.tv_desc, "当前项目人员状态异常");
            } else {//正常
                helper.setTextColor(R.id.tv_desc, Color.parseColor("#353839"));
                helper.setText(R.id.tv_desc, "当前项目人员状态正常");
            }
        } else {
            helper.getView(R.id.tv_desc).setVisibility(View.GONE);
        }
        if (item.getIsConfirm() == 1) {
            // millis2String uses its default yyyy-MM-dd HH:mm:ss pattern, so the first ten
            // characters are the date part, giving text such as name:yyyy-MM-dd.
            String time = TimeUtils.millis2String(item.getConfirmAt()).substring(0, 10);
            helper.getView(R.id.tv_user_name).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_user_name, item.getConfirmName() + ":" + time);
        } else {
            helper.getView(R.id.tv_user_name).setVisibility(View.GONE);
        }
        helper.getView(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getIsConfirm() == 1) {
                    return;
                }
                Intent intent = new Intent(mContext, Organization2Activity.class);
                intent.putExtra("jumpType", 1);
                // pid is put as a long, so the receiving activity must read it with getLongExtra.
                intent.putExtra("pid", (long) item.getProjectId());
                intent.putExtra("confirmId", item.getId());
                intent.putExtra("projectName", item.getProjectName());
                mContext.startActivity(intent);
            }
        });
    }
}
