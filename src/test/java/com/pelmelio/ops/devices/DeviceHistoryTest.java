/*
 * Opens one chiller's detail screen and follows each history entry to the screen it leads to. Task
 * records lead down to one check item's past values, and repair orders lead to a fault. Port
 * relations lead to the upstream cabinet's own detail, and replacement records lead to either a
 * repair order or a maintenance task. The second test closes the repair list before its data
 * answers and checks that the late answer leaves the app usable.
 */
package com.pelmelio.ops.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.pelmelio.ops.mvp.ui.activity.recording.DeviceItemHistoryActivity;
import com.pelmelio.ops.mvp.ui.activity.recording.DeviceItemRecordingActivity;
import com.pelmelio.ops.mvp.ui.activity.recording.DeviceRecordingActivity;
import com.pelmelio.ops.mvp.ui.activity.work.DeviceChangeRecordActivity;
import com.pelmelio.ops.mvp.ui.activity.work.DeviceDetailActivity;
import com.pelmelio.ops.mvp.ui.activity.work.DeviceMtRcActivity;
import com.pelmelio.ops.mvp.ui.activity.work.DeviceRelationActivity;
import com.pelmelio.ops.mvp.ui.activity.work.FaultDetailActivity;
import com.pelmelio.ops.mvp.ui.activity.work.XjWhDetailActivity;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A device's history from its hub: task records down to one check item's history, repair orders,
 * port relations and replacement records, each opening what it refers to.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceHistoryTest {
    @Before
    public void setUp() {
        // Every test reads the same backend data, so counts such as the two replacement records
        // below hold.
        Standin.reset();
    }

    @Test
    public void recordsOrdersRelationsAndReplacements() {
        Activity detail = DeviceDetailTest.device("13800000001", "冷水机组CH-01");
        Screens.shows(detail, "SN-CH-0001");

        Activity records = Screens.open(detail, "巡检维护记录");
        assertTrue(records instanceof DeviceRecordingActivity);
        Screens.shows(records, "空调系统日常巡检");
        Activity items = Screens.open(records, "空调系统日常巡检");
        assertTrue(items instanceof DeviceItemRecordingActivity);
        String shown = Screens.shows(items, "出水温度");
        assertTrue(shown, shown.contains("运行声音"));
        Activity history = Screens.open(items, "出水温度");
        assertTrue(history instanceof DeviceItemHistoryActivity);
        Screens.shows(history, "7.5");

        Activity repairs = Screens.open(detail, "维修记录");
        assertTrue(repairs instanceof DeviceMtRcActivity);
        Screens.shows(repairs, "冷水机组运行异响");
        assertTrue(Screens.open(repairs, "冷水机组运行异响") instanceof FaultDetailActivity);

        Activity relations = Screens.open(detail, "端口关联");
        assertTrue(relations instanceof DeviceRelationActivity);
        Screens.shows(relations, "出线1");
        // The relation row names the upper cabinet; opening it must give a DeviceDetailActivity
        // for that cabinet, checked by its serial SN-LV-0001.
        Activity upper = Screens.open(relations, "低压配电柜1#");
        assertTrue(upper instanceof DeviceDetailActivity);
        Screens.shows(upper, "SN-LV-0001");

        Activity changes = Screens.open(detail, "更换记录");
        assertTrue(changes instanceof DeviceChangeRecordActivity);
        shown = Screens.shows(changes, "维修更换");
        assertTrue(shown, shown.contains("开利") && shown.contains("GL-100"));
        Screens.shows(changes, "压缩机C-2");
        // Both rows are on screen and the backend holds exactly two replacements, so no record is
        // missing or doubled.
        assertEquals(2, Standin.state("deviceChanges").getAsJsonArray().size());
        Activity order = Screens.open(changes, "维修更换");
        assertTrue(order instanceof FaultDetailActivity);
        // The record decides what opens: the repair replacement opens fault order 1, and the
        // maintenance replacement opens task 24. Each id is passed as the long extra id, and 0 as
        // default makes a missing extra fail.
        assertEquals(1L, order.getIntent().getLongExtra("id", 0));
        Activity task = Screens.open(changes, "维护更换");
        assertTrue(task instanceof XjWhDetailActivity);
        assertEquals(24L, task.getIntent().getLongExtra("id", 0));
        // A short idle lets answers started by the last screens run before the test ends.
        AppDriver.idleFor(java.time.Duration.ofMillis(100));
    }

    /**
     * The repair orders' screen is closed (back, or the phone turned) before they have come: their
     * answer must not crash the app.
     */
    @Test
    public void repairsClosedBeforeTheyCome() {
        Activity detail = DeviceDetailTest.device("13800000001", "冷水机组CH-01");
        // The tap only queues the start of DeviceMtRcActivity; the test builds it by hand from
        // that intent so that it can destroy it at once.
        Screens.tap(detail, "维修记录");
        // built and closed with no turn of the main looper between, so the list answers only after
        ActivityController<DeviceMtRcActivity> repairs = Robolectric.buildActivity(DeviceMtRcActivity.class,
                shadowOf(detail).getNextStartedActivity()).create();
        // Destroyed right after create, with its list request still open.
        repairs.destroy();
        // Every pending answer is let through, including the one meant for the destroyed screen; a
        // crash there fails the test.
        AppDriver.awaitAnswers();
        // The detail screen must still show its card after the late answer.
        Screens.shows(detail, "SN-CH-0001");
    }
}
