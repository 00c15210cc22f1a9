/*
 * Exercises the manager's project organisation screen: members grouped by role and system, search
 * by name or pinyin, and the management mode used to remove or add members. Each change is checked
 * twice, in the members records read through Screens.first or Standin.state, and on screen in the
 * group named after each system. manage opens the screen in management mode, and systems reads one
 * member's systemIds for project 1.
 */
package com.pelmelio.ops.people;

import static com.pelmelio.ops.people.Screens.MANAGER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.activity.work.EnginnerListActivity;
import com.pelmelio.ops.mvp.ui.activity.work.Organization2Activity;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Project members by role and system: removing and adding engineers and customers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class OrganizationTest {
    @Before
    public void setUp() {
        Standin.reset();
    }

    /** The manager's organisation screen of the first project, in management mode. */
    private static Activity manage() {
        Activity org = Screens.workbench(Screens.home(MANAGER), "项目体系");
        assertTrue(org instanceof Organization2Activity);
        // Members must be shown before 管理 is tapped; 退出管理 taking its place shows the mode is on.
        Screens.waitText(Screens.root(org), "王客户");
        Screens.tap(Screens.root(org), "管理");
        Screens.waitText(Screens.root(org), "退出管理");
        return org;
    }

    /** The member's systems in project 1 on the stand-in; null when he is no member. */
    private static String systems(String uuid) {
        // Matches on both project 1 and the uuid, since a member can also belong to other
        // projects, as u-eng does to project 2.
        JsonObject m = Screens.first("members", o -> o.get("projectId").getAsLong() == 1 && Screens.isText(o, "uuid", uuid));
        // systemIds is returned as its JSON text, such as "[1,2]", so tests compare strings.
        return m == null ? null : m.get("systemIds").toString();
    }

    @Test
    public void managerSeesMembersByRoleAndRemovesACustomerFromOneSystem() {
        Activity home = Screens.home(MANAGER);
        Activity org = Screens.workbench(home, "项目体系");
        View root = Screens.root(org);
        Screens.waitText(root, "王客户");
        // customers, the manager, the on-site engineers, then system engineers under their system's type
        assertTrue(AppDriver.screen(org), AppDriver.screen(org).contains(
                "客户\n13800000003\n王客户\n项目经理\n13800000002\n李经理\n现场工程师\n13800000001\n张工\n即将过期\nHVAC\n13800000004\n赵外包"));
        assertEquals("滨江数据中心", ((android.widget.TextView) org.findViewById(R.id.tv_project)).getText().toString());

        Screens.tap(root, "管理");
        // Screens.group limits the search to the fire system's group, so the same customer under
        // 暖通空调系统(格力) is left alone.
        View fire = Screens.group(root, "消防系统(海湾)");
        assertTrue(Screens.shown(fire), Screens.shown(fire).contains("王客户(客户)"));
        AppDriver.click(Screens.near(Screens.find(fire, "王客户(客户)"), R.id.iv_org_delete));
        assertTrue(Screens.shown(Screens.dialog()).contains("是否删除客户：王客户？"));
        AppDriver.click(Screens.dialog().findViewById(R.id.bt_ok));

        AppDriver.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Removing him from the fire system drops only system 2: u-cus goes from [1,2] to [1], and
        // he stays in the HVAC group.
        assertEquals("[1]", systems("u-cus"));
        AppDriver.waitFor(() -> !Screens.shown(Screens.group(root, "消防系统(海湾)")).contains("王客户"));
        assertTrue(Screens.shown(Screens.group(root, "暖通空调系统(格力)")).contains("王客户(客户)"));
    }

    @Test
    public void membersAreFoundByNameOrItsPinyin() {
        Activity org = Screens.workbench(Screens.home(MANAGER), "项目体系");
        View root = Screens.root(org);
        Screens.waitText(root, "王客户");
        // "zhang" finds 张工 by pinyin and hides 王客户; "赵" then finds 赵外包 by name and hides 张工.
        Screens.search(org.findViewById(R.id.et_search), "zhang");
        assertNull(Screens.find(root, "王客户"));
        assertTrue(AppDriver.screen(org).contains("现场工程师\n13800000001\n张工"));
        Screens.search(org.findViewById(R.id.et_search), "赵");
        assertNull(Screens.find(root, "张工"));
        assertTrue(Screens.find(root, "赵外包") != null);
    }

    @Test
    public void removingAnEngineerLeavesHisOtherSystemsUnlessTheWholeProjectIsTicked() {
        Activity org = manage();
        View root = Screens.root(org);
        // With the checkbox left clear, removing 张工 from the fire system only drops that system,
        // leaving [1].
        AppDriver.click(Screens.near(Screens.find(Screens.group(root, "消防系统(海湾)"), "张工(运维)"), R.id.iv_org_delete));
        assertTrue(Screens.shown(Screens.dialog()).contains("是否删除此工程师：张工？"));
        AppDriver.click(Screens.dialog().findViewById(R.id.bt_ok));
        AppDriver.waitFor(() -> "[1]".equals(systems("u-eng")));

        AppDriver.waitFor(() -> !Screens.shown(Screens.group(root, "消防系统(海湾)")).contains("张工"));
        AppDriver.click(Screens.near(Screens.find(Screens.group(root, "暖通空调系统(格力)"), "张工(运维)"), R.id.iv_org_delete));
        ((CheckBox) Screens.dialog().findViewById(R.id.cb_selected)).setChecked(true);
        AppDriver.click(Screens.dialog().findViewById(R.id.bt_ok));
        AppDriver.waitFor(() -> systems("u-eng") == null);
        AppDriver.waitFor(() -> Screens.find(root, "张工(运维)") == null);
        // he stays in the other project
        assertTrue(Standin.state("members").toString().contains("{\"projectId\":2,\"uuid\":\"u-eng\""));
    }

    @Test
    public void managerAddsEngineersToASystemBySearchingUsers() {
        Activity org = manage();
        View root = Screens.root(org);
        // rl_add on the fire group opens a role chooser; the role picked decides which users the
        // list offers and which type is stored.
        AppDriver.click(Screens.group(root, "消防系统(海湾)").findViewById(R.id.rl_add));
        assertTrue(Screens.shown(Screens.dialog()).contains("选择角色"));
        Screens.tap(Screens.dialog(), "系统工程师");
        Activity list = Screens.follow(org);
        assertTrue(list instanceof EnginnerListActivity);
        EditText name = list.findViewById(R.id.et_search);

        // no name: the list asks for one
        Screens.search(name, "");
        assertTrue(AppDriver.screen(list).contains("请输入搜索人名字"));

        Screens.search(name, "138");
        // Waiting for 赵外包 means the results have arrived before the screen text is read.
        Screens.waitText(Screens.root(list), "赵外包");
        String shown = AppDriver.screen(list);
        // engineers of the manager's projects, customers left out; phones masked
        assertTrue(shown, shown.contains("张工") && shown.contains("李经理") && shown.contains("陈组长"));
        assertFalse(shown, shown.contains("王客户"));
        assertTrue(shown, shown.contains("138****0004"));

        Screens.tap(Screens.root(list), "赵外包");
        Screens.tap(Screens.root(list), "陈组长");
        // Both picks are bound with one confirm. u-out gains system 2 next to 1, while u-lead gets
        // a project 1 record with only [2] and type OUT_SOURCE.
        AppDriver.click(list.findViewById(R.id.qbt_ok));
        AppDriver.waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(list.isFinishing());
        assertEquals("[1,2]", systems("u-out"));
        JsonObject lead = Screens.first("members", o -> o.get("projectId").getAsLong() == 1 && Screens.isText(o, "uuid", "u-lead"));
        assertEquals("OUT_SOURCE", lead.get("type").getAsString());
        assertEquals("[2]", lead.get("systemIds").toString());

        // The list has finished, so it is closed before the fire group is checked for the two new
        // 系统工程师 entries.
        Screens.closeFinished();
        AppDriver.waitFor(() -> Screens.shown(Screens.group(root, "消防系统(海湾)")).contains("陈组长(系统工程师)"));
        assertTrue(Screens.shown(Screens.group(root, "消防系统(海湾)")).contains("赵外包(系统工程师)"));
    }

    @Test
    public void aCustomerIsFoundAmongCustomersAndBoundAsCustomer() {
        Activity org = manage();
        View root = Screens.root(org);
        // remove the customer from the fire system first, then add him back as a customer
        AppDriver.click(Screens.near(Screens.find(Screens.group(root, "消防系统(海湾)"), "王客户(客户)"), R.id.iv_org_delete));
        AppDriver.click(Screens.dialog().findViewById(R.id.bt_ok));
        // Waits for the removal to reach the record before adding him back.
        AppDriver.waitFor(() -> "[1]".equals(systems("u-cus")));
        AppDriver.waitFor(() -> !Screens.shown(Screens.group(root, "消防系统(海湾)")).contains("王客户"));

        AppDriver.click(Screens.group(root, "消防系统(海湾)").findViewById(R.id.rl_add));
        // Choosing 客户 makes the search return customers, so 张工 is absent. Adding him back restores
        // [1,2], and the record's type is CUSTOMER.
        Screens.tap(Screens.dialog(), "客户");
        Activity list = Screens.follow(org);
        Screens.search(list.findViewById(R.id.et_search), "138");
        Screens.waitText(Screens.root(list), "王客户");
        assertNull(Screens.find(Screens.root(list), "张工"));
        Screens.tap(Screens.root(list), "王客户");
        AppDriver.click(list.findViewById(R.id.qbt_ok));
        AppDriver.waitFor(() -> "[1,2]".equals(systems("u-cus")));
        assertEquals("CUSTOMER", Screens.first("members", o -> Screens.isText(o, "uuid", "u-cus")).get("type").getAsString());
    }
}
