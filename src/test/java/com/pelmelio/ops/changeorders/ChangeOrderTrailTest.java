/*
 * Follows change order 1 onto the detail's trail and flow-chart tabs. The test reuses
 * ChangeOrderWorkflowTest's helpers to sign in, open the order and confirm it. The order is then
 * reopened, because act waits for the detail to finish. The second test expires the sessions
 * before the detail opens and leaves the check to AppDriver.awaitAnswers.
 */
package com.pelmelio.ops.changeorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.fragment.changeorder.ChangerOrderCirculationFragment;
import com.pelmelio.ops.mvp.ui.fragment.changeorder.ChangerOrderDetailFragment;
import com.pelmelio.ops.mvp.ui.fragment.changeorder.ChangerOrderProcessFragment;
import com.pelmelio.ops.mvp.ui.fragment.changeorder.ChangerOrderUpcomingFragment;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job: follow a change order's trail and flow chart (the detail's second and third tabs). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.TALL)
public class ChangeOrderTrailTest {
    @Before
    public void setUp() {
        Standin.reset();
    }

    @Test
    public void trailShowsEachStepTakenAndTheFlowChartOpens() {
        Activity list = ChangeOrderWorkflowTest.awaitingMe("13800000002");
        View mine = Screens.page(list, ChangerOrderUpcomingFragment.class);
        Activity detail = Screens.open(list, mine, "A栋冷机控制柜改造");
        // Confirming first gives the trail a step beyond the submission.
        ChangeOrderWorkflowTest.act(detail, Screens.page(detail, ChangerOrderDetailFragment.class),
                "确认通过", "同意改造", "确认通过");

        // act leaves the detail finished, so the order is opened again from the list.
        detail = Screens.open(list, mine, "A栋冷机控制柜改造");
        Screens.tap(detail.getWindow().getDecorView(), "流转记录");
        View trail = Screens.page(detail, ChangerOrderCirculationFragment.class);
        Screens.waitShown(trail, "提交变更单");
        Screens.waitShown(trail, "确认通过");
        Screens.waitShown(trail, "同意改造 (李经理)");
        // The backend log holds two entries: the submission and the confirmation.
        assertEquals(2, ChangeOrderWorkflowTest.order(1).getAsJsonArray("log").size());

        Screens.tap(detail.getWindow().getDecorView(), "流程图");
        WebView chart = Screens.page(detail, ChangerOrderProcessFragment.class).findViewById(R.id.webview);
        // The WebView loads its page asynchronously.
        AppDriver.waitFor(() -> shadowOf(chart).getLastLoadedUrl() != null);
        String url = shadowOf(chart).getLastLoadedUrl();
        // The chart's route carries the order id, 1.
        assertTrue(url, url.endsWith("#/mobile/changeorder/1/flowsheet"));
    }

    /** Once the session has expired, the flow chart asks for its cookie once, not over and over. */
    @Test
    public void flowChartAsksOnceOnAnExpiredSession() {
        Activity list = ChangeOrderWorkflowTest.awaitingMe("13800000002");
        // Sessions expire before the detail, and with it the chart tab, is opened.
        Standin.expireSessions();
        Screens.open(list, Screens.page(list, ChangerOrderUpcomingFragment.class), "A栋冷机控制柜改造");
        // The test has no assertion of its own. It rests on what awaitAnswers checks once the
        // detail's requests have been answered.
        AppDriver.awaitAnswers();
    }
}
