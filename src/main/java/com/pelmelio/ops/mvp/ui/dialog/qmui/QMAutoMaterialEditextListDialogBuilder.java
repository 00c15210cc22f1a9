/*
 * Builds the body of an auto-resizing QMUI dialog with a single unlabelled name field above a
 * right-aligned row of cancel and confirm texts. onBuildContent uses the same padding, 5dp-derived
 * text size and 50dp field height as the five-field form builder in this package.
 */
package com.pelmelio.ops.mvp.ui.dialog.qmui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelmelio.ops.R;
import com.pelmelio.ops.app.AppLifecyclesImpl;

public class QMAutoMaterialEditextListDialogBuilder extends QMUIDialog.AutoResizeDialogBuilder {
    private QMUIDialogClickListener mOnClickListener;
    private Context mContext;

    public void setOnClickListener(QMUIDialogClickListener onItemClickListener) {
        this.mOnClickListener = onItemClickListener;
    }

    public QMAutoMaterialEditextListDialogBuilder(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public View onBuildContent(final QMUIDialog dialog, ScrollView parent) {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = QMUIDisplayHelper.dp2px(mContext, 20);
        layout.setPadding(padding, padding, padding, padding);
        // This pixel value, converted from 5dp, is the text size for the field and both button
        // texts.
        int size = QMUIDisplayHelper.dp2px(mContext, 5);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, QMUIDisplayHelper.dpToPx(50));

        // No orientation is set, so this wrapper uses LinearLayout's default horizontal
        // orientation and holds only the field.
        LinearLayout layout1 = new LinearLayout(mContext);
        AppCompatEditText etName = new AppCompatEditText(mContext);
        etName.setTextSize(size);
        etName.setHint("请输入名称");
        // The field is full width and 50dp tall, taken from lp.
        etName.setLayoutParams(lp);
        layout1.addView(etName);

        LinearLayout layout6 = new LinearLayout(mContext);
        layout6.setOrientation(LinearLayout.HORIZONTAL);
        layout6.setGravity(Gravity.RIGHT);
        AppCompatTextView tvCancel = new AppCompatTextView(mContext);
        tvCancel.setTextColor(ContextCompat.getColor(AppLifecyclesImpl.getContext(), R.color.public_color_353839));
        tvCancel.setTextSize(size);
        tvCancel.setText("取消");
        layout6.addView(tvCancel);
        AppCompatTextView tvOk = new AppCompatTextView(mContext);
        tvOk.setTextColor(ContextCompat.getColor(AppLifecyclesImpl.getContext(), R.color.public_color_353839));
        tvOk.setTextSize(size);
        tvOk.setText("确定");
        layout6.addView(tvOk);

        // The field row is added first, so the button row sits beneath it.
        layout.addView(layout1);
        layout.addView(layout6);

        return layout;

    }
}
