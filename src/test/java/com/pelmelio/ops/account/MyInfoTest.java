/*
 * Drives the My tab through AppDriver after a Robolectric sign-in, covering the message
 * categories, the feedback form with photo uploads, the user's own feedback list and detail, the
 * two dial actions and the about screen. Every flow starts from the home activity that signIn
 * returns. openFeedback and chooseFeedback open the feedback dialog from the My tab and tap one of
 * its entries. uploaded counts the finished pictures in the form's grid, and dialled looks through
 * the started intents for a dial request. Results are checked in two ways: as screen text, and as
 * the last entry of Standin's "feedback" state.
 */
package com.pelmelio.ops.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.myinfo.AboutUsActivity;
import com.pelmelio.ops.mvp.ui.activity.myinfo.OpinionDetailActivity;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The My tab's messages, feedback, service lines and about screen. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoTest {
    @Before
    public void setUp() {
        // Each test begins by resetting Standin, because the assertions read its state back
        // through Standin.state.
        Standin.reset();
    }

    @Test
    public void readMessagesByCategory() {
        Activity home = AppDriver.signIn("13800000001");
        AppDriver.click(home.findViewById(R.id.rl_myinfo));
        // waitFor polls the condition, so the message entry is tapped only after the unread count
        // has loaded and reads 5.
        AppDriver.waitFor(() -> "5".contentEquals(((TextView) home.findViewById(R.id.tvMessageCount)).getText()));
        AppDriver.click(home.findViewById(R.id.cl_msg));
        // follow returns the activity started from home. The category screen stays open and is
        // reused for both category taps below.
        Activity categories = AppDriver.follow(home);

        AppDriver.click(categories.findViewById(R.id.rlWorkOrder));
        String orders = AppDriver.screen(AppDriver.follow(categories));
        // The work-order list must show two titles and must not show the third one. A message from
        // the wrong category therefore fails the test, and the whole screen text becomes the
        // failure message.
        assertTrue(orders, orders.contains("工单消息") && orders.contains("冷水机组运行异响")
                && orders.contains("A栋新风机安装") && !orders.contains("空调系统日常巡检"));
        AppDriver.click(categories.findViewById(R.id.rlSys));
        String system = AppDriver.screen(AppDriver.follow(categories));
        // The system category must show the reply notice and no work-order text.
        assertTrue(system, system.contains("系统消息") && system.contains("您的反馈已回复") && !system.contains("冷水机组"));
    }

    @Test
    public void sendFeedbackWithPhotos() throws Exception {
        Activity home = AppDriver.signIn("13800000001");
        // The tvZhengShi entry of the feedback dialog opens the feedback form.
        Activity form = openFeedback(home, R.id.tvZhengShi);
        AppDriver.click(form.findViewById(R.id.btnOk));
        // With the opinion still empty, OK only raises this toast and nothing is sent.
        assertEquals("请填写您的意见", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.etOpinion)).setText("离线任务希望能批量上传照片");
        ((RadioButton) form.findViewById(R.id.rbHelp)).setChecked(true);
        RecyclerView grid = form.findViewById(R.id.recyclerView);
        // With no pictures chosen, the grid's first child is the add tile. Tapping it starts the
        // picker, which Account.pickImages answers with two generated photos.
        AppDriver.click(grid.getChildAt(0).findViewById(R.id.iv_picture));
        Account.pickImages(form, Account.photo(form, "a.jpg", Color.RED), Account.photo(form, "b.jpg", Color.GREEN));
        // Uploads finish asynchronously. Submitting only after both count as uploaded keeps the
        // sent imageList at exactly two entries.
        AppDriver.waitFor(() -> uploaded(grid) == 2);
        AppDriver.click(form.findViewById(R.id.btnOk));
        // The form finishes once the submission has been accepted.
        AppDriver.waitFor(form::isFinishing);

        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        JsonArray all = Standin.state("feedback").getAsJsonArray();
        // The newest feedback is the last element of the array.
        JsonObject sent = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("HELP", sent.get("type").getAsString());
        assertEquals("u-eng", sent.get("userUuid").getAsString());
        assertEquals(2, sent.getAsJsonArray("imageList").size());
        // The second sent path must name something that Account.object returns for, not null.
        assertTrue(Account.object(sent.getAsJsonArray("imageList").get(1).getAsString()) != null);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aDeletedPhotoIsNotSent() throws Exception {
        Activity home = AppDriver.signIn("13800000001");
        Activity form = openFeedback(home, R.id.tvZhengShi);
        ((EditText) form.findViewById(R.id.etOpinion)).setText("巡检页面加载慢");
        RecyclerView grid = form.findViewById(R.id.recyclerView);
        AppDriver.click(grid.getChildAt(0).findViewById(R.id.iv_picture));
        Account.pickImages(form, Account.photo(form, "a.jpg", Color.RED), Account.photo(form, "b.jpg", Color.GREEN));
        AppDriver.waitFor(() -> uploaded(grid) == 2);
        // ll_del on the first child removes the first photo, so one photo remains in the adapter.
        AppDriver.click(grid.getChildAt(0).findViewById(R.id.ll_del));
        // This is read after the deletion and before submitting. The remaining item's compress
        // path is the one the request must carry.
        String kept = ((BaseQuickAdapter<LocalMedia, ?>) grid.getAdapter()).getData().get(0).getCompressPath();
        AppDriver.click(form.findViewById(R.id.btnOk));
        AppDriver.waitFor(form::isFinishing);

        JsonArray all = Standin.state("feedback").getAsJsonArray();
        JsonArray sent = all.get(all.size() - 1).getAsJsonObject().getAsJsonArray("imageList");
        assertEquals(1, sent.size());
        assertEquals(kept, sent.get(0).getAsString());
    }

    @Test
    public void listAndReadMyFeedback() {
        Activity home = AppDriver.signIn("13800000001");
        Activity list = openFeedback(home, R.id.tvOpinlist);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The rows load asynchronously, so the test waits for both before reading the screen.
        AppDriver.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        String shown = AppDriver.screen(list);
        assertTrue(shown, shown.contains("希望离线任务支持批量上传") && shown.contains("巡检拍照后偶尔闪退"));

        // Child 1 is the second row, and tapping it opens its detail.
        AppDriver.click(rows.getChildAt(1));
        Activity detail = AppDriver.follow(list);
        assertTrue(detail instanceof OpinionDetailActivity);
        // The type label fills in once the detail has loaded, so the content is read only after it
        // reads 故障.
        AppDriver.waitFor(() -> "故障".contentEquals(((TextView) detail.findViewById(R.id.tv_type)).getText()));
        assertEquals("巡检拍照后偶尔闪退", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void callTheServiceAndFeedbackLines() {
        Activity home = AppDriver.signIn("13800000001");
        AppDriver.click(home.findViewById(R.id.rl_myinfo));
        // no release is newer than the app: no 去更新
        assertEquals("", ((TextView) home.findViewById(R.id.tvVersionDesc)).getText().toString());
        // The option row starts a dial intent for the service line, and dialled reads it back.
        AppDriver.click(home.findViewById(R.id.cl_myinfo_option));
        assertEquals("tel:400-800-0001", dialled());
        // The tvCeShi entry of the feedback dialog dials the second line. dialled has already
        // consumed the first intent, so only this one is seen.
        chooseFeedback(home, R.id.tvCeShi);
        assertEquals("tel:400-800-0002", dialled());
    }

    @Test
    public void aboutUsShowsTheAppVersionAndServiceLine() {
        Activity home = AppDriver.signIn("13800000001");
        // The about screen is opened from the My tab by the clAboutUs row.
        Activity about = Account.openFromMyTab(home, R.id.clAboutUs);
        assertTrue(about instanceof AboutUsActivity);
        String shown = AppDriver.screen(about);
        assertTrue(shown, shown.contains("关于我们") && shown.contains("客服电话 400-800-0001"));
    }

    /** Taps feedback on the My tab, then an entry of the dialog; returns the screen it opens. */
    private static Activity openFeedback(Activity home, int entry) {
        chooseFeedback(home, entry);
        // The dialog is not an activity, so the screen its entry opens is followed from home.
        return AppDriver.follow(home);
    }

    private static void chooseFeedback(Activity home, int entry) {
        // The My tab is tapped first every time, so callers may start from any tab of home.
        AppDriver.click(home.findViewById(R.id.rl_myinfo));
        AppDriver.click(home.findViewById(R.id.clOpinion));
        // The latest dialog is the one the clOpinion tap has just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(entry).isShown());
        AppDriver.click(dialog.findViewById(entry));
        // The entry must close the dialog as well as act.
        assertFalse(dialog.isShowing());
    }

    /** How many pictures of the feedback grid are uploaded (neither pending nor the add tile). */
    @SuppressWarnings("unchecked")
    private static int uploaded(RecyclerView grid) {
        int n = 0;
        for (LocalMedia media : ((BaseQuickAdapter<LocalMedia, ?>) grid.getAdapter()).getData()) {
            // Only position 0 counts. For example, grid items with positions 0, 0 and 1 give n =
            // 2.
            n += media.getPosition() == 0 ? 1 : 0;
        }
        return n;
    }

    private static String dialled() {
        Intent next;
        // getNextStartedActivity hands out each started intent once, in order. Intents that are
        // not ACTION_DIAL are skipped and lost, so a later call sees only newer intents.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (Intent.ACTION_DIAL.equals(next.getAction())) {
                // Decoding makes the tel: URI compare as plain text.
                return Uri.decode(next.getData().toString());
            }
        }
        // Every started intent was examined and none was a dial request.
        throw new AssertionError("nothing was dialled");
    }
}
