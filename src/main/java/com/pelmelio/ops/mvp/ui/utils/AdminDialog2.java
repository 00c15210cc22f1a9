/*
 * Shows the same admin layout as AdminDialog, but with a third option, and installs the layout
 * directly on the dialog window. Three text views act as a radio group: each click handler
 * highlights its own view, resets the other two, and sets type to 0, 1 or 2. Confirming cancels
 * the dialog and passes type to the SureLister, while the cancel button only closes it. The dialog
 * appears as soon as the constructor runs.
 */
package com.pelmelio.ops.mvp.ui.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pelmelio.ops.R;

public class AdminDialog2 {

    private Context mContext;
    /**
     * Created without any content; the real layout is set on its window after it has been shown.
     */
    final AlertDialog dlg;
    /**
     * 0 for tvZhengShi (the default), 1 for tvCeShi, and 2 for tvPpe.
     */
    private int type = 0;

    public AdminDialog2(Context context, SureLister mLister) {
        mContext = context;
        dlg = new AlertDialog.Builder(context).create();
        // The dialog is shown only when a context was given; everything after this line configures
        // the window whether or not the dialog was shown.
        if (context!=null)
            dlg.show();
        Window window = dlg.getWindow();
        // Setting the content after show() matters, because AlertDialog installs its own layout
        // when it is first shown and would replace content set earlier.
        window.setContentView(R.layout.dialog_admin);
        window.setBackgroundDrawableResource(android.R.color.transparent); //这个属性设置弹窗工具栏不是圆角
        TextView tvYes = window.findViewById(R.id.tvYes);
        TextView tvNo = window.findViewById(R.id.tvNo);
        TextView tvZhengShi = window.findViewById(R.id.tvZhengShi);
        TextView tvCeShi = window.findViewById(R.id.tvCeShi);
        TextView tvPpe = window.findViewById(R.id.tvPpe);
        // The three handlers follow one pattern: the tapped view turns red with white text, and
        // the other two go back to white with dark text, so the highlight always matches type.
        tvZhengShi.setOnClickListener(v->{
            tvZhengShi.setBackgroundResource(R.drawable.shape_red_radio);
            tvZhengShi.setTextColor(Color.parseColor("#FFFFFF"));
            tvCeShi.setBackgroundResource(R.drawable.shape_white_radio);
            tvCeShi.setTextColor(Color.parseColor("#353839"));
            tvPpe.setBackgroundResource(R.drawable.shape_white_radio);
            tvPpe.setTextColor(Color.parseColor("#353839"));
            type = 0;
        });
        tvCeShi.setOnClickListener(v->{
            tvZhengShi.setBackgroundResource(R.drawable.shape_white_radio);
            tvZhengShi.setTextColor(Color.parseColor("#353839"));
            tvCeShi.setBackgroundResource(R.drawable.shape_red_radio);
            tvCeShi.setTextColor(Color.parseColor("#FFFFFF"));
            tvPpe.setBackgroundResource(R.drawable.shape_white_radio);
            tvPpe.setTextColor(Color.parseColor("#353839"));
            type = 1;
        });
        tvPpe.setOnClickListener(v->{
            tvZhengShi.setBackgroundResource(R.drawable.shape_white_radio);
            tvZhengShi.setTextColor(Color.parseColor("#353839"));
            tvCeShi.setBackgroundResource(R.drawable.shape_white_radio);
            tvCeShi.setTextColor(Color.parseColor("#353839"));
            tvPpe.setBackgroundResource(R.drawable.shape_red_radio);
            tvPpe.setTextColor(Color.parseColor("#FFFFFF"));
            type = 2;
        });
        // Tapping outside cannot dismiss the dialog; only the buttons and the back key close it.
        dlg.setCanceledOnTouchOutside(false);

        // The value is read when tvYes is tapped, so the last option tapped wins; for example,
        // tapping tvPpe, then tvCeShi, then tvYes delivers 1.
        tvYes.setOnClickListener(v -> {
            dlg.cancel();
            mLister.onClick(type);
        });

        tvNo.setOnClickListener(v -> {
            dlg.cancel();
        });
    }

    public boolean isShow() {
        return dlg.isShowing();
    }

    public interface Lister {
        void onSure();
        void onCancel();
    }

    public interface  SureLister{
        void onClick(int type);
    }
}
