/*
 * Drives ArchiveOptionActivity on a tall screen. The activity is opened from the contract binding
 * list of the workbench, taking order GZ202401010005 from ArchiveZeroFragment. The tests check the
 * binding for order 5 that Archives.binding reads back. One test switches to a contract whose
 * cycle has to be chosen by hand. The other charges all work apart and gives a problem reason.
 */
package com.pelmelio.ops.archives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.changeorders.Screens;
import com.pelmelio.ops.mvp.ui.fragment.archive.ArchiveZeroFragment;
import com.pelmelio.ops.support.Standin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job: choose a subcontract contract and billing cycle and charge an order (ArchiveOptionActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.TALL)
public class ArchiveOptionTest {
    @Before
    public void setUp() {
        Standin.reset();
    }

    @Test
    public void anotherContractNeedsItsCycleChosen() {
        Activity list = Screens.workbench(Archives.MANAGER, "合同绑定");
        Activity option = Screens.open(list, Screens.page(list, ArchiveZeroFragment.class), "GZ202401010005");
        View form = option.getWindow().getDecorView();
        // Tapping the current contract opens a dialog listing the others.
        Screens.tap(form, "SC-2024-001暖通分包(执行中)");
        Screens.tapInDialog("SC-2024-003消防分包(未生效)");
        // its only cycle has not begun, so none is taken for today
        Screens.tap(option, R.id.btn_ok);
        Screens.waitToast("请选择供应商周期");
        // The toast alone is not enough: no binding may have been sent.
        assertNull(Archives.binding("order", 5));

        Screens.tap(option, R.id.rl_archive_cycles);
        // tapStarting matches the cycle entry by the start of its text.
        Screens.tapStarting(Screens.dialog(), "首期");
        Screens.tap(option, R.id.btn_ok);
        Screens.waitToast("提交成功");
        JsonObject bound = Archives.binding("order", 5);
        // The ids are those of the chosen contract and cycle, and the charge type stays "0".
        assertEquals(3, bound.get("subcontractId").getAsInt());
        assertEquals(4, bound.get("cycleId").getAsInt());
        assertEquals("0", bound.get("chargeType").getAsString());
    }

    /** With a problem reason the amount row is hidden, so charging all apart sends the reason alone. */
    @Test
    public void allChargedApartWithAProblemReason() {
        Activity list = Screens.workbench(Archives.MANAGER, "合同绑定");
        Activity option = Screens.open(list, Screens.page(list, ArchiveZeroFragment.class), "GZ202401010005");
        View form = option.getWindow().getDecorView();
        // Waiting for the default contract ensures the form has loaded before the archive choice
        // is tapped.
        Screens.waitShown(form, "SC-2024-001暖通分包(执行中)");
        Screens.tap(form, "合同范围内的归档");
        Screens.tapInDialog("所有工作内容进行零星结算");
        Screens.tap(form, "归档问题");
        Screens.tapInDialog("分包合同暂未签订");
        Screens.tap(option, R.id.btn_ok);
        Screens.waitToast("提交成功");
        JsonObject charge = Archives.binding("order", 5);
        // All-apart charging sends chargeType "2", and the chosen reason sends problemType "0".
        assertEquals("2", charge.get("chargeType").getAsString());
        assertEquals("0", charge.get("problemType").getAsString());
    }
}
