/*
 * Shows a message dialog with a task name and a cycles text and reports the user's answer to a
 * SureLister. The constructor shows the dialog, fills the layout, shows or hides the cancel button
 * by a flag and wires both buttons. Each button cancels the dialog before calling the listener,
 * which is called without a null check and so must be supplied.
 */
package com.pelmelio.ops.mvp.ui.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pelmelio.ops.R;

public class SubcontractMsgDialog {

    private Context mContext;
    final AlertDialog dlg;

    public SubcontractMsgDialog(Context context, String taskName, String cycles, boolean isShowCancleBtn,
                                SureLister lister) {
        mContext = context;
        dlg = new AlertDialog.Builder(context).create();
        if (context != null) {
            dlg.show();
        }
        Window window = dlg.getWindow();
        // 设置窗口里的内容
        window.setContentView(R.layout.dialog_msg_subcontract);
        window.setBackgroundDrawableResource(android.R.color.transparent);//背景透明设置
        TextView tvName = (TextView) window.findViewById(R.id.tvName);
        tvName.setText(taskName);
        TextView tvCycles = (TextView) window.findViewById(R.id.tvCycles);
        tvCycles.setText(cycles);
        TextView tvYes = (TextView) window.findViewById(R.id.tvYes);
        TextView tvNo = (TextView) window.findViewById(R.id.tvNo);
        // When the flag is false the cancel button is gone and confirm is the only button left,
        // since outside touches are turned off just below.
        if (isShowCancleBtn){
            tvNo.setVisibility(View.VISIBLE);
        }else {
            tvNo.setVisibility(View.GONE);
        }
        dlg.setCanceledOnTouchOutside(false);
        tvYes.setOnClickListener(v -> {
            dlg.cancel();
            lister.onClick();
        });
        tvNo.setOnClickListener(v -> {
            dlg.cancel();
            lister.onCancle();
        });
    }

    public boolean isShow() {
        return dlg.isShowing();
    }

    public interface SureLister {
        public void onClick();
        public void onCancle();
    }
}
