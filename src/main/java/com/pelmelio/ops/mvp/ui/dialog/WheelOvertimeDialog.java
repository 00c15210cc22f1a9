/*
 * Shows a single-wheel picker over the given strings under a fixed overtime-length title, and
 * returns the chosen string to SureLister on confirm. The wheel's listener tracks the selected
 * index in index1, which is read only when tvYes is tapped.
 */
package com.pelmelio.ops.mvp.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.pelmelio.ops.R;

import java.util.List;

public class WheelOvertimeDialog {
    /**
     * Starts at 0 and the wheel is never positioned, so confirming without scrolling returns
     * items1.get(0); an empty list makes that get throw.
     */
    private int index1 = 0;
    private Context mContext;
    final AlertDialog dlg;
    public WheelOvertimeDialog(Context context, final List<String> items1, final SureLister lister) {
        mContext = context;
        dlg = new AlertDialog.Builder(context).create();
        if (context != null) {
            dlg.show();
        }
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_wheelview_one);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dlg.setCanceledOnTouchOutside(true);

        TextView tvTitle = (TextView)window.findViewById(R.id.tvTitle);
        tvTitle.setText("预计加班时长");
        TextView tvYes = (TextView)window.findViewById(R.id.tvYes);
        TextView tvNo = (TextView)window.findViewById(R.id.tvNo);

        WheelView wheelView1 = (WheelView)window.findViewById(R.id.wheelview1);

        // Non-cyclic, so the reported index stays between 0 and the list size minus one.
        wheelView1.setCyclic(false);

        wheelView1.setAdapter(new ArrayWheelAdapter<>(items1));

        wheelView1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                index1 = index;
            }
        });

        tvYes.setOnClickListener(v -> {
            if (lister != null) {
                // Reports the item text itself, not its index. When lister is null, confirming
                // only closes the dialog.
                lister.onClick(""+items1.get(index1));
            }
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

    public boolean isShow() {
        return dlg.isShowing();
    }

    public  interface SureLister{
        void onClick(String str);
    }

}
