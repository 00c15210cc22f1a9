/*
 * Asks for confirmation with a message and a checkbox. Yes closes the dialog and passes the
 * checkbox state to the SureLister, while No only closes it and calls nothing.
 */
package com.pelmelio.ops.mvp.ui.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelmelio.ops.R;

/**
 * 确认或取消对话框(带有多选框)
 */
public class MsgCheckboxDialog {

    final AlertDialog dlg;
    private Context mContext;

    public MsgCheckboxDialog(Context context, String tips,boolean isShowCancleBtn, SureLister lister) {
        this.mContext = context;
        dlg = new AlertDialog.Builder(context).create();
        if (context != null) {
            // The dialog is shown before its layout is set, because AlertDialog puts its own
            // content in place on first show.
            dlg.show();
        }

        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_msg_checkbox);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        TextView tvContent=window.findViewById(R.id.tvContent);
        CheckBox cb_all_del = window.findViewById(R.id.cb_all_del);
        tvContent.setVisibility(View.VISIBLE);
        tvContent.setText(tips);

        TextView tvYes = window.findViewById(R.id.tvYes);
        TextView tvNo = window.findViewById(R.id.tvNo);
        if(isShowCancleBtn){
            tvNo.setVisibility(View.VISIBLE);
        }else{
            // With the cancel button hidden, Yes is the one button left.
            tvNo.setVisibility(View.GONE);
        }

        // Outside taps are ignored, so the choice comes from a button.
        dlg.setCanceledOnTouchOutside(false);
        tvYes.setOnClickListener(v -> {
            dlg.cancel();
            // The checkbox is read at click time, after the dialog has been cancelled.
            boolean check = cb_all_del.isChecked();
            lister.onClick(check);
        });
        tvNo.setOnClickListener(view -> {
            dlg.cancel();
        });
    }

    public boolean isShow() {
        return dlg.isShowing();
    }

    /**
     * 弹窗点击事件
     */
    public interface SureLister {
        void onClick(boolean check);
    }
}
