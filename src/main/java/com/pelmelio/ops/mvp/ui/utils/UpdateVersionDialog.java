/*
 * Factory methods returning CustomVersionDialogListener lambdas for the versionchecklib update
 * flow; each lambda builds a BaseDialog from its own layout when the library asks for a dialog.
 * The boolean argument only decides whether touching outside cancels that dialog.
 */
package com.pelmelio.ops.mvp.ui.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.pelmelio.ops.R;

public class UpdateVersionDialog {
    private static Context mContext;
    private AlertDialog dialog;

    public static CustomVersionDialogListener VersionDialog(boolean visibility) {
        return (context, versionBundle) -> {
            // Title and message come from the library's versionBundle; only the commit button is
            // shown and the 4G button is hidden.
            BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_dialog_two_layout);
            Button btnOk4G = baseDialog.findViewById(R.id.btnOk4G);
            Button btnOkWifi = baseDialog.findViewById(R.id.versionchecklib_version_dialog_commit);
            TextView textView = baseDialog.findViewById(R.id.tv_msg);
            TextView tv_title = baseDialog.findViewById(R.id.tv_title);
            tv_title.setText(versionBundle.getTitle());
            textView.setText(versionBundle.getContent());
            baseDialog.setCanceledOnTouchOutside(visibility);
            btnOk4G.setVisibility(View.GONE);
            btnOkWifi.setVisibility(View.VISIBLE);
            return baseDialog;
        };
    }


    public static CustomVersionDialogListener VersionDialog4G(boolean visibility) {
        return (context, versionBundle) -> {
            // This layout is used as is, with no text filled in from versionBundle.
            BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.dialog_msg_4g);
            baseDialog.setCanceledOnTouchOutside(visibility);
            return baseDialog;
        };
    }

}
