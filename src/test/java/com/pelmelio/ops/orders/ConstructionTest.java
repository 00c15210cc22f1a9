/*
 * Tests for creating service orders from the plus menu. An ordinary order is created by user
 * 13800000001; a sporadic one is recorded by user 13800000002, and picking the system 零星服务 hands
 * over to TemConstructionActivity with the project carried along. Each test fills the pickers
 * through dialogs, checks the validation toasts in the order the screen raises them, and then
 * finds the stored order with Screens.orderWith by the typed content, which lands in faultCause.
 */
package com.pelmelio.ops.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.work.TemConstructionActivity;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Service orders from the "+" menu: a planned one, and a sporadic one a manager records with its workload. */
@RunWith(RobolectricTestRunner.class)
public class ConstructionTest {
    /**
     * Runs before every test, so orders and workloads from one test never count in another.
     */
    @Before
    public void setUp() {
        Standin.reset();
    }

    @Test
    public void createServiceOrder() {
        Activity create = Screens.plusMenu("13800000001", "发起");
        AppDriver.click(create.findViewById(R.id.rlCtnProjectName));
        Screens.tapDialog("滨江数据中心");
        // settle runs pending work after the project is chosen, before the system picker is
        // opened.
        Screens.settle();
        AppDriver.click(create.findViewById(R.id.rlCtnSystemName));
        Screens.tapDialog("FIRE");
        AppDriver.click(create.findViewById(R.id.llCtnStartTime));
        Screens.tapDialog("确定");
        AppDriver.click(create.findViewById(R.id.llCtnEndTime));
        // The start time is accepted as offered, and the end time's first wheel is turned one step
        // forward, which makes endTime greater than startTime below.
        Screens.spin(Screens.wheels("时间选择").get(0), 1);
        Screens.tapDialog("确定");
        AppDriver.click(create.findViewById(R.id.btnOk));
        // Everything except the content is filled, so the toast can only come from the empty
        // content field.
        assertEquals("请输入服务内容", ShadowToast.getTextOfLatestToast());

        ((EditText) create.findViewById(R.id.etCtnContent)).setText("烟感探测器年度检测");
        Screens.addPhoto(create, Screens.root(create));
        // The photo upload must report success before submitting, or the order's workOrderImgs
        // would not hold the one image checked below.
        Screens.waitFor(() -> "图片上传成功".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.click(create.findViewById(R.id.btnOk));
        Screens.waitFor(create::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // orderWith finds the order whose faultCause equals the typed content, so the service
        // content is stored in that field.
        JsonObject order = Screens.orderWith("faultCause", "烟感探测器年度检测");
        assertEquals(1, order.get("type").getAsInt());
        assertEquals(0, order.get("state").getAsInt());
        assertEquals(1, order.getAsJsonArray("workOrderImgs").size());
        assertTrue(order.get("endTime").getAsLong() > order.get("startTime").getAsLong());
        assertTrue(order.getAsJsonArray("engineerUuids").toString().contains("u-eng"));
    }

    @Test
    public void managerRecordsSporadicServiceWithWorkload() {
        Activity create = Screens.plusMenu("13800000002", "发起");
        AppDriver.click(create.findViewById(R.id.rlCtnProjectName));
        Screens.tapDialog("滨江数据中心");
        Screens.settle();
        AppDriver.click(create.findViewById(R.id.rlCtnSystemName));
        Screens.tapDialog("零星服务");
        // Choosing 零星服务 starts a different screen instead of filling the field, and that screen
        // shows the project already picked.
        Activity sporadic = Screens.follow(create);
        assertTrue(sporadic instanceof TemConstructionActivity);
        assertEquals("滨江数据中心", ((TextView) sporadic.findViewById(R.id.tvCtnProjectName)).getText().toString());

        AppDriver.click(sporadic.findViewById(R.id.llCtnStartTime));
        // Here the start wheel is turned one step back and the end time is accepted as offered, so
        // the start stays before the end.
        Screens.spin(Screens.wheels("取消").get(0), -1);
        Screens.tapDialog("确定");
        AppDriver.click(sporadic.findViewById(R.id.llCtnEndTime));
        Screens.tapDialog("确定");
        Screens.tap(sporadic, "收费服务");
        ((EditText) sporadic.findViewById(R.id.etCtnContent)).setText("临时更换冷却塔风机皮带");
        ((EditText) sporadic.findViewById(R.id.etCtnProcess)).setText("停机更换皮带");
        AppDriver.click(sporadic.findViewById(R.id.btnOk));
        // Material is checked before the workload, so this toast comes while no workload has been
        // added yet.
        assertEquals("请输入使用材料", ShadowToast.getTextOfLatestToast());
        ((EditText) sporadic.findViewById(R.id.etCtnMaterial)).setText("皮带1条");
        // Two workloads of 2.0 and 1.5 hours are stored as minutes, 120 plus 90, which the loop
        // below sums to 210.
        Screens.addWorkload(Screens.root(sporadic), "李经理", true, "2.0小时");
        Screens.addWorkload(Screens.root(sporadic), "张工", true, "1.5小时");
        AppDriver.click(sporadic.findViewById(R.id.btnOk));
        Screens.waitFor(sporadic::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JsonObject order = Screens.orderWith("faultCause", "临时更换冷却塔风机皮带");
        assertEquals(3, order.get("state").getAsInt());
        assertEquals(1, order.get("isSporadic").getAsInt());
        assertEquals(3, order.get("serviceType").getAsInt());
        int minutes = 0;
        for (JsonElement w : Standin.state("workloads").getAsJsonArray()) {
            // Only the workloads of this order's id are added up, so entries belonging to other
            // orders cannot change the sum.
            if (Screens.num(w.getAsJsonObject(), "orderId") == order.get("id").getAsLong()) {
                minutes += Screens.num(w.getAsJsonObject(), "minute");
            }
        }
        assertEquals(210, minutes);
    }

    @Test
    public void theKeyboardsDoneKeyInASporadicServiceFieldKeepsTheScreen() {
        Activity create = Screens.plusMenu("13800000002", "发起");
        AppDriver.click(create.findViewById(R.id.rlCtnProjectName));
        Screens.tapDialog("滨江数据中心");
        Screens.settle();
        AppDriver.click(create.findViewById(R.id.rlCtnSystemName));
        Screens.tapDialog("零星服务");
        Activity sporadic = Screens.follow(create);
        EditText content = sporadic.findViewById(R.id.etCtnContent);
        content.setText("临时更换冷却塔风机皮带");
        // the soft keyboard's action key comes without a key event
        content.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The screen stays open and the text is kept. The done action neither submits nor leaves
        // the sporadic form.
        assertFalse(sporadic.isFinishing());
        assertEquals("临时更换冷却塔风机皮带", content.getText().toString());
    }
}
