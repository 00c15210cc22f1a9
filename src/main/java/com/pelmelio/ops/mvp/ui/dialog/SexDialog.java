/*
 * Asks the user to pick male or female from two radio buttons and returns the choice as the string
 * "male" or "female". Confirming with neither checked shows a toast and keeps the dialog open.
 */
package com.pelmelio.ops.mvp.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

public class SexDialog {
    private Context mContext;
    final AlertDialog dlg;

    public interface Lister{
        void onCancel();
        void onSure();
    }

    public interface SureLister{
        void onClick(String sex);
    }

    public SexDialog(Context context, SureLister lister) {
        this.mContext = context;
        dlg = new AlertDialog.Builder(context).create();
        if (context != null) {
            dlg.show();
        }
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_sex);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        RadioButton rb_male = window.findViewById(R.id.rb_male);
        RadioButton rb_female = window.findViewById(R.id.rb_female);
        TextView tvYes = window.findViewById(R.id.tvYes);
        TextView tvNo = window.findViewById(R.id.tvNo);

        tvNo.setVisibility(View.VISIBLE);

        // Outside taps don't dismiss, so the dialog closes only by confirming a choice, by the
        // cancel button or by the back key.
        dlg.setCanceledOnTouchOutside(false);
        tvYes.setOnClickListener(v->{
            // Male is tested first, and in each branch the callback runs before cancel, so the
            // listener sees the dialog still showing.
            if (rb_male.isChecked()){
                lister.onClick("male");
                dlg.cancel();
            }else if (rb_female.isChecked()){
                lister.onClick("female");
                dlg.cancel();
            }else {
                MToastUtils.Short(context,"请选择性别");
            }
        });
        tvNo.setOnClickListener(view -> dlg.cancel());
    }

    public boolean isShow(){
        return dlg.isShowing();
    }
}
