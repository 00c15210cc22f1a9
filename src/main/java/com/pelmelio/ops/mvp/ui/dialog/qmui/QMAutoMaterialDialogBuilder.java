/*
 * Builds the body of an auto-resizing QMUI dialog that holds a small entry form. Five horizontal
 * rows each pair a label with an edit field, for name, brand, model, quantity and unit. A
 * right-aligned row of cancel and confirm texts follows them. onBuildContent creates every view
 * anew on each call and keeps no field references, so the typed values can only be reached through
 * the returned view tree.
 */
package com.pelmelio.ops.mvp.ui.dialog.qmui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.InputType;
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

public class QMAutoMaterialDialogBuilder extends QMUIDialog.AutoResizeDialogBuilder {
    private QMUIDialogClickListener mOnClickListener;
    private Context mContext;

    public void setOnClickListener(QMUIDialogClickListener onItemClickListener) {
        this.mOnClickListener = onItemClickListener;
    }

    public QMAutoMaterialDialogBuilder(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public View onBuildContent(final QMUIDialog dialog, ScrollView parent) {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The 20dp padding on all four sides is converted to pixels for the current screen
        // density.
        int padding = QMUIDisplayHelper.dp2px(mContext, 20);
        layout.setPadding(padding, padding, padding, padding);
        // This one pixel value, derived from 5dp, is used as the text size for every label, field
        // and button text, so the whole form shares one size.
        int size = QMUIDisplayHelper.dp2px(mContext, 5);

        // One params instance, full width and 50dp tall, is set on all five edit fields; a view
        // keeps the object it is given, so editing it later would resize every field at once.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, QMUIDisplayHelper.dpToPx(50));

        LinearLayout layout1 = new LinearLayout(mContext);
        layout1.setOrientation(LinearLayout.HORIZONTAL);
        // The label has no params of its own and so wraps its text; the full-width field after it
        // takes the width left over in the row.
        layout1.setGravity(Gravity.LEFT);
        AppCompatTextView tvName = new AppCompatTextView(mContext);
        tvName.setTextColor(ContextCompat.getColor(AppLifecyclesImpl.getContext(), R.color.public_color_353839));
        tvName.setTextSize(size);
        tvName.setText("名称：");
        layout1.addView(tvName);
        AppCompatEditText etName = new AppCompatEditText(mContext);
        etName.setTextSize(size);
        etName.setHint("请输入名称");
        etName.setLayoutParams(lp);
        layout1.addView(etName);

        LinearLayout layout2 = new LinearLayout(mContext);
        layout2.setOrientation(LinearLayout.HORIZONTAL);
        layout2.setGravity(Gravity.LEFT);
        AppCompatTextView tvBrand = new AppCompatTextView(mContext);
        tvBrand.setTextColor(ContextCompat.getColor(AppLifecyclesImpl.getContext(), R.color.public_color_353839));
        tvBrand.setTextSize(size);
        tvBrand.setText("品牌：");
        layout2.addView(tvBrand);
        AppCompatEditText etBrand = new AppCompatEditText(mContext);
        etBrand.setTextSize(size);
        etBrand.setHint("请输入品牌");
        etBrand.setLayoutParams(lp);
        layout2.addView(etBrand);

        LinearLayout layout3 = new LinearLayout(mContext);
        layout3.setOrientation(LinearLayout.HORIZONTAL);
        layout3.setGravity(Gravity.LEFT);
        AppCompatTextView tvModel = new AppCompatTextView(mContext);
        tvModel.setTextColor(ContextCompat.getColor(AppLifecyclesImpl.getContext(), R.color.public_color_353839));
        tvModel.setTextSize(size);
        tvModel.setText("型号：");
        layout3.addView(tvModel);
        AppCompatEditText etModel = new AppCompatEditText(mContext);
        etModel.setTextSize(size);
        etModel.setHint("请输入型号");
        etModel.setLayoutParams(lp);
        layout3.addView(etModel);

        LinearLayout layout4 = new LinearLayout(mContext);
        layout4.setOrientation(LinearLayout.HORIZONTAL);
        layout4.setGravity(Gravity.LEFT);
        AppCompatTextView tvNum = new AppCompatTextView(mContext);
        tvNum.setTextColor(ContextCompat.getColor(AppLifecyclesImpl.getContext(), R.color.public_color_353839));
        tvNum.setTextSize(size);
        tvNum.setText("数量：");
        layout4.addView(tvNum);
        AppCompatEditText etNum = new AppCompatEditText(mContext);
        // Only the quantity field limits input to digits, so the soft keyboard opens in number
        // mode there; the other four fields take any text.
        etNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        etNum.setTextSize(size);
        etNum.setHint("请输入数量");
        etNum.setLayoutParams(lp);
        layout4.addView(etNum);

        LinearLayout layout5 = new LinearLayout(mContext);
        layout5.setOrientation(LinearLayout.HORIZONTAL);
        layout5.setGravity(Gravity.LEFT);
        AppCompatTextView tvUnit = new AppCompatTextView(mContext);
        tvUnit.setTextColor(ContextCompat.getColor(AppLifecyclesImpl.getContext(), R.color.public_color_353839));
        tvUnit.setTextSize(size);
        tvUnit.setText("单位：");
        layout5.addView(tvUnit);
        AppCompatEditText etUnit = new AppCompatEditText(mContext);
        etUnit.setTextSize(size);
        etUnit.setHint("请输入单位");
        etUnit.setLayoutParams(lp);
        layout5.addView(etUnit);


        LinearLayout layout6 = new LinearLayout(mContext);
        layout6.setOrientation(LinearLayout.HORIZONTAL);
        // Right gravity pushes both texts to the end of the row, with cancel first and confirm
        // after it.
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

        // This add order fixes the top-to-bottom order of the form: name, brand, model, quantity,
        // unit, then the button row.
        layout.addView(layout1);
        layout.addView(layout2);
        layout.addView(layout3);
        layout.addView(layout4);
        layout.addView(layout5);
        layout.addView(layout6);

        // The layout is returned as the dialog content; the ScrollView parent passed in is left
        // untouched.
        return layout;

    }
}
