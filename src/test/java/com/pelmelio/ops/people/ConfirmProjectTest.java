/*
 * Goes through the project confirmation list as the engineer. The list splits projects into
 * pending and confirmed, tapping a confirmed one starts nothing, and confirming a pending one from
 * its organisation screen stores the confirmation and moves the project across. The tests run with
 * the h1600dp qualifier, a 1600dp screen height.
 */
package com.pelmelio.ops.people;

import static com.pelmelio.ops.people.Screens.ENGINEER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.project.UserConfirmProjectListActivity;
import com.pelmelio.ops.mvp.ui.activity.work.Organization2Activity;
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

/** An engineer confirms the projects he has been assigned to. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ConfirmProjectTest {
    @Before
    public void setUp() {
        Standin.reset();
    }

    @Test
    public void engineerConfirmsAProjectAssignedToHim() {
        Activity home = Screens.home(ENGINEER);
        Activity list = Screens.todo(home, "项目确认");
        assertTrue(list instanceof UserConfirmProjectListActivity);
        Screens.waitText(Screens.root(list), "城东产业园");
        // The confirmed date is thirty days back: 30 × 86,400,000 ms. The long literal keeps the
        // product from overflowing int, since 2,592,000,000 is more than 2^31−1.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 30 * 86400000L));
        String shown = AppDriver.screen(list);
        // Each expected string lists the group header, project name, status and note in the order
        // they appear in AppDriver.screen's text.
        assertTrue(shown, shown.contains("待确认(1)\n城东产业园\n待确认\n当前项目人员状态正常\n"));
        assertTrue(shown, shown.contains("已确认(1)\n滨江数据中心\n已确认\n张工:" + day));

        // a confirmed project does not open again
        Screens.tap(Screens.root(list), "滨江数据中心");
        // No started activity means the tap on a confirmed project did nothing.
        assertNull(shadowOf(list).peekNextStartedActivity());

        Screens.tap(Screens.root(list), "城东产业园");
        Activity org = Screens.follow(list);
        assertTrue(org instanceof Organization2Activity);
        assertEquals("城东产业园", ((TextView) org.findViewById(R.id.tv_title)).getText().toString());
        Screens.waitText(Screens.root(org), "陈组长");
        AppDriver.click(org.findViewById(R.id.btn_ok));

        // Confirming finishes the organisation screen; record 1 then holds isConfirm 1 and the
        // confirmer's name 张工.
        AppDriver.waitFor(() -> "确认成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(org.isFinishing());
        JsonObject confirm = Screens.first("confirms", c -> c.get("id").getAsLong() == 1);
        assertEquals(1, confirm.get("isConfirm").getAsInt());
        assertEquals("张工", confirm.get("confirmName").getAsString());
        // closeFinished runs before the list is checked for its new counts, 已确认(2) and 待确认(0).
        Screens.closeFinished();
        Screens.waitText(Screens.root(list), "已确认(2)");
        assertTrue(AppDriver.screen(list).contains("待确认(0)"));
    }
}
