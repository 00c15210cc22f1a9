/*
 * Checks that each H5 entry on the home screen opens the web screen with the right address and the
 * signed-in session. The entries are two quick actions from QuickActionsTest.plus, one workbench
 * menu entry and two to-do rows. For each tap, loads checks three things: a WebView3Activity was
 * started, its WebView last loaded the expected URL, and a cookie holding the user's token is set
 * for that URL. Expected URLs are built from OkGoApi().getUrl3() and paths read from Standin's
 * "config", "menu" and "reports" state, so the test follows that data rather than fixed addresses.
 */
package com.pelmelio.ops.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.ui.fragment.home.TodoFragment;
import com.pelmelio.ops.mvp.ui.fragment.home.WorkBench2Fragment;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.webview.WebView3Activity;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The server's H5 pages, each opened in the web screen with the signed-in session. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class WebPagesTest {
    @Before
    public void setUp() {
        Standin.reset();
    }

    /** Follows the web screen that was just opened and checks the page it loads. */
    private static void loads(Activity from, String url) {
        Activity web = AppDriver.follow(from);
        // String.valueOf names whatever screen was followed, so a failure shows what opened
        // instead.
        assertTrue(String.valueOf(web), web instanceof WebView3Activity);
        WebView view = web.findViewById(R.id.webview_);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        String cookie = CookieManager.getInstance().getCookie(url);
        // contains, not equals, because getCookie returns every cookie for the URL joined in one
        // string. A missing cookie fails with the message "null".
        assertTrue(cookie, cookie != null && cookie.contains("pelmelio-session=" + GreenDaoUtil.getUserBean().getToken()));
        // Finishing the web screen returns to home before the next entry is tapped.
        web.finish();
    }

    @Test
    public void dutyLogProblemsReportsKnowledgeAndCertificatesOpenTheirPages() {
        Activity home = QuickActionsTest.home();
        JsonObject config = Standin.state("config").getAsJsonObject();
        // The base URL that relative page paths from the state are appended to.
        String console = new OkGoApi().getUrl3();

        Views.tap(QuickActionsTest.plus(home), "值班");
        loads(home, console + config.get("dutyLog").getAsString());
        Views.tap(QuickActionsTest.plus(home), "问题");
        loads(home, console + config.get("problemAddUrl").getAsString());

        AppDriver.click(home.findViewById(R.id.rl_workbench));
        View bench = Views.tab(home, WorkBench2Fragment.class);
        // "故障报修" showing means the workbench menu has been filled, so scrolling is only attempted
        // once there are rows.
        Views.await(home, () -> Views.withText(bench, "故障报修") != null);
        // Scrolling lays out the "知识库" row. The result is not checked here, because Views.tap
        // throws if the text is still not shown.
        Views.scrollTo((RecyclerView) bench.findViewById(R.id.recyclerView), "知识库");
        Views.tap(bench, "知识库");
        // Expected page: the url of the first subMenu of the first "menu" group named "知识".
        JsonObject knowledge = Views.first("menu", g -> g.get("name").getAsString().equals("知识"))
                .getAsJsonArray("subMenus").get(0).getAsJsonObject();
        loads(home, console + knowledge.get("url").getAsString());

        // report to-dos carry their whole page address, other H5 to-dos one on the console
        AppDriver.click(home.findViewById(R.id.rl_todo));
        View todo = Views.tab(home, TodoFragment.class);
        Views.await(home, () -> Views.withText(todo, "周报") != null && Views.withText(todo, "证书") != null);
        Views.tap(todo, "周报");
        // r.has("url") filters first, so first() picks the first weeklyReport record that carries
        // a whole address.
        loads(home, Views.first("reports", r -> r.has("url") && r.get("code").getAsString().equals("weeklyReport")).get("url").getAsString());
        Views.tap(todo, "证书");
        loads(home, console + Views.first("reports", r -> r.get("code").getAsString().equals("certificate")).get("url").getAsString());
    }
}
