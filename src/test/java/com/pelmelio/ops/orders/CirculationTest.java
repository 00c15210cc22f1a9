/*
 * Drives one order's detail screen between its two tabs. The first half checks that the steps
 * already recorded for the order appear on the log tab. The second half raises the order's level
 * on the details tab, then checks that a new step shows in the log and is also stored in order 2's
 * log field. Each test starts from Standin.reset().
 */
package com.pelmelio.ops.orders;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelmelio.ops.R;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An order's circulation log, the detail screen's second tab, following the order's steps. */
@RunWith(RobolectricTestRunner.class)
public class CirculationTest {
    @Before
    public void setUp() {
        Standin.reset();
    }

    @Test
    public void logShowsStepsAndFollowsANewOne() {
        Activity detail = Screens.openOrder("13800000001", "故障报修", "烟感探测器误报");
        Screens.tap(detail, "流转记录");
        Screens.waitShown(detail, "创建工单");
        Screens.waitShown(detail, "响应工单");
        Screens.waitShown(detail, "待处理");

        Screens.tap(detail, "详情");
        AppDriver.click(detail.findViewById(R.id.rlLevel));
        Screens.tapDialog("紧急");
        // The log tab is opened again after the level change, so the wait below looks at the log
        // and not at the details tab.
        Screens.tap(detail, "流转记录");
        Screens.waitShown(detail, "升级");
        assertTrue(Screens.order(2).get("log").toString().contains("升级"));
    }
}
