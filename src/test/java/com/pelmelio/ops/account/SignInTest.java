/*
 * Covers start and SMS sign-in: the code button and countdown, the stored user surviving a
 * restart, what home fetches on entry, postern sign-in as another user, the admin popup for
 * switching environment, and the return to login once the token has expired. Each test drives
 * screens through AppDriver and checks toasts, views, the user stored through GreenDaoUtil, values
 * in Hawk and Standin's collections.
 */
package com.pelmelio.ops.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.orhanobut.hawk.Hawk;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.ui.activity.home.HomeActivity;
import com.pelmelio.ops.mvp.ui.activity.myinfo.LoginSmsActivity;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Start, sign-in by SMS code and what entering home loads. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Before
    public void setUp() {
        // Runs before each test, so each one starts from Standin's reset state.
        Standin.reset();
    }

    @Test
    public void signInWithSmsCodeOpensHomeAndNextStartKeepsTheUser() {
        Activity login = AppDriver.start();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000002");
        AppDriver.click(login.findViewById(R.id.bt_login_sms));
        // Signing in before any code is entered is refused with a toast.
        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());

        AppDriver.click(login.findViewById(R.id.btn_get_code));
        // Waits on the toast because the code request is answered later. The visible countdown bar
        // then shows the timer has started.
        AppDriver.waitFor(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, login.findViewById(R.id.lay_countdownTime).getVisibility());
        ((EditText) login.findViewById(R.id.et_code)).setText("000002");
        AppDriver.click(login.findViewById(R.id.bt_login_sms));
        Activity home = AppDriver.follow(login);

        assertTrue(AppDriver.screen(home), home instanceof HomeActivity);
        UserBean user = GreenDaoUtil.getUserBean();
        assertEquals("李经理", user.getName());
        // A 200 shows the stored token is one the server accepts, not just a local record.
        assertEquals(200, Account.userStatus(user.getToken()));
        // the next start of the app finds the stored user and goes straight home
        Activity again = AppDriver.start();
        assertTrue(AppDriver.screen(again), again instanceof HomeActivity);
    }

    @Test
    public void enteringHomeRegistersTheDeviceAndLoadsConfigProjectsAndTime() {
        AppDriver.signIn("13800000001");
        // All four conditions are polled together, because the device registration, config, both
        // projects and service time may arrive in any order.
        AppDriver.waitFor(() -> Standin.state("appDevices").getAsJsonArray().size() == 1
                && GreenDaoUtil.getConfigBean() != null && GreenDaoUtil.getProjectBeanList().size() == 2
                && GreenDaoUtil.getServiceTimeBean() != null);
        JsonElement device = Standin.state("appDevices").getAsJsonArray().get(0);
        assertEquals("u-eng", device.getAsJsonObject().get("userUuid").getAsString());
        assertEquals("400-800-0001", GreenDaoUtil.getConfigBean().getCustomerLine());
    }

    @Test
    public void posternSignsInAsAnotherUserWithACodeToOwnMobile() {
        Activity home = AppDriver.signIn("13800000002");
        Activity settings = Account.openFromMyTab(home, R.id.cl_myinfo_set);
        // This user has the postern right, so the first right-hand slot is labeled and shown. In
        // SettingsTest the same slot is hidden for 13800000001.
        assertEquals("代登录", ((TextView) settings.findViewById(R.id.tvRightOne)).getText().toString());
        assertTrue(settings.findViewById(R.id.rlRightOne).isShown());
        AppDriver.click(settings.findViewById(R.id.rlRightOne));
        Activity postern = AppDriver.follow(settings);
        assertTrue(AppDriver.screen(postern), postern instanceof LoginSmsActivity);

        ((EditText) postern.findViewById(R.id.et_phone)).setText("13800000001");
        AppDriver.click(postern.findViewById(R.id.btn_get_code));
        // Waits for the countdown, not a toast, before typing a code.
        AppDriver.waitFor(() -> postern.findViewById(R.id.lay_countdownTime).getVisibility() == View.VISIBLE);
        ((EditText) postern.findViewById(R.id.et_code)).setText("000001");
        AppDriver.click(postern.findViewById(R.id.bt_login_sms));
        // A wrong code keeps the postern screen open and only raises this toast.
        AppDriver.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // the code goes to the postern user's own mobile
        ((EditText) postern.findViewById(R.id.et_code)).setText("000002");
        AppDriver.click(postern.findViewById(R.id.bt_login_sms));
        Activity other = AppDriver.follow(postern);

        assertTrue(AppDriver.screen(other), other instanceof HomeActivity);
        // After postern sign-in the local user is the target 张工, and the device list gains an
        // entry for that user's uuid u-eng.
        assertEquals("张工", GreenDaoUtil.getUserBean().getName());
        AppDriver.waitFor(() -> Standin.state("appDevices").toString().contains("u-eng"));
    }

    @Test
    public void environmentSwitchRefusesAWrongAdminPassword() {
        Activity login = AppDriver.start();
        // Long-pressing the login icon opens the admin popup. The short idle lets it show before
        // its views are looked up.
        login.findViewById(R.id.iv_icon).performLongClick();
        AppDriver.idleFor(Duration.ofMillis(100));
        EditText name = popupView(R.id.et_admin_name);
        EditText pwd = popupView(R.id.et_admin_pwd);
        name.setText("admin");
        pwd.setText("wrong");
        AppDriver.click(popupView(R.id.tv_admin_ok));

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // The password field is emptied after the refusal.
        assertEquals("", pwd.getText().toString());
        // the popup stays, and no environment list is offered
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof QMUIBottomSheet);
        // environmentType is read with a default of 0 and stays 0, so no environment was chosen.
        assertEquals(0, (int) Hawk.get("environmentType", 0));
    }

    @Test
    public void aRequestWithAnExpiredTokenEndsTheSessionAndReturnsToLogin() {
        Activity home = AppDriver.signIn("13800000001");
        // Ends every session on the server while the app still holds its token, so the next
        // request the app makes carries a token the server no longer accepts.
        Account.expireSessions();
        AppDriver.click(home.findViewById(R.id.rl_myinfo));
        Activity login = AppDriver.follow(home);

        assertTrue(AppDriver.screen(login), login instanceof LoginSmsActivity);
        assertNull(GreenDaoUtil.getUserBean());
        // The stored userUuid is an empty string rather than absent, so it is compared with "" and
        // not null.
        assertEquals("", Hawk.get("userUuid"));
        assertEquals("登录已失效,请重新登录", ShadowToast.getTextOfLatestToast());
    }

    private static <T extends View> T popupView(int id) {
        // Takes the latest popup window the application knows of and fails unless it is showing,
        // then looks up the view by id in its content.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        return popup.getContentView().findViewById(id);
    }
}
