/*
 * Works fault orders through their actions on the detail screen, one test per action and role. The
 * engineer responds, pauses, resumes, changes the level or device, finishes and withdraws; the
 * manager passes, fails or cancels; the customer accepts or rejects. Each test signs in by phone
 * number, opens an order by its text and taps the buttons shown. It then reads that order's stored
 * fields through Screens.order, or the workloads list through Standin.state. The state numbers
 * asserted are 1 after responding, resuming or withdrawing, 2 after pausing, 3 after finishing, 6
 * or 5 after passing or failing review, 9 or 8 after accepting or rejecting, and 10 after
 * cancelling.
 */
package com.pelmelio.ops.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.work.SignatureActivity;
import com.pelmelio.ops.mvp.ui.webview.PdfViewActivity;
import com.pelmelio.ops.mvp.ui.webview.WebView3Activity;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Working a fault order through the buttons the server gives it, by engineer, manager and customer. */
@RunWith(RobolectricTestRunner.class)
public class FaultProcessTest {
    /**
     * Sign-in phone numbers for the three roles; the tests below rely on each role being offered
     * different buttons on the same order.
     */
    private static final String ENGINEER = "13800000001";
    private static final String MANAGER = "13800000002";
    private static final String CUSTOMER = "13800000003";

    @Before
    public void setUp() {
        Standin.reset();
    }

    @Test
    public void engineerRespondsWithEstimatedTime() {
        // Order 1 starts at state 0; responding with the dialog's default estimate moves it to
        // state 1 and swaps in the finish and pause buttons.
        Activity detail = Screens.openOrder(ENGINEER, "故障报修", "冷水机组运行异响");
        Screens.tap(detail, "响应");
        Screens.tapDialog("确定");
        Screens.waitShown(detail, "处理完成");
        Screens.waitShown(detail, "暂停处理");

        JsonObject order = Screens.order(1);
        assertEquals(1, order.get("state").getAsInt());
        // The check only needs the estimate to be later than the response time minus 60,000 ms, no
        // more than a minute before it, so an estimate equal to the response time still passes.
        assertTrue(order.get("estimateTime").getAsLong() > order.get("responseTime").getAsLong() - 60_000);
    }

    @Test
    public void engineerUpgradesLevelThenPauses() {
        Activity detail = Screens.openOrder(ENGINEER, "故障报修", "冷水机组冷冻水温度偏高");
        // Waiting for the current level text 一般 makes sure the detail has loaded before rlLevel is
        // clicked.
        Screens.waitShown(detail, "一般");
        AppDriver.click(detail.findViewById(R.id.rlLevel));
        Screens.tapDialog("紧急");
        Screens.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Picking 紧急 stores urgentLevel 1; FaultReportTest shows 重要 stored as 2 and an untouched
        // level as 3.
        assertEquals(1, Screens.order(55).get("urgentLevel").getAsInt());
        Screens.settle();

        Screens.tap(detail, "暂停处理");
        // Pausing closes the detail screen, so isFinishing marks the point after which state 2 can
        // be read.
        Screens.waitFor(detail::isFinishing);
        assertEquals(2, Screens.order(55).get("state").getAsInt());
    }

    @Test
    public void engineerContinuesPausedOrder() {
        Activity detail = Screens.openOrder(ENGINEER, "故障报修", "冷水机组冷冻水温度偏高");
        Screens.tap(detail, "暂停处理");
        Screens.waitFor(detail::isFinishing);
        // The detail closed when it was paused, so the order is reopened from Screens.lastList,
        // the list the first openOrder went through.
        Activity again = Screens.open(Screens.lastList, "冷水机组冷冻水温度偏高");
        Screens.tap(again, "继续处理");
        // Resuming takes order 55 from state 2 back to 1, after which the pause button is offered
        // again.
        Screens.waitFor(() -> Screens.num(Screens.order(55), "state") == 1);
        Screens.waitShown(again, "暂停处理");
    }

    @Test
    public void engineerFinishesWithDeviceChoiceWorkloadMaterialAndPhoto() {
        Activity detail = Screens.openOrder(ENGINEER, "故障报修", "冷水机组冷冻水温度偏高");
        // Finishing checks its inputs in a fixed order, first the device change type and then the
        // workload; each missing input stops the tap with a toast and leaves the order as it was.
        Screens.tap(detail, "处理完成");
        assertEquals("请选择设备变更类型", ShadowToast.getTextOfLatestToast());
        Screens.tap(detail, "请选择");
        Screens.tapDialog("仅维修");
        ((EditText) detail.findViewById(R.id.etFaultReason)).setText("膨胀阀堵塞");
        ((EditText) detail.findViewById(R.id.etFaultProcesse)).setText("清洗膨胀阀");
        ((EditText) detail.findViewById(R.id.etFaultMaterial)).setText("清洗剂");
        Screens.tap(detail, "处理完成");
        assertEquals("请提交工作量", ShadowToast.getTextOfLatestToast());

        // Adds 2.0 hours for 张工; the loop at the end sums the stored minutes for order 55 and
        // expects 120, that is 2.0 × 60.
        Screens.addWorkload(Screens.root(detail), "张工", false, "2.0小时");
        Screens.waitShown(detail, "张工");
        Screens.tap(detail, "添加材料");
        // The material is picked in a dialog titled 请选择物料, and a second dialog titled 请输入数量 takes
        // the quantity 3.
        AppDriver.click(Screens.dialogRoot("请选择物料").findViewById(R.id.tv_name));
        Screens.tapDialog("冷媒R22(品牌:格力; 型号:R22-10; 数量:10)");
        ((EditText) Screens.dialogRoot("请输入数量").findViewById(R.id.et_number)).setText("3");
        Screens.tapDialog("确定");
        Screens.waitShown(detail, "冷媒R22");
        // The upload wait on rvAdd comes before the final finish tap; the assertion below then
        // looks for an image entry with "type":2 in workOrderImgs.
        Screens.addPhoto(detail, Screens.root(detail));
        Screens.waitUploaded(detail.findViewById(R.id.rvAdd));

        Screens.tap(detail, "处理完成");
        Screens.tapDialog("确定");
        Screens.waitFor(detail::isFinishing);
        JsonObject order = Screens.order(55);
        assertEquals(3, order.get("state").getAsInt());
        assertEquals("膨胀阀堵塞", order.get("faultCause").getAsString());
        // Choosing 仅维修 is stored as deviceChangeType 1.
        assertEquals(1, order.get("deviceChangeType").getAsInt());
        assertTrue(order.get("myDeviceMaterials").toString().contains("冷媒R22"));
        assertTrue(order.get("workOrderImgs").toString().contains("\"type\":2"));
        // Workloads are kept in their own Standin list and not on the order, so minutes are summed
        // over the entries whose orderId is 55.
        int minutes = 0;
        for (JsonElement w : Standin.state("workloads").getAsJsonArray()) {
            if (Screens.num(w.getAsJsonObject(), "orderId") == 55) {
                minutes += Screens.num(w.getAsJsonObject(), "minute");
            }
        }
        assertEquals(120, minutes);
    }

    @Test
    public void engineerChangesDeviceByScanWithinTheOrdersSystem() {
        Activity detail = Screens.openOrder(ENGINEER, "故障报修", "冷水机组冷冻水温度偏高");
        // Scanning QR0003 is refused with a toast saying the device is outside the order's system;
        // scanning QR0002 then sets deviceId 2 while the order stays in state 1.
        AppDriver.click(detail.findViewById(R.id.rlDecice));
        Screens.tapDialog("扫码");
        Screens.scan(detail, "QR0003");
        Screens.waitFor(() -> "此设备不属于当前系统".equals(ShadowToast.getTextOfLatestToast()));

        AppDriver.click(detail.findViewById(R.id.rlDecice));
        Screens.tapDialog("扫码");
        Screens.scan(detail, "QR0002");
        Screens.waitFor(() -> Screens.num(Screens.order(55), "deviceId") == 2);
        assertEquals(1, Screens.order(55).get("state").getAsInt());
    }

    @Test
    public void companionSignsBeforeTheEngineerFinishes() {
        // Order 53 needs a companion signature: finishing is refused with a toast until one has
        // been uploaded.
        Activity detail = Screens.openOrder(ENGINEER, "故障报修", "配电柜散热风扇停转");
        Screens.tap(detail, "请选择");
        Screens.tapDialog("仅维修");
        ((EditText) detail.findViewById(R.id.etFaultReason)).setText("风扇电容失效");
        ((EditText) detail.findViewById(R.id.etFaultProcesse)).setText("更换电容");
        ((EditText) detail.findViewById(R.id.etFaultMaterial)).setText("电容1个");
        Screens.tap(detail, "处理完成");
        assertEquals("请先上传陪同人签字", ShadowToast.getTextOfLatestToast());

        // Tapping the signature image first asks for an opinion in a dialog, then Screens.sign
        // draws the signature. The upload stores the opinion and a .png url on order 53 and shows
        // the opinion in tv_accompany_opinion.
        AppDriver.click(detail.findViewById(R.id.iv_singnature));
        ((EditText) Screens.dialogRoot("请输入内容").findViewById(R.id.et_content)).setText("已现场确认");
        Screens.tapDialog("确定");
        Screens.sign(detail);
        Screens.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = Screens.order(53);
        assertEquals("已现场确认", order.get("option").getAsString());
        assertTrue(order.get("url").getAsString().endsWith(".png"));
        assertEquals("已现场确认", ((TextView) detail.findViewById(R.id.tv_accompany_opinion)).getText().toString());
    }

    @Test
    public void managerPassesReviewAndBindsTheChargeCycle() {
        // Passing review checks the opinion first and the star rating second, each with its own
        // toast; the rating given here is 4 stars.
        Activity detail = Screens.openOrder(MANAGER, "故障报修", "冷却泵出水压力低");
        Screens.tap(detail, "审核通过");
        assertEquals("请输入审核意见", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.etFaultReviewOpinion)).setText("处理及时");
        Screens.tap(detail, "审核通过");
        assertEquals("必须进行评分", ShadowToast.getTextOfLatestToast());
        Screens.rate(detail.findViewById(R.id.rb_stars), 4);
        Screens.tap(detail, "审核通过");
        Screens.tapDialog("确定");

        Screens.waitShown(Screens.dialogRoot("SC-2024-001暖通分包(执行中)"), "确定");
        // State 6 and the comments are checked while the cycle dialog is still open, which shows
        // the review is stored before any cycle is chosen; Screens.bound(51, 1) then checks the
        // chosen binding.
        assertEquals(6, Screens.order(51).get("state").getAsInt());
        assertEquals("处理及时", Screens.order(51).get("examineComments").getAsString());
        Screens.tapDialog("SC-2024-001暖通分包(执行中)", "确定");
        Screens.waitFor(detail::isFinishing);
        assertTrue(Screens.bound(51, 1));
    }

    @Test
    public void managerFailsReview() {
        // No rating is given before failing review here; the opinion alone is stored, with state
        // 5.
        Activity detail = Screens.openOrder(MANAGER, "故障报修", "冷却泵出水压力低");
        ((EditText) detail.findViewById(R.id.etFaultReviewOpinion)).setText("叶轮型号不符");
        Screens.tap(detail, "审核不通过");
        Screens.waitFor(detail::isFinishing);
        JsonObject order = Screens.order(51);
        assertEquals(5, order.get("state").getAsInt());
        assertEquals("叶轮型号不符", order.get("examineComments").getAsString());
    }

    @Test
    public void engineerWithdrawsSubmittedOrder() {
        // Withdrawing order 51 after submission returns it to state 1 and brings the finish button
        // back on the same screen.
        Activity detail = Screens.openOrder(ENGINEER, "故障报修", "冷却泵出水压力低");
        Screens.tap(detail, "撤回");
        Screens.waitFor(() -> Screens.num(Screens.order(51), "state") == 1);
        Screens.waitShown(detail, "处理完成");
    }

    @Test
    public void customerAcceptsWithRating() {
        // Acceptance asks for an opinion, then a confirm dialog, then a rating popup. Choosing 满意
        // stores cusThought as the string "1", with state 9 and the opinion in cusComments.
        Activity detail = Screens.openOrder(CUSTOMER, "故障报修", "烟感探测器底座松动");
        Screens.tap(detail, "验收通过");
        assertEquals("请输入验收意见", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.etFaultOpinion)).setText("已恢复正常");
        Screens.tap(detail, "验收通过");
        Screens.tapDialog("确定");
        // The popup appears after the confirm, so the test polls Screens.popup() before tapping
        // it.
        Screens.waitFor(() -> Screens.popup() != null);
        Screens.tap(Screens.popup(), "满意");
        Screens.tap(Screens.popup(), "发送");
        Screens.waitFor(detail::isFinishing);
        JsonObject order = Screens.order(52);
        assertEquals(9, order.get("state").getAsInt());
        assertEquals("已恢复正常", order.get("cusComments").getAsString());
        assertEquals("1", order.get("cusThought").getAsString());
    }

    @Test
    public void customerRejectsAcceptance() {
        // Rejecting acceptance with an opinion closes the detail and stores state 8.
        Activity detail = Screens.openOrder(CUSTOMER, "故障报修", "烟感探测器底座松动");
        ((EditText) detail.findViewById(R.id.etFaultOpinion)).setText("仍有松动");
        Screens.tap(detail, "验收不通过");
        Screens.waitFor(detail::isFinishing);
        assertEquals(8, Screens.order(52).get("state").getAsInt());
    }

    @Test
    public void managerCancelsNewOrderWithReason() {
        // Cancelling asks for a reason in a second dialog. Confirming it empty gives the 请输入 toast
        // and leaves that dialog open, so the reason can then be typed into it.
        Activity detail = Screens.openOrder(MANAGER, "故障报修", "冷水机组运行异响");
        Screens.tap(detail, "取消");
        Screens.tapDialog("确定");
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());
        ((EditText) Screens.dialogRoot("请输入取消理由").findViewById(R.id.et_content)).setText("客户已自行处理");
        Screens.tapDialog("确定");
        Screens.waitFor(detail::isFinishing);
        JsonObject order = Screens.order(1);
        assertEquals(10, order.get("state").getAsInt());
        assertEquals("客户已自行处理", order.get("cancelCause").getAsString());
    }

    @Test
    public void knowledgeBaseAndReportOpenFromTheirButtons() {
        // The knowledge base button opens WebView3Activity with a weburl ending in order id 55 and
        // type 2. 预览报告 on completed order 54 opens PdfViewActivity with that order's downloadUrl.
        Activity detail = Screens.openOrder(ENGINEER, "故障报修", "冷水机组冷冻水温度偏高");
        Screens.tap(detail, "关联知识库");
        Activity web = Screens.follow(detail);
        assertTrue(web instanceof WebView3Activity);
        assertTrue(web.getIntent().getStringExtra("weburl").endsWith("/#/mobile/knowledge/v2/list?orderId=55&type=2"));

        Activity done = Screens.open(Screens.lastList, "冷水机组冷凝器清洗");
        Screens.tap(done, "预览报告");
        Activity pdf = Screens.follow(done);
        assertTrue(pdf instanceof PdfViewActivity);
        assertEquals(Screens.order(54).get("downloadUrl").getAsString(), pdf.getIntent().getStringExtra("pdfUrl"));
        // Waits until drawnPage finds a non-white pixel, meaning a page has been drawn and not
        // only that the activity started.
        Screens.waitFor(() -> drawnPage(pdf.findViewById(R.id.pdfView)));
    }

    /** Whether the view shows a page of the report with something drawn on it (not a blank sheet). */
    private static boolean drawnPage(View view) {
        // Only an ImageView holding a BitmapDrawable is checked pixel by pixel; any other view
        // falls through to the search of its children.
        Drawable shown = view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
        if (shown instanceof BitmapDrawable) {
            Bitmap page = ((BitmapDrawable) shown).getBitmap();
            // Samples every fourth pixel in each direction, about 1/16 of the page: a 400×600
            // bitmap takes at most 100 × 150 = 15,000 reads.
            for (int x = 0; x < page.getWidth(); x += 4) {
                for (int y = 0; y < page.getHeight(); y += 4) {
                    if (page.getPixel(x, y) != Color.WHITE) {
                        return true;
                    }
                }
            }
        }
        // The ViewGroup check sits in the loop condition, so a leaf view runs no iterations; the
        // search is depth-first and stops at the first drawn page.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (drawnPage(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
