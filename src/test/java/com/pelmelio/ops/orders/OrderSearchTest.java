/*
 * Runs fault-order searches on the workbench query screen and compares the list size with counts
 * taken over the stored orders. The filters are applied one after another on the same screen:
 * state 已完成, then all states with a serial number, then the serial cleared and a project and
 * system chosen. Each step therefore undoes the one before it.
 */
package com.pelmelio.ops.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmelio.ops.R;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Searching fault orders from the workbench by state, serial number and project/system. */
@RunWith(RobolectricTestRunner.class)
public class OrderSearchTest {
    @Before
    public void setUp() {
        Standin.reset();
    }

    @Test
    public void searchFaultOrdersByStateSerialAndProject() {
        Activity home = Screens.signIn("13800000001");
        AppDriver.click(home.findViewById(R.id.rl_workbench));
        Activity search = Screens.open(home, "故障报修");
        RecyclerView list = search.findViewById(R.id.rv_);
        // every fault order of the engineer's two projects, then the filtered ones
        int all = Screens.countOrders(o -> Screens.num(o, "type") == 0);
        // Completed is state 9, and the fire system is systemId 2. Each count is capped by
        // Math.min to the first page, so with 14 matches the list shows 10, and with 7 it shows 7.
        int done = Screens.countOrders(o -> Screens.num(o, "type") == 0 && Screens.num(o, "state") == 9);
        int fire = Screens.countOrders(o -> Screens.num(o, "type") == 0 && o.get("workOrderSystems").toString().contains("\"systemId\":2"));
        Screens.waitFor(() -> list.getAdapter().getItemCount() == Math.min(all, 10)); // pages of ten
        assertEquals("故障查询", ((TextView) search.findViewById(R.id.tv_title)).getText().toString());

        AppDriver.click(search.findViewById(R.id.ll_state));
        Screens.tapDialog("已完成");
        // The state picker needs a choice and then 确定 before the list changes.
        Screens.tapDialog("确定");
        Screens.waitFor(() -> list.getAdapter().getItemCount() == Math.min(done, 10));
        assertNotNull(Screens.text(Screens.root(search), "冷水机组高压报警"));
        assertEquals("已完成", ((TextView) search.findViewById(R.id.tvState)).getText().toString());

        AppDriver.click(search.findViewById(R.id.ll_state));
        Screens.tapDialog("所有状态");
        Screens.tapDialog("确定");
        EditText serial = search.findViewById(R.id.et_serial_number);
        serial.setText("0006");
        // onEditorAction with IME_ACTION_SEARCH runs the search as the keyboard's search key does;
        // serial 0006 matches only 配电柜指示灯不亮.
        serial.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 1 && Screens.text(Screens.root(search), "配电柜指示灯不亮") != null);

        // The serial is cleared and searched again so that the project filter below is not
        // combined with it.
        serial.setText("");
        serial.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.click(search.findViewById(R.id.ll_project));
        Screens.tapDialog("滨江数据中心");
        Screens.tapDialog("FIRE");
        Screens.waitFor(() -> list.getAdapter().getItemCount() == Math.min(fire, 10) && Screens.text(Screens.root(search), "烟感探测器误报") != null);
        // Once a system is chosen, the project title shows ".../FIRE".
        assertEquals(".../FIRE", ((TextView) search.findViewById(R.id.tvProjectTitle)).getText().toString());
    }
}
