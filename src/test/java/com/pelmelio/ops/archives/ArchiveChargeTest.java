package com.pelmelio.ops.archives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.changeorders.Screens;
import com.pelmelio.ops.mvp.ui.fragment.archive.ArchiveZeroFragment;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job: record charges for my orders and tasks (ArchiveListActivity page 1, 待零星结算). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.TALL)
public class ArchiveChargeTest {
    @Before
    public void setUp() {
        Standin.reset();
    }

    @Test
    public void chargeApartFromTheContractListsWithMyChargesAndCanBeWithdrawn() {
        Activity home = AppDriver.signIn(Archives.MANAGER);
        Activity bind = Screens.workbenchEntry(home, "合同绑定");
        Activity option = Screens.open(bind, Screens.page(bind, ArchiveZeroFragment.class), "GZ202401010005");
        View form = option.getWindow().getDecorView();
        Screens.waitShown(form, "SC-2024-001暖通分包(执行中)");
        Screens.tap(form, "合同范围内的归档");
        // Choosing partial settlement makes the form require a remark or amount, so the first OK
        // must be refused with that toast. The second OK only succeeds once et_archive_money holds
        // text.
        Screens.tapInDialog("部分内容需进行零星结算");
        Screens.tap(option, R.id.btn_ok);
        Screens.waitToast("请输入单独结算的备注信息或暂定金额");
        ((EditText) option.findViewById(R.id.et_archive_money)).setText("冷凝器另需更换，单独结算");
        Screens.tap(option, R.id.btn_ok);
        Screens.waitToast("提交成功");
        // Closing the binding screen leaves home on top again, and workbenchEntry needs that to
        // open the charge archive from it.
        bind.finish();

        Activity charges = Screens.workbenchEntry(home, "收费档案");
        Screens.waitShown(charges.getWindow().getDecorView(), "待零星结算");
        View faults = Screens.page(charges, ArchiveZeroFragment.class);
        Screens.waitShown(faults, "冷凝器另需更换，单独结算");
        Screens.waitShown(faults, "另需更换电流互感器，单独结算");
        JsonObject charge = Archives.binding("order", 5);
        assertEquals("1", charge.get("chargeType").getAsString());
        assertEquals("冷凝器另需更换，单独结算", charge.get("remark").getAsString());

        // withdrawn by its author from the row
        View row = (View) Screens.waitShown(faults, "冷凝器另需更换，单独结算").getParent();
        // The remark's TextView sits inside its row, so the loop climbs parents until one holds
        // bt_unbind. That finds the row's own button and not another row's.
        while (row.findViewById(R.id.bt_unbind) == null) {
            row = (View) row.getParent();
        }
        AppDriver.click(row.findViewById(R.id.bt_unbind));
        Screens.tapInDialog("确定");
        Screens.waitToast("解绑成功");
        // The withdrawn remark goes while the other remark stays, so only this binding was
        // removed.
        Screens.waitGone(faults, "冷凝器另需更换，单独结算");
        Screens.waitShown(faults, "另需更换电流互感器，单独结算");
        assertNull(Archives.binding("order", 5));
    }
}
