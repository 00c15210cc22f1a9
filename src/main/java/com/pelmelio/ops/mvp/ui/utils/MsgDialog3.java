/*
 * Shows a confirmation message like MsgDialog2 but reports both buttons. Yes closes the dialog and
 * calls onClick, and No closes it and calls onCancle on the same SureLister.
 */
package com.pelmelio.ops.mvp.ui.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmelio.ops.R;

/**
 * 确认或取消对话框
 */
public class MsgDialog3 {

    final AlertDialog dlg;
    private Context mContext;

    public MsgDialog3(Context context, String tips,boolean isShowCancleBtn, SureLister lister) {
        this.mContext = context;
        dlg = new AlertDialog.Builder(context).create();
        if (context != null) {
            // The dialog is shown before the layout is set, because AlertDialog installs its own
            // content on first show.
            dlg.show();
        }

        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_msg);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        EditText etContent=window.findViewById(R.id.etContent);
        etContent.setVisibility(View.GONE);
        TextView tvContent=window.findViewById(R.id.tvContent);
        tvContent.setVisibility(View.VISIBLE);
        tvContent.setText(tips);

        TextView tvYes = window.findViewById(R.id.tvYes);
        TextView tvNo = window.findViewById(R.id.tvNo);
        if(isShowCancleBtn){
            tvNo.setVisibility(View.VISIBLE);
        }else{
            // With No hidden, this dialog never calls onCancle, since only that button invokes it.
            tvNo.setVisibility(View.GONE);
        }

        // Outside taps are ignored, so a button press decides the outcome.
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

    /**
     * 弹窗点击事件
     */
    public interface SureLister {
        void onClick();

        void onCancle();
    }
}
