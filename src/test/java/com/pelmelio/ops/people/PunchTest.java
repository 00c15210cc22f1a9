package com.pelmelio.ops.people;

import static com.pelmelio.ops.people.Screens.ENGINEER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.home.HomeActivity;
import com.pelmelio.ops.mvp.ui.activity.work.PunchActivity;
import com.pelmelio.ops.mvp.ui.activity.work.SchedulingActivity;
import com.pelmelio.ops.mvp.ui.service.BeaconService;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Check-in and check-out by Bluetooth beacon. No beacon is in range here unless a test hands one in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PunchTest {
    @Before
    public void setUp() {
        Standin.reset();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** A beacon's advertisement as the scan reports it (hex), with the app's beacon uuid. */
    static String beacon(int major, int minor) {
        return String.format("0201061AFF4C000215%s%04X%04XC5", "60662200339533953395018616723141", major, minor);
    }

    /** Hands a scan's findings to a screen, as BeaconService does after each scan. */
    static void scanFinds(Handler screen, int what, String... records) {
        List<String> found = new ArrayList<>();
        Collections.addAll(found, records);
        screen.obtainMessage(what, found).sendToTarget();
        AppDriver.idleFor(Duration.ofMillis(50));
    }

    /** Runs the beacon service that the app started, as the system does. */
    static ServiceController<BeaconService> startedService() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BeaconService.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(BeaconService.class, started).create().startCommand(0, 1);
    }

    private static String time(String field) {
        JsonObject card = Screens.first("timeCards", c -> c.get("scheduleItemId").getAsLong() == 1);
        return card == null || !card.has(field) ? null
                : new SimpleDateFormat("HH:mm:ss").format(new Date(card.get(field).getAsLong()));
    }

    @Test
    public void engineerChecksInAndOutAtTheBeaconOfHisShift() {
        Activity home = Screens.home(ENGINEER);

        // the scan finds no beacon here: the app cannot place the engineer and stops scanning
        Screens.plus(home, "签到");
        ServiceController<BeaconService> service = startedService();
        AppDriver.waitFor(() -> {
            AppDriver.idleFor(Duration.ofSeconds(1));
            return "未能确定您的位置!".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals(BeaconService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        // a scan still running when the service stopped reports in the meantime
        AppDriver.idleFor(Duration.ofSeconds(6));

        // with the beacon of his project's machine room in range, his shift opens
        Screens.plus(home, "签到");
        scanFinds(HomeActivity.handler_, 4, beacon(10001, 1));
        Activity punch = Screens.follow(home);
        assertTrue(punch instanceof PunchActivity);
        String shown = AppDriver.screen(punch);
        assertTrue(shown, shown.contains("快速签到"));
        assertTrue(shown, shown.contains("未签到\n未签退\n"));
        assertTrue(shown, shown.contains("滨江数据中心\nA栋值班\n"));
        assertTrue(shown, shown.contains("上班签到\n白班班"));

        AppDriver.click(punch.findViewById(R.id.ivPush));
        scanFinds(PunchActivity.handler_, 4, beacon(10001, 1));
        AppDriver.waitFor(() -> "上班成功".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.waitFor(() -> "下班签退".equals(((TextView) punch.findViewById(R.id.tvDesc)).getText().toString()));
        assertEquals(" " + time("startTime"), ((TextView) punch.findViewById(R.id.tvStartTime)).getText().toString());
        assertEquals("u-eng", Screens.first("timeCards", c -> true).get("userUuid").getAsString());

        AppDriver.click(punch.findViewById(R.id.ivPush));
        scanFinds(PunchActivity.handler_, 4, beacon(10001, 1));
        AppDriver.waitFor(() -> "下班成功".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.waitFor(() -> time("endTime") != null);
        AppDriver.waitFor(() -> (" " + time("endTime")).equals(((TextView) punch.findViewById(R.id.tvEndTime)).getText().toString()));
    }

    @Test
    public void noShiftNearAnotherProjectsBeaconAndNoCheckInWithoutABeacon() {
        Activity home = Screens.home(ENGINEER);
        // the beacon of the other project's power room: he has no shift there
        Screens.plus(home, "签到");
        scanFinds(HomeActivity.handler_, 4, beacon(10001, 2));
        AppDriver.waitFor(() -> "暂无排班列表".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppDriver.screen(home).contains("快速签到"));

        Screens.plus(home, "签到");
        scanFinds(HomeActivity.handler_, 4, beacon(10001, 1));
        Activity punch = Screens.follow(home);
        // the next scan finds nothing: no check-in is sent
        AppDriver.click(punch.findViewById(R.id.ivPush));
        scanFinds(PunchActivity.handler_, 4);
        assertEquals("无法定位到您的位置,请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Standin.state("timeCards").getAsJsonArray().size());
        assertEquals("未签到", ((TextView) punch.findViewById(R.id.tvStartTime)).getText().toString());
    }

    @Test
    public void withTwoShiftsInRangeTheEngineerPicksOne() {
        // meanwhile the manager put him on the power room's shift as well
        Screens.elsewhere(Screens.MANAGER, "POST", "/schedule/item/3/users", "{\"userUuids\":\"u-eng\"}");
        Activity home = Screens.home(ENGINEER);
        Screens.plus(home, "签到");
        scanFinds(HomeActivity.handler_, 4, beacon(10001, 1), beacon(10001, 2));
        AppDriver.waitFor(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup.isShowing() && Screens.find(popup.getContentView(), "配电房值班") != null;
        });
        View shifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(Screens.shown(shifts), Screens.shown(shifts).contains("A栋值班"));
        Screens.tap(shifts, "配电房值班");
        Activity punch = Screens.follow(home);
        assertTrue(punch instanceof PunchActivity);
        assertTrue(AppDriver.screen(punch).contains("城东产业园\n配电房值班\n"));
    }

    @Test
    public void engineerChecksInFromHisOwnRowOfTheSchedule() {
        Activity schedule = Screens.workbench(Screens.home(ENGINEER), "排班");
        View root = Screens.root(schedule);
        Screens.waitText(root, "张工");
        AppDriver.click(schedule.findViewById(R.id.ll_schedu_filter));
        Screens.tap(Screens.dialog(), "A栋巡检班");
        AppDriver.waitFor(() -> Screens.find(root, "张工") == null);
        // he puts himself on the inspection shift
        AppDriver.click(Screens.near(Screens.waitText(root, "添加"), R.id.rlAdd));
        Activity pick = Screens.follow(schedule);
        Screens.tap(Screens.root(pick), "张工");
        AppDriver.click(pick.findViewById(R.id.qbt_ok));
        AppDriver.waitFor(pick::isFinishing);
        Screens.closeFinished();
        TextView punch = (TextView) Screens.near(Screens.waitText(root, "张工"), R.id.btPunch);
        AppDriver.waitFor(() -> "上班".equals(punch.getText().toString()) && punch.isShown());

        // the last scan found the machine room's beacon
        scanFinds(SchedulingActivity.handler_, 251558, beacon(10001, 1));
        AppDriver.click(punch);
        AppDriver.waitFor(() -> "上班成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject card = Screens.first("timeCards", c -> c.get("scheduleItemId").getAsLong() == 4);
        assertEquals("u-eng", card.get("userUuid").getAsString());
        AppDriver.waitFor(() -> "下班".equals(((TextView) Screens.near(Screens.find(root, "张工"), R.id.btPunch)).getText().toString()));
        String at = new SimpleDateFormat("HH:mm").format(new Date(card.get("startTime").getAsLong()));
        assertTrue(AppDriver.screen(schedule), Screens.shown((View) Screens.find(root, "张工").getParent()).contains(at));
    }
}
