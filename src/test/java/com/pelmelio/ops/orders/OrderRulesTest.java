/*
 * Checks rules that reach across the order screens. One test covers an action refused because
 * another user changed the order first, one covers which buttons and title an engineer sees, and
 * one covers how the fault notice grows with urgency.
 */
package com.pelmelio.ops.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import com.pelmelio.ops.R;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules the order screens rest on: who is offered what, and a refusal by the server. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {
    @Before
    public void setUp() {
        Standin.reset();
    }

    @Test
    public void staleActionShowsTheServersRefusal() {
        Activity detail = Screens.openOrder("13800000001", "故障报修", "冷却泵出水压力低");
        // Waiting for 撤回 fixes the screen in its state from before the manager's change, so the
        // tap below acts on an out-of-date screen.
        Screens.waitShown(detail, "撤回");
        // meanwhile the manager passes the review on his own device
        assertEquals(200, Screens.elsewhere("13800000002", "PUT", "/workOrder/51/pass", "{\"score\":4}"));

        Screens.tap(detail, "撤回");
        // The refusal text appears on the screen, and the order keeps state 6 from the manager's
        // pass.
        Screens.waitShown(detail, "工单当前状态不能撤回");
        assertEquals(6, Screens.order(51).get("state").getAsInt());
    }

    @Test
    public void cancelIsOfferedOnlyToManagerOrApplicant() {
        Activity detail = Screens.openOrder("13800000001", "故障报修", "冷水机组运行异响");
        Screens.waitShown(detail, "响应");
        // An engineer sees no 取消 on new order 1, while FaultProcessTest shows the manager tapping
        // it on the same order.
        assertNull(Screens.text(Screens.root(detail), "取消"));
        assertEquals("故障详情", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void reportNoticeNamesTheSystemsOnSiteEngineersByUrgency() {
        Activity report = Screens.plusMenu("13800000001", "提交");
        AppDriver.click(report.findViewById(R.id.rlSystemName));
        // Choosing a system before a project is refused with a toast.
        assertEquals("请先选择项目", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        AppDriver.click(report.findViewById(R.id.rlProjectName));
        Screens.tapDialog("滨江数据中心");
        AppDriver.click(report.findViewById(R.id.rlSystemName));
        Screens.tapDialog("HVAC");
        TextView notice = report.findViewById(R.id.tvFaultNotice);
        // At the default level the notice names only the system's engineers; after 紧急 it also
        // names the company head and project manager, and it is read without a wait.
        Screens.waitFor(() -> notice.getText().toString().equals("信息将立刻通知相关工程师(赵外包)"));
        AppDriver.click(report.findViewById(R.id.rlLevel));
        Screens.tapDialog("紧急");
        assertEquals("信息将立刻通知公司负责人,项目经理和相关工程师(赵外包)", notice.getText().toString());
    }
}
