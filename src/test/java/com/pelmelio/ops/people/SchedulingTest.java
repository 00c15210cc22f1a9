/*
 * Exercises the scheduling screen as the manager: the shifts of today, adding people through
 * SchedulUserActivity, removing them, and moving between days and projects. Each change is checked
 * on screen and in the "scheduleUsers" collection of Standin, via onShift. day handles the
 * screen's tap debounce, and firstShiftTimes rebuilds a shift title from the seeded "schedules"
 * record. The final step only checks that the overtime entry opens OvertimeListActivity.
 */
package com.pelmelio.ops.people;

import static com.pelmelio.ops.people.Screens.MANAGER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.overtime.OvertimeListActivity;
import com.pelmelio.ops.mvp.ui.activity.work.SchedulUserActivity;
import com.pelmelio.ops.mvp.ui.activity.work.SchedulingActivity;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Duty scheduling: the shifts of a day, adding and removing the people on a shift. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SchedulingTest {
    @Before
    public void setUp() {
        Standin.reset();
    }

    /** The people the stand-in has on a shift. */
    private static List<String> onShift(long itemId) {
        // Keeps the order of the stored collection, so comparing toString output such as "[u-eng,
        // u-mgr, u-out]" also checks the order.
        List<String> out = new ArrayList<>();
        for (JsonElement e : Standin.state("scheduleUsers").getAsJsonArray()) {
            if (e.getAsJsonObject().get("scheduleItemId").getAsLong() == itemId) {
                out.add(e.getAsJsonObject().get("userUuid").getAsString());
            }
        }
        return out;
    }

    @Test
    public void managerAddsAndRemovesPeopleOnTodaysShift() {
        Activity schedule = Screens.workbench(Screens.home(MANAGER), "排班");
        assertTrue(schedule instanceof SchedulingActivity);
        View root = Screens.root(schedule);
        Screens.waitText(root, "张工");
        // The title joins the shift name with its times. For a shift from 08:00:00 to 20:00:00 it
        // is "白班  08:00:00~ 20:00:00", and group returns the item holding it.
        View day = Screens.group(root, "白班" + firstShiftTimes());
        String shown = AppDriver.screen(schedule);
        assertTrue(shown, shown.contains("今天\n"));
        assertTrue(shown, shown.contains("滨江数据中心\nA栋值班\n"));
        assertTrue(Screens.shown(day), Screens.shown(day).contains("张工\n13800000001\n运维工程师"));

        AppDriver.click(day.findViewById(R.id.rlAdd));
        Activity pick = Screens.follow(schedule);
        assertTrue(pick instanceof SchedulUserActivity);
        // the engineers of the schedule's systems
        Screens.waitText(Screens.root(pick), "赵外包");
        String people = AppDriver.screen(pick);
        assertTrue(people, people.contains("添加排班人员") && people.contains("张工") && people.contains("李经理"));
        // The picker lists only people of the schedule's systems, so a customer account is absent.
        assertFalse(people, people.contains("王客户"));
        Screens.tap(Screens.root(pick), "李经理");
        Screens.tap(Screens.root(pick), "赵外包");
        AppDriver.click(pick.findViewById(R.id.qbt_ok));
        AppDriver.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // The two new people are appended after the one already on shift 1.
        assertEquals("[u-eng, u-mgr, u-out]", onShift(1).toString());
        Screens.closeFinished();
        AppDriver.waitFor(() -> Screens.find(root, "赵外包") != null);
        assertTrue(AppDriver.screen(schedule).contains("李经理\n13800000002\n项目经理"));

        // near climbs from the name to the smallest view that holds a btDel, so this deletes his
        // row and not another.
        AppDriver.click(Screens.near(Screens.find(root, "张工"), R.id.btDel));
        assertTrue(Screens.shown(Screens.dialog()).contains("确定删除此排班人员?"));
        AppDriver.click(Screens.dialog().findViewById(R.id.bt_ok));
        AppDriver.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the confirmed delete, only the two people added earlier remain on shift 1.
        assertEquals("[u-mgr, u-out]", onShift(1).toString());
        AppDriver.waitFor(() -> Screens.find(root, "张工") == null);
    }

    @Test
    public void shiftsFollowTheDayTheProjectAndItsSchedule() {
        Activity schedule = Screens.workbench(Screens.home(MANAGER), "排班");
        View root = Screens.root(schedule);
        Screens.waitText(root, "张工");
        String today = ((TextView) schedule.findViewById(R.id.tv_title_day)).getText().toString();
        assertTrue(today, today.endsWith("今天"));

        // two days on no shift reaches: the day shows none
        day(schedule, R.id.llNextDay);
        day(schedule, R.id.llNextDay);
        // find scrolls the lists up to 8 times before returning null, so a null here means the
        // name is absent and not merely off screen.
        assertNull(Screens.find(root, "张工"));
        assertFalse(((TextView) schedule.findViewById(R.id.tv_title_day)).getText().toString().endsWith("今天"));
        assertTrue(AppDriver.screen(schedule).contains("暂无数据"));
        day(schedule, R.id.llLastDay);
        day(schedule, R.id.llLastDay);
        Screens.waitText(root, "张工");
        // Going back the same number of days restores the exact title seen at start.
        assertEquals(today, ((TextView) schedule.findViewById(R.id.tv_title_day)).getText().toString());

        // the other project has its own schedule and people
        AppDriver.click(schedule.findViewById(R.id.ll_schedu_all_project));
        // Switching project replaces the people as well: its shift lists "陈组长" and no longer "张工".
        Screens.tap(Screens.dialog(), "城东产业园");
        Screens.waitText(root, "陈组长");
        assertTrue(AppDriver.screen(schedule).contains("城东产业园\n配电房值班\n"));
        assertNull(Screens.find(root, "张工"));

        // its overtime management opens the overtime list
        AppDriver.click(schedule.findViewById(R.id.llOvertime));
        assertTrue(Screens.follow(schedule) instanceof OvertimeListActivity);
    }

    /**
     * Taps a day button until the screen takes it (it ignores a tap within 0.7 s of the last and
     * while a day loads), then waits for the day's list.
     */
    private static void day(Activity schedule, int button) {
        // A click inside waitFor is retried until the title changes, so taps ignored by the
        // debounce or during loading are simply repeated. The function then waits for
        // refreshLayout to stop, so the next call starts from a loaded day.
        TextView title = schedule.findViewById(R.id.tv_title_day);
        String before = title.getText().toString();
        AppDriver.waitFor(() -> {
            AppDriver.click(schedule.findViewById(button));
            return !before.equals(title.getText().toString());
        });
        SmartRefreshLayout list = schedule.findViewById(R.id.refreshLayout);
        AppDriver.waitFor(() -> !list.isRefreshing());
    }

    /** "  HH:mm:ss~ HH:mm:ss" of the first seeded shift, as the list shows it. */
    private static String firstShiftTimes() {
        // Reads the first item of schedule 1 and formats its epoch times as HH:mm:ss in the
        // default time zone. The leading two spaces and the "~ " match the list text, so the
        // result can be appended to the shift name.
        com.google.gson.JsonObject sc = Screens.first("schedules", s -> s.get("id").getAsLong() == 1);
        com.google.gson.JsonObject item = sc.getAsJsonArray("scheduleItems").get(0).getAsJsonObject();
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("HH:mm:ss");
        return "  " + f.format(new java.util.Date(item.get("startTime").getAsLong())) + "~ "
                + f.format(new java.util.Date(item.get("endTime").getAsLong()));
    }
}
