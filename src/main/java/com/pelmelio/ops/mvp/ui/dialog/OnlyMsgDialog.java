/*
 * Shows a title and message with a confirm button and an optional cancel button, reporting either
 * choice through SureLister. isShowCancleBtn shows or hides the cancel button together with its
 * divider line.
 */
package com.pelmelio.ops.mvp.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pelmelio.ops.R;

public class OnlyMsgDialog {
    private Context mContext;

    final AlertDialog dlg;

    public interface SureLister{
        void onClick();
        void onCancle();
    }

    public OnlyMsgDialog(Context context,String title,String content,boolean isShowCancleBtn, SureLister lister) {
        this.mContext = context;
        dlg = new AlertDialog.Builder(context).create();
        if (context != null) {
            dlg.show();
        }
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_only_msg);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        TextView tv_title = window.findViewById(R.id.tv_title);
        // Title and content are set without checks, so a null value shows empty text.
        tv_title.setText(title);
        TextView tvContent = window.findViewById(R.id.tvContent);
        tvContent.setText(content);
        TextView tv_line = window.findViewById(R.id.tv_line);
        TextView tvYes = window.findViewById(R.id.tvYes);
        TextView tvNo = window.findViewById(R.id.tvNo);

        if (isShowCancleBtn){
            tvNo.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.VISIBLE);
        }else {
            tvNo.setVisibility(View.GONE);
            tv_line.setVisibility(View.GONE);
        }

        // An outside tap closes the dialog without calling either callback; only the two buttons
        // notify the caller.
        dlg.setCanceledOnTouchOutside(true);
        // Both buttons close the dialog first and then call back.
        tvYes.setOnClickListener(v->{
            dlg.cancel();
            lister.onClick();
        });
        tvNo.setOnClickListener(v->{
            dlg.cancel();
            lister.onCancle();
        });
    }

    public boolean isShow(){
        return dlg.isShowing();
    }
}
