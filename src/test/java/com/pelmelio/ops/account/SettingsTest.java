/*
 * Exercises the settings screen after signing in as 13800000001. The first test clears the cache,
 * flips two switches and sets the reminder and check-item-rate wheels, checking both the screen
 * text and the values kept in Hawk. The second logs out, then checks that the local user is gone
 * and that the old token is answered with 401.
 */
package com.pelmelio.ops.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.myinfo.LoginSmsActivity;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen: cache, switches, reminder, check-item rate, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void setUp() {
        // Runs before each test, so each one starts from Standin's reset state.
        Standin.reset();
    }

    @Test
    public void clearCacheSwitchesReminderAndCheckItemRate() throws Exception {
        Activity home = AppDriver.signIn("13800000001");
        Activity settings = Account.openFromMyTab(home, R.id.cl_myinfo_set);
        // no postern right, so no 代登录
        assertFalse(settings.findViewById(R.id.rlRightOne).isShown());
        // A 2048-byte file in the cache dir gives the clear action something to delete. Afterward
        // the size reads 0.0KB and the file no longer exists.
        File cached = new File(settings.getCacheDir(), "photo.jpg");
        Files.write(cached.toPath(), new byte[2048]);

        AppDriver.click(settings.findViewById(R.id.rl_myinfo_clear));
        assertEquals("缓存清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0.0KB", text(settings, R.id.tvCache));
        assertTrue(!cached.exists());

        AppDriver.click(settings.findViewById(R.id.ivSwitchShock));
        AppDriver.click(settings.findViewById(R.id.ivSwitchCheckItem));
        // After one tap each, shock holds 1 and check holds 2, so the two switches store different
        // int codes in Hawk.
        assertEquals(1, (int) Hawk.get("shock"));
        assertEquals(2, (int) Hawk.get("check"));

        AppDriver.click(settings.findViewById(R.id.rl_set_candar_day));
        View wheels = Account.content(ShadowDialog.getLatestDialog());
        // Wheel 1 at index 6 and wheel 2 at index 8 give the text 提前7天的 08:00:00. The day shown is
        // the index plus one, while Hawk keeps the raw index as the string "6".
        Account.turn((NumberPicker) wheels.findViewById(R.id.wheelview1), 6);
        Account.turn((NumberPicker) wheels.findViewById(R.id.wheelview2), 8);
        AppDriver.click(wheels.findViewById(R.id.tvYes));
        assertEquals("提前7天的 08:00:00", text(settings, R.id.tv_sys_day));
        assertEquals("6", Hawk.get("sys_calendar_day"));

        assertEquals("30%", text(settings, R.id.tv_check_item_rate));
        AppDriver.click(settings.findViewById(R.id.rl_check_item_rate));
        View rate = Account.content(ShadowDialog.getLatestDialog());
        // Index 0 of the rate wheel is 不提醒, which is stored as "-1". The screen showed 30% before
        // the change.
        Account.turn((NumberPicker) rate.findViewById(R.id.wheelview1), 0);
        AppDriver.click(rate.findViewById(R.id.tvYes));
        assertEquals("不提醒", text(settings, R.id.tv_check_item_rate));
        assertEquals("-1", Hawk.get("check_item_rate"));
    }

    @Test
    public void logOutEndsTheSessionOnTheServerAndReturnsToLogin() {
        Activity home = AppDriver.signIn("13800000001");
        // The token is read before logging out, because the local user is cleared afterward and
        // the token is still needed to query the server.
        String token = GreenDaoUtil.getUserBean().getToken();
        Activity settings = Account.openFromMyTab(home, R.id.cl_myinfo_set);
        AppDriver.click(settings.findViewById(R.id.bt_out));
        AppDriver.waitFor(settings::isFinishing);
        Activity login = AppDriver.follow(home);

        assertTrue(AppDriver.screen(login), login instanceof LoginSmsActivity);
        assertNull(GreenDaoUtil.getUserBean());
        // A 401 shows the session was ended on the server, not only dropped locally.
        assertEquals(401, Account.userStatus(token));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
