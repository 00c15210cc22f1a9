/*
 * Tests check-in and check-out through BeaconService. A test puts beacons in range with
 * AppDriver.beaconInRange, starts the service, then advances time until the app reacts: with a
 * toast, a popup of shifts, or a started PunchActivity. Clocked times are read from the
 * "timeCards" records and compared with the times on screen. The service field keeps the
 * controller of the last started service so tearDown can destroy it even when a test fails.
 */
package com.pelmelio.ops.people;

import static com.pelmelio.ops.people.Screens.ENGINEER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.work.PunchActivity;
import com.pelmelio.ops.mvp.ui.service.BeaconService;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Check-in and check-out by Bluetooth beacon: the app's scans see the beacons a test puts in range. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PunchTest {
    /**
     * Null until a test starts the service. The first test starts it twice and destroys the first
     * controller before reassigning.
     */
    private ServiceController<BeaconService> service;

    @Before
    public void setUp() {
        Standin.reset();
        // Every test scans, so the default Bluetooth adapter is switched on in its shadow before
        // each one.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void tearDown() {
        // its scans end with the test, as when the app is closed
        if (service != null) {
            service.destroy();
        }
    }

    /** Waits, with the scans running, for the screen to open another. */
    private static Activity opened(Activity from) {
        // Only peeks at the next started intent, leaving it queued so that follow can consume it
        // and build the activity.
        AppDriver.passTimeUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Screens.follow(from);
    }

    /**
     * Returns the card field for schedule item 1 formatted as HH:mm:ss. It returns null while
     * there is no such card or the field is not yet set, so waitFor can poll for a check-out
     * before the texts are compared.
     */
    private static String time(String field) {
        JsonObject card = Screens.first("timeCards", c -> c.get("scheduleItemId").getAsLong() == 1);
        return card == null || !card.has(field) ? null
                : new SimpleDateFormat("HH:mm:ss").format(new Date(card.get(field).getAsLong()));
    }

    @Test
    public void engineerChecksInAndOutAtTheBeaconOfHisShift() {
        Activity home = Screens.home(ENGINEER);

        // no beacon in range: the app cannot place the engineer and stops scanning
        Screens.plus(home, "签到");
        service = AppDriver.startedService(BeaconService.class);
        AppDriver.passTimeUntil(() -> "未能确定您的位置!".equals(ShadowToast.getTextOfLatestToast()));
        // That the app stopped scanning is read from the next stopped-service intent recorded by
        // the application's shadow.
        assertEquals(BeaconService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        // a scan still running when the service stopped reports in the meantime
        AppDriver.idleFor(Duration.ofSeconds(6));

        // near the beacon of his project's machine room, his shift opens
        AppDriver.beaconInRange(10001, 1, 0xC5);
        Screens.plus(home, "签到");
        service = AppDriver.startedService(BeaconService.class);
        Activity punch = opened(home);
        assertTrue(punch instanceof PunchActivity);
        String shown = AppDriver.screen(punch);
        assertTrue(shown, shown.contains("快速签到"));
        // Before any punch, both the check-in and the check-out state read as not done.
        assertTrue(shown, shown.contains("未签到\n未签退\n"));
        assertTrue(shown, shown.contains("滨江数据中心\nA栋值班\n"));
        assertTrue(shown, shown.contains("上班签到\n白班班"));

        AppDriver.click(punch.findViewById(R.id.ivPush));
        AppDriver.passTimeUntil(() -> "上班成功".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.waitFor(() -> "下班签退".equals(((TextView) punch.findViewById(R.id.tvDesc)).getText().toString()));
        // The start time is shown with a leading space, so the expected value is built the same
        // way from the card's startTime.
        assertEquals(" " + time("startTime"), ((TextView) punch.findViewById(R.id.tvStartTime)).getText().toString());
        // A predicate that is always true picks the first card, which here is the one just
        // created.
        assertEquals("u-eng", Screens.first("timeCards", c -> true).get("userUuid").getAsString());

        AppDriver.click(punch.findViewById(R.id.ivPush));
        AppDriver.passTimeUntil(() -> "下班成功".equals(ShadowToast.getTextOfLatestToast()));
        // endTime is awaited in the record first, because time returns null until then and the
        // text comparison would only ever see " null".
        AppDriver.waitFor(() -> time("endTime") != null);
        AppDriver.waitFor(() -> (" " + time("endTime")).equals(((TextView) punch.findViewById(R.id.tvEndTime)).getText().toString()));
    }

    @Test
    public void noShiftNearAnotherProjectsBeacon() {
        Activity home = Screens.home(ENGINEER);
        // the beacon of the other project's power room: he has no shift there
        AppDriver.beaconInRange(10001, 2, 0xC5);
        Screens.plus(home, "签到");
        service = AppDriver.startedService(BeaconService.class);
        AppDriver.passTimeUntil(() -> "暂无排班列表".equals(ShadowToast.getTextOfLatestToast()));
        // With no shift, only a toast appears and no activity is started.
        assertNull(shadowOf(home).peekNextStartedActivity());
    }

    @Test
    public void withTwoShiftsInRangeTheEngineerPicksOne() {
        // meanwhile the manager put him on the power room's shift as well
        Screens.elsewhere(Screens.MANAGER, "POST", "/schedule/item/3/users", "{\"userUuids\":\"u-eng\"}");
        Activity home = Screens.home(ENGINEER);
        AppDriver.beaconInRange(10001, 1, 0xC5);
        AppDriver.beaconInRange(10001, 2, 0xC5);
        Screens.plus(home, "签到");
        service = AppDriver.startedService(BeaconService.class);
        // The chooser is a popup, not a dialog. It is awaited until it shows the second shift's
        // name, after which both names are checked.
        AppDriver.passTimeUntil(() -> {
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
        AppDriver.beaconInRange(10001, 1, 0xC5);
        Activity schedule = Screens.workbench(Screens.home(ENGINEER), "排班");
        service = AppDriver.startedService(BeaconService.class);
        View root = Screens.root(schedule);
        Screens.waitText(root, "张工");
        AppDriver.click(schedule.findViewById(R.id.ll_schedu_filter));
        Screens.tap(Screens.dialog(), "A栋巡检班");
        // Filtering to the inspection shift hides the duty shift's row, so the "添加" found next
        // belongs to the inspection shift.
        AppDriver.waitFor(() -> Screens.find(root, "张工") == null);
        // he puts himself on the inspection shift
        AppDriver.click(Screens.near(Screens.waitText(root, "添加"), R.id.rlAdd));
        Activity pick = Screens.follow(schedule);
        Screens.tap(Screens.root(pick), "张工");
        AppDriver.click(pick.findViewById(R.id.qbt_ok));
        AppDriver.waitFor(pick::isFinishing);
        Screens.closeFinished();
        // btPunch is taken from the smallest view around his name that has one, so it is his row's
        // button.
        TextView punch = (TextView) Screens.near(Screens.waitText(root, "张工"), R.id.btPunch);
        AppDriver.waitFor(() -> "上班".equals(punch.getText().toString()) && punch.isShown());

        // meanwhile a scan has found the machine room's beacon
        AppDriver.idleFor(Duration.ofSeconds(6));
        AppDriver.click(punch);
        AppDriver.waitFor(() -> "上班成功".equals(ShadowToast.getTextOfLatestToast()));
        // The card is looked up by schedule item 4, which ties the check-in to the row that was
        // pressed.
        JsonObject card = Screens.first("timeCards", c -> c.get("scheduleItemId").getAsLong() == 4);
        assertEquals("u-eng", card.get("userUuid").getAsString());
        AppDriver.waitFor(() -> "下班".equals(((TextView) Screens.near(Screens.find(root, "张工"), R.id.btPunch)).getText().toString()));
        // The row shows the check-in time to the minute, so the card's startTime is formatted as
        // HH:mm before the row text is searched.
        String at = new SimpleDateFormat("HH:mm").format(new Date(card.get("startTime").getAsLong()));
        assertTrue(AppDriver.screen(schedule), Screens.shown((View) Screens.find(root, "张工").getParent()).contains(at));
    }
}
