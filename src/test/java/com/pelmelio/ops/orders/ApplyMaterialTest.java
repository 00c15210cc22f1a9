/*
 * Tests of the material request screen that opens from an order's detail screen. A request is
 * refused while it lists no material, is built through the add dialog, and is then uploaded. While
 * it runs, the order cannot be finished; marking the purchase complete adds the requested quantity
 * to usable inventory. Screens helpers drive the UI by visible text, and the results are read from
 * Standin.state.
 */
package com.pelmelio.ops.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.applymaterial.ApplyMaterialActivity;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Requesting materials for an order and marking the purchase complete. */
@RunWith(RobolectricTestRunner.class)
public class ApplyMaterialTest {
    /**
     * Runs before every test, so materialApplies and materials start the same in each test.
     */
    @Before
    public void setUp() {
        Standin.reset();
    }

    @Test
    public void requestMaterialsThenCompleteThePurchase() {
        Activity detail = Screens.openOrder("13800000001", "故障报修", "冷水机组冷冻水温度偏高");
        Activity apply = Screens.open(detail, "物料申请");
        assertTrue(apply instanceof ApplyMaterialActivity);
        Screens.waitShown(apply, "申购物料");
        Screens.tap(apply, "上传");
        // The empty check happens on tap with no network step, so the toast can be read at once
        // without waiting.
        assertEquals("物料不能为空", ShadowToast.getTextOfLatestToast());

        Screens.tap(apply, "添加");
        // dialogRoot finds the add dialog by its name hint. The fields are then looked up within
        // that dialog's views, not within the activity.
        android.view.View form = Screens.dialogRoot("请输入名称");
        ((EditText) form.findViewById(R.id.et_name)).setText("温度传感器");
        Screens.tap(form, "请选择品牌");
        Screens.tapDialog("选择品牌", "格力");
        Screens.tap(form, "请选择型号");
        Screens.tapDialog("选择型号", "GL-100");
        ((EditText) form.findViewById(R.id.et_number)).setText("2");
        ((EditText) form.findViewById(R.id.et_unit)).setText("个");
        Screens.tap(form, "确定");
        Screens.waitShown(apply, "温度传感器");
        Screens.tap(apply, "上传");
        // The screen finishing is the sign that the upload went through; the success toast is read
        // only after that.
        Screens.waitFor(apply::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The first materialApplies entry is the request just sent: it is tied to order 55 and is
        // not yet complete (isComplete 0).
        JsonObject request = Standin.state("materialApplies").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(55, Screens.num(request, "orderId"));
        assertEquals(0, Screens.num(request, "isComplete"));

        // while the purchase runs, the order cannot be finished
        Activity reopened = Screens.open(Screens.lastList, "冷水机组冷冻水温度偏高");
        // The order is reopened from Screens.lastList, and settle runs pending work so its detail
        // is loaded before 处理完成 is tapped.
        Screens.settle();
        Screens.tap(reopened, "处理完成");
        assertEquals("物料申请中不能进行下一步操作", ShadowToast.getTextOfLatestToast());

        Activity again = Screens.open(reopened, "物料申请");
        Screens.waitShown(again, "物料申请中");
        // On the second visit, the screen shows the running request and offers 完成申购 instead of the
        // add form.
        Screens.tap(again, "完成申购");
        Screens.waitShown(again, "已完成申购");
        // stock stays 0 when no material is named 温度传感器, so a missing entry fails the assertion
        // instead of throwing. With quantity 2 entered above, it must be 2.
        long stock = 0;
        for (JsonElement m : Standin.state("materials").getAsJsonArray()) {
            if ("温度传感器".equals(m.getAsJsonObject().get("name").getAsString())) {
                stock = m.getAsJsonObject().get("usableInventory").getAsLong();
            }
        }
        assertEquals(2, stock);
    }

    @Test
    public void aQuantityThatIsNoWholeNumberIsRefusedWithAToast() {
        // Every other field of the add dialog is valid here, so the toast can only come from the
        // quantity 2.5, which is refused as though no quantity were given.
        Activity apply = Screens.open(Screens.openOrder("13800000001", "故障报修", "冷水机组冷冻水温度偏高"), "物料申请");
        Screens.waitShown(apply, "申购物料");
        Screens.tap(apply, "添加");
        android.view.View form = Screens.dialogRoot("请输入名称");
        ((EditText) form.findViewById(R.id.et_name)).setText("电缆");
        Screens.tap(form, "请选择品牌");
        Screens.tapDialog("选择品牌", "格力");
        Screens.tap(form, "请选择型号");
        Screens.tapDialog("选择型号", "GL-100");
        ((EditText) form.findViewById(R.id.et_number)).setText("2.5");
        ((EditText) form.findViewById(R.id.et_unit)).setText("米");
        Screens.tap(form, "确定");
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
    }
}
