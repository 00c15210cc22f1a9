/*
 * Shows a yes/no dialog on the dialog_msg layout in one of two modes. The first constructor shows
 * read-only text, and the second shows an editable field prefilled with sign. In both modes, Yes
 * closes the dialog and calls SureLister.onClick with no arguments. No, or a tap outside, closes
 * it without calling the listener.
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
public class MsgDialog {

    private AlertDialog dialog;
    private Context mContext;

    public MsgDialog(Context mContext, String content, SureLister lister) {
        this.mContext = mContext;
        dialog = new AlertDialog.Builder(mContext).create();
        if (mContext != null) {
            // The dialog is shown before setContentView because AlertDialog sets its own content
            // on first show. The window background keeps its default here.
            dialog.show();
        }

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_msg);

        TextView tvYes = window.findViewById(R.id.tvYes);
        TextView tvNo = window.findViewById(R.id.tvNo);
        TextView tvContent=window.findViewById(R.id.tvContent);
        EditText etContent=window.findViewById(R.id.etContent);
        tvContent.setVisibility(View.VISIBLE);
        // The text field shares the layout and is hidden in this mode.
        etContent.setVisibility(View.GONE);
        tvContent.setText(content);

        // A tap outside dismisses the dialog without any callback, the same as No.
        dialog.setCanceledOnTouchOutside(true);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                lister.onClick();
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * 备注弹窗
     */
    public MsgDialog(Context mContext, int from_type,String sign, SureLister lister) {
        this.mContext = mContext;
        dialog = new AlertDialog.Builder(mContext).create();
        if (mContext != null) {
            dialog.show();
        }

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_msg);

        TextView tvYes = window.findViewById(R.id.tvYes);
        TextView tvNo = window.findViewById(R.id.tvNo);
        TextView tvContent=window.findViewById(R.id.tvContent);
        EditText etContent=window.findViewById(R.id.etContent);
        tvContent.setVisibility(View.GONE);
        etContent.setVisibility(View.VISIBLE);
        // sign is put into both views, but only the edit field is visible in this mode.
        tvContent.setText(sign);
        etContent.setText(sign);

        dialog.setCanceledOnTouchOutside(true);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the callback, so the listener runs with the dialog
                // already cancelled.
                dialog.cancel();
                lister.onClick();
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }


    /**
     * Reports whether the dialog window is currently visible.
     */
    public boolean isShow() {
        return dialog.isShowing();
    }

    /**
     * 弹窗点击事件
     */
    public interface SureLister {
        void onClick();
    }

    public interface Lister {
        void onSure();
        void onCancel();
    }
}
