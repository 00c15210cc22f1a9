/*
 * Checks the rules OKHttpRequest applies to server answers: which answers end the session, and
 * which reach the caller's onError. A loopback HttpServer replies to each request with the status
 * and the body code written into its path. The tests send every OKHttpRequest method against such
 * paths. An ended session shows as no GreenDao user, an empty Hawk userUuid and first-login
 * environment 0. The last test switches DbManager between user ids and checks that each keeps its
 * own database.
 */
package com.pelmelio.ops.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.pelmelio.ops.app.AppLifecyclesImpl;
import com.pelmelio.ops.greendao.dao.DbManager;
import com.pelmelio.ops.mvp.model.api.net.OKHttpRequest;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules the account jobs rest on: which answers end the session, and one database per user. */
@RunWith(RobolectricTestRunner.class)
public class SessionRulesTest {
    /**
     * A fresh server is created for each test and stopped in tearDown.
     */
    private HttpServer server;
    private String base;
    /**
     * Callbacks may run on other threads, so the list is synchronized. Each entry records one
     * callback's outcome.
     */
    private final List<String> heard = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        Standin.reset();
        // answers GET/POST/PUT/DELETE /<status>/<body code> with that status and body code, and
        // /<status> with that status and no body
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 8);
        server.createContext("/", ex -> {
            // A path such as "/400/10004" splits into "", "400" and "10004", so part[1] is the
            // status and part[2] is the body code.
            String[] part = ex.getRequestURI().getPath().split("/");
            // "/401" splits into only two parts, so it gets an empty body.
            byte[] body = part.length < 3 ? new byte[0]
                    : ("{\"code\":" + part[2] + ",\"message\":\"答复" + part[2] + "\"}").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            // A length of -1 tells HttpServer that there is no response body.
            ex.sendResponseHeaders(Integer.parseInt(part[1]), body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The base URL is built from the port the server actually bound.
        base = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void a401OrALogoutBodyCodeEndsTheSessionWhateverTheMethod() {
        AppDriver.signIn("13800000001");
        UserBean user = GreenDaoUtil.getUserBean();
        List<BiConsumer<Context, String>> calls = calls(user);
        // The first answer has status 401. The other three have status 400 with the body codes
        // 10004, 10006 and 10007.
        String[] answers = {"/401/401", "/400/10004", "/400/10006", "/400/10007"};
        for (int i = 0; i < calls.size(); i++) {
            // Only the first call, get, is tried with all four answers. The other seven get only
            // "/401/401", giving 4 + 7 = 11 runs.
            for (String answer : i == 0 ? answers : new String[]{answers[0]}) {
                // The previous run cleared the session, so it is restored before each call.
                signedIn(user);
                calls.get(i).accept(RuntimeEnvironment.getApplication(), base + answer);
                int call = i;
                AppDriver.waitFor(() -> GreenDaoUtil.getUserBean() == null);
                assertEquals("call " + call + " " + answer, "", Hawk.get("userUuid"));
                // An ended session also resets the first-login environment to 0.
                assertEquals(0, GreenDaoUtil.getFirstLoginBean().getEnvironment());
            }
        }
    }

    @Test
    public void a401WithAnEmptyBodyEndsTheSessionWhateverTheMethod() throws InterruptedException {
        AppDriver.signIn("13800000001");
        UserBean user = GreenDaoUtil.getUserBean();
        for (BiConsumer<Context, String> call : calls(user)) {
            signedIn(user);
            Thread.sleep(1100); // past the toasts' one-second throttle, as for a single request
            call.accept(RuntimeEnvironment.getApplication(), base + "/401");
            AppDriver.waitFor(() -> GreenDaoUtil.getUserBean() == null);
        }
    }

    @Test
    public void a406ReachesTheCallersOnErrorAndKeepsTheSession() {
        AppDriver.signIn("13800000001");
        UserBean user = GreenDaoUtil.getUserBean();
        Context c = RuntimeEnvironment.getApplication();
        // All four methods send the same 406 answer, and the test waits for four callbacks.
        new OKHttpRequest().get(c, base + "/406/406", user.getToken(), callback());
        new OKHttpRequest().postJson(c, base + "/406/406", user.getToken(), new JSONObject(), callback());
        new OKHttpRequest().postnull(c, base + "/406/406", user.getToken(), callback());
        new OKHttpRequest().put(c, base + "/406/406", user.getToken(), "{}", callback());
        AppDriver.waitFor(() -> heard.size() == 4);

        // Every callback reports error 406, and none reports success.
        assertEquals(Collections.nCopies(4, "error 406"), heard);
        assertNotNull(GreenDaoUtil.getUserBean());
    }

    @Test
    public void eachUserHasADatabaseOfHisOwn() {
        AppDriver.start();
        Context c = AppLifecyclesImpl.getContext();
        // init opens the database of the user id passed in.
        DbManager.getInstance().init(c, "u-a");
        GreenDaoUtil.addUpdateUser(user("u-a", "甲"));
        DbManager.getInstance().init(c, "u-b");
        // The second user's database starts with no user stored.
        assertNull(GreenDaoUtil.getUserBean());
        GreenDaoUtil.addUpdateUser(user("u-b", "乙"));
        // Switching back shows that the first user's data was kept.
        DbManager.getInstance().init(c, "u-a");

        assertEquals("甲", GreenDaoUtil.getUserBean().getName());
        // Each user's database file lies in a folder named after the id, next to the default
        // huadong-db path.
        assertTrue(new File(c.getDatabasePath("huadong-db").getParentFile(), "u-b/huadong-db").isFile());
        DbManager.getInstance().close();
    }

    /**
     * Index 0 is get, which the first test tries with every answer.
     */
    private List<BiConsumer<Context, String>> calls(UserBean user) {
        List<BiConsumer<Context, String>> calls = new ArrayList<>();
        calls.add((c, u) -> new OKHttpRequest().get(c, u, user.getToken(), callback()));
        calls.add((c, u) -> new OKHttpRequest().getMap(c, u, user.getToken(), Collections.singletonMap("a", "1"), callback()));
        calls.add((c, u) -> new OKHttpRequest().post(c, u, user.getToken(), "{}", callback()));
        calls.add((c, u) -> new OKHttpRequest().postJson(c, u, user.getToken(), new JSONObject(), callback()));
        calls.add((c, u) -> new OKHttpRequest().postnull(c, u, user.getToken(), callback()));
        calls.add((c, u) -> new OKHttpRequest().put(c, u, user.getToken(), "{}", callback()));
        calls.add((c, u) -> new OKHttpRequest().put(c, u, user.getToken(), callback()));
        calls.add((c, u) -> new OKHttpRequest().delete(c, u, user.getToken(), callback()));
        return calls;
    }

    private void signedIn(UserBean user) {
        // Clearing first leaves only this user stored.
        GreenDaoUtil.UserClear();
        GreenDaoUtil.addUpdateUser(user);
        Hawk.put("userUuid", user.getUuid());
    }

    private static UserBean user(String uuid, String name) {
        UserBean user = new UserBean();
        user.setUuid(uuid);
        user.setName(name);
        return user;
    }

    /**
     * onError records the raw HTTP status code, so the assertions can tell 406 from other
     * failures.
     */
    private StringCallback callback() {
        return new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                heard.add("success");
            }

            @Override
            public void onError(Response<String> response) {
                heard.add("error " + response.getRawResponse().code());
            }
        };
    }
}
