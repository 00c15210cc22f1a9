package com.pelmelio.ops.changeorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.changeorder.CreateChangeOrderActivity;
import com.pelmelio.ops.mvp.ui.fragment.changeorder.ChangerOrderAllFragment;
import com.pelmelio.ops.mvp.ui.webview.WebView3Activity;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job: create a change order, as a draft or submitted, also from a problem record. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.TALL)
public class ChangeOrderCreateTest {
    @Before
    public void setUp() {
        Standin.reset();
    }

    @Test
    public void draftFromTheListShowsThereAsAwaitingSubmission() {
        Activity list = Screens.workbench("13800000002", "变更单");
        Activity form = Screens.open(list, list.getWindow().getDecorView(), "新建");
        assertTrue(form instanceof CreateChangeOrderActivity);
        View root = form.getWindow().getDecorView();
        Screens.waitShown(root, "消防");
        Screens.tap(form, R.id.bt_co_save);
        // Saving an empty form must be refused with the project prompt, which shows that the save
        // path checks its input before anything is stored.
        Screens.waitToast("请选择项目");

        fill(form, "城东产业园", "高", "配电房新增视频监控", "新增两路视频监控回路");
        Screens.tap(root, "电气");
        Screens.tap(root, "消防");
        // The planned time is read from tv_time after the time dialog is confirmed, so it can
        // later be matched against the stored changedAt.
        String planned = ((TextView) form.findViewById(R.id.tv_time)).getText().toString();
        Screens.tap(form, R.id.bt_co_save);
        Screens.waitToast("保存成功");
        // A successful save finishes the form and returns to the list.
        assertTrue(form.isFinishing());

        JsonObject saved = byTitle("配电房新增视频监控");
        // Status 0 marks a draft. 城东产业园 is stored as projectId 2, and level 高 as 2.
        assertEquals(0, saved.get("status").getAsInt());
        assertEquals(2, saved.get("projectId").getAsInt());
        assertEquals(2, saved.get("level").getAsInt());
        assertEquals("u-mgr", saved.get("createdUuid").getAsString());
        assertEquals("[\"电气\",\"消防\"]", names(saved.getAsJsonArray("majorList")));
        // changedAt is held in epoch milliseconds. Formatted in the default time zone, it must
        // equal the text the form showed, so the shown and stored times agree to the second.
        assertEquals(planned, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(saved.get("changedAt").getAsLong())));

        // the list, narrowed to drafts, shows it
        Screens.tap(list.getWindow().getDecorView(), "全部状态");
        // The status filter opens as a PopupWindow, not a Dialog, so it is reached through the
        // application shadow's latest popup and not through Screens.dialog.
        PopupWindow statuses = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.tap(statuses.getContentView(), "待提交");
        Screens.tap(statuses.getContentView(), "确定");
        View all = Screens.page(list, ChangerOrderAllFragment.class);
        Screens.waitShown(all, "配电房新增视频监控");
        // A non-draft order vanishing from the list shows the 待提交 filter took effect.
        Screens.waitGone(all, "A栋冷机控制柜改造");
    }

    /** The problem page hands its record to the form (window.android.CreateChangeOrder), which is submitted. */
    @Test
    public void submittedFromAProblemRecordCarriesItsProjectAndDisciplines() {
        Activity home = AppDriver.signIn("13800000002");
        // the + menu offers problem records once the home screen has the app's configuration
        AppDriver.waitFor(() -> {
            ((Toolbar) home.findViewById(R.id.tb_toolbar)).getMenu().performIdentifierAction(R.id.action_add, 0);
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (menu.getContentView().findViewById(R.id.pop_problem).isShown()) {
                return true;
            }
            menu.dismiss();
            return false;
        });
        // Once waitFor returns true, the latest popup is the one whose pop_problem is shown.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppDriver.click(menu.getContentView().findViewById(R.id.pop_problem));
        Activity web = AppDriver.follow(home);
        assertTrue(web instanceof WebView3Activity);
        // The page's bridge is the object the WebView registered under "android". Calling its
        // CreateChangeOrder("1") reflectively does what the page's script would do, and a
        // reflection failure becomes an AssertionError so the test fails.
        Object page = shadowOf((WebView) web.findViewById(R.id.webview_)).getJavascriptInterface("android");
        try {
            page.getClass().getMethod("CreateChangeOrder", String.class).invoke(page, "1");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Activity form = AppDriver.follow(web);
        View root = form.getWindow().getDecorView();
        Screens.waitShown(root, "滨江数据中心");
        // The form opens with record 1's project and title already filled in.
        assertEquals("冷机控制柜频繁故障", ((EditText) form.findViewById(R.id.et_co_title)).getText().toString());

        Screens.tap(form, R.id.rl_level);
        Screens.tapInDialog("中");
        Screens.tap(form, R.id.rl_co_time);
        Screens.tapInDialog("确定");
        Screens.tap(form, R.id.bt_co_submint);
        Screens.waitToast("提交成功");

        JsonObject sent = byTitle("冷机控制柜频繁故障");
        // Status 1 means submitted. fromId 1 ties the order to record "1", and the disciplines 暖通
        // and 電气 come from that record, since none were chosen here.
        assertEquals(1, sent.get("status").getAsInt());
        assertEquals(1, sent.get("type").getAsInt());
        assertEquals(1, sent.get("fromId").getAsInt());
        assertEquals(1, sent.get("projectId").getAsInt());
        assertEquals("[\"暖通\",\"电气\"]", names(sent.getAsJsonArray("majorList")));
        assertTrue(form.isFinishing());
    }

    /** The form names the first missing choice on each try and sends nothing until all are made. */
    @Test
    public void formAsksForEachMissingChoiceInTurn() {
        // The count taken before any tap is the baseline that proves no submit attempt stored an
        // order.
        int before = Standin.state("changeOrders").getAsJsonArray().size();
        Activity list = Screens.workbench("13800000002", "变更单");
        Activity form = Screens.open(list, list.getWindow().getDecorView(), "新建");
        View root = form.getWindow().getDecorView();
        Screens.waitShown(root, "消防");
        Screens.tap(form, R.id.rl_co_project_name);
        Screens.tapInDialog("滨江数据中心");
        Screens.tap(form, R.id.bt_co_submint);
        // Each submit names only the first missing choice, in this order: level, time, title,
        // content, discipline.
        Screens.waitToast("请选择变更等级");
        Screens.tap(form, R.id.rl_level);
        Screens.tapInDialog("低");
        Screens.tap(form, R.id.bt_co_submint);
        Screens.waitToast("请选择计划变更时间");
        Screens.tap(form, R.id.rl_co_time);
        Screens.tapInDialog("确定");
        Screens.tap(form, R.id.bt_co_submint);
        Screens.waitToast("请输入标题");
        ((EditText) form.findViewById(R.id.et_co_title)).setText("冷却塔更换");
        Screens.tap(form, R.id.bt_co_submint);
        Screens.waitToast("请输入变更内容");
        ((EditText) form.findViewById(R.id.et_co_content)).setText("更换旧冷却塔");
        Screens.tap(form, R.id.bt_co_submint);
        Screens.waitToast("请选择专业");
        // a file to attach leaves only saving (the file goes up from the console)
        Screens.tap(form, R.id.cb_file);
        // Ticking cb_file hides bt_co_submint, leaving only saving.
        assertEquals(View.GONE, form.findViewById(R.id.bt_co_submint).getVisibility());
        assertEquals(before, Standin.state("changeOrders").getAsJsonArray().size());
    }

    /**
     * Picks the project and level from their dialogs, accepts the time dialog's default and types
     * the title and content. Disciplines are left to the caller.
     */
    private static void fill(Activity form, String project, String level, String title, String content) {
        Screens.tap(form, R.id.rl_co_project_name);
        Screens.tapInDialog(project);
        Screens.tap(form, R.id.rl_level);
        Screens.tapInDialog(level);
        Screens.tap(form, R.id.rl_co_time);
        Screens.tapInDialog("确定");
        ((EditText) form.findViewById(R.id.et_co_title)).setText(title);
        ((EditText) form.findViewById(R.id.et_co_content)).setText(content);
    }

    static JsonObject byTitle(String title) {
        for (JsonElement e : Standin.state("changeOrders").getAsJsonArray()) {
            if (title.equals(e.getAsJsonObject().get("title").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("the stand-in holds no change order " + title);
    }

    /**
     * Collects the name of each discipline object into a JSON string array, for example
     * [{"name":"电气"},{"name":"消防"}] becomes ["电气","消防"]. Because the text is compared as a whole,
     * the order of the entries matters.
     */
    static String names(JsonArray majors) {
        JsonArray out = new JsonArray();
        for (JsonElement e : majors) {
            out.add(e.getAsJsonObject().get("name").getAsString());
        }
        return out.toString();
    }
}
