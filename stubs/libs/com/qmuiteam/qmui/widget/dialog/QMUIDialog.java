// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.dialog.QMUIDialog): a centred dialog whose
// builders lay out in code a title, a content part (message, text field or the subclass's own
// view) and a row of actions that call their listeners.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends AppCompatDialog {

    public QMUIDialog(Context context, int styleRes) {
        super(context, styleRes);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Common builder: title, cancel flags, actions; the subclass fills the content. */
    public abstract static class QMUIDialogBuilder<T extends QMUIDialogBuilder> {
        protected Context mContext;
        protected QMUIDialog mDialog;
        protected String mTitle;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        protected List<QMUIDialogAction> mActions = new ArrayList<>();

        public QMUIDialogBuilder(Context context) {
            this.mContext = context;
        }

        @SuppressWarnings("unchecked")
        public T setTitle(String title) {
            this.mTitle = title;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.mCanceledOnTouchOutside = canceledOnTouchOutside;
            return (T) this;
        }

        public T addAction(CharSequence str, QMUIDialogAction.ActionListener listener) {
            return addAction(0, str, listener);
        }

        /** iconResId is not drawn by this stand-in (the app passes 0). */
        @SuppressWarnings("unchecked")
        public T addAction(int iconResId, CharSequence str, QMUIDialogAction.ActionListener listener) {
            mActions.add(new QMUIDialogAction(str, listener));
            return (T) this;
        }

        /** prop (positive, neutral, negative) only styles the action in QMUI; the app passes 0. */
        public T addAction(int iconResId, CharSequence str, int prop, QMUIDialogAction.ActionListener listener) {
            return addAction(iconResId, str, listener);
        }

        /** With the context's default dialog theme. */
        public QMUIDialog create() {
            return create(0);
        }

        public QMUIDialog create(int style) {
            // The style goes straight to the dialog as its theme, so create() gives the context's
            // default dialog theme here, where QMUI's create() applies its own dialog style.
            mDialog = new QMUIDialog(mContext, style);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(QMUIDisplayHelper.dp2px(mContext, 6));
            root.setBackground(background);
            if (!TextUtils.isEmpty(mTitle)) {
                TextView titleView = new TextView(mContext);
                titleView.setText(mTitle);
                titleView.setTextColor(Color.BLACK);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                int padding = QMUIDisplayHelper.dp2px(mContext, 24);
                titleView.setPadding(padding, padding, padding, 0);
                root.addView(titleView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            onCreateContent(mDialog, root, mContext);
            if (!mActions.isEmpty()) {
                LinearLayout actions = new LinearLayout(mContext);
                actions.setOrientation(LinearLayout.HORIZONTAL);
                actions.setGravity(Gravity.END);
                int padding = QMUIDisplayHelper.dp2px(mContext, 8);
                actions.setPadding(padding, 0, padding, padding);
                for (int i = 0; i < mActions.size(); i++) {
                    actions.addView(mActions.get(i).buildActionView(mContext, mDialog, i));
                }
                root.addView(actions, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            mDialog.setContentView(root);
            mDialog.setCancelable(mCancelable);
            mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            Window window = mDialog.getWindow();
            if (window != null) {
                int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.85f);
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return mDialog;
        }

        /** Adds the dialog's content below the title. */
        protected abstract void onCreateContent(QMUIDialog dialog, ViewGroup parent, Context context);

        static LinearLayout.LayoutParams contentParams() {
            return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** A scrollable message. */
    public static class MessageDialogBuilder extends QMUIDialogBuilder<MessageDialogBuilder> {
        protected CharSequence mMessage;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            this.mMessage = message;
            return this;
        }

        @Override
        protected void onCreateContent(QMUIDialog dialog, ViewGroup parent, Context context) {
            if (TextUtils.isEmpty(mMessage)) {
                return;
            }
            ScrollView scrollView = new ScrollView(context);
            TextView messageView = new TextView(context);
            messageView.setText(mMessage);
            messageView.setTextColor(Color.parseColor("#666666"));
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            messageView.setLineSpacing(QMUIDisplayHelper.dp2px(context, 3), 1f);
            int padding = QMUIDisplayHelper.dp2px(context, 24);
            messageView.setPadding(padding, QMUIDisplayHelper.dp2px(context, 12), padding, padding);
            scrollView.addView(messageView);
            parent.addView(scrollView, contentParams());
        }
    }

    /** A single text field; read it with getEditText() from an action listener. */
    public static class EditTextDialogBuilder extends QMUIDialogBuilder<EditTextDialogBuilder> {
        protected EditText mEditText;

        public EditTextDialogBuilder(Context context) {
            super(context);
            mEditText = new AppCompatEditText(context);
        }

        public EditTextDialogBuilder setPlaceholder(String placeholder) {
            mEditText.setHint(placeholder);
            return this;
        }

        public EditTextDialogBuilder setInputType(int inputType) {
            mEditText.setInputType(inputType);
            return this;
        }

        public EditText getEditText() {
            return mEditText;
        }

        /**
         * Unlike QMUI, which focuses the field and opens the keyboard when the dialog shows, this
         * stub only adds the field, so focus and the keyboard are left to the caller, for example
         * through QMUIKeyboardHelper.showKeyboard.
         */
        @Override
        protected void onCreateContent(QMUIDialog dialog, ViewGroup parent, Context context) {
            if (mEditText.getParent() instanceof ViewGroup) {
                ((ViewGroup) mEditText.getParent()).removeView(mEditText);
            }
            LinearLayout.LayoutParams lp = contentParams();
            int margin = QMUIDisplayHelper.dp2px(context, 20);
            lp.setMargins(margin, margin / 2, margin, margin / 2);
            parent.addView(mEditText, lp);
        }
    }

    /** Content built by the subclass inside a ScrollView, so tall content scrolls. */
    public abstract static class AutoResizeDialogBuilder extends QMUIDialogBuilder<AutoResizeDialogBuilder> {

        public AutoResizeDialogBuilder(Context context) {
            super(context);
        }

        public abstract View onBuildContent(QMUIDialog dialog, ScrollView parent);

        /**
         * Unlike QMUI, which resizes this scroll area to fit the visible window as the keyboard
         * opens or closes, this stub only wraps the content in a plain ScrollView with no
         * resizing.
         */
        @Override
        protected void onCreateContent(QMUIDialog dialog, ViewGroup parent, Context context) {
            ScrollView scrollView = new ScrollView(context);
            View content = onBuildContent(dialog, scrollView);
            if (content != null) {
                scrollView.addView(content);
            }
            parent.addView(scrollView, contentParams());
        }
    }
}
