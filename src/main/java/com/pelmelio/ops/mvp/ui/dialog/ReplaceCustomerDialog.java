/*
 * Lets the user choose between two options coded 0 and 1 and reports the code to the caller.
 * Tapping an option highlights it, resets the other, stores the code in type, reports it and
 * cancels at once. tvYes reports the stored type, which starts at 0.
 */
package com.pelmelio.ops.mvp.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Window;
import android.widget.TextView;

import com.pelmelio.ops.R;

public class ReplaceCustomerDialog {
    private Context mContext;

    private int type = 0;//0:正式,1测试

    final AlertDialog dlg;

    public interface Lister{
        void onCancel();
        void onSure();
    }

    public interface SureLister{
        void onClick(int type);
    }

    public ReplaceCustomerDialog(Context context, SureLister lister) {
        this.mContext = context;
        dlg = new AlertDialog.Builder(context).create();
        if (context != null) {
            dlg.show();
        }
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_replace_customer);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvYes = window.findViewById(R.id.tvYes);
        TextView tvNo = window.findViewById(R.id.tvNo);
        TextView tvZhengShi = window.findViewById(R.id.tvZhengShi);
        TextView tvCeShi = window.findViewById(R.id.tvCeShi);

        // The chosen option gets the red shape with white text, and the other reverts to white
        // with dark text; the two handlers mirror each other.
        tvZhengShi.setOnClickListener(v->{
            tvZhengShi.setBackgroundResource(R.drawable.shape_red_radio);
            tvZhengShi.setTextColor(Color.parseColor("#FFFFFF"));
            tvCeShi.setBackgroundResource(R.drawable.shape_white_radio);
            tvCeShi.setTextColor(Color.parseColor("#353839"));
            type = 0;
            lister.onClick(0);
            dlg.cancel();
        });

        tvCeShi.setOnClickListener(v->{
            tvZhengShi.setBackgroundResource(R.drawable.shape_white_radio);
            tvZhengShi.setTextColor(Color.parseColor("#353839"));
            tvCeShi.setBackgroundResource(R.drawable.shape_red_radio);
            tvCeShi.setTextColor(Color.parseColor("#FFFFFF"));
            type = 1;
            lister.onClick(1);
            dlg.cancel();
        });

        dlg.setCanceledOnTouchOutside(true);
        // Confirm reports the stored type, which stays 0 unless the second option's handler has
        // set it to 1.
        tvYes.setOnClickListener(v->{
            dlg.cancel();
            lister.onClick(type);
        });
        tvNo.setOnClickListener(v->dlg.cancel());
    }

    public boolean isShow(){
        return dlg.isShowing();
    }
}
