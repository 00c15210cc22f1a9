package com.pelmelio.ops.changeorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.changeorder.ChangeOrderListActivity;
import com.pelmelio.ops.mvp.ui.fragment.changeorder.ChangerOrderAllFragment;
import com.pelmelio.ops.mvp.ui.fragment.changeorder.ChangerOrderUpcomingFragment;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job: list change orders, all and those awaiting me, by project and discipline. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.TALL)
public class ChangeOrderListTest {
    @Before
    public void setUp() {
        Standin.reset();
    }

    @Test
    public void workbenchListsAllAndAwaitingMeByProjectAndDiscipline() {
        Activity list = Screens.workbench("13800000002", "变更单");
        View decor = list.getWindow().getDecorView();
        View all = Screens.page(list, ChangerOrderAllFragment.class);
        Screens.waitShown(all, "A栋冷机控制柜改造");
        Screens.waitShown(all, "配电房巡检通道改造");

        Screens.tap(decor, "全部项目");
        Screens.tapInDialog("城东产业园");
        // Picking 城东产业园 must drop the order of the other project before the discipline filter
        // narrows the list further.
        Screens.waitGone(all, "A栋冷机控制柜改造");
        Screens.tap(decor, "全部专业");
        Screens.tapInDialog("电气");
        Screens.waitGone(all, "配电房巡检通道改造");
        Screens.waitShown(all, "配电房低压柜增容");
        Screens.waitShown(all, "配电房照明改造");
        // the stand-in's change orders of that project and discipline are the ones shown
        Set<String> expected = new TreeSet<>();
        for (JsonElement e : Standin.state("changeOrders").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("projectId").getAsLong() == 2 && c.get("majorList").toString().contains("电气")) {
                expected.add(c.get("title").getAsString());
            }
        }
        assertEquals(new TreeSet<>(Arrays.asList("配电房低压柜增容", "配电房照明改造")), expected);

        // the filters hold on the other tab: awaiting my review, not the discipline check
        Screens.tap(decor, "待我处理");
        View mine = Screens.page(list, ChangerOrderUpcomingFragment.class);
        Screens.waitShown(mine, "配电房照明改造");
        Screens.waitGone(mine, "配电房低压柜增容");
        Screens.waitGone(mine, "A栋冷机控制柜改造");
    }

    /** The to-do entry opens the same list on the orders awaiting me, as many as the entry counts. */
    @Test
    public void toDoEntryOpensTheOrdersAwaitingMe() {
        Activity home = AppDriver.signIn("13800000002");
        AppDriver.click(home.findViewById(R.id.rl_todo));
        Activity list = Screens.open(home, home.getWindow().getDecorView(), "变更单");
        assertTrue(list instanceof ChangeOrderListActivity);
        // Page index 1 is the awaiting-me tab. The to-do entry must open the pager there, not on
        // the all tab.
        assertEquals(1, ((ViewPager) list.findViewById(R.id.vp_pager)).getCurrentItem());
        View mine = Screens.page(list, ChangerOrderUpcomingFragment.class);
        Screens.waitShown(mine, "A栋冷机控制柜改造");
        Screens.waitShown(mine, "配电房照明改造");
        Screens.waitShown(mine, "配电房巡检通道改造");
        // 配电房低压柜增容 does not await the manager, so it stays hidden when the list is opened from the
        // to-do entry.
        Screens.waitGone(mine, "配电房低压柜增容");
    }
}
