/*
 * Asks for a line of text in the dialog_msg layout, shows tips as the field's hint, and opens the
 * soft keyboard on the field. Yes passes non-empty text to the SureLister, closes the dialog and
 * hides the keyboard. Empty text only raises a toast with the hint. No hides the keyboard and
 * closes the dialog without a callback.
 */
package com.pelmelio.ops.mvp.ui.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.pelmelio.ops.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 备注信息对话框
 */
public class MsgEditDialog {

    final AlertDialog dlg;
    private Context mContext;

    public MsgEditDialog(Context context, String tips, SureLister lister) {
        this.mContext = context;
        dlg = new AlertDialog.Builder(context).create();
        if (context != null) {
            dlg.show();
        }

        Window window = dlg.getWindow();
        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when it finds no text field, which would keep the
        // soft keyboard away from the EditText. Clearing the flag lets the keyboard open.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_msg);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        TextView tvYes = window.findViewById(R.id.tvYes);
        TextView tvNo = window.findViewById(R.id.tvNo);
        TextView tvContent = window.findViewById(R.id.tvContent);
        EditText etContent = window.findViewById(R.id.etContent);
        tvContent.setVisibility(View.GONE);
        etContent.setVisibility(View.VISIBLE);
        etContent.setHint(tips);
        KeyBoardUtil.requestFocus(etContent);
        // The keyboard request runs after 300 ms on the Timer's own thread, once the dialog has
        // had time to appear and the field holds focus.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                KeyBoardUtil.showKeyboard(etContent);
            }
        }, 300);

        dlg.setCanceledOnTouchOutside(true);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text made only of spaces counts as non-empty here, because only the length is
                // checked.
                if (!StringUtils.isEmpty(etContent.getText().toString())) {
                    dlg.cancel();
                    lister.onClick(etContent.getText().toString());
                    KeyBoardUtil.HideKeyboard(etContent);
                } else {
                    MToastUtils.Short(mContext, tips + "");
                }
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardUtil.requestFocus(etContent);
                KeyBoardUtil.HideKeyboard(etContent);
                dlg.cancel();
            }
        });
    }

    public boolean isShow() {
        return dlg.isShowing();
    }

    /**
     * 弹窗点击事件
     */
    public interface SureLister {
        void onClick(String text);
    }

    public interface Lister {
        void onSure();

        void onCancel();
    }
}
