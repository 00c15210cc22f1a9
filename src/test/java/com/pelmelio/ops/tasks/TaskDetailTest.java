package com.pelmelio.ops.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.work.SignatureActivity;
import com.pelmelio.ops.mvp.ui.activity.work.XjWhDetailActivity;
import com.pelmelio.ops.mvp.ui.activity.work.XjWhReplaceCustomerActivity;
import com.pelmelio.ops.mvp.ui.fragment.work.XjWhDetail2Fragment;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A task's detail: review, acceptance on behalf of the customer, the subcontract charge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class TaskDetailTest {
    @Before
    public void reset() {
        Standin.reset();
    }

    /** Opens a task of the manager's inquiry list (inspection or maintenance) and returns its detail. */
    private static Activity detail(String menu, String serial) {
        Activity inquiry = TaskUi.workbench(AppDriver.signIn(TaskUi.MANAGER), menu);
        TaskUi.tapRow(inquiry, serial);
        Activity detail = AppDriver.follow(inquiry);
        assertTrue(String.valueOf(detail), detail instanceof XjWhDetailActivity);
        return detail;
    }

    /** The detail tab the person sees (the view pager may hold more than one). */
    private static View shown(Activity detail) {
        // A one-element array lets the polling lambda hand the found view out.
        View[] tab = new View[1];
        TaskUi.until(() -> {
            for (Fragment f : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
                // The pager may keep more than one detail fragment, and isShown picks the one on
                // screen.
                if (f instanceof XjWhDetail2Fragment && f.getView() != null && f.getView().isShown()) {
                    tab[0] = f.getView();
                    return true;
                }
            }
            return false;
        }, "the detail tab");
        return tab[0];
    }

    private static void review(Activity detail, String comment, float stars) {
        // The review inputs are filled in only once the tab shows its pass button.
        TaskUi.waitFor(detail, "审核通过");
        ((EditText) shown(detail).findViewById(R.id.etSuggest)).setText(comment);
        ((RatingBar) shown(detail).findViewById(R.id.rb_stars)).setRating(stars);
    }

    /** A manager passes an inspection waiting for review: it is done, with his comment and score. */
    @Test
    public void managerPassesAnInspection() {
        Activity detail = detail("巡检任务", "XJ202401010002");
        TaskUi.waitFor(detail, "巡检详情");
        TaskUi.tap(shown(detail), "审核通过");
        // Passing without a comment only raises a toast, and task 2 stays in state 3.
        TaskUi.waitForToast("请输入审核意见");
        assertEquals(3, TaskUi.state(2));

        review(detail, "巡检记录完整", 4);
        TaskUi.tap(shown(detail), "审核通过");
        // The pass asks for confirmation in a dialog, and its yes button sends the review.
        AppDriver.click(TaskUi.dialog().findViewById(R.id.tvYes));
        TaskUi.until(() -> TaskUi.state(2) == 9, "task 2 in state 9");
        JsonObject task = TaskUi.held("tasks", 2);
        assertEquals("巡检记录完整", task.get("examineComments").getAsString());
        assertEquals(4, task.get("score").getAsInt());
        TaskUi.waitForToast("提交成功");
        // After a successful pass the detail screen finishes itself.
        AppDriver.waitFor(detail::isFinishing);
    }

    /** A failed review sends the task back with the comment; it shows in the task's flow record. */
    @Test
    public void managerFailsAReview() {
        Activity detail = detail("巡检任务", "XJ202401010002");
        // The stars are 0 here; only the comment is checked on the task.
        review(detail, "缺少冷却泵记录", 0);
        TaskUi.tap(shown(detail), "审核不通过");
        // A failed review puts task 2 in state 5.
        TaskUi.until(() -> TaskUi.state(2) == 5, "task 2 in state 5");
        assertEquals("缺少冷却泵记录", TaskUi.held("tasks", 2).get("examineComments").getAsString());
    }

    /** Passing a maintenance task offers its subcontract cycle; binding it charges the task. */
    @Test
    public void maintenancePassBindsTheSubcontractCharge() {
        Activity detail = detail("维护任务", "WH202401010024");
        TaskUi.waitFor(detail, "维护详情");
        TaskUi.waitFor(shown(detail), "赵外包");
        review(detail, "维护到位", 5);
        TaskUi.tap(shown(detail), "审核通过");
        AppDriver.click(TaskUi.dialog().findViewById(R.id.tvYes));
        // A passed maintenance task moves to state 6, not 9. The dialog that follows offers the
        // 暖通分包 cycle to bind.
        TaskUi.until(() -> TaskUi.state(24) == 6, "task 24 in state 6");
        TaskUi.dialogWith("暖通分包");
        AppDriver.click(TaskUi.dialog().findViewById(R.id.tvYes));
        TaskUi.until(() -> taskBinding(24) != null, "a charge binding of task 24");
        // The binding points at cycle 1, and the task itself is flagged as bound.
        assertEquals(1, taskBinding(24).get("cycleId").getAsLong());
        assertEquals(1, TaskUi.held("tasks", 24).get("isBindContract").getAsInt());
        TaskUi.waitForToast("提交成功");
    }

    private static JsonObject taskBinding(long taskId) {
        // This returns the first binding of kind "task" whose target is the given id, or null
        // while there is none, which keeps the until above polling.
        for (JsonElement e : Standin.state("bindings").getAsJsonArray()) {
            JsonObject b = e.getAsJsonObject();
            if ("task".equals(b.get("kind").getAsString()) && b.get("targetId").getAsLong() == taskId) {
                return b;
            }
        }
        return null;
    }

    /** The customer returns a maintenance task: a comment is required, then it waits for rework. */
    @Test
    public void customerReturnsATask() {
        Activity inquiry = TaskUi.workbench(AppDriver.signIn("13800000003"), "维护任务");
        TaskUi.tapRow(inquiry, "WH202401010003");
        Activity detail = AppDriver.follow(inquiry);
        TaskUi.waitFor(detail, "验收不通过");
        TaskUi.tap(shown(detail), "验收不通过");
        // The first tap has no comment and only raises a toast. The second tap, after the comment
        // is entered, sends the task to state 8.
        TaskUi.waitForToast("请输入验收意见");
        ((EditText) shown(detail).findViewById(R.id.etSuggest)).setText("柜门锁未修复");
        TaskUi.tap(shown(detail), "验收不通过");
        TaskUi.until(() -> TaskUi.state(3) == 8, "task 3 in state 8");
        assertEquals("柜门锁未修复", TaskUi.held("tasks", 3).get("cusComments").getAsString());
    }

    /** The customer accepts on the manager's device: opinion, signature and rating reach the task. */
    @Test
    public void customerAcceptsOnThisDevice() {
        Activity detail = detail("维护任务", "WH202401010003");
        TaskUi.tap(shown(detail), "代客户验收");
        // Choosing this terminal in the dialog starts the acceptance screen.
        TaskUi.tap(TaskUi.dialog(), "客户在此终端验收");
        Activity accept = AppDriver.follow(detail);
        assertTrue(String.valueOf(accept), accept instanceof XjWhReplaceCustomerActivity);
        AppDriver.click(accept.findViewById(R.id.btnOk));
        // OK without an opinion raises a toast and sends nothing.
        TaskUi.waitForToast("请输入验收意见");

        AppDriver.click(accept.findViewById(R.id.ivSignature));
        View opinion = TaskUi.dialog();
        ((EditText) opinion.findViewById(R.id.et_content)).setText("配电柜维护满意");
        AppDriver.click(opinion.findViewById(R.id.bt_ok));
        // The signature screen is started for a result, so its intent is taken from the request
        // and the activity is built by hand. Its result has to be handed back to the acceptance
        // screen below.
        Intent started = shadowOf(accept).getNextStartedActivityForResult().intent;
        Activity sign = AppDriver.launch(started);
        assertTrue(sign instanceof SignatureActivity);
        draw(sign.findViewById(R.id.sv_signature));
        AppDriver.click(sign.findViewById(R.id.tv_signature_ok));
        // Delivers the signature's result code and intent to the acceptance screen, as the system
        // would after the signature screen finishes.
        shadowOf(accept).receiveResult(started, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        TaskUi.waitFor(accept, "意见:配电柜维护满意");

        AppDriver.click(accept.findViewById(R.id.btnOk));
        // Picks the satisfied option in the popup, which the task stores as cusThought "1".
        AppDriver.click(TaskUi.popup().findViewById(R.id.ll_manyi));
        AppDriver.click(TaskUi.popup().findViewById(R.id.bt_send));
        TaskUi.until(() -> TaskUi.state(3) == 9, "task 3 in state 9");
        JsonObject task = TaskUi.held("tasks", 3);
        assertEquals("配电柜维护满意", task.get("cusComments").getAsString());
        assertEquals("1", task.get("cusThought").getAsString());
        // The signature reaches the task as a stored image whose name ends in .png.
        assertTrue(task.get("checkSign").getAsString().endsWith(".png"));
        TaskUi.waitForToast("验收成功");
    }

    /** A stroke across the signature pad, as a finger draws it. */
    static void draw(View pad) {
        // Down, two moves and an up, 20 ms apart, from 20% to 80% of the pad's width around its
        // middle height.
        long t = SystemClock.uptimeMillis();
        float w = pad.getWidth();
        float h = pad.getHeight();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.2f, h * 0.5f, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, w * 0.5f, h * 0.3f, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, w * 0.8f, h * 0.6f, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, w * 0.8f, h * 0.6f, 0));
    }
}
