package com.pelmelio.ops.home;

import static com.pelmelio.ops.home.Views.count;
import static com.pelmelio.ops.home.Views.num;
import static com.pelmelio.ops.home.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.changeorder.ChangeOrderListActivity;
import com.pelmelio.ops.mvp.ui.activity.overtime.OvertimeListActivity;
import com.pelmelio.ops.mvp.ui.activity.present.OrderPresentActivity;
import com.pelmelio.ops.mvp.ui.activity.present.TaskPresentActivity;
import com.pelmelio.ops.mvp.ui.activity.project.UserConfirmProjectListActivity;
import com.pelmelio.ops.mvp.ui.fragment.home.TodoFragment;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Tab 1: my to-do list, each kind opening its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class TodoTest {
    private static final String ENGINEER = "13800000001";

    @Before
    public void setUp() {
        Standin.reset();
    }

    /** A fault order waiting for the engineer: his, and not yet handed in for review. */
    private static boolean myFaultToDo(JsonObject o) {
        // Only orders of type 0 with u-eng among engineerUuids can match. States 0 to 2, 5 and 8
        // count as to-do, so an order in state 3 or 9 is left out.
        int state = num(o, "state");
        for (JsonElement e : o.getAsJsonArray("engineerUuids")) {
            // Returns on the first matching uuid, so a repeated uuid does not change the outcome.
            if (e.getAsString().equals("u-eng") && num(o, "type") == 0) {
                return state <= 2 || state == 5 || state == 8;
            }
        }
        return false;
    }

    /** The to-do row titled so: its count. */
    private static String number(View page, String title) {
        TextView row = Views.withText(page, title);
        // The count sits in a sibling view and is looked up from the title's parent; null means
        // the kind has no row.
        return row == null ? null : text((View) row.getParent(), R.id.tv_todo_num);
    }

    private static View openTodo(Activity home) {
        AppDriver.click(home.findViewById(R.id.rl_todo));
        View page = Views.tab(home, TodoFragment.class);
        // All three titles must be present before counting, otherwise number would return null
        // while the list is still loading.
        Views.await(home, () -> Views.withText(page, "证书") != null && Views.withText(page, "巡检单") != null
                && Views.withText(page, "故障单") != null);
        return page;
    }

    @Test
    public void todoListCountsEachKindOnceAndOpensItsScreen() {
        Activity home = AppDriver.signIn(ENGINEER);
        View page = openTodo(home);
        assertEquals(String.valueOf(count("orders", TodoTest::myFaultToDo)), number(page, "故障单"));
        assertEquals(String.valueOf(count("confirms", c -> c.get("uuid").getAsString().equals("u-eng")
                && num(c, "isConfirm") == 0)), number(page, "项目确认"));
        // kinds with nothing to do are left out, and no kind is listed twice
        assertEquals(null, number(page, "服务单"));
        TextView header = (TextView) page.findViewById(R.id.tv_number);
        int kinds = 0;
        int total = 0;
        // The header is rebuilt from every listed kind: for example, two rows with counts 3 and 2
        // must give 共2类5个.
        for (String title : new String[]{"故障单", "巡检单", "打卡", "变更单", "项目确认", "加班申请", "设备配置", "周报", "证书"}) {
            if (number(page, title) != null) {
                kinds++;
                total += Integer.parseInt(number(page, title));
            }
        }
        assertEquals("共" + kinds + "类" + total + "个", header.getText().toString());

        // fault orders: my unfinished fault orders
        Views.tap(page, "故障单");
        Activity orders = AppDriver.follow(home);
        assertTrue(orders instanceof OrderPresentActivity);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        // Waits for one known serial first, so that the comparison below does not run against a
        // list that is still empty.
        String one = Views.first("orders", TodoTest::myFaultToDo).get("serialNumber").getAsString();
        Views.await(orders, () -> Views.rows(list).contains(one));
        String shown = Views.rows(list);
        for (JsonElement e : Standin.state("orders").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            // Each order appears exactly when myFaultToDo accepts it, which catches both missing
            // and extra rows.
            assertEquals(o.get("serialNumber").getAsString(), myFaultToDo(o), shown.contains(o.get("serialNumber").getAsString()));
        }
        orders.finish();

        // inspection tasks: my unfinished inspection tasks
        Views.tap(page, "巡检单");
        Activity tasks = AppDriver.follow(home);
        assertTrue(tasks instanceof TaskPresentActivity);
        // type 0 in the extras selects inspection tasks.
        assertEquals(0, tasks.getIntent().getIntExtra("type", -1));
        tasks.finish();

        // check-in: the beacon check-in needs Bluetooth, which the app asks to turn on
        Views.tap(page, "打卡");
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(home).getNextStartedActivity().getAction());

        // project confirmations: the projects I am asked to confirm
        Views.tap(page, "项目确认");
        Activity confirm = AppDriver.follow(home);
        assertTrue(confirm instanceof UserConfirmProjectListActivity);
        // Takes any confirmation for u-eng, not only unconfirmed ones, and waits for its project
        // name to show.
        String project = Views.first("confirms", c -> c.get("uuid").getAsString().equals("u-eng")).get("projectName").getAsString();
        Views.await(confirm, () -> AppDriver.screen(confirm).contains(project));
    }

    @Test
    public void comingBackToTheListRefreshesOrderCountsAndKeepsTheOtherKinds() {
        Activity home = AppDriver.signIn(ENGINEER);
        View page = openTodo(home);
        TextView header = (TextView) page.findViewById(R.id.tv_number);
        // Captures the kinds and total before the change, so that the expected header can be
        // derived from them.
        Matcher before = Pattern.compile("共(\\d+)类(\\d+)个").matcher(header.getText());
        assertTrue(before.matches());
        String confirms = number(page, "项目确认");
        assertNotNull(confirms);

        // meanwhile one of my fault orders is finished elsewhere
        Views.backend("PUT", "/workOrder/2/engineerFinish");
        // The expected fault count is taken after the change, from Standin's updated orders.
        String faults = String.valueOf(count("orders", TodoTest::myFaultToDo));
        // every screen that starts asks the list to refresh its order and task counts
        Views.tap(page, "项目确认");
        AppDriver.follow(home).finish();
        // The total drops by one while the number of kinds stays, so 共4类9个 would become 共4类8个; the
        // fault row must therefore still hold at least one order after the change.
        String after = "共" + before.group(1) + "类" + (Integer.parseInt(before.group(2)) - 1) + "个";
        Views.await(home, () -> faults.equals(number(page, "故障单")) && after.equals(header.getText().toString()));
        // The confirmation count is unchanged by the refresh.
        assertEquals(confirms, number(page, "项目确认"));
    }

    @Test
    public void managersApprovalsOpenTheirListsAndAReportWithoutPageOpensNothing() {
        Activity home = AppDriver.signIn("13800000002");
        AppDriver.click(home.findViewById(R.id.rl_todo));
        View page = Views.tab(home, TodoFragment.class);
        Views.await(home, () -> number(page, "加班申请") != null && number(page, "变更单") != null && number(page, "周报") != null);

        Views.tap(page, "加班申请");
        Activity overtime = AppDriver.follow(home);
        assertTrue(String.valueOf(overtime), overtime instanceof OvertimeListActivity);
        // type 1 and, below, itemPos 1 are the extras that these list screens receive from the
        // to-do rows.
        assertEquals(1, overtime.getIntent().getIntExtra("type", 0));
        overtime.finish();

        Views.tap(page, "变更单");
        Activity changes = AppDriver.follow(home);
        assertTrue(String.valueOf(changes), changes instanceof ChangeOrderListActivity);
        assertEquals(1, changes.getIntent().getIntExtra("itemPos", 0));
        changes.finish();

        // the manager's weekly report has no page address yet
        Views.tap(page, "周报");
        // No activity at all is started for the report row.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
