/*
 * Builds the body of an auto-resizing QMUI dialog that shows a safety notice, with a confirm row
 * that cannot be tapped until a 15-second countdown ends. The constructor keeps the context and
 * the notice. onBuildContent, the builder hook that supplies the content view, stacks a centred
 * title, the notice text and a horizontal confirm row. A CountDownTimer rewrites that row every
 * second, then enables it when it finishes. After that, a tap hands the dialog to the listener
 * given through setOnClickListener.
 */
package com.pelmelio.ops.mvp.ui.dialog.qmui;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelmelio.ops.R;
import com.pelmelio.ops.app.AppLifecyclesImpl;
import com.pelmelio.ops.mvp.model.SafetyNoticeBean;

public class QMAutoDialogBuilder extends QMUIDialog.AutoResizeDialogBuilder {
    /**
     * Receives the dialog when the enabled confirm row is tapped; it stays null until
     * setOnClickListener is called.
     */
    private QMUIDialogClickListener mOnClickListener;
    private Context mContext;
    /**
     * Its name becomes the title and its content the body; both getters are called on it directly,
     * so it must not be null.
     */
    private SafetyNoticeBean mSafetyNotice;

    public void setOnClickListener(QMUIDialogClickListener onItemClickListener) {
        this.mOnClickListener = onItemClickListener;
    }

    public QMAutoDialogBuilder(Context context, SafetyNoticeBean safetyNotice) {
        super(context);
        this.mContext = context;
        this.mSafetyNotice = safetyNotice;
    }

    @Override
    public View onBuildContent(final QMUIDialog dialog, ScrollView parent) {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = QMUIDisplayHelper.dp2px(mContext, 20);
        layout.setPadding(padding, padding, padding, padding);
        int size = QMUIDisplayHelper.dp2px(mContext, 8);

        TextView textTitle = new TextView(mContext);
        textTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        textTitle.setTextSize(size);
        // Falls back to the literal title text when the name is null or empty.
        textTitle.setText(!StringUtils.isEmpty(mSafetyNotice.getName()) ? mSafetyNotice.getName() : "标题");
        // These params (full width, 50dp tall, 2dp bottom margin) are reused by the confirm row
        // below, so the two views share one params object and editing it changes both.
        LinearLayout.LayoutParams textLP = new
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dpToPx(50));
        textLP.bottomMargin = QMUIDisplayHelper.dp2px(AppLifecyclesImpl.getContext(), 2);
        textTitle.setLayoutParams(textLP);
        layout.addView(textTitle);

        final TextView myTextView = new TextView(mContext);
        myTextView.setLineSpacing(QMUIDisplayHelper.dp2px(AppLifecyclesImpl.getContext(), 4), 1f);
        myTextView.setText(mSafetyNotice.getContent());
        myTextView.setTextColor(ContextCompat.getColor(AppLifecyclesImpl.getContext(), R.color.public_color_3E4142));
        myTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(myTextView);

        final LinearLayout layout2 = new LinearLayout(mContext);
        layout2.setOrientation(LinearLayout.HORIZONTAL);
        layout2.setGravity(Gravity.CENTER_HORIZONTAL);
        layout2.setLayoutParams(textLP);
        // A disabled view does not fire its click listener, so taps are ignored while the
        // countdown runs; onFinish enables the row again.
        layout2.setEnabled(false);

        int size2 = QMUIDisplayHelper.dp2px(mContext, 6);
        // The row is split into an opening text, a number and a closing parenthesis, so each tick
        // only has to change the middle view.
        final TextView myKnow1 = new TextView(mContext);
        myKnow1.setTextColor(ContextCompat.getColor(AppLifecyclesImpl.getContext(), R.color.public_color_07BAD4));
        myKnow1.setTextSize(size2);
        myKnow1.setText("知道了(");
        final TextView myKnow2 = new TextView(mContext);
        myKnow2.setTextColor(ContextCompat.getColor(AppLifecyclesImpl.getContext(), R.color.public_color_07BAD4));
        myKnow2.setTextSize(size2);
        final TextView myKnow3 = new TextView(mContext);
        myKnow3.setTextColor(ContextCompat.getColor(AppLifecyclesImpl.getContext(), R.color.public_color_07BAD4));
        myKnow3.setTextSize(size2);
        myKnow3.setText(")");

        // The countdown runs 15000 ms with a tick every 1000 ms and starts as soon as
        // onBuildContent runs.
        CountDownTimer timer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long l) {
                // The row is cleared first because adding a view that already has a parent throws;
                // each tick then adds the same three views back in order.
                layout2.removeAllViews();
                layout2.addView(myKnow1);
                // Integer division truncates, so 9800 ms remaining shows 9 and 999 ms shows 0.
                long mill = l / 1000;
                myKnow2.setText(mill + "");
                layout2.addView(myKnow2);
                layout2.addView(myKnow3);
            }

            @Override
            public void onFinish() {
                // Only the opening view is kept, its parenthesis removed and its colour switched,
                // so the row now reads as a plain confirm label.
                layout2.removeAllViews();
                myKnow1.setText("知道了");
                myKnow1.setTextColor(ContextCompat.getColor(AppLifecyclesImpl.getContext(), R.color.public_color_00BBFF));
                layout2.addView(myKnow1);
                layout2.setEnabled(true);
            }
        };
        timer.start();
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the captured dialog rather than the clicked view; mOnClickListener is
                // called without a null check, so setOnClickListener must run before the row
                // becomes tappable.
                mOnClickListener.onClick(dialog);
            }
        });
        // Added last so the confirm row sits below the notice text.
        layout.addView(layout2);
        return layout;

    }
}
