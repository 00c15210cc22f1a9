/*
 * Verifies the dashboard tab (Home3Fragment) by recomputing each counter from Standin's orders and
 * tasks and comparing it with the shown text. The state picker switches the fault and service
 * counts between states. The count views open either an order list or a search screen, whose
 * intent extras carry the chosen state and time range. The helpers here define which order states
 * count as open and which tasks fall in a time window, while Views supplies counting, text reading
 * and waiting.
 */
package com.pelmelio.ops.home;

import static com.pelmelio.ops.home.Views.count;
import static com.pelmelio.ops.home.Views.num;
import static com.pelmelio.ops.home.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.order.FaultInquiry2Activity;
import com.pelmelio.ops.mvp.ui.activity.present.OrderPresentActivity;
import com.pelmelio.ops.mvp.ui.activity.work.MaintainInquiryActivity;
import com.pelmelio.ops.mvp.ui.fragment.home.Home3Fragment;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Tab 0: the dashboard counters and the lists behind them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class HomeCountersTest {
    private static final String ENGINEER = "13800000001";

    @Before
    public void setUp() {
        Standin.reset();
    }

    private static boolean open(JsonObject o) {
        int state = num(o, "state");
        // Every state except 7, 9 and 10 counts as unfinished; state 9 is the one that the 已完成
        // choice counts below.
        return state != 7 && state != 9 && state != 10;
    }

    /** Inspection tasks of the stand-in that run at some time between from and to. */
    private static String inspections(long from, long to) {
        // A task is counted when its span overlaps [from, to] at all: it starts no later than to
        // and ends no earlier than from. For example, a task running from day -10 to day -6
        // overlaps a window that opens on day -7.
        return String.valueOf(count("tasks", t -> num(t, "type") == 0
                && t.get("startTime").getAsLong() <= to && t.get("endTime").getAsLong() >= from));
    }

    /** Today (plus days) at the given time of day, in millis. */
    private static long day(int plus, int hour, int minute, int second) {
        // Uses the default time zone and keeps the current millisecond field, so day(0, 23, 59,
        // 59) can fall up to a second past 23:59:59.000.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plus);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, second);
        return c.getTimeInMillis();
    }

    @Test
    public void countersShowTheStandinsOrdersAndOpenTheListOfTheChosenState() {
        Activity home = AppDriver.signIn(ENGINEER);
        View page = Views.tab(home, Home3Fragment.class);
        String openFaults = String.valueOf(count("orders", o -> num(o, "type") == 0 && open(o)));
        // Waits for the fault number to arrive before asserting the other counters.
        Views.await(home, () -> openFaults.equals(text(page, R.id.tv_state_fault_number)));
        assertEquals("未完成", text(page, R.id.tv_state));
        assertEquals(String.valueOf(count("orders", o -> num(o, "type") == 1 && open(o))),
                text(page, R.id.tv_state_service_number));
        // Service orders in state 3 feed the not-yet-checked counter.
        assertEquals(String.valueOf(count("orders", o -> num(o, "type") == 1 && num(o, "state") == 3)),
                text(page, R.id.tv_service_nocheck_number));
        // inspections of the last seven days, today included
        assertEquals(inspections(day(-7, 0, 0, 0), day(0, 23, 59, 59)), text(page, R.id.tv_inspection_total_number));

        // another state from the picker counts the orders in that state
        AppDriver.click(page.findViewById(R.id.rl_state));
        Views.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已完成");
        // After 已完成 is picked, the fault counter must equal the number of fault orders in state 9.
        String finished = String.valueOf(count("orders", o -> num(o, "type") == 0 && num(o, "state") == 9));
        Views.await(home, () -> finished.equals(text(page, R.id.tv_state_fault_number)));
        assertEquals("已完成", text(page, R.id.tv_state));

        // and the fault count opens the search for fault orders in that state
        AppDriver.click(page.findViewById(R.id.ll_fault_order_number));
        Activity list = AppDriver.follow(home);
        assertTrue(list instanceof FaultInquiry2Activity);
        Views.await(list, () -> AppDriver.screen(list).contains("已完成"));
        // Collects the text of the search list's rows so that each fault order's serial number can
        // be looked up in it.
        String shown = Views.rows((RecyclerView) list.findViewById(R.id.rv_));
        long finishedFaults = 0;
        for (JsonElement e : Standin.state("orders").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (num(o, "type") == 0) {
                boolean listed = shown.contains(o.get("serialNumber").getAsString());
                // Every fault order must be listed exactly when its state is 9, which catches both
                // missing and extra rows.
                assertEquals(o.get("serialNumber").getAsString(), num(o, "state") == 9, listed);
                finishedFaults += listed ? 1 : 0;
            }
        }
        // The number of listed fault orders must also match the counter shown before the
        // drill-down.
        assertEquals(Long.parseLong(finished), finishedFaults);
    }

    @Test
    public void drillDownsFollowTheStateAndRangeShown() {
        Activity home = AppDriver.signIn(ENGINEER);
        View page = Views.tab(home, Home3Fragment.class);
        // The project counter's prefix shows that the dashboard's data has arrived.
        Views.await(home, () -> text(page, R.id.tv_state_project_number).startsWith("涉及"));

        // unfinished (the default) opens the list of my unfinished orders, not the search
        AppDriver.click(page.findViewById(R.id.ll_fault_order_number));
        Activity unfinished = AppDriver.follow(home);
        assertTrue(unfinished instanceof OrderPresentActivity);
        // skipType 2 is what the default unfinished choice passes to OrderPresentActivity.
        assertEquals(2, unfinished.getIntent().getIntExtra("skipType", 0));
        unfinished.finish();

        // service orders have one state for booked and in service: 处理中 searches it
        AppDriver.click(page.findViewById(R.id.rl_state));
        Views.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "处理中");
        AppDriver.click(page.findViewById(R.id.ll_service_order_number));
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(FaultInquiry2Activity.class.getName(), search.getComponent().getClassName());
        assertEquals(1, search.getIntExtra("type", -1));
        // For service orders, 处理中 is sent to the search as type 1 and state 0.
        assertEquals(0, search.getIntExtra("state", -1));

        // a range picked for inspections is counted and carried into the task search
        AppDriver.click(page.findViewById(R.id.rl_inspection_time));
        Views.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去年");
        int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        Calendar from = Calendar.getInstance();
        // As with day, Calendar.set leaves the millisecond field at its current value.
        from.set(lastYear, Calendar.JANUARY, 1, 0, 0, 0);
        Calendar to = Calendar.getInstance();
        to.set(lastYear, Calendar.DECEMBER, 31, 23, 59, 59);
        String counted = inspections(from.getTimeInMillis(), to.getTimeInMillis());
        Views.await(home, () -> counted.equals(text(page, R.id.tv_inspection_total_number)));
        assertEquals("去年", text(page, R.id.tv_inspection_time));
        AppDriver.click(page.findViewById(R.id.ll_inspection_total_number));
        Intent tasks = shadowOf(home).getNextStartedActivity();
        assertEquals(MaintainInquiryActivity.class.getName(), tasks.getComponent().getClassName());
        // The dates are passed as strings and only their date prefix is checked, so any
        // time-of-day suffix passes.
        assertTrue(tasks.getStringExtra("startTime"), tasks.getStringExtra("startTime").startsWith(lastYear + "-01-01"));
        assertTrue(tasks.getStringExtra("endTime"), tasks.getStringExtra("endTime").startsWith(lastYear + "-12-31"));
    }
}
