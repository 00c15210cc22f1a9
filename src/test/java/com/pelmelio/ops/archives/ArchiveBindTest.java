/*
 * Opens the 合同绑定 list from the workbench as Archives.MANAGER and binds finished items on its tabs.
 * The first test binds a fault order and a maintenance task to contracts, then checks the binding
 * records read through Archives and that the bound order leaves the list. The second picks a
 * problem reason instead of a contract and checks that the order stays listed with its mark.
 */
package com.pelmelio.ops.archives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.changeorders.Screens;
import com.pelmelio.ops.mvp.ui.activity.archive.ArchiveOptionActivity;
import com.pelmelio.ops.mvp.ui.fragment.archive.ArchiveOneFragment;
import com.pelmelio.ops.mvp.ui.fragment.archive.ArchiveZero2Fragment;
import com.pelmelio.ops.mvp.ui.fragment.archive.ArchiveZeroFragment;
import com.pelmelio.ops.support.Standin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job: bind finished fault orders, service orders and maintenance tasks to subcontract contracts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.TALL)
public class ArchiveBindTest {
    @Before
    public void setUp() {
        // Runs before each test, so each one starts from Standin's reset state.
        Standin.reset();
    }

    @Test
    public void bindsFinishedOrdersAndTasksToTheContractInForce() {
        Activity list = Screens.workbench(Archives.MANAGER, "合同绑定");
        View faults = Screens.page(list, ArchiveZeroFragment.class);
        Screens.waitShown(faults, "GZ202401010031");
        // The fault tab's title carries the number of unbound fault orders, taken from
        // Archives.unbound(0).
        Screens.waitShown(list.getWindow().getDecorView(), "故障单(" + Archives.unbound(0) + ")");

        Activity option = Screens.open(list, faults, "GZ202401010005");
        assertTrue(option instanceof ArchiveOptionActivity);
        View form = option.getWindow().getDecorView();
        // Waits for the contract name with its status to appear in the form before submitting.
        Screens.waitShown(form, "SC-2024-001暖通分包(执行中)");
        Screens.waitShown(form, "合同范围内的归档");
        Screens.tap(option, R.id.btn_ok);
        Screens.waitToast("提交成功");
        assertTrue(option.isFinishing());
        // Reads the binding for order 5, the one just submitted. It stores chargeType "0", cycle 1
        // and the manager's uuid u-mgr.
        JsonObject bound = Archives.binding("order", 5);
        assertEquals("0", bound.get("chargeType").getAsString());
        assertEquals(1, bound.get("cycleId").getAsInt());
        assertEquals("u-mgr", bound.get("userUuid").getAsString());
        // Searching by the shared prefix reloads the list: the bound order is gone, while 0031 is
        // still there.
        Archives.search(faults, "GZ2024");
        Screens.waitGone(faults, "GZ202401010005");
        Screens.waitShown(faults, "GZ202401010031");

        // a maintenance task goes to its own project's contract
        Archives.tab(list, 2);
        View tasks = Screens.page(list, ArchiveOneFragment.class);
        option = Screens.open(list, tasks, "WH202401010004");
        Screens.waitShown(option.getWindow().getDecorView(), "SC-2024-002配电分包(执行中)");
        Screens.tap(option, R.id.btn_ok);
        Screens.waitToast("提交成功");
        // The task is bound to cycle 3, not the fault order's cycle 1.
        assertEquals(3, Archives.binding("task", 4).get("cycleId").getAsInt());
    }

    /** A problem reason (no contract signed yet) replaces the contract; the order stays pending, marked. */
    @Test
    public void problemReasonKeepsTheServiceOrderPendingWithItsReason() {
        Activity list = Screens.workbench(Archives.MANAGER, "合同绑定");
        Archives.tab(list, 1);
        View services = Screens.page(list, ArchiveZero2Fragment.class);
        Activity option = Screens.open(list, services, "FW202401010034");
        View form = option.getWindow().getDecorView();
        Screens.waitShown(form, "SC-2024-001暖通分包(执行中)");
        Screens.tap(form, "归档问题");
        Screens.tapInDialog("分包合同暂未签订");
        // Choosing a problem reason hides the contract row.
        assertFalse(option.findViewById(R.id.rl_archive_contract).isShown());
        Screens.tap(option, R.id.btn_ok);
        Screens.waitToast("提交成功");

        JsonObject bound = Archives.binding("order", 34);
        assertEquals("0", bound.get("problemType").getAsString());
        // No cycleId is stored, since no contract was bound.
        assertNull(bound.get("cycleId"));
        Archives.search(services, "FW2024");
        // The order stays in the list, labeled with its reason.
        Screens.waitShown(services, "合同未签订");
        Screens.waitShown(services, "FW202401010034");
    }
}
