/*
 * Draws one day cell of a calendar: the date number, a selected highlight, a today highlight and a
 * shift marker under the date. Each call to refreshContent reads the cell's current date and
 * state, applies the three renderers in turn, then hands off to the base class. Marker content
 * comes from the shared mark map in Utils, keyed by the date's string form, and its style depends
 * on the role given at construction.
 */
package com.pelmelio.ops.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.ldf.calendar.Utils;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

public class CustomDayView extends DayView {

    private TextView dateTv;
    private TextView marker;
    private View selectedBackground;
    private View todayBackground;
    private UserBean userBean;
    /**
     * Captured once when the cell is built, so a long-lived cell keeps treating that construction
     * day as today.
     */
    private final CalendarDate today = new CalendarDate();

    /**
     * Picks the marker style; null or empty falls into the generic badge branch.
     */
    private String role;


    /**
     * The layout in resourceId must contain the date, maker, selected_background and
     * today_background views, which are looked up once here.
     */
    public CustomDayView(Context context, int resourceId,String role) {
        super(context, resourceId);
        this.role = role;
        userBean = GreenDaoUtil.getUserBean();
        dateTv = findViewById(R.id.date);
        marker = findViewById(R.id.maker);
        selectedBackground = findViewById(R.id.selected_background);
        todayBackground = findViewById(R.id.today_background);
    }

    @Override
    public void refreshContent() {
        // Content is set before the base refresh so the base class works on the final views.
        renderToday(day.getDate());
        renderSelect(day.getState());
        renderMarker(day.getDate(),day.getState());
        super.refreshContent();
    }
    /**
     * Selected and today cells never show a marker, whether or not the date has an entry.
     */
    private void renderMarker(CalendarDate date,State state) {
        if (Utils.loadMarkData().containsKey(date.toString())) {
            // Clears any text left from an earlier date, since the image branch below never sets
            // text.
            marker.setText("");
            if (state == State.SELECT||date.toString().equals(today.toString())){
                marker.setVisibility(View.GONE);
            }else {
                marker.setVisibility(View.VISIBLE);
                // Maintainer and outsource roles get an image background chosen by the stored
                // value; a value matching none of the six leaves the marker's previous background
                // in place.
                if (role!=null&& !StringUtils.isEmpty(role) &&(role.equals("MAINTAINER")||role.equals("OUT_SOURCE"))){
                    if (Utils.loadMarkData().get(date.toString()).equals("白")){
                        marker.setBackgroundResource(R.mipmap.bg_calendar_bai);
                    }else  if (Utils.loadMarkData().get(date.toString()).equals("夜")){
                        marker.setBackgroundResource(R.mipmap.bg_calendar_ye);
                    }else  if (Utils.loadMarkData().get(date.toString()).equals("早")){
                        marker.setBackgroundResource(R.mipmap.bg_calendar_zao);
                    }else  if (Utils.loadMarkData().get(date.toString()).equals("中")){
                        marker.setBackgroundResource(R.mipmap.bg_calendar_zhong);
                    }else  if (Utils.loadMarkData().get(date.toString()).equals("晚")){
                        marker.setBackgroundResource(R.mipmap.bg_calendar_wan);
                    }else  if (Utils.loadMarkData().get(date.toString()).equals("全")){
                        marker.setBackgroundResource(R.mipmap.bg_calendar_quan);
                    }
                }else {
                    // Other roles see only whether the entry is non-empty: a red badge if so, the
                    // grey label if not.
                    if (!StringUtils.isEmpty(Utils.loadMarkData().get(date.toString()))) {
                        marker.setText("有");
                        marker.setTextColor(Color.parseColor("#FFFFFF"));
                        marker.setBackgroundResource(R.drawable.shape_red_radio);
                    } else {
                        marker.setText("无班");
                        marker.setTextColor(Color.parseColor("#5B5F61"));
                        marker.setBackgroundResource(R.color.public_color_F9F9F9);
                    }
                }
            }
        } else {
            // Dates with no entry get the same grey label as an empty entry.
            if (state == State.SELECT||date.toString().equals(today.toString())){
                marker.setVisibility(View.GONE);
            }else {
                marker.setText("无班");
                marker.setVisibility(View.VISIBLE);
                marker.setTextColor(Color.parseColor("#5B5F61"));
                marker.setBackgroundResource(R.color.public_color_F9F9F9);
            }
        }
    }

    private void renderSelect(State state) {
        // Selection takes precedence over the month state, so a selected adjacent-month day still
        // shows white.
        if (state == State.SELECT ) {//选中
            selectedBackground.setVisibility(VISIBLE);
            dateTv.setTextColor(Color.WHITE);
        }
        else if (state == State.NEXT_MONTH || state == State.PAST_MONTH) { // not this month
            selectedBackground.setVisibility(GONE);
            dateTv.setTextColor(Color.parseColor("#d5d5d5"));
        }
        else {
            selectedBackground.setVisibility(GONE);
            dateTv.setTextColor(Color.parseColor("#111111"));
        }
    }

    /**
     * A null date returns early and leaves the previous text and today background unchanged.
     */
    private void renderToday(CalendarDate date) {
        if (date ==null){
            return;
        }
        // The today cell shows a fixed character instead of its day number.
        if (date.equals(today)) {
            dateTv.setText("今");
            todayBackground.setVisibility(VISIBLE);
        }else {
            dateTv.setText(date.day+"");
            todayBackground.setVisibility(GONE);
        }
    }
    @Override
    public IDayRenderer copy() {
        // Passing role along makes every copied cell style its markers the same way.
        return new CustomDayView(context, layoutResource,role);
    }
}
