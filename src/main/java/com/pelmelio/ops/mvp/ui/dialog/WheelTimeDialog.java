/*
 * Shows a five-wheel picker for year, month, day, hour and minute and, on confirm, reports the
 * choice as a "yyyy-MM-dd HH:mm:00" string. The wheels store the selected labels, not indices, in
 * the select_* fields. Year and month changes rebuild the day wheel through getDays, which derives
 * the month length from select_year and select_month. Labels are parsed by prefix, so year items
 * must start with four digits and the other lists with two.
 */
package com.pelmelio.ops.mvp.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.TimeUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.utils.MTimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WheelTimeDialog {
    private Context mContext;
    final AlertDialog dlg;
    /**
     * Holds selected labels, not numbers; each is cut to its numeric prefix only when the result
     * string is built.
     */
    private String select_year;
    private String select_month;
    private String select_day;
    private String select_hour;
    private String select_minute;
    public WheelTimeDialog(Context context, final List<String> year, final List<String> month, List<String> hour, List<String> minute,
                           int pos_year, int pos_month, int pos_day, int pos_hour, int pos_minute, final SureLister lister) {
        mContext = context;
        // Each position must be a valid index into its list, or get throws. select_year and
        // select_month are set before select_day because getDays reads them.
        select_year = year.get(pos_year);
        select_month = month.get(pos_month);
        // pos_day indexes the day list of the initial year and month, so it must be below that
        // month's day count.
        select_day = getDays().get(pos_day);
        select_hour = hour.get(pos_hour);
        select_minute = minute.get(pos_minute);
        dlg = new AlertDialog.Builder(context).create();
        if (context != null) {
            dlg.show();
        }
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_time_wheelview);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dlg.setCanceledOnTouchOutside(true);

        TextView tvYes = (TextView)window.findViewById(R.id.tvYes);
        TextView tvNo = (TextView)window.findViewById(R.id.tvNo);

        WheelView wv_year = (WheelView)window.findViewById(R.id.wv_year);
        WheelView wv_day = (WheelView)window.findViewById(R.id.wv_day);

        wv_year.setCyclic(false);
        wv_year.setCurrentItem(pos_year);
        wv_year.setAdapter(new ArrayWheelAdapter<>(year));

        wv_year.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Changing the year rebuilds the day list as well, since February's length depends
                // on the year.
                select_year = year.get(index);
                // The last label of the rebuilt day list gives the month length; for example,
                // "30日" yields 30.
                int day_end = Integer.parseInt(getDays().get(getDays().size()-1).substring(0,2));
                int day = Integer.parseInt(select_day.substring(0,2));
                // Clamps only when the old day does not exist in the new month. With "31日"
                // selected and a 30-day month, select_day becomes "30日".
                if (day > day_end) {
                    select_day = getDays().get(getDays().size()-1);
                    wv_day.setCurrentItem(getDays().size()-1);
                }
                wv_day.setAdapter(new ArrayWheelAdapter<>(getDays()));
            }
        });

        WheelView wv_month = (WheelView)window.findViewById(R.id.wv_month);

        wv_month.setCyclic(false);
        wv_month.setCurrentItem(pos_month);
        wv_month.setAdapter(new ArrayWheelAdapter<>(month));

        wv_month.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                select_month = month.get(index);
                // clamp the selected day to the last day of the new month
                int day_end = Integer.parseInt(getDays().get(getDays().size()-1).substring(0,2));
                int day = Integer.parseInt(select_day.substring(0,2));
                if (day > day_end) {
                    select_day = getDays().get(getDays().size()-1);
                    wv_day.setCurrentItem(getDays().size()-1);
                }
                // The day wheel gets a freshly built list each time, computed from the updated
                // select_year and select_month.
                wv_day.setAdapter(new ArrayWheelAdapter<>(getDays()));

            }
        });

        wv_day.setCyclic(false);
        wv_day.setCurrentItem(pos_day);
        wv_day.setAdapter(new ArrayWheelAdapter<>(getDays()));

        wv_day.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // getDays is rebuilt from the current year and month, so the index maps onto the
                // same list the wheel shows.
                select_day = getDays().get(index);
            }
        });

        WheelView wv_hour = (WheelView)window.findViewById(R.id.wv_hout);

        wv_hour.setCyclic(false);
        wv_hour.setCurrentItem(pos_hour);
        wv_hour.setAdapter(new ArrayWheelAdapter<>(hour));

        wv_hour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                select_hour = hour.get(index);
            }
        });

        WheelView wv_minute = (WheelView)window.findViewById(R.id.wv_minute);

        wv_minute.setCyclic(false);
        wv_minute.setCurrentItem(pos_minute);
        wv_minute.setAdapter(new ArrayWheelAdapter<>(minute));

        wv_minute.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                select_minute = minute.get(index);
            }
        });

        tvYes.setOnClickListener(v -> {
            if (lister != null) {
                // Takes four characters of the year label and two of each other label, with
                // seconds fixed at "00"; for example, a day label "05日" contributes "05".
                String time = select_year.substring(0,4)+ "-" + select_month.substring(0,2) + "-" + select_day.substring(0,2)
                 + " " + select_hour.substring(0,2) + ":" + select_minute.substring(0,2) + ":00";
                lister.onClick(""+time);
            }
            dlg.cancel();
        });

        tvNo.setOnClickListener(v -> {
            dlg.cancel();
        });
    }


    private List<String> getDays() {
        // Builds the first instant of the selected month in TimeUtils' default "yyyy-MM-dd
        // HH:mm:ss" pattern so it parses into a Date.
        String my_time = select_year.substring(0,4) + "-" + select_month.substring(0,2) +
                "-01 00:00:00";
        Date date2 = TimeUtils.string2Date(my_time);
        // The number of days in that month as returned by MTimeUtil sets the length of the list.
        int days = MTimeUtil.getDaysOfMonth(date2);
        List<String> date_day = new ArrayList<>();
        for (int i = 1; i <= days; i++) {
            String title;
            // Zero-padding keeps the first two characters of every label numeric: 5 gives "05日",
            // and 12 gives "12日".
            if (i < 10) {
                title = "0" + i + "日";
            } else {
                title = i + "日";
            }
            date_day.add(title);
        }
        return date_day;
    }

    public interface Lister {
         void onSure();
         void onCancel();
    }

    public boolean isShow() {
        return dlg.isShowing();
    }

    public  interface SureLister{
        void onClick(String time);
    }

}
