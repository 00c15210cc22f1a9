/*
 * Tests that work a service order through the buttons on its detail screen. Each test opens a
 * fixed order by its content, checks the validation toasts one field at a time, and then reads the
 * order by id with Screens.order to see its new state number and stored texts. MANAGER acts both
 * as the reviewer and as the assigned engineer of orders 56 and 57; CUSTOMER reaches its order
 * through the to-do entry on the home screen.
 */
package com.pelmelio.ops.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Working a service order through its buttons: start and submit, change, review, acceptance, cancel (the manager is also the assigned engineer of two of them). */
@RunWith(RobolectricTestRunner.class)
public class CtnProcessTest {
    private static final String MANAGER = "13800000002";
    private static final String CUSTOMER = "13800000003";

    /**
     * Runs before every test, so every order starts in the state the test expects and earlier
     * changes are gone.
     */
    @Before
    public void setUp() {
        Standin.reset();
    }

    @Test
    public void assignedManagerStartsAndSubmitsWithWorkload() {
        Activity detail = Screens.openOrder(MANAGER, "服务单", "空调机组滤网更换");
        Screens.tap(detail, "开始服务");
        Screens.tap(detail, "提交");
        // The process is checked first. Material is typed together with it, so the next refusal
        // can only concern the missing workload.
        assertEquals("请输入您的处理过程", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.etCtnProcess)).setText("拆洗滤网并更换两片");
        ((EditText) detail.findViewById(R.id.etCtnMaterial)).setText("滤网2片");
        Screens.tap(detail, "提交");
        assertEquals("请提交工作量", ShadowToast.getTextOfLatestToast());
        Screens.addWorkload(Screens.root(detail), "李经理", true, "1.5小时");
        // The test waits until the workload entry is listed, so the submit below sees it.
        Screens.waitShown(detail, "李经理");
        Screens.tap(detail, "收费服务");
        Screens.tap(detail, "提交");
        // The submit asks for confirmation, and the screen only finishes after 确定.
        Screens.tapDialog("确定");
        Screens.waitFor(detail::isFinishing);

        JsonObject order = Screens.order(56);
        assertEquals(3, order.get("state").getAsInt());
        assertEquals("拆洗滤网并更换两片", order.get("process").getAsString());
        // Choosing 收费服务 stores serviceType 3, the same value the sporadic order in
        // ConstructionTest receives.
        assertEquals(3, order.get("serviceType").getAsInt());
    }

    @Test
    public void doneKeyOnTheKeyboardKeepsTheTypedProcess() {
        Activity detail = Screens.openOrder(MANAGER, "服务单", "空调机组滤网更换");
        Screens.tap(detail, "开始服务");
        EditText process = detail.findViewById(R.id.etCtnProcess);
        process.setText("拆洗滤网");
        // The done key must leave the process text in place: the next refusal names the material,
        // which the screen would not reach with an empty process.
        process.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screens.tap(detail, "提交");
        assertEquals("请输入您的使用材料", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void assignedManagerChangesPlannedContent() {
        Activity detail = Screens.openOrder(MANAGER, "服务单", "消防水泵试运行");
        Screens.tap(detail, "修改");
        // An unchanged form is refused on tap, so 修改 only sends when the content differs.
        assertEquals("您未改变内容,无需修改。", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.etCtnContent)).setText("消防水泵及稳压泵试运行");
        Screens.tap(detail, "修改");
        Screens.waitFor(detail::isFinishing);
        JsonObject order = Screens.order(57);
        assertEquals("消防水泵及稳压泵试运行", order.get("faultCause").getAsString());
        // The content change is stored in faultCause, and the order stays in state 0.
        assertEquals(0, order.get("state").getAsInt());
    }

    @Test
    public void managerPassesReviewAndBindsTheChargeCycle() {
        Activity detail = Screens.openOrder(MANAGER, "服务单", "更换过滤器并清洗冷凝器");
        ((EditText) detail.findViewById(R.id.etCtnCheckOpinion)).setText("保养到位");
        Screens.tap(detail, "审核通过");
        // A review opinion alone is not enough; a star rating is required before 审核通过 goes on.
        assertEquals("必须进行评分", ShadowToast.getTextOfLatestToast());
        Screens.rate(detail.findViewById(R.id.rb_stars), 5);
        Screens.tap(detail, "审核通过");
        Screens.tapDialog("确定");
        // After the first confirmation, a second dialog picks a charge cycle by its label. The
        // wait polls Screens.bound(3, 1) until it holds, and only then is the state checked.
        Screens.tapDialog("SC-2024-001暖通分包(执行中)", "确定");
        Screens.waitFor(() -> Screens.bound(3, 1));
        JsonObject order = Screens.order(3);
        assertEquals(6, order.get("state").getAsInt());
        assertEquals("保养到位", order.get("examineComments").getAsString());
    }

    @Test
    public void managerFailsReview() {
        Activity detail = Screens.openOrder(MANAGER, "服务单", "更换过滤器并清洗冷凝器");
        Screens.tap(detail, "审核不通过");
        assertEquals("请输入审核意见", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.etCtnCheckOpinion)).setText("缺少清洗记录");
        Screens.tap(detail, "审核不通过");
        Screens.waitFor(detail::isFinishing);
        // A failed review needs an opinion and leaves order 3 in state 5, not the 6 that a pass
        // gives.
        assertEquals(5, Screens.order(3).get("state").getAsInt());
    }

    @Test
    public void customerAcceptsWithRating() {
        Activity home = Screens.signIn(CUSTOMER);
        // The customer reaches the service order list through rl_todo, not through an order
        // search.
        AppDriver.click(home.findViewById(R.id.rl_todo));
        Activity list = Screens.open(home, "服务单");
        Activity detail = Screens.open(list, "新风机组皮带更换");
        Screens.settle();
        Screens.tap(detail, "验收通过");
        assertEquals("请输入验收意见", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.etCtnOpinion)).setText("运行平稳");
        Screens.tap(detail, "验收通过");
        // Acceptance opens a rating popup. The choice 一般 is stored as cusThought "2", and the
        // order reaches state 9.
        Screens.waitFor(() -> Screens.popup() != null);
        Screens.tap(Screens.popup(), "一般");
        Screens.tap(Screens.popup(), "发送");
        Screens.waitFor(detail::isFinishing);
        JsonObject order = Screens.order(58);
        assertEquals(9, order.get("state").getAsInt());
        assertEquals("运行平稳", order.get("cusComments").getAsString());
        assertEquals("2", order.get("cusThought").getAsString());
    }

    @Test
    public void managerCancelsServiceOrder() {
        Activity detail = Screens.openOrder(MANAGER, "服务单", "消防水泵试运行");
        Screens.tap(detail, "取消");
        ((EditText) Screens.dialogRoot("请输入取消理由").findViewById(R.id.et_content)).setText("计划调整");
        Screens.tapDialog("确定");
        Screens.waitFor(detail::isFinishing);
        JsonObject order = Screens.order(57);
        assertEquals(10, order.get("state").getAsInt());
        assertEquals("计划调整", order.get("cancelCause").getAsString());
    }
}
