package com.pelmelio.ops.archives;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pelmelio.ops.R;
import com.pelmelio.ops.changeorders.Screens;
import com.pelmelio.ops.mvp.ui.activity.archive.ArchivedListActivity;
import com.pelmelio.ops.mvp.ui.fragment.archive.ArchiveZeroFragment;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job: see archived items with their contract and cycle, and unbind them (ArchivedListActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.TALL)
public class ArchivedListTest {
    @Before
    public void setUp() {
        Standin.reset();
    }

    @Test
    public void archivedOrderShowsItsContractAndCycleAndIsUnbound() {
        Activity bind = Screens.workbench(Archives.MANAGER, "合同绑定");
        Activity archived = Screens.open(bind, bind.getWindow().getDecorView(), "归档记录");
        // The 归档记录 entry must lead to ArchivedListActivity and not to another archive screen.
        assertTrue(archived instanceof ArchivedListActivity);
        View faults = Screens.page(archived, ArchiveZeroFragment.class);
        // Waiting for the neighbouring order first makes sure the list has loaded before the tap.
        // Later the same order is the control that shows only the tapped one was unbound.
        Screens.waitShown(faults, "GZ202401010033");
        Screens.tap(faults, "GZ202401010032");
        View sheet = Screens.dialog();
        Screens.waitShown(sheet, "滨江数据中心运维合同");
        Screens.waitShown(sheet, "消防分包");
        Screens.waitShown(sheet, "李经理");
        AppDriver.click(sheet.findViewById(R.id.bt_ok));
        Screens.waitToast("解绑成功");
        Screens.waitGone(faults, "GZ202401010032");
        Screens.waitShown(faults, "GZ202401010033");
        assertNull(Archives.binding("order", 32));
        assertNotNull(Archives.binding("order", 33));
    }
}
