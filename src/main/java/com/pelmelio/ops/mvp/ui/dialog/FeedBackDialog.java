/*
 * Offers up to three feedback destinations and passes the chosen code to the caller, closing at
 * once. The codes are 0 and 1 for the two fixed choices and 2 for the feedback list. Each choice
 * stores its code in type, calls SureLister.onClick with it, then dismisses, and tvNo only
 * cancels.
 */
package com.pelmelio.ops.mvp.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

public class FeedBackDialog {
    private Context mContext;
    private UserBean userBean;
    private int type = 0;//0:正式,1测试,2意见
    private Config2Bean config2Bean;

    final AlertDialog dlg;

    public interface Lister{
        void onCancel();
        void onSure();
    }

    public interface SureLister{
        void onClick(int type);
    }

    public FeedBackDialog(Context context, SureLister lister) {
        this.mContext = context;
        dlg = new AlertDialog.Builder(context).create();
        if (context != null) {
            dlg.show();
        }
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_feedback);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        TextView view = window.findViewById(R.id.tvYes);
        TextView tvNo = window.findViewById(R.id.tvNo);
        TextView tvZhengShi = window.findViewById(R.id.tvZhengShi);
        TextView tvCeShi = window.findViewById(R.id.tvCeShi);
        TextView tvOpinlist = window.findViewById(R.id.tvOpinlist);

        userBean = GreenDaoUtil.getUserBean();
        // the feedback list is offered when the stored config has the feedback platform
        config2Bean = GreenDaoUtil.getConfigBean();
        if (config2Bean!=null&&config2Bean.getFeedbackPlatform()){
            tvOpinlist.setVisibility(View.VISIBLE);
        }else {
            tvOpinlist.setVisibility(View.GONE);
        }

        // Highlights this button red with white text and resets the other to white, then reports 0
        // and closes.
        tvZhengShi.setOnClickListener(v->{
            tvZhengShi.setBackgroundResource(R.drawable.shape_red_radio);
            tvZhengShi.setTextColor(Color.parseColor("#FFFFFF"));
            tvCeShi.setBackgroundResource(R.drawable.shape_white_radio);
            tvCeShi.setTextColor(Color.parseColor("#353839"));
            type = 0;
            lister.onClick(0);
            // dismiss, unlike cancel, doesn't fire an OnCancelListener, so picking a choice isn't
            // reported as a cancellation.
            dlg.dismiss();
        });

        tvCeShi.setOnClickListener(v->{
            type = 1;
            lister.onClick(1);
            dlg.dismiss();
        });

        tvOpinlist.setOnClickListener(v->{
            type = 2;
            lister.onClick(2);
            dlg.dismiss();
        });

        dlg.setCanceledOnTouchOutside(true);
        // The close button and outside taps use cancel, which does fire any cancel listener.
        tvNo.setOnClickListener(v->dlg.cancel());
    }

    public boolean isShow(){
        return dlg.isShowing();
    }
}
