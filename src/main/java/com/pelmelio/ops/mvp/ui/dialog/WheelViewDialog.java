/*
 * Shows a two-wheel picker over two string lists, positioned at pos1 and pos2, and reports the
 * selected positions on confirm. Each wheel's listener writes its index into index1 or index2.
 * tvYes passes both to SureLister as decimal strings before closing.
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

public class WheelViewDialog {
    /**
     * The defaults 2 and 9 are replaced by pos1 and pos2 in the constructor.
     */
    private int index1 = 2;
    private int index2 = 9;
    private Context mContext;
    final AlertDialog dlg;
    public WheelViewDialog(Context context, final List<String> items1, final List<String> items2, int pos1, int pos2, final SureLister lister) {
        mContext = context;
        dlg = new AlertDialog.Builder(context).create();
        if (context != null) {
            dlg.show();
        }
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_wheelview);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dlg.setCanceledOnTouchOutside(true);

        TextView tvYes = (TextView)window.findViewById(R.id.tvYes);
        TextView tvNo = (TextView)window.findViewById(R.id.tvNo);

        // Without scrolling, confirming reports pos1 and pos2 unchanged.
        index1 = pos1;
        index2 = pos2;
        WheelView wheelView1 = (WheelView)window.findViewById(R.id.wheelview1);
        wheelView1.setCyclic(false);
        wheelView1.setCurrentItem(index1);
        wheelView1.setAdapter(new ArrayWheelAdapter<>(items1));
        wheelView1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                index1 = index;
            }
        });
        WheelView wheelView2 = (WheelView)window.findViewById(R.id.wheelview2);
        wheelView2.setCyclic(false);
        wheelView2.setCurrentItem(index2);
        wheelView2.setAdapter(new ArrayWheelAdapter<>(items2));
        wheelView2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                index2 = index;
            }
        });
        tvYes.setOnClickListener(v -> {
            if (lister != null) {
                // Reports indices, not item texts: choosing the third item of items1 and the first
                // of items2 gives "2" and "0".
                lister.onClick(""+index1,""+index2);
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
        void onClick(String str1,String str2);
    }

}
