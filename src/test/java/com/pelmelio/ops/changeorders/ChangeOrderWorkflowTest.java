/*
 * Takes change orders 1 to 4 from Standin's "changeOrders" state through the actions of
 * ChangerOrderDetailFragment. Each step is signed in as MANAGER or LEADER and opened from
 * ChangerOrderUpcomingFragment by awaitingMe. act fills the comment, taps the action and waits for
 * the toast and for the detail to finish. Because of that, every later step reopens the order from
 * the same list. Results are read back through order and lastLog, which callers call again after
 * each step. The refusal tests first change the order through elsewhere. They then expect the
 * backend's message on screen, no success toast and a detail that stays open.
 */
package com.pelmelio.ops.changeorders;

import static com.pelmelio.ops.orders.Screens.elsewhere;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.fragment.changeorder.ChangerOrderDetailFragment;
import com.pelmelio.ops.mvp.ui.fragment.changeorder.ChangerOrderUpcomingFragment;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: take a change order through its workflow (confirm, discipline check, review, assign the
 * safety member, approve, examine, finish; change level, modify and resubmit, cancel; download
 * attachments). Each step is taken by the one the order awaits, from his to-do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.TALL)
public class ChangeOrderWorkflowTest {
    /**
     * The mobile number used to sign in as the manager, who is awaited on orders 1, 3 and 4 in
     * these tests.
     */
    private static final String MANAGER = "13800000002";
    /**
     * The mobile number used to sign in as the leader, who checks order 2's disciplines and
     * cancels orders from another client.
     */
    private static final String LEADER = "13800000005";

    @Before
    public void setUp() {
        Standin.reset();
    }

    @Test
    public void confirmFromMyToDoPassesTheOrderToTheDisciplineCheck() {
        Activity list = awaitingMe(MANAGER);
        View mine = Screens.page(list, ChangerOrderUpcomingFragment.class);
        // Waiting for another order's title makes sure the list has loaded before one is opened.
        Screens.waitShown(mine, "配电房照明改造");
        Activity detail = Screens.open(list, mine, "A栋冷机控制柜改造");
        View form = Screens.page(detail, ChangerOrderDetailFragment.class);
        // Tapping without a comment only raises a toast, and the order does not move.
        Screens.tap(form, "确认通过");
        Screens.waitToast("请输入意见");

        act(detail, form, "确认通过", "同意改造", "确认通过");
        JsonObject order = order(1);
        // A confirmation moves order 1 to status 3 and logs the action's title with the comment.
        assertEquals(3, order.get("status").getAsInt());
        assertEquals("确认通过", lastLog(order).get("title").getAsString());
        assertTrue(lastLog(order).get("content").getAsString().contains("同意改造"));
    }

    /** Each discipline is checked on its own; the order moves on when the last one passes. */
    @Test
    public void disciplineCheckerPassesEachDisciplineInTurn() {
        Activity list = awaitingMe(LEADER);
        View mine = Screens.page(list, ChangerOrderUpcomingFragment.class);
        Activity detail = Screens.open(list, mine, "配电房低压柜增容");
        View form = Screens.page(detail, ChangerOrderDetailFragment.class);
        Screens.tap(form, "审核通过");
        // Passing needs one discipline to be selected first.
        Screens.waitToast("请选择一个审核专业");
        // A discipline label shows its state in brackets, and tapping the label selects it.
        Screens.tap(form, "电气(未审核)");
        act(detail, form, "审核通过", "电气回路容量满足", "审核通过");
        // After the first discipline the order is still at status 3.
        assertEquals(3, order(2).get("status").getAsInt());

        detail = Screens.open(list, mine, "配电房低压柜增容");
        form = Screens.page(detail, ChangerOrderDetailFragment.class);
        // The reopened detail shows the first discipline as passed.
        Screens.waitShown(form, "电气(已通过)");
        Screens.tap(form, "暖通(未审核)");
        act(detail, form, "审核通过", "暖通无影响", "审核通过");
        JsonObject order = order(2);
        // The last pass moves the order to status 5, and checkList holds both checks.
        assertEquals(5, order.get("status").getAsInt());
        assertEquals(2, order.getAsJsonArray("checkList").size());
    }

    /** Review, assigning the safety member, his approval, the examination and the creator's finish. */
    @Test
    public void managerTakesTheOrderFromReviewToFinish() {
        Activity list = awaitingMe(MANAGER);
        View mine = Screens.page(list, ChangerOrderUpcomingFragment.class);
        Activity detail = Screens.open(list, mine, "配电房照明改造");
        act(detail, Screens.page(detail, ChangerOrderDetailFragment.class), "复核通过", "方案可行", "复核通过");
        // The review moves order 3 to status 7, which awaits the assignment.
        assertEquals(7, order(3).get("status").getAsInt());

        detail = Screens.open(list, mine, "配电房照明改造");
        Screens.tap(Screens.page(detail, ChangerOrderDetailFragment.class), "进行指派");
        Screens.tapInDialog("李经理");
        // bt_ok of the dialog sends the chosen members.
        AppDriver.click(Screens.dialog().findViewById(R.id.bt_ok));
        Screens.waitToast("指派成功");
        JsonArray safety = order(3).getAsJsonArray("safetyMember");
        assertEquals(1, safety.size());
        // The manager's own uuid, u-mgr, is stored, so he is the one who approves next.
        assertEquals("u-mgr", safety.get(0).getAsJsonObject().get("userUuid").getAsString());

        detail = Screens.open(list, mine, "配电房照明改造");
        act(detail, Screens.page(detail, ChangerOrderDetailFragment.class), "审批通过", "安全措施到位", "审批通过");
        // With a single safety member, one approval moves the order to status 10.
        assertEquals(10, order(3).get("status").getAsInt());

        detail = Screens.open(list, mine, "配电房照明改造");
        View form = Screens.page(detail, ChangerOrderDetailFragment.class);
        // The detail shows the approval comment under the approver's label.
        Screens.waitShown(form, "审批意见(李经理)");
        Screens.waitShown(form, "安全措施到位");
        act(detail, form, "核准通过", "准予实施", "核准通过");
        // The examination moves the order to status 12, which awaits the finish.
        assertEquals(12, order(3).get("status").getAsInt());

        detail = Screens.open(list, mine, "配电房照明改造");
        act(detail, Screens.page(detail, ChangerOrderDetailFragment.class), "实施完成", "已按方案完成", "实施完成");
        JsonObject order = order(3);
        assertEquals(14, order.get("status").getAsInt());
        // The order ends at status 14, and its log title 完成 differs from the toast.
        assertEquals("完成", lastLog(order).get("title").getAsString());
    }

    /** A finish that the backend refuses (the order was cancelled meanwhile) is not reported as done. */
    @Test
    public void refusedFinishIsNotReportedDone() {
        // the order's steps up to its finish, taken on the manager's other phone
        for (String step : new String[]{"review/3/pass", "assign/3", "approve/3/pass", "examine/3/pass"}) {
            // Each step is posted with the manager's session from another client. assign sends a
            // uuid array and the rest send an empty object, and every answer must be 200.
            assertEquals(200, elsewhere(MANAGER, "POST", "/changeorder/" + step, step.startsWith("assign") ? "[\"u-mgr\"]" : "{}"));
        }
        Activity list = awaitingMe(MANAGER);
        View mine = Screens.page(list, ChangerOrderUpcomingFragment.class);
        Activity detail = Screens.open(list, mine, "配电房照明改造");
        View form = Screens.page(detail, ChangerOrderDetailFragment.class);
        // The finish button is shown before the order is cancelled elsewhere, so the form still
        // offers the action.
        Screens.waitShown(form, "实施完成");
        assertEquals(200, elsewhere(LEADER, "PUT", "/changeorder/cancel/3", "{}"));

        ((EditText) detail.findViewById(R.id.et_co_comments)).setText("已按方案完成");
        Screens.tap(form, "实施完成");
        // The backend's refusal text appears in the detail itself rather than as the success
        // toast.
        Screens.waitShown(detail.getWindow().getDecorView(), "变更单当前状态不能完成");
        assertNotEquals("实施完成", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        // Status 13 is the state that the cancel tests also reach.
        assertEquals(13, order(3).get("status").getAsInt());
    }

    /** With two safety members the order waits for both approvals; the detail shows who has approved. */
    @Test
    public void approvalWaitsForEverySafetyMember() {
        Activity list = awaitingMe(MANAGER);
        View mine = Screens.page(list, ChangerOrderUpcomingFragment.class);
        Activity detail = Screens.open(list, mine, "配电房照明改造");
        act(detail, Screens.page(detail, ChangerOrderDetailFragment.class), "复核通过", "方案可行", "复核通过");
        detail = Screens.open(list, mine, "配电房照明改造");
        Screens.tap(Screens.page(detail, ChangerOrderDetailFragment.class), "进行指派");
        Screens.tapInDialog("李经理");
        Screens.tapInDialog("陈组长");
        // Two members are assigned, so the order needs two approvals.
        AppDriver.click(Screens.dialog().findViewById(R.id.bt_ok));
        Screens.waitToast("指派成功");

        detail = Screens.open(list, mine, "配电房照明改造");
        act(detail, Screens.page(detail, ChangerOrderDetailFragment.class), "审批通过", "安全措施到位", "审批通过");
        // After one of two approvals the order is at status 8.
        assertEquals(8, order(3).get("status").getAsInt());
        detail = Screens.open(list, mine, "配电房照明改造");
        View form = Screens.page(detail, ChangerOrderDetailFragment.class);
        Screens.waitShown(form, "审批意见(李经理)");
        // The second member is listed as not yet approved.
        Screens.waitShown(form, "未审批(陈组长)");
        // my part is done: no second approval
        assertEquals(View.GONE, detail.findViewById(R.id.bt_co_ok).getVisibility());
    }

    /** A rejection at the confirmation sends the order back to its creator. */
    @Test
    public void rejectedConfirmationReturnsTheOrderToItsCreator() {
        Activity list = awaitingMe(MANAGER);
        View mine = Screens.page(list, ChangerOrderUpcomingFragment.class);
        Activity detail = Screens.open(list, mine, "A栋冷机控制柜改造");
        act(detail, Screens.page(detail, ChangerOrderDetailFragment.class), "确认不通过", "请补充PLC选型", "确认不通过");
        // A rejected confirmation puts order 1 back at status 2.
        assertEquals(2, order(1).get("status").getAsInt());
        assertEquals("确认不通过", lastLog(order(1)).get("title").getAsString());
    }

    /** A rejected order goes back to its creator, who edits it (title, disciplines) and submits it again. */
    @Test
    public void creatorModifiesARejectedOrderAndSubmitsItAgain() {
        Activity list = awaitingMe(MANAGER);
        View mine = Screens.page(list, ChangerOrderUpcomingFragment.class);
        Activity detail = Screens.open(list, mine, "配电房巡检通道改造");
        View form = Screens.page(detail, ChangerOrderDetailFragment.class);
        // Waiting for the existing discipline ensures the form has loaded before it is edited.
        Screens.waitShown(form, "消防");
        EditText title = detail.findViewById(R.id.et_co_pro_title);
        // An empty title is refused with a toast.
        title.setText("");
        Screens.tap(form, "提交");
        Screens.waitToast("请输入标题");
        title.setText("配电房巡检通道拓宽");
        // Tapping a discipline adds it after the one already chosen.
        Screens.tap(form, "电气");
        Screens.tap(form, "提交");
        Screens.waitToast("提交成功");
        AppDriver.waitFor(detail::isFinishing);

        JsonObject order = order(4);
        // The resubmission returns order 4 to status 1 and keeps the disciplines in tap order.
        assertEquals(1, order.get("status").getAsInt());
        assertEquals("配电房巡检通道拓宽", order.get("title").getAsString());
        assertEquals("[\"消防\",\"电气\"]", ChangeOrderCreateTest.names(order.getAsJsonArray("majorList")));
    }

    /** The creator withdraws with a reason, from the form's button or from the toolbar. */
    @Test
    public void cancelNeedsAReasonFromTheFormOrTheToolbar() {
        Activity list = awaitingMe(MANAGER);
        View mine = Screens.page(list, ChangerOrderUpcomingFragment.class);
        Activity detail = Screens.open(list, mine, "配电房巡检通道改造");
        Screens.tap(Screens.page(detail, ChangerOrderDetailFragment.class), "取消");
        // Confirming the dialog with no reason only raises a toast.
        AppDriver.click(Screens.dialog().findViewById(R.id.bt_ok));
        Screens.waitToast("请输入");
        ((EditText) Screens.dialog().findViewById(R.id.et_content)).setText("方案另行研究");
        AppDriver.click(Screens.dialog().findViewById(R.id.bt_ok));
        Screens.waitToast("已取消");
        AppDriver.waitFor(detail::isFinishing);
        // The cancel moves order 4 to status 13, and the reason ends up in the last log's content.
        assertEquals(13, order(4).get("status").getAsInt());
        assertTrue(lastLog(order(4)).get("content").getAsString().contains("方案另行研究"));

        detail = Screens.open(list, mine, "A栋冷机控制柜改造");
        // The toolbar action opens the same reason dialog for order 1.
        Screens.tap(detail.getWindow().getDecorView(), "撤销");
        ((EditText) Screens.dialog().findViewById(R.id.et_content)).setText("与滨江改造合并");
        AppDriver.click(Screens.dialog().findViewById(R.id.bt_ok));
        Screens.waitToast("撤销成功");
        assertEquals(13, order(1).get("status").getAsInt());
    }

    /** A cancel that the backend refuses (the order was cancelled meanwhile elsewhere) is not reported as cancelled. */
    @Test
    public void refusedCancelIsNotReportedCancelled() {
        Activity list = awaitingMe(MANAGER);
        View mine = Screens.page(list, ChangerOrderUpcomingFragment.class);
        Activity detail = Screens.open(list, mine, "配电房巡检通道改造");
        View form = Screens.page(detail, ChangerOrderDetailFragment.class);
        Screens.waitShown(form, "取消");
        // The leader cancels order 4 first, so the tap below is refused.
        assertEquals(200, elsewhere(LEADER, "PUT", "/changeorder/cancel/4", "{}"));

        Screens.tap(form, "取消");
        ((EditText) Screens.dialog().findViewById(R.id.et_content)).setText("方案另行研究");
        AppDriver.click(Screens.dialog().findViewById(R.id.bt_ok));
        // The refusal text shows in the detail, and the detail stays open.
        Screens.waitShown(detail.getWindow().getDecorView(), "变更单当前状态不能撤销");
        assertNotEquals("已取消", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void confirmerRaisesTheLevel() {
        Activity list = awaitingMe(MANAGER);
        View mine = Screens.page(list, ChangerOrderUpcomingFragment.class);
        Activity detail = Screens.open(list, mine, "A栋冷机控制柜改造");
        View form = Screens.page(detail, ChangerOrderDetailFragment.class);
        // The current level has to show before the level row is tapped.
        Screens.waitShown(form, "中");
        Screens.tap(form, "等级");
        Screens.tapInDialog("高");
        Screens.waitToast("等级提升成功");
        Screens.waitShown(form, "高");
        // Choosing 高 stores level 2.
        assertEquals(2, order(1).get("level").getAsInt());
    }

    /** An attachment is fetched once into Downloads and then marked as there. */
    @Test
    public void attachmentDownloadsIntoDownloads() {
        Activity list = awaitingMe(MANAGER);
        View mine = Screens.page(list, ChangerOrderUpcomingFragment.class);
        Activity detail = Screens.open(list, mine, "配电房照明改造");
        View form = Screens.page(detail, ChangerOrderDetailFragment.class);
        // The label carries the download state. Tapping it asks for confirmation in a dialog.
        Screens.tap(form, "照明改造方案.pdf[未下载]");
        AppDriver.click(Screens.dialog().findViewById(R.id.bt_ok));
        Screens.waitShown(form, "照明改造方案.pdf[已下载]");
        // The file is saved under its own name in the public Downloads folder.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "照明改造方案.pdf");
        assertTrue(file.isFile() && file.length() > 0);
    }

    /** Signs in and opens the change orders of the to-do list (the tab of those awaiting me). */
    static Activity awaitingMe(String mobile) {
        Activity home = AppDriver.signIn(mobile);
        // rl_todo opens the to-do tab, and the change-order entry is found by its text.
        AppDriver.click(home.findViewById(R.id.rl_todo));
        return Screens.open(home, home.getWindow().getDecorView(), "变更单");
    }

    /** Writes the comment, taps the action and waits for its toast and for the detail to close. */
    static void act(Activity detail, View form, String action, String comment, String toast) {
        // Waiting for the action's text ensures the form has loaded before the comment is written.
        Screens.waitShown(form, action);
        ((EditText) detail.findViewById(R.id.et_co_comments)).setText(comment);
        Screens.tap(form, action);
        Screens.waitToast(toast);
        // Waiting for the detail to finish lets callers reopen the order from the same list.
        AppDriver.waitFor(detail::isFinishing);
    }

    static JsonObject order(long id) {
        // The order is found by a linear search on "id". An unknown id fails the test.
        for (JsonElement e : Standin.state("changeOrders").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no change order " + id);
    }

    static JsonObject lastLog(JsonObject order) {
        JsonArray log = order.getAsJsonArray("log");
        // The last entry is the newest. An empty log would throw here.
        return log.get(log.size() - 1).getAsJsonObject();
    }
}
