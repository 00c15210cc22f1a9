/*
 * Robolectric tests of the home screen's workbench tab for the engineer account: each signs in,
 * switches to the tab and waits for content before checking it against Standin's data. The first
 * derives the expected menu from Standin's members and menu state, then checks the banner text and
 * which screens the entries and the banner open. The other two open the first banner article in
 * WebViewActivity. One does so after a POST to /logout, to see that the cookie request is not
 * repeated. The other checks the page bridge and how links are handled. Every test starts from
 * Standin.reset(), so the menu and the articles come from the same initial state.
 */
package com.pelmelio.ops.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.order.FaultInquiry2Activity;
import com.pelmelio.ops.mvp.ui.activity.work.DeviceManagerActivity;
import com.pelmelio.ops.mvp.ui.fragment.home.WorkBench2Fragment;
import com.pelmelio.ops.mvp.ui.webview.WebViewActivity;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Tab 2: the workbench menu the server gives my roles, and the banner articles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class WorkbenchTest {
    private static final String ENGINEER = "13800000001";

    @Before
    public void setUp() {
        Standin.reset();
    }

    @Test
    public void menuShowsWhatMyRolesAllowAndOpensEachFeature() {
        Activity home = AppDriver.signIn(ENGINEER);
        AppDriver.click(home.findViewById(R.id.rl_workbench));
        View page = Views.tab(home, WorkBench2Fragment.class);
        RecyclerView menu = page.findViewById(R.id.recyclerView);
        // Waits for a known entry so the menu has loaded; scrollTo then brings each entry into the
        // RecyclerView, since only laid-out rows can be found.
        Views.await(home, () -> Views.withText(page, "故障报修") != null);

        // every entry of the stand-in's menu that the engineer (MAINTAINER) may use, and no other
        Set<String> roles = new HashSet<>();
        // A member may have several rows with uuid "u-eng"; each row adds its type, so roles holds
        // all of them.
        for (JsonElement m : Standin.state("members").getAsJsonArray()) {
            if (m.getAsJsonObject().get("uuid").getAsString().equals("u-eng")) {
                roles.add(m.getAsJsonObject().get("type").getAsString());
            }
        }
        for (JsonElement group : Standin.state("menu").getAsJsonArray()) {
            for (JsonElement e : group.getAsJsonObject().getAsJsonArray("subMenus")) {
                JsonObject entry = e.getAsJsonObject();
                // An entry with no roles key or an empty roles array is open to everyone;
                // otherwise one shared role is enough. Example: roles ["MANAGER"] against
                // {"MAINTAINER"} gives false, so that name must not be found, while ["MANAGER",
                // "MAINTAINER"] gives true.
                boolean allowed = !entry.has("roles") || entry.getAsJsonArray("roles").size() == 0;
                for (JsonElement r : entry.has("roles") ? entry.getAsJsonArray("roles") : new JsonArray()) {
                    allowed |= roles.contains(r.getAsString());
                }
                String name = entry.get("name").getAsString();
                // The entry name is the assertion message, so a failure names the entry that was
                // wrongly shown or hidden.
                assertEquals(name, allowed, Views.scrollTo(menu, name) != null);
            }
        }

        // the banner shows the first article
        JsonObject article = Standin.state("articles").getAsJsonArray().get(0).getAsJsonObject();
        // Checking the entries scrolled the list away, so it returns to the top before the banner
        // text is read.
        menu.scrollToPosition(0);
        Views.await(home, () -> article.get("title").getAsString().equals(Views.text(page, R.id.tv_desc)));

        // entries open their screens
        Views.scrollTo(menu, "故障报修");
        Views.tap(page, "故障报修");
        Activity faults = AppDriver.follow(home);
        assertTrue(faults instanceof FaultInquiry2Activity);
        // The entry must open the fault inquiry with a "type" extra of 0; the default of -1 makes
        // a missing extra fail.
        assertEquals(0, faults.getIntent().getIntExtra("type", -1));
        faults.finish();
        Views.scrollTo(menu, "设备");
        Views.tap(page, "设备");
        Activity devices = AppDriver.follow(home);
        assertTrue(devices instanceof DeviceManagerActivity);
        devices.finish();

        // a tap on the banner opens its article
        menu.scrollToPosition(0);
        AppDriver.idleFor(Duration.ofMillis(50));
        ViewPager banner = page.findViewById(R.id.viewpager);
        AppDriver.click(banner.getChildAt(0));
        Activity web = AppDriver.follow(home);
        assertTrue(web instanceof WebViewActivity);
        // The banner must pass the article's url unchanged as "weburl".
        assertEquals(article.get("url").getAsString(), web.getIntent().getStringExtra("weburl"));
    }

    @Test
    public void aBannerOpenedAfterTheSessionEndedDoesNotAskForItsCookieAgainAndAgain() {
        Activity home = AppDriver.signIn(ENGINEER);
        AppDriver.click(home.findViewById(R.id.rl_workbench));
        View page = Views.tab(home, WorkBench2Fragment.class);
        String title = Standin.state("articles").getAsJsonArray().get(0).getAsJsonObject().get("title").getAsString();
        Views.await(home, () -> title.equals(Views.text(page, R.id.tv_desc)));
        // The session is ended before the banner is tapped, so the article opens with a token that
        // no longer holds.
        Views.backend("POST", "/logout");
        AppDriver.click(((ViewPager) page.findViewById(R.id.viewpager)).getChildAt(0));
        assertTrue(AppDriver.follow(home) instanceof WebViewActivity);
        // Three seconds of idle time give any repeated request room to appear before awaitAnswers
        // checks what was sent.
        AppDriver.idleFor(Duration.ofSeconds(3));
        // the refused cookie request is not sent again and again
        AppDriver.awaitAnswers();
    }

    @Test
    public void aBannerArticleTalksToTheAppButALinkToAnotherSiteIsNotOpenedInIt() {
        Activity home = AppDriver.signIn(ENGINEER);
        AppDriver.click(home.findViewById(R.id.rl_workbench));
        View page = Views.tab(home, WorkBench2Fragment.class);
        JsonArray articles = Standin.state("articles").getAsJsonArray();
        String title = articles.get(0).getAsJsonObject().get("title").getAsString();
        Views.await(home, () -> title.equals(Views.text(page, R.id.tv_desc)));
        AppDriver.click(((ViewPager) page.findViewById(R.id.viewpager)).getChildAt(0));
        Activity web = AppDriver.follow(home);
        WebView view = web.findViewById(R.id.webview_);
        // The bridge and the client are read only after the view has loaded a URL, which shows the
        // page setup has run.
        Views.await(web, () -> shadowOf(view).getLastLoadedUrl() != null);
        // the app's own article gets the page bridge and its links to the app's pages open in place
        assertNotNull(shadowOf(view).getJavascriptInterface("android"));
        WebViewClient client = shadowOf(view).getWebViewClient();
        // Article 1's url must be on the app's own host, so a link to it gives false and loads in
        // place.
        assertFalse(client.shouldOverrideUrlLoading(view, articles.get(1).getAsJsonObject().get("url").getAsString()));
        // a link to another site is not loaded where the bridge is
        assertTrue(client.shouldOverrideUrlLoading(view, "https://www.example.org/news/1"));
    }
}
