// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.dialog.QMUIDialogAction): one button of a
// QMUIDialog's action row, calling its listener with the dialog and the action's index.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class QMUIDialogAction {
    private final CharSequence mStr;
    private final ActionListener mOnClickListener;

    public QMUIDialogAction(CharSequence str, ActionListener onClickListener) {
        this.mStr = str;
        this.mOnClickListener = onClickListener;
    }

    /** The action's button; a tap calls the listener (which decides whether to dismiss). */
    TextView buildActionView(Context context, final QMUIDialog dialog, final int index) {
        TextView button = new TextView(context);
        button.setText(mStr);
        button.setTextColor(Color.parseColor("#007AFF"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setMinWidth(QMUIDisplayHelper.dp2px(context, 64));
        int padding = QMUIDisplayHelper.dp2px(context, 12);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(v -> {
            if (mOnClickListener != null && v.isEnabled()) {
                mOnClickListener.onClick(dialog, index);
            }
        });
        return button;
    }

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
