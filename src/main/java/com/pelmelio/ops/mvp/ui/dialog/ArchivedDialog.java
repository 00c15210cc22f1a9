/*
 * Shows a modal card describing one archived subcontract binding and lets the user who created it
 * unbind it. The constructor builds and shows an AlertDialog, swaps in a custom layout, and fills
 * each text view from the entity. It then compares the locally stored user with the record's
 * creator to decide whether the unbind button appears. Tapping unbind forwards to the caller's
 * SureLister and closes the dialog, while the other button only cancels. Callers can check isShow
 * before opening another copy.
 */
package com.pelmelio.ops.mvp.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.ArchivedBindSubcontract;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

public class ArchivedDialog {
    private Context mContext;
    private UserBean userBean;
    final AlertDialog dlg;

    public interface Lister{
        void onCancel();
        void onSure();
    }

    public interface SureLister{
        void onUnbindClick();
    }

    public ArchivedDialog(Context context, ArchivedBindSubcontract bean, SureLister lister) {
        this.mContext = context;
        dlg = new AlertDialog.Builder(context).create();
        if (context != null) {
            // show() runs before setContentView because AlertDialog installs its own layout the
            // first time it is shown; setting the custom content afterwards keeps it from being
            // replaced, and findViewById needs that content in place.
            dlg.show();
        }
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_archived);
        userBean = GreenDaoUtil.getUserBean();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        TextView tv_pro_name = window.findViewById(R.id.tv_pro_name);
        TextView tv_main_contract = window.findViewById(R.id.tv_main_contract);
        TextView tv_sub_contract = window.findViewById(R.id.tv_sub_contract);
        TextView tv_sub_contract_cycle = window.findViewById(R.id.tv_sub_contract_cycle);
        TextView tv_archived_time = window.findViewById(R.id.tv_archived_time);
        TextView tv_option_people = window.findViewById(R.id.tv_option_people);
        TextView tvUnbind = window.findViewById(R.id.tvUnbind);
        TextView tvNo = window.findViewById(R.id.tvNo);

        tvNo.setVisibility(View.VISIBLE);

        // Each field is written only when its value is non-empty, so a missing name leaves the
        // layout's default text in place.
        if (!StringUtils.isEmpty(bean.getProjectName())){
            tv_pro_name.setText(bean.getProjectName());
        }
        if (!StringUtils.isEmpty(bean.getContractName())){
            tv_main_contract.setText("主合同: "+bean.getContractName());
        }
        if (!StringUtils.isEmpty(bean.getSubcontractName())){
            tv_sub_contract.setText("分包合同: "+bean.getSubcontractName());
        }
        // Start and end are epoch milliseconds formatted with TimeUtils' default pattern; the
        // newline puts the "start~end" range on the line under the label.
        if (bean.getSubcycle()!=null){
            String startTime = TimeUtils.millis2String(bean.getSubcycle().getStartTime());
            String endTime = TimeUtils.millis2String(bean.getSubcycle().getEndTime());
            tv_sub_contract_cycle.setText("分包合同周期: \n"+startTime+"~"+endTime);
        }

        // Unlike the fields around it, the archive time is written with no emptiness check.
        tv_archived_time.setText("归档时间: "+TimeUtils.millis2String(bean.getCreatedAt()));

        if (!StringUtils.isEmpty(bean.getCreatedUserName())){
            tv_option_people.setText("操作人: "+bean.getCreatedUserName());
        }

        //显示解绑按钮
        if (userBean!=null&&bean.getCreatedUserUuid()!=null){
            if (userBean.getUuid().equals(bean.getCreatedUserUuid())){
                tvUnbind.setVisibility(View.VISIBLE);
            }else {
                tvUnbind.setVisibility(View.GONE);
            }
        }else {
            tvUnbind.setVisibility(View.GONE);
        }

        //解绑
        tvUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the click does nothing and the dialog stays open.
                if (lister!=null){
                    lister.onUnbindClick();
                    dlg.cancel();
                }
            }
        });

        // Outside taps don't dismiss, so the dialog closes only through its buttons or the back
        // key.
        dlg.setCanceledOnTouchOutside(false);
        tvNo.setOnClickListener(view -> dlg.cancel());
    }

    public boolean isShow(){
        return dlg.isShowing();
    }
}
