/*
 * Drives the overtime screens as the engineer, the manager and a third user signed in by mobile
 * number. Each outcome is checked twice: on screen (toasts, texts, enabled or shown views) and in
 * the "overtime" collection that Standin holds. Standin.reset before every test gives each test
 * the same starting records, which is why applications 1 and 2 already exist and a new one gets id
 * 3. All navigation goes through Screens. Statuses are asserted as plain numbers along one
 * record's path, e.g. 2 after submitting, 4 after approval, 0 after cancelling.
 */
package com.pelmelio.ops.people;

import static com.pelmelio.ops.people.Screens.ENGINEER;
import static com.pelmelio.ops.people.Screens.MANAGER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.overtime.OvertimeCreatedActivity;
import com.pelmelio.ops.mvp.ui.activity.overtime.OvertimeDetailActivity;
import com.pelmelio.ops.mvp.ui.activity.overtime.OvertimeListActivity;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Overtime: applying, the lists, approving, the detail and its log, cancelling. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class OvertimeTest {
    @Before
    public void setUp() {
        // Without the reset, ids and statuses would depend on test order: both the apply test and
        // the draft test create a record and expect id 3, and whichever ran second would get 4.
        Standin.reset();
    }

    /**
     * Goes through Screens.first on every call instead of keeping a record, so an assertion made
     * after an action reads the state as it then is. If no record has that id it returns null, and
     * the chained get in the callers would then throw NullPointerException.
     */
    private static JsonObject overtime(long id) {
        return Screens.first("overtime", o -> o.get("id").getAsLong() == id);
    }

    /** Waits until the detail screen shows the application it loaded. */
    private static void loaded(Activity detail) {
        // The project name is filled only once the application has arrived, so a non-empty text is
        // the signal that the other detail fields can be read.
        AppDriver.waitFor(() -> text(detail, R.id.tv_project_name).length() > 0);
    }

    private static String text(Activity a, int id) {
        // Works for any view id whose view is a TextView, including EditText fields such as
        // et_apply_reason; any other view type fails with ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void engineerAppliesForOvertime() {
        Activity home = Screens.home(ENGINEER);
        Screens.plus(home, "加班");
        Activity apply = Screens.follow(home);
        assertTrue(apply instanceof OvertimeCreatedActivity);
        assertTrue(AppDriver.screen(apply).contains("添加加班申请"));

        // nothing chosen yet: the form asks for the project first
        AppDriver.click(apply.findViewById(R.id.bt_submint));
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());

        // Each picker opens its own dialog, and Screens.dialog returns the latest one shown. Every
        // tap or bt_ok click must therefore come right after the click that opened its dialog.
        AppDriver.click(apply.findViewById(R.id.rl_project));
        assertTrue(Screens.shown(Screens.dialog()).contains("滨江数据中心"));
        Screens.tap(Screens.dialog(), "城东产业园");
        AppDriver.click(apply.findViewById(R.id.rl_time));
        // Confirming the time dialog without touching it accepts the time it preselects. That time
        // is read back from tv_time before submitting and later compared with the stored startAt.
        AppDriver.click(Screens.dialog().findViewById(R.id.bt_ok));
        AppDriver.click(apply.findViewById(R.id.rl_hour));
        Screens.tap(Screens.dialog(), "2.5");
        ((EditText) apply.findViewById(R.id.et_apply_reason)).setText("配电柜夜间停电检修");
        // The counter shows the characters still allowed. The reason has 9 characters, so "491"
        // means a limit of 500.
        assertEquals("还能输入491字", text(apply, R.id.tv_apply_reason_size));
        String when = text(apply, R.id.tv_time);
        AppDriver.click(apply.findViewById(R.id.bt_submint));

        // Submission is asynchronous, so the toast is awaited before isFinishing and the stored
        // record are checked.
        AppDriver.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(apply.isFinishing());
        // Id 3 follows from the two records left by the reset. projectId 2 is the project tapped
        // in the dialog.
        JsonObject made = Screens.first("overtime", o -> o.get("id").getAsLong() == 3);
        assertEquals(2, made.get("projectId").getAsLong());
        assertEquals("u-eng", made.get("applyUuid").getAsString());
        assertEquals("2.5", made.get("applyHours").getAsString());
        assertEquals("配电柜夜间停电检修", made.get("applyReason").getAsString());
        // startAt is stored as epoch milliseconds. Formatting it with the pattern the form shows
        // proves the submitted time matches the displayed one to the second.
        assertEquals(when, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(made.get("startAt").getAsLong())));
        // submitted for review
        assertEquals(2, made.get("status").getAsInt());
    }

    @Test
    public void managerApprovesOvertimeFromHisToDos() {
        Activity home = Screens.home(MANAGER);
        Activity list = Screens.todo(home, "加班申请");
        assertTrue(list instanceof OvertimeListActivity);
        View root = Screens.root(list);
        Screens.waitText(root, "冷水机组抢修");
        String shown = AppDriver.screen(list);
        // only what waits for him, without the filters
        assertTrue(shown, shown.contains("滨江数据中心\n张工\n"));
        assertTrue(shown, shown.contains("冷水机组抢修\n待审核"));
        assertFalse(shown, shown.contains("陈组长"));
        // A text of the applicant filter being absent shows that the to-do view of the list hides
        // its filters.
        assertFalse(shown, shown.contains("请输入用户名"));

        Screens.tap(root, "冷水机组抢修");
        Activity detail = Screens.follow(list);
        assertTrue(detail instanceof OvertimeDetailActivity);
        loaded(detail);
        assertEquals("滨江数据中心", text(detail, R.id.tv_project_name));
        assertEquals("3", text(detail, R.id.tv_apply_hour));
        assertEquals("冷水机组抢修", text(detail, R.id.et_apply_reason));
        // The reviewer sees the reason but cannot edit it.
        assertFalse(detail.findViewById(R.id.et_apply_reason).isEnabled());
        // not his application: he cannot cancel it
        assertFalse(detail.findViewById(R.id.rl_right_one).isShown());

        ((ViewPager) detail.findViewById(R.id.vp_pager)).setCurrentItem(1);
        // The second pager page holds the log, and its first entry is awaited there. The test then
        // returns to the first page before reviewing.
        Screens.waitText(Screens.root(detail), "提交申请");
        ((ViewPager) detail.findViewById(R.id.vp_pager)).setCurrentItem(0);

        // no opinion: the review asks for one
        AppDriver.click(detail.findViewById(R.id.bt_pass));
        assertEquals("请输入审核意见", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.et_check_opinion)).setText("同意加班");
        AppDriver.click(detail.findViewById(R.id.bt_pass));

        // The toast comes before the screen finishes, so the two are awaited one after the other.
        AppDriver.waitFor(() -> "已审核通过".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.waitFor(detail::isFinishing);
        // Record 1 goes from the pending state shown in the list to 4. The opinion and a log entry
        // are stored with it.
        assertEquals(4, overtime(1).get("status").getAsInt());
        assertEquals("同意加班", overtime(1).get("checkOpinion").getAsString());
        assertTrue(overtime(1).get("logs").toString().contains("审核通过"));
        // The finished detail is destroyed first. Only then is the list expected to drop the
        // approved item, and find scrolls the list while looking.
        Screens.closeFinished();
        AppDriver.waitFor(() -> Screens.find(root, "冷水机组抢修") == null);
    }

    @Test
    public void engineerCancelsHisOvertimeWithAReason() {
        Activity list = Screens.workbench(Screens.home(ENGINEER), "加班");
        View root = Screens.root(list);
        Screens.waitText(root, "配电房夜间检修");
        // the applications of his projects
        String shown = AppDriver.screen(list);
        assertTrue(shown, shown.contains("城东产业园\n陈组长\n"));
        assertTrue(shown, shown.contains("配电房夜间检修\n审核通过"));
        assertTrue(shown, shown.contains("冷水机组抢修\n待审核"));

        Screens.tap(root, "冷水机组抢修");
        Activity detail = Screens.follow(list);
        loaded(detail);
        // For the applicant's own application the toolbar action is shown and the review block
        // ll_check is hidden, the opposite of the manager's view.
        assertTrue(detail.findViewById(R.id.rl_right_one).isShown());
        assertFalse(detail.findViewById(R.id.ll_check).isShown());
        AppDriver.click(detail.findViewById(R.id.rl_right_one));
        assertTrue(Screens.shown(Screens.dialog()).contains("请输入取消理由"));
        // no reason: the dialog stays and asks for one
        AppDriver.click(Screens.dialog().findViewById(R.id.bt_ok));
        // An empty reason only raises a toast. The dialog stays, so the next Screens.dialog call
        // still reaches its field.
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());
        ((EditText) Screens.dialog().findViewById(R.id.et_content)).setText("抢修已由厂家完成");
        AppDriver.click(Screens.dialog().findViewById(R.id.bt_ok));

        AppDriver.waitFor(() -> "已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.isFinishing());
        // Cancelling sets status 0 and records the typed reason in the logs.
        assertEquals(0, overtime(1).get("status").getAsInt());
        assertTrue(overtime(1).get("logs").toString().contains("抢修已由厂家完成"));
        Screens.closeFinished();
        // Once the detail is destroyed, the list shows the record again with its new status text.
        Screens.waitText(root, "已取消");
    }

    @Test
    public void listFiltersByApplicantAndStatus() {
        Activity list = Screens.workbench(Screens.home(MANAGER), "加班");
        View root = Screens.root(list);
        Screens.waitText(root, "配电房夜间检修");
        Screens.waitText(root, "冷水机组抢修");

        // Screens.search sets the text and sends the IME search action. "陈" matches only the
        // applicant of "配电房夜间检修", so the other item must disappear.
        Screens.search(list.findViewById(R.id.et_username), "陈");
        AppDriver.waitFor(() -> Screens.find(root, "冷水机组抢修") == null);
        assertTrue(Screens.find(root, "配电房夜间检修") != null);

        // Clearing the search brings both items back before the status filter is tried alone.
        Screens.search(list.findViewById(R.id.et_username), "");
        Screens.waitText(root, "冷水机组抢修");
        // The status filter is a dialog: pick an entry, then confirm with bt_ok. The chosen status
        // is also echoed in tv_state.
        AppDriver.click(list.findViewById(R.id.ll_state));
        Screens.tap(Screens.dialog(), "待审核");
        AppDriver.click(Screens.dialog().findViewById(R.id.bt_ok));
        AppDriver.waitFor(() -> Screens.find(root, "配电房夜间检修") == null);
        assertEquals("待审核", text(list, R.id.tv_state));
        assertTrue(Screens.find(root, "冷水机组抢修") != null);
    }

    @Test
    public void onlyChangedHoursOfAnApprovedApplicationAreSent() {
        // the leader's approved application: only the hours may change, and only a change is sent
        Activity list = Screens.workbench(Screens.home("13800000005"), "加班");
        Screens.tap(Screens.root(list), "配电房夜间检修");
        Activity detail = Screens.follow(list);
        loaded(detail);
        // On an approved application the opinion is shown, the time is locked, the hours stay
        // editable, and no save button appears.
        assertEquals("同意", text(detail, R.id.et_check_opinion));
        assertFalse(detail.findViewById(R.id.rl_time).isEnabled());
        assertTrue(detail.findViewById(R.id.rl_hour).isEnabled());
        assertFalse(detail.findViewById(R.id.bt_save).isShown());
        // With the hours unchanged, submitting is refused with a toast.
        AppDriver.click(detail.findViewById(R.id.bt_submint));
        assertEquals("没有修改加班预计时长,无法提交", ShadowToast.getTextOfLatestToast());
        AppDriver.click(detail.findViewById(R.id.rl_hour));
        Screens.tap(Screens.dialog(), "5.0");
        AppDriver.click(detail.findViewById(R.id.bt_submint));
        AppDriver.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Changing the hours resubmits record 2 with status 5 and stores the new value as the
        // string "5.0".
        assertEquals(5, overtime(2).get("status").getAsInt());
        assertEquals("5.0", overtime(2).get("applyHours").getAsString());
    }

    @Test
    public void managerTakesNoteOfChangedHours() {
        // meanwhile the leader changed the hours of his approved application
        Screens.elsewhere("13800000005", "POST", "/overtime/2/check", "{\"applyHours\":\"5.0\"}");
        Activity todo = Screens.todo(Screens.home(MANAGER), "加班申请");
        Screens.waitText(Screens.root(todo), "待知晓");
        Screens.tap(Screens.root(todo), "配电房夜间检修");
        Activity seen = Screens.follow(todo);
        loaded(seen);
        assertTrue(seen.findViewById(R.id.bt_know).isShown());
        // For an acknowledgement only bt_know shows, not the review block. Pressing it sets status
        // 6.
        assertFalse(seen.findViewById(R.id.ll_check).isShown());
        AppDriver.click(seen.findViewById(R.id.bt_know));
        AppDriver.waitFor(() -> "已知晓".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, overtime(2).get("status").getAsInt());
    }

    @Test
    public void aSavedDraftWaitsForItsApplicantToSubmit() {
        Activity home = Screens.home(ENGINEER);
        Screens.plus(home, "加班");
        Activity apply = Screens.follow(home);
        AppDriver.click(apply.findViewById(R.id.rl_project));
        Screens.tap(Screens.dialog(), "滨江数据中心");
        AppDriver.click(apply.findViewById(R.id.rl_time));
        AppDriver.click(Screens.dialog().findViewById(R.id.bt_ok));
        // no hours yet
        AppDriver.click(apply.findViewById(R.id.bt_save));
        assertEquals("请输入时长", ShadowToast.getTextOfLatestToast());
        AppDriver.click(apply.findViewById(R.id.rl_hour));
        Screens.tap(Screens.dialog(), "1.0");
        ((EditText) apply.findViewById(R.id.et_apply_reason)).setText("冷却塔换填料");
        AppDriver.click(apply.findViewById(R.id.bt_save));
        AppDriver.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // A saved draft has status 1 and, as the to-do below shows, appears among its applicant's
        // own to-dos.
        assertEquals(1, overtime(3).get("status").getAsInt());

        Activity todo = Screens.todo(home, "加班申请");
        Screens.tap(Screens.root(todo), "冷却塔换填料");
        Activity draft = Screens.follow(todo);
        loaded(draft);
        assertEquals("冷却塔换填料", text(draft, R.id.et_apply_reason));
        // The draft reopens editable with its save button. Submitting it stores the edited reason
        // and moves it to status 2, as a direct application would.
        assertTrue(draft.findViewById(R.id.et_apply_reason).isEnabled());
        assertTrue(Screens.root(draft).findViewById(R.id.bt_save).isShown());
        ((EditText) draft.findViewById(R.id.et_apply_reason)).setText("冷却塔换填料及清洗");
        AppDriver.click(draft.findViewById(R.id.bt_submint));
        AppDriver.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, overtime(3).get("status").getAsInt());
        assertEquals("冷却塔换填料及清洗", overtime(3).get("applyReason").getAsString());
    }
}
