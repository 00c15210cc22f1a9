/*
 * Opens the two order lists reachable from home and checks that each shows exactly the orders a
 * filter over the stored orders selects, then that tapping one opens the right detail screen.
 * Expected counts come from Screens.countOrders over the same data instead of fixed numbers.
 */
package com.pelmelio.ops.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.present.OrderPresentActivity;
import com.pelmelio.ops.mvp.ui.activity.work.CtnDetailActivity;
import com.pelmelio.ops.mvp.ui.activity.work.FaultDetailActivity;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The order lists a user reaches from home: unfinished orders (home counter) and orders to do (to-do tab). */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    @Before
    public void setUp() {
        Standin.reset();
    }

    @Test
    public void unfinishedFaultOrdersOpenTheirDetail() {
        Activity home = Screens.signIn("13800000001");
        AppDriver.click(home.findViewById(R.id.ll_fault_order_number));
        Activity list = Screens.follow(home);
        assertTrue(list instanceof OrderPresentActivity);
        Screens.waitShown(list, "未完成故障单");
        Screens.waitShown(list, "烟感探测器误报");
        // Unfinished means fault type 0 with a state below 9. So 冷水机组高压报警, shown under 已完成 in
        // OrderSearchTest, is absent, while 冷水机组运行异响 is listed.
        int open = Screens.countOrders(o -> Screens.num(o, "type") == 0 && Screens.num(o, "state") < 9);
        Screens.waitFor(() -> ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == open);
        assertNotNull(Screens.text(Screens.root(list), "冷水机组运行异响"));
        assertNull(Screens.text(Screens.root(list), "冷水机组高压报警"));

        Activity detail = Screens.open(list, "冷水机组运行异响");
        assertTrue(detail instanceof FaultDetailActivity);
        // Opening the detail shows the 响应 button but leaves order 1 at state 0; only tapping it
        // changes the state.
        Screens.waitShown(detail, "响应");
        assertEquals(0, Screens.order(1).get("state").getAsInt());
    }

    @Test
    public void customerOpensServiceOrderToAccept() {
        Activity home = Screens.signIn("13800000003");
        AppDriver.click(home.findViewById(R.id.rl_todo));
        Activity list = Screens.open(home, "服务单");
        Screens.waitShown(list, "绝缘检测合格");
        // The customer's service-order to-do list holds type 1 orders at state 6, where the detail
        // offers 验收通过, so the adapter count must equal that filter.
        int toAccept = Screens.countOrders(o -> Screens.num(o, "type") == 1 && Screens.num(o, "state") == 6);
        assertEquals(toAccept, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        Activity detail = Screens.open(list, "绝缘检测合格");
        assertTrue(detail instanceof CtnDetailActivity);
        Screens.waitShown(detail, "验收通过");
        assertEquals(6, Screens.order(4).get("state").getAsInt());
    }
}
