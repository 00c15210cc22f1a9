/*
 * Shows a modal choice dialog as soon as it is constructed. The user picks one of two options that
 * act as radio buttons and confirms; the chosen value, 0 or 1, is then handed to the SureLister.
 * The highlight state and the value are kept in step by the two click handlers, and confirming
 * closes the dialog before the callback runs.
 */
package com.pelmelio.ops.mvp.ui.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelmelio.ops.R;

public class AdminDialog {

    private Context mContext;
    private AlertDialog dialog;

    /**
     * Selected option: 0 for tvZhengShi, which is preselected by default, and 1 for tvCeShi; it is
     * read only when tvYes is tapped.
     */
    private int type = 0;

    /**
     * The dialog is built and shown inside the constructor, so creating an instance is enough to
     * display it; the context must be able to host a dialog window.
     */
    public AdminDialog(Context context, SureLister mLister) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_admin, null);
        TextView tvYes = view.findViewById(R.id.tvYes);
        TextView tvNo = view.findViewById(R.id.tvNo);
        TextView tvZhengShi = view.findViewById(R.id.tvZhengShi);
        TextView tvCeShi = view.findViewById(R.id.tvCeShi);

        // Each handler paints its own button red with white text, resets the other to the white
        // style, and records its value, so exactly one option looks selected at a time.
        tvZhengShi.setOnClickListener(v->{
            tvZhengShi.setBackgroundResource(R.drawable.shape_red_radio);
            tvZhengShi.setTextColor(Color.parseColor("#FFFFFF"));
            tvCeShi.setBackgroundResource(R.drawable.shape_white_radio);
            tvCeShi.setTextColor(Color.parseColor("#353839"));
            type = 0;
        });
        tvCeShi.setOnClickListener(v->{
            tvZhengShi.setBackgroundResource(R.drawable.shape_white_radio);
            tvZhengShi.setTextColor(Color.parseColor("#353839"));
            tvCeShi.setBackgroundResource(R.drawable.shape_red_radio);
            tvCeShi.setTextColor(Color.parseColor("#FFFFFF"));
            type = 1;
        });

        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .create();
        dialog.show();
        // Tapping outside does not dismiss the dialog, but the back key still can, and in that
        // case the listener is not called.
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is cancelled first and then the listener receives the current type; for
        // example, tapping tvCeShi and then tvYes delivers 1.
        tvYes.setOnClickListener(v -> {
            dialog.cancel();
            mLister.onClick(type);
        });

        tvNo.setOnClickListener(v -> {
            // Closes the dialog without calling the listener.
            dialog.cancel();
        });
    }

    public boolean isShow() {
        return dialog.isShowing();
    }

    public interface Lister {
        void onSure();
        void onCancel();
    }

    public interface  SureLister{
        void onClick(int type);
    }
}
