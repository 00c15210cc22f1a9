// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.dialog.QMUITipDialog): a small dark box in the
// middle of the screen with a loading spinner or a success mark above a short tip text.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class QMUITipDialog extends AppCompatDialog {

    public QMUITipDialog(Context context) {
        // Style 0 gives the context's default dialog theme here, whereas QMUI builds the dialog
        // with its own tip dialog style.
        super(context, 0);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    public static class Builder {
        private static final int ICON_TYPE_NOTHING = 0;
        public static final int ICON_TYPE_LOADING = 1;
        public static final int ICON_TYPE_SUCCESS = 2;

        private final Context mContext;
        private int mCurrentIconType = ICON_TYPE_NOTHING;
        private CharSequence mTipWord;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setIconType(int iconType) {
            this.mCurrentIconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            this.mTipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(mContext);
            LinearLayout box = new LinearLayout(mContext);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER_HORIZONTAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC000000);
            background.setCornerRadius(QMUIDisplayHelper.dp2px(mContext, 12));
            box.setBackground(background);
            int padding = QMUIDisplayHelper.dp2px(mContext, 20);
            box.setPadding(padding, padding, padding, padding);
            box.setMinimumWidth(QMUIDisplayHelper.dp2px(mContext, 120));

            View icon = null;
            if (mCurrentIconType == ICON_TYPE_LOADING) {
                // A platform ProgressBar spins here, unlike QMUI, which shows its own
                // QMUILoadingView.
                icon = new ProgressBar(mContext);
            } else if (mCurrentIconType == ICON_TYPE_SUCCESS) {
                TextView mark = new TextView(mContext);
                // The success mark is a white text glyph in this stub, where QMUI shows a drawable
                // icon.
                mark.setText("\u2713");
                mark.setTextColor(Color.WHITE);
                mark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
                icon = mark;
            }
            if (icon != null) {
                box.addView(icon);
            }
            if (!TextUtils.isEmpty(mTipWord)) {
                TextView tip = new TextView(mContext);
                tip.setText(mTipWord);
                tip.setTextColor(Color.WHITE);
                tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tip.setGravity(Gravity.CENTER);
                if (icon != null) {
                    tip.setPadding(0, QMUIDisplayHelper.dp2px(mContext, 12), 0, 0);
                }
                box.addView(tip);
            }
            dialog.setContentView(box);
            return dialog;
        }
    }
}
