/*
 * Drives the order detail screens through Screens as a signed-in user would, then checks the
 * outcome on screen and in the orders the Standin backend holds. Each test opens an order from a
 * workbench search, taps "代客户验收" and picks one of two dialog choices. It then fills the screen
 * that follows, answers the rating popup, and asserts on toasts and order fields. setUp resets the
 * backend before every test because the flows change orders 52 and 58, so no test may rely on
 * another having run.
 */
package com.pelmelio.ops.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.work.CtnReplaceCustomerActivity;
import com.pelmelio.ops.mvp.ui.activity.work.FaultReplaceCustomerActivity;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Acceptance on the customer's behalf: proof photos with an opinion, or the customer signing on this device. */
@RunWith(RobolectricTestRunner.class)
public class ReplaceCustomerTest {
    @Before
    public void setUp() {
        // Must run before any sign-in, because Screens.openOrder and Screens.order read the seeded
        // users and orders that reset restores.
        Standin.reset();
    }

    @Test
    public void engineerUploadsProofForFaultOrder() {
        Activity detail = Screens.openOrder("13800000001", "故障报修", "烟感探测器底座松动");
        Screens.tap(detail, "代客户验收");
        Screens.tapDialog("上传凭证照片验收");
        Activity proof = Screens.follow(detail);
        assertTrue(proof instanceof FaultReplaceCustomerActivity);
        // Submitting with no picture and no opinion is refused with the toast asserted next, and
        // the screen stays open for the retry below.
        AppDriver.click(proof.findViewById(R.id.btnOk));
        assertEquals("请上传验收图片", ShadowToast.getTextOfLatestToast());

        // addPhoto answers the picker this screen starts. waitUploaded then blocks until an entry
        // in rvAdd has a non-empty compress path, so the submit below sees a picture.
        Screens.addPhoto(proof, Screens.root(proof));
        Screens.waitUploaded(proof.findViewById(R.id.rvAdd));
        ((EditText) proof.findViewById(R.id.etFaultOpinion)).setText("客户电话确认已恢复");
        AppDriver.click(proof.findViewById(R.id.btnOk));
        // The submit does not finish the screen at once: a popup appears, and its "满意" then "发送"
        // choices complete the acceptance, after which the screen finishes.
        Screens.waitFor(() -> Screens.popup() != null);
        Screens.tap(Screens.popup(), "满意");
        Screens.tap(Screens.popup(), "发送");
        Screens.waitFor(proof::isFinishing);
        assertEquals("验收成功", ShadowToast.getTextOfLatestToast());

        // Read only after the screen finished, so the request has reached the backend. State 9,
        // the typed opinion in cusComments and an image entry with type 3 in the serialized
        // workOrderImgs are what the submit left.
        JsonObject order = Screens.order(52);
        assertEquals(9, order.get("state").getAsInt());
        assertEquals("客户电话确认已恢复", order.get("cusComments").getAsString());
        assertTrue(order.get("workOrderImgs").toString().contains("\"type\":3"));
        // The detail screen the flow started from is closed as well, not only the proof screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void customerSignsOnManagersDeviceForFaultOrder() {
        Activity detail = Screens.openOrder("13800000002", "故障报修", "烟感探测器底座松动");
        Screens.tap(detail, "代客户验收");
        Screens.tapDialog("客户在此终端验收");
        Activity accept = Screens.follow(detail);
        AppDriver.click(accept.findViewById(R.id.btnOk));
        // On this path the first thing reported missing is the opinion, unlike the proof screen
        // above, which asks for pictures first.
        assertEquals("请输入验收意见", ShadowToast.getTextOfLatestToast());

        // Tapping the signature area opens a text dialog; its empty field is found through its
        // hint "请输入内容", and "确定" then closes it.
        AppDriver.click(accept.findViewById(R.id.ivFaultSignature));
        ((EditText) Screens.dialogRoot("请输入内容").findViewById(R.id.et_content)).setText("同意验收");
        Screens.tapDialog("确定");
        // sign launches the pad this screen started for a result, draws one stroke and hands the
        // result back; checkSign ending in ".png" below depends on it.
        Screens.sign(accept);
        // Holds the test until the opinion appears on the screen with its "意见:" prefix, so the
        // submit sees both opinion and signature.
        Screens.waitShown(accept, "意见:同意验收");
        AppDriver.click(accept.findViewById(R.id.btnOk));
        Screens.waitFor(() -> Screens.popup() != null);
        Screens.tap(Screens.popup(), "满意");
        Screens.tap(Screens.popup(), "发送");
        Screens.waitFor(accept::isFinishing);

        JsonObject order = Screens.order(52);
        assertEquals(9, order.get("state").getAsInt());
        assertEquals("同意验收", order.get("cusComments").getAsString());
        assertTrue(order.get("checkSign").getAsString().endsWith(".png"));
    }

    @Test
    public void customerRejectsOnManagersDeviceForFaultOrder() {
        Activity detail = Screens.openOrder("13800000002", "故障报修", "烟感探测器底座松动");
        Screens.tap(detail, "代客户验收");
        Screens.tapDialog("客户在此终端验收");
        Activity accept = Screens.follow(detail);
        // btnStop needs neither opinion nor signature; choosing "不满意" in the popup leaves order 52
        // in state 8 with the toast "验收不通过".
        AppDriver.click(accept.findViewById(R.id.btnStop));
        Screens.waitFor(() -> Screens.popup() != null);
        Screens.tap(Screens.popup(), "不满意");
        Screens.tap(Screens.popup(), "发送");
        Screens.waitFor(accept::isFinishing);
        assertEquals("验收不通过", ShadowToast.getTextOfLatestToast());
        assertEquals(8, Screens.order(52).get("state").getAsInt());
    }

    @Test
    public void keyboardDoneInTheOpinionKeepsTheProofScreen() {
        Activity detail = Screens.openOrder("13800000001", "服务单", "新风机组皮带更换");
        Screens.tap(detail, "代客户验收");
        Screens.tapDialog("上传凭证照片验收");
        Activity proof = Screens.follow(detail);
        EditText opinion = proof.findViewById(R.id.etCtnOpinion);
        opinion.setText("现场确认运行正常");
        // The IME done action is sent straight to the field; the text must stay as typed and the
        // proof screen must not finish.
        opinion.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("现场确认运行正常", opinion.getText().toString());
        assertFalse(proof.isFinishing());
    }

    @Test
    public void proofScreenOpensForServiceOrderOfProjectNoLongerStored() {
        Activity detail = Screens.openOrder("13800000001", "服务单", "新风机组皮带更换");
        // the project sync removed the project from this phone after the order was opened
        GreenDaoUtil.ProjectClearById(Screens.order(58).get("projectId").getAsLong());
        Screens.tap(detail, "代客户验收");
        Screens.tapDialog("上传凭证照片验收");
        Activity proof = Screens.follow(detail);
        assertTrue(proof instanceof CtnReplaceCustomerActivity);
        // Even with the order's project gone from the local store, the proof screen opens as
        // CtnReplaceCustomerActivity and keeps ll_accompany hidden.
        assertEquals(View.GONE, proof.findViewById(R.id.ll_accompany).getVisibility());
    }

    @Test
    public void engineerUploadsProofForServiceOrder() {
        Activity detail = Screens.openOrder("13800000001", "服务单", "新风机组皮带更换");
        Screens.tap(detail, "代客户验收");
        Screens.tapDialog("上传凭证照片验收");
        Activity proof = Screens.follow(detail);
        assertTrue(proof instanceof CtnReplaceCustomerActivity);
        Screens.addPhoto(proof, Screens.root(proof));
        Screens.waitUploaded(proof.findViewById(R.id.rvAdd));
        AppDriver.click(proof.findViewById(R.id.btCtnYes));
        // The photo is already in place, so this toast shows the service screen still requires an
        // opinion before btCtnYes goes on.
        assertEquals("请输入验收意见", ShadowToast.getTextOfLatestToast());
        ((EditText) proof.findViewById(R.id.etCtnOpinion)).setText("现场确认运行正常");
        AppDriver.click(proof.findViewById(R.id.btCtnYes));
        Screens.waitFor(() -> Screens.popup() != null);
        Screens.tap(Screens.popup(), "满意");
        Screens.tap(Screens.popup(), "发送");
        Screens.waitFor(proof::isFinishing);

        // Order 58 is the one the "服务单" search opened; its state and cusComments are read back
        // from the backend only after the screen finished.
        JsonObject order = Screens.order(58);
        assertEquals(9, order.get("state").getAsInt());
        assertEquals("现场确认运行正常", order.get("cusComments").getAsString());
    }
}
