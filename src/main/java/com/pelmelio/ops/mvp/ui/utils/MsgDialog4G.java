/*
 * Shows an upgrade notice in a BaseDialog. It has a fixed title, the version's upgrade description
 * (or a default two-line text when that is empty), and one button that closes the dialog and calls
 * the SureLister.
 */
package com.pelmelio.ops.mvp.ui.utils;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.AppVersionBean;

/**
 * 升级弹窗
 */
public class MsgDialog4G {

    private Context mContext;

    public MsgDialog4G(Context mContext, AppVersionBean bean, SureLister lister) {
        this.mContext = mContext;
        final BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog, R.layout.custom_dialog_two_layout);

        TextView tv = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv2 = (TextView) dialog.findViewById(R.id.tv_title);
        Button btn2 = (Button) dialog.findViewById(R.id.btnOk4G);
        btn2.setVisibility(View.VISIBLE);
        tv2.setText("版本升级");

        // A null or empty description falls back to the built-in text.
        if (!StringUtils.isEmpty(bean.getUpgradeDesc())) {
            tv.setText(bean.getUpgradeDesc());
        } else {
            tv.setText("1:修改了若干问题\n2:优化了用户体验");
        }


        dialog.show();
        // Outside taps close the dialog without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                lister.onClick();
            }
        });
    }

    /**
     * 弹窗点击事件
     */
    public interface SureLister {
        void onClick();
    }

    public interface Lister {
        void onSure();

        void onCancel();
    }
}
