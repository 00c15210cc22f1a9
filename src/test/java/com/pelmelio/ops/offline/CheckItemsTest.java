/*
 * Robolectric tests of filling in check items for a downloaded offline task. A device row is
 * tapped and its QR code scanned, then the check screen that opens is driven through choices,
 * remarks, photos and keypad numbers. Results are read back from the local store through
 * GreenDaoUtil, and one test confirms nothing reached Standin's copy of the task before a sync.
 * Two screen variants are covered: CheckItemActivity with ItemRemarkActivity, and, after the
 * settings switch in listedChoicesTask, CheckItem2Activity with ItemRemark2Activity. The last test
 * stores a server time pair whose uptime is ahead of the phone's and checks the time stamped on an
 * item.
 */
package com.pelmelio.ops.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.EditText;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsBean;
import com.pelmelio.ops.mvp.model.entity.ServiceTimeBean;
import com.pelmelio.ops.mvp.model.entity.TaskImageBean;
import com.pelmelio.ops.mvp.ui.activity.work.CheckItem2Activity;
import com.pelmelio.ops.mvp.ui.activity.work.CheckItemActivity;
import com.pelmelio.ops.mvp.ui.activity.work.ItemRemark2Activity;
import com.pelmelio.ops.mvp.ui.activity.work.ItemRemarkActivity;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Filling in a device's check items offline (CheckItemActivity, ItemRemarkActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Offline.TALL)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckItemsTest {
    @Before
    public void reset() {
        Standin.reset();
        // Runs after Standin.reset, so every test starts from the same data with Bluetooth
        // switched on.
        Offline.bluetoothOn();
    }

    @Test
    public void choiceWithRemarkAndPhotoThenNumberByKeypad() {
        Activity devices = Offline.openDownloaded(AppDriver.signIn("13800000001"), "XJ202401010001");
        // the device's code must be scanned before its items open
        AppDriver.click(OfflineUi.row(devices, "冷水机组CH-01").findViewById(R.id.rlDeviceMain));
        // QR0002 is the child pump's code, so on the parent row it is refused with a toast and
        // nothing opens; the row must be tapped again before the right code is scanned.
        Offline.scan(devices, "QR0002");
        assertEquals("设备二维码不相同", ShadowToast.getTextOfLatestToast());
        AppDriver.click(OfflineUi.row(devices, "冷水机组CH-01").findViewById(R.id.rlDeviceMain));
        Offline.scan(devices, "QR0001");
        Activity check = AppDriver.follow(devices);
        assertTrue(check instanceof CheckItemActivity);
        OfflineUi.waitFor(check, "运行声音");

        // an answer that needs a remark opens the remark screen
        Offline.choose(check, "异常");
        assertEquals("请填写备注和设备变更信息", ShadowToast.getTextOfLatestToast());
        Activity remark = AppDriver.follow(check);
        assertTrue(remark instanceof ItemRemarkActivity);
        // OK with an empty remark is refused with a toast and the screen stays open; only after a
        // remark and a photo does OK close it.
        AppDriver.click(remark.findViewById(R.id.btn_ok));
        assertEquals("请输入备注", ShadowToast.getTextOfLatestToast());
        ((EditText) remark.findViewById(R.id.et_remark)).setText("有异响");
        AppDriver.click(remark.findViewById(R.id.iv_pic_img));
        Offline.pickPhoto(remark);
        AppDriver.click(remark.findViewById(R.id.btn_ok));
        // Waits until the remark screen is gone, so the check screen can show the saved remark.
        Offline.destroyed(remark);
        OfflineUi.waitFor(check, "有异响");

        AppDriver.click(check.findViewById(R.id.ll_next));
        OfflineUi.waitFor(check, "出水温度");
        // The number item opens showing 7.5, the last result the next test warns against, and the
        // keypad entry then replaces it with 8.
        OfflineUi.waitFor(check, "7.5");
        Offline.keypad(check, "8");
        AppDriver.click(check.findViewById(R.id.ll_next));
        // the next device is a must-check device whose code has not been scanned
        assertEquals("请扫描相关设备二维码", ShadowToast.getTextOfLatestToast());
        // The refused move to the next device also finishes the check screen, so the test goes
        // back to the device list.
        assertTrue(check.isFinishing());
        Offline.destroyed(check);

        // back on the device list, the photos of all items are one tap away
        Offline.backTo(devices);
        AppDriver.click(devices.findViewById(R.id.bt_all_checkitem_image));
        Activity allPhotos = AppDriver.follow(devices);
        // The photo list labels each photo with the device name and the item name joined by a
        // colon.
        OfflineUi.waitFor(allPhotos, "冷水机组CH-01:运行声音");

        CheckDeviceBean device = GreenDaoUtil.getCheckDeviceBeanList(1, 0, 1).get(0);
        assertEquals(1, device.getIsChange());
        List<CheckDeviceItemsBean> items = device.getTaskCheckItems();
        assertEquals("有异响", items.get(0).getRemark());
        // The chosen answer is the item's second option and is checked; the first option stays
        // unchecked.
        assertEquals(1, items.get(0).getTaskCheckItemOptions().get(1).getChecked());
        assertEquals(0, items.get(0).getTaskCheckItemOptions().get(0).getChecked());
        // A number item keeps the typed value as the name of its single option, which is marked
        // checked.
        assertEquals("8", items.get(1).getTaskCheckItemOptions().get(0).getName());
        assertEquals(1, items.get(1).getTaskCheckItemOptions().get(0).getChecked());
        List<TaskImageBean> photos = GreenDaoUtil.getTaskImageByitemId(items.get(0).getId());
        assertEquals(1, photos.size());
        assertEquals(2, photos.get(0).getType());
        // all of it stays on the phone until the task is synced
        JsonObject sound = Offline.task(1).getAsJsonArray("taskDevices")
                .get(0).getAsJsonObject().getAsJsonArray("taskCheckItems").get(0).getAsJsonObject();
        // Standin's copy of the sound item has no remark, so the answer so far lives only in the
        // local store.
        assertFalse(sound.has("remark"));
    }

    @Test
    public void numberFarFromTheLastResultWarnsOnceAndYesNoCompletesTheChild() {
        Activity devices = Offline.openDownloaded(AppDriver.signIn("13800000001"), "XJ202401010001");
        AppDriver.click(OfflineUi.row(devices, "冷水机组CH-01").findViewById(R.id.rlDeviceMain));
        Offline.scan(devices, "QR0001");
        Activity check = AppDriver.follow(devices);
        Offline.choose(check, "正常");
        AppDriver.click(check.findViewById(R.id.ll_next));
        OfflineUi.waitFor(check, "出水温度");
        // 12 is within the range but 60 % above the last result (7.5): a warning, once
        Offline.keypad(check, "12");
        AppDriver.click(check.findViewById(R.id.ll_next));
        // 60 % is (12 − 7.5) / 7.5. The first press of next shows a dialog naming 7.5 and stays on
        // the item; the second press passes because the warning is not repeated.
        assertTrue(OfflineUi.dialogShows("7.5"));
        assertTrue(OfflineUi.shows(check, "出水温度"));
        AppDriver.click(check.findViewById(R.id.ll_next));
        assertEquals("请扫描相关设备二维码", ShadowToast.getTextOfLatestToast());
        Offline.destroyed(check);

        // the child device: a choice, then yes/no
        Offline.backTo(devices);
        // The arrow expands the parent so the child pump row appears. Its tap target is
        // rlDeviceMain2, and it opens with QR0002.
        AppDriver.click(OfflineUi.row(devices, "冷水机组CH-01").findViewById(R.id.rlDeviceArrow));
        AppDriver.click(OfflineUi.row(devices, "冷水机组CH-01冷却泵CWP-01").findViewById(R.id.rlDeviceMain2));
        Offline.scan(devices, "QR0002");
        Activity child = AppDriver.follow(devices);
        OfflineUi.waitFor(child, "振动");
        Offline.choose(child, "正常");
        AppDriver.click(child.findViewById(R.id.ll_next));
        OfflineUi.waitFor(child, "外观完好");
        AppDriver.click(child.findViewById(R.id.bt_yes));
        // The yes answer is awaited rather than asserted at once, and must appear as a checked
        // first option on the child's second item before next is pressed.
        AppDriver.waitFor(() -> GreenDaoUtil.getCheckDeviceBeanList(1, 1, 1).get(0).getTaskCheckItems().get(1)
                .getTaskCheckItemOptions().get(0).getChecked() == 1);
        AppDriver.click(child.findViewById(R.id.ll_next));
        // Next on the child's last item closes the check screen.
        assertTrue(child.isFinishing());
        Offline.destroyed(child);
        Offline.backTo(devices);
        // With both devices answered, the list shows neither "未检查" nor "未完成".
        AppDriver.waitFor(() -> !OfflineUi.shows(devices, "未检查") && !OfflineUi.shows(devices, "未完成"));

        List<CheckDeviceItemsBean> parentItems = GreenDaoUtil.getCheckDeviceBeanList(1, 0, 1).get(0).getTaskCheckItems();
        assertEquals("12", parentItems.get(1).getTaskCheckItemOptions().get(0).getName());
        // The accepted 12 is stored although it raised the warning, and isShowDialog is 1 on that
        // item afterwards.
        assertEquals(1, parentItems.get(1).getIsShowDialog());
        assertEquals("是", GreenDaoUtil.getCheckDeviceBeanList(1, 1, 1).get(0).getTaskCheckItems().get(1)
                .getTaskCheckItemOptions().get(0).getName());
    }

    /** Signs in, turns on the check screen that lists a device's choices together, and opens the downloaded task. */
    private static Activity listedChoicesTask() {
        // The switch sits in the settings screen reached from the my-info tab; it is flipped
        // before the task opens, so the device checks use the listed variant.
        Activity home = AppDriver.signIn("13800000001");
        AppDriver.click(home.findViewById(R.id.rl_myinfo));
        AppDriver.click(home.findViewById(R.id.cl_myinfo_set));
        AppDriver.click(AppDriver.follow(home).findViewById(R.id.ivSwitchCheckItem));
        return Offline.openDownloaded(home, "XJ202401010001");
    }

    @Test
    public void listedChoicesStartFromHistoryAndRecordADeviceChange() {
        Activity devices = listedChoicesTask();
        AppDriver.click(OfflineUi.row(devices, "冷水机组CH-01").findViewById(R.id.rlDeviceMain));
        Offline.scan(devices, "QR0001");
        Activity check = AppDriver.follow(devices);
        assertTrue(check instanceof CheckItem2Activity);

        // numbers first, one at a time
        OfflineUi.waitFor(check, "出水温度");
        Offline.keypad(check, "8");
        AppDriver.click(check.findViewById(R.id.ll_next));
        // then the choices, each answered as last time
        OfflineUi.waitFor(check, "运行声音");
        // The first option is checked before any tap, which is the history the test name refers
        // to.
        CheckDeviceItemsBean sound = GreenDaoUtil.getCheckDeviceBeanList(1, 0, 1).get(0).getTaskCheckItems().get(0);
        assertEquals(1, sound.getTaskCheckItemOptions().get(0).getChecked());

        // Each option is its own row; tapping the cv_option of "异常" gives the same toast and opens
        // ItemRemark2Activity.
        AppDriver.click(OfflineUi.row(check, "异常").findViewById(R.id.cv_option));
        assertEquals("请填写备注和设备变更信息", ShadowToast.getTextOfLatestToast());
        Activity remark = AppDriver.follow(check);
        assertTrue(remark instanceof ItemRemark2Activity);
        ((EditText) remark.findViewById(R.id.et_remark)).setText("轴承异响");
        AppDriver.click(remark.findViewById(R.id.btn_device_change_option));
        // The dialog is found by its own text, and that same text is tapped inside it.
        AppDriver.click(OfflineUi.text(OfflineUi.dialog("更换相同品牌型号设备"), "更换相同品牌型号设备"));
        AppDriver.click(remark.findViewById(R.id.btn_ok));
        Offline.destroyed(remark);

        check.finish();
        Offline.destroyed(check);
        Offline.backTo(devices);
        // bt_change_device opens the device's change list, which must show the kind picked in the
        // remark.
        AppDriver.click(devices.findViewById(R.id.bt_change_device));
        Activity changes = AppDriver.follow(devices);
        OfflineUi.waitFor(changes, "更换相同品牌型号设备");

        CheckDeviceBean device = GreenDaoUtil.getCheckDeviceBeanList(1, 0, 1).get(0);
        assertEquals(2, device.getDeviceChangeType());
        // The change is tied to the sound item: deviceChangeType is 2 and deviceChangeItemId is
        // that item's id.
        assertEquals(device.getTaskCheckItems().get(0).getId().longValue(), device.getDeviceChangeItemId());
        assertEquals("轴承异响", device.getTaskCheckItems().get(0).getRemark());
        assertEquals(1, device.getTaskCheckItems().get(0).getTaskCheckItemOptions().get(1).getChecked());
        assertEquals("8", device.getTaskCheckItems().get(1).getTaskCheckItemOptions().get(0).getName());
    }

    @Test
    public void aRemarkOnAnotherItemLeavesTheDeviceChangeWithItsItem() {
        Activity devices = listedChoicesTask();
        AppDriver.click(OfflineUi.row(devices, "冷水机组CH-01").findViewById(R.id.rlDeviceMain));
        Offline.scan(devices, "QR0001");
        Activity check = AppDriver.follow(devices);
        OfflineUi.waitFor(check, "出水温度");
        Offline.keypad(check, "8");
        AppDriver.click(check.findViewById(R.id.ll_next));
        // the sound item records a change of the device
        AppDriver.click(OfflineUi.row(check, "异常").findViewById(R.id.cv_option));
        Activity remark = AppDriver.follow(check);
        ((EditText) remark.findViewById(R.id.et_remark)).setText("轴承异响");
        AppDriver.click(remark.findViewById(R.id.btn_device_change_option));
        AppDriver.click(OfflineUi.text(OfflineUi.dialog("更换相同品牌型号设备"), "更换相同品牌型号设备"));
        AppDriver.click(remark.findViewById(R.id.btn_ok));
        Offline.destroyed(remark);
        check.finish();
        Offline.destroyed(check);

        // then a remark on the temperature item, which allows no device change
        Offline.backTo(devices);
        AppDriver.click(OfflineUi.row(devices, "冷水机组CH-01").findViewById(R.id.rlDeviceMain));
        // The device was already scanned, so a second tap opens it without a new scan.
        Activity again = AppDriver.follow(devices);
        OfflineUi.waitFor(again, "出水温度");
        AppDriver.click(again.findViewById(R.id.tv_item_remark));
        Activity note = AppDriver.follow(again);
        ((EditText) note.findViewById(R.id.et_remark)).setText("水温稳定");
        AppDriver.click(note.findViewById(R.id.btn_ok));
        Offline.destroyed(note);

        CheckDeviceBean device = GreenDaoUtil.getCheckDeviceBeanList(1, 0, 1).get(0);
        assertEquals("水温稳定", device.getTaskCheckItems().get(1).getRemark());
        // The temperature remark lands on the second item, while the change type and item id still
        // point at the first item.
        assertEquals(2, device.getDeviceChangeType());
        assertEquals(device.getTaskCheckItems().get(0).getId().longValue(), device.getDeviceChangeItemId());
    }

    @Test
    public void listedChoicesLeftUnansweredStayUnchecked() {
        Activity devices = listedChoicesTask();
        AppDriver.click(OfflineUi.row(devices, "冷水机组CH-01").findViewById(R.id.rlDeviceArrow));
        AppDriver.click(OfflineUi.row(devices, "冷水机组CH-01冷却泵CWP-01").findViewById(R.id.rlDeviceMain2));
        Offline.scan(devices, "QR0002");
        Activity check = AppDriver.follow(devices);
        OfflineUi.waitFor(check, "外观完好");
        AppDriver.click(OfflineUi.row(check, "正常").findViewById(R.id.cv_option));

        // only the vibration was answered; the yes/no item shown below it was not
        List<CheckDeviceItemsBean> items = GreenDaoUtil.getCheckDeviceBeanList(1, 1, 1).get(0).getTaskCheckItems();
        // Only the first item has its first option checked and isChange 1; the second keeps
        // isChange 0 and has no check time.
        assertEquals(1, items.get(0).getTaskCheckItemOptions().get(0).getChecked());
        assertEquals(1, items.get(0).getIsChange());
        assertEquals(0, items.get(1).getIsChange());
        assertTrue(StringUtils.isEmpty(items.get(1).getCheckTime()));
    }

    @Test
    public void afterTheDeviceRestartedAnItemIsStampedWithTheTimeNow() {
        Activity devices = Offline.openDownloaded(AppDriver.signIn("13800000001"), "XJ202401010001");
        AppDriver.click(OfflineUi.row(devices, "冷水机组CH-01").findViewById(R.id.rlDeviceMain));
        Offline.scan(devices, "QR0001");
        Activity check = AppDriver.follow(devices);
        OfflineUi.waitFor(check, "运行声音");
        // the stored server time was taken a day of uptime ago, before the phone restarted
        GreenDaoUtil.addUpdateTime(new ServiceTimeBean(1L, System.currentTimeMillis(), "" + (SystemClock.elapsedRealtime() + 86_400_000L)));
        Offline.choose(check, "正常");
        String checked = GreenDaoUtil.getCheckDeviceBeanList(1, 0, 1).get(0).getTaskCheckItems().get(0).getCheckTime();
        // The check time must land within 3,600,000 ms (one hour) of now, so a day's error fails;
        // the stored string is the failure message.
        assertTrue(checked, Math.abs(TimeUtils.string2Millis(checked) - System.currentTimeMillis()) < 3_600_000L);
    }
}
