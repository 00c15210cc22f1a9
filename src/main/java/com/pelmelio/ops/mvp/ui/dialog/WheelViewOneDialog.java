/*
 * Shows a single-wheel picker over items1 starting at pos, displaying each entry through a
 * parallel label list. On confirm it returns the raw items1 entry at the chosen position.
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

import java.util.ArrayList;
import java.util.List;

public class WheelViewOneDialog {
    private int index1 = 2;
    private Context mContext;
    final AlertDialog dlg;
    public WheelViewOneDialog(Context context, final List<String> items1, int pos, final SureLister lister) {
        mContext = context;
        dlg = new AlertDialog.Builder(context).create();
        if (context != null) {
            dlg.show();
        }
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_wheelview_one);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dlg.setCanceledOnTouchOutside(true);

        TextView tvYes = (TextView)window.findViewById(R.id.tvYes);
        TextView tvNo = (TextView)window.findViewById(R.id.tvNo);

        // Without scrolling, confirming returns items1.get(pos).
        index1 = pos;
        WheelView wheelView1 = (WheelView)window.findViewById(R.id.wheelview1);
        wheelView1.setCyclic(false);
        wheelView1.setCurrentItem(index1);
        // "-1" is shown as "no reminder", other values as percentages
        List<String> items2 = new ArrayList<>();
        // items2 gets one label per entry in the same order, so an index picked on the wheel is
        // also an index into items1; for example, "50" is shown as "50%".
        for (String str : items1) {
            if (str.equals("-1")) {
                items2.add("不提醒");
            } else {
                items2.add(str+"%");
            }
        }
        wheelView1.setAdapter(new ArrayWheelAdapter<>(items2));
        wheelView1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                index1 = index;
            }
        });
        tvYes.setOnClickListener(v -> {
            if (lister != null) {
                // Returns the underlying entry, for example "-1", rather than the label the wheel
                // showed.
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
        void onClick(String str1);
    }

}
