/*
 * Edits one name/value device attribute in a dialog and reports the outcome through a single
 * callback with an action code. The isAdd flag picks the mode: add mode shows a cancel button, and
 * edit mode replaces it with delete. Confirming needs both fields non-empty and sends action 0
 * (add) or 1 (edit) with the texts. Delete sends action 2 with nulls.
 */
package com.pelmelio.ops.mvp.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

public class DeviceAttributeDialog {
    private Context mContext;
    final AlertDialog dlg;

    public interface SureLister{
        void onClick(int action,String title,String value);
    }

    public DeviceAttributeDialog(Context context, String title,String content,boolean isAdd, SureLister lister) {
        this.mContext = context;
        dlg = new AlertDialog.Builder(context).create();
        if (context != null) {
            dlg.show();
        }
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_device_attribute);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for the EditTexts;
        // AlertDialog sets this flag when its own layout has no text-input view.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        EditText etName = window.findViewById(R.id.etName);
        // Null or empty arguments leave the fields as the layout defines them.
        if (!StringUtils.isEmpty(title)){
            etName.setText(title);
        }
        EditText etValue = window.findViewById(R.id.etValue);
        if (!StringUtils.isEmpty(content)){
            etValue.setText(content);
        }
        TextView tvYes = window.findViewById(R.id.tvYes);
        TextView tvNo = window.findViewById(R.id.tvNo);
        TextView tvDel = window.findViewById(R.id.tvDel);

        if (isAdd){
            tvNo.setVisibility(View.VISIBLE);
            tvDel.setVisibility(View.GONE);
        }else {
            tvNo.setVisibility(View.GONE);
            tvDel.setVisibility(View.VISIBLE);
        }

        dlg.setCanceledOnTouchOutside(true);
        tvYes.setOnClickListener(v->{
            // The name is checked before the value, so with both empty only the name prompt shows;
            // the dialog stays open until both are filled.
            if (StringUtils.isEmpty(etName.getText().toString())){
                MToastUtils.Short(context,"请输入设备属性名称");
            }else if (StringUtils.isEmpty(etValue.getText().toString())){
                MToastUtils.Short(context,"请输入设备属性值");
            }else {
                if (isAdd){
                    //添加
                    lister.onClick(0,etName.getText().toString(),etValue.getText().toString());
                }else {
                    //编辑
                    lister.onClick(1,etName.getText().toString(),etValue.getText().toString());
                }
                dlg.cancel();
            }
        });
        tvNo.setOnClickListener(v->dlg.cancel());
        tvDel.setOnClickListener(v->{
            // Delete closes the dialog first and then calls back with action 2; name and value
            // arrive as null, so the receiver must not read them.
            dlg.cancel();
            //删除
            lister.onClick(2,null,null);
        });
    }

    public boolean isShow(){
        return dlg.isShowing();
    }
}
