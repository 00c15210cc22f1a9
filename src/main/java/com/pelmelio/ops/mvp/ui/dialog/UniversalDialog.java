/*
 * Shows a settings dialog with two rows, each describing a pair of value mode and key mode stored
 * with Hawk under "value_one"/"key_one" and "value_two"/"key_two". Tapping a row opens
 * UniversalDetailDialog seeded with that row's current pair, and its confirmation updates the
 * in-memory fields and the row text through initKey. Nothing is written to Hawk until tvYes is
 * pressed, which saves all four values and then calls SureLister.onClick with no arguments. tvNo
 * or a tap outside discards the edits.
 */
package com.pelmelio.ops.mvp.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.pelmelio.ops.R;

public class UniversalDialog {
    /**
     * In-memory copy of the two rows' modes; it differs from Hawk between a detail-dialog
     * confirmation and tvYes.
     */
    private int value_one = 0;
    private int key_one = 0;
    private int value_two = 0;
    private int key_two = 0;
    private Context mContext;
    final AlertDialog dlg;
    public UniversalDialog(Context context, final SureLister lister) {
        mContext = context;
        dlg = new AlertDialog.Builder(context).create();
        if (context != null) {
            dlg.show();
        }
        // These resets are overwritten below by the Hawk reads.
        value_one = 0;
        key_one = 0;
        value_two = 0;
        key_two = 0;
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_universal);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        RelativeLayout rl_universal_one = (RelativeLayout) window.findViewById(R.id.rl_universal_one);
        RelativeLayout rl_universal_two = (RelativeLayout) window.findViewById(R.id.rl_universal_two);
        TextView tv_universal_one = (TextView)window.findViewById(R.id.tv_universal_one);
        TextView tv_universal_two = (TextView)window.findViewById(R.id.tv_universal_two);
        TextView tvYes = (TextView)window.findViewById(R.id.tvYes);
        TextView tvNo = (TextView)window.findViewById(R.id.tvNo);
        tvNo.setVisibility(View.VISIBLE);
        dlg.setCanceledOnTouchOutside(true);

        // Stored values take precedence; with nothing saved, row one starts as 0/0 and row two as
        // 0/1, so by default the rows differ only in key mode.
        value_one = Hawk.get("value_one",0);
        key_one = Hawk.get("key_one",0);
        value_two = Hawk.get("value_two",0);
        key_two = Hawk.get("key_two",1);

        initKey(tv_universal_one,value_one,key_one);
        initKey(tv_universal_two,value_two,key_two);

        rl_universal_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nested dialog is built from mContext and seeded with the row's current pair;
                // closing it with tvNo leaves the row untouched.
                new UniversalDetailDialog(mContext, value_one, key_one, (value_type, key_type) -> {
                    value_one = value_type;
                    key_one = key_type;
                    initKey(tv_universal_one,value_type,key_type);
                });
            }
        });

        rl_universal_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new UniversalDetailDialog(mContext, value_two, key_two, (value_type, key_type) -> {
                    value_two = value_type;
                    key_two = key_type;
                    initKey(tv_universal_two,value_type,key_type);
                });
            }
        });

        // All four values are written, including unchanged ones, before the listener runs, so the
        // listener can read the new settings back from Hawk.
        tvYes.setOnClickListener(v -> {
            Hawk.put("value_one",value_one);
            Hawk.put("key_one",key_one);
            Hawk.put("value_two",value_two);
            Hawk.put("key_two",key_two);
            lister.onClick();
            dlg.cancel();
        });

        tvNo.setOnClickListener(v -> {
            dlg.cancel();
        });
    }

    public interface Lister {
         void onSure();
         void onCancel();
    }

    /**
     * Sets one of twelve fixed texts. The part before the slash follows value_type (0 to 3) and
     * the part after it follows key_type (0 to 2). For example, value 2 and key 1 give the
     * minimum-value text with the switch-to-previous suffix. Pairs outside those ranges leave the
     * text as it was.
     */
    private void initKey(TextView textView, int value_type, int key_type) {
        if (value_type == 0 && key_type == 0) {
            textView.setText("获取当前值/按键保存后切换下一项");
        } else  if (value_type == 0 && key_type == 1) {
            textView.setText("获取当前值/按键保存后切换上一项");
        } else  if (value_type == 0 && key_type == 2) {
            textView.setText("获取当前值/按键保存后不切换");
        } else  if (value_type == 1 && key_type == 0) {
            textView.setText("获取两次点击之间的平均值/按键保存后切换下一项");
        } else  if (value_type == 1 && key_type == 1) {
            textView.setText("获取两次点击之间的平均值/按键保存后切换上一项");
        } else  if (value_type == 1 && key_type == 2) {
            textView.setText("获取两次点击之间的平均值/按键保存后不切换");
        } else  if (value_type == 2 && key_type == 0) {
            textView.setText("获取两次点击之间的最小值/按键保存后切换下一项");
        } else  if (value_type == 2 && key_type == 1) {
            textView.setText("获取两次点击之间的最小值/按键保存后切换上一项");
        } else  if (value_type == 2 && key_type == 2) {
            textView.setText("获取两次点击之间的最小值/按键保存后不切换");
        } else  if (value_type == 3 && key_type == 0) {
            textView.setText("获取两次点击之间的最大值/按键保存后切换下一项");
        } else  if (value_type == 3 && key_type == 1) {
            textView.setText("获取两次点击之间的最大值/按键保存后切换上一项");
        } else  if (value_type == 3 && key_type == 2) {
            textView.setText("获取两次点击之间的最大值/按键保存后不切换");
        }
    }

    public boolean isShow() {
        return dlg.isShowing();
    }

    public  interface SureLister{
        void onClick();
    }

}
