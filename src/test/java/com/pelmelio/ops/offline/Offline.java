package com.pelmelio.ops.offline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.pelmelio.ops.R;
import com.pelmelio.ops.app.AppLifecyclesImpl;
import com.pelmelio.ops.greendao.dao.DaoSession;
import com.pelmelio.ops.mvp.model.entity.CheckBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsOptionsBean;
import com.pelmelio.ops.mvp.model.entity.TaskImageBean;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.ServiceTimeUtil;
import com.pelmelio.ops.mvp.ui.widget.VirtualKeyboardView;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

/** The ways a person reaches the offline task screens, and what a finished screen hands back. */
final class Offline {
    /** A tall screen, so that every row of a short list is laid out. */
    static final String TALL = "w360dp-h2000dp";

    private Offline() {
    }

    /** The phone's Bluetooth is switched on (its scans see only the beacons a test puts in range). */
    static void bluetoothOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /**
     * The app is started anew with no user chosen (as after a sign-out, or as a version that kept
     * one shared database left the phone) and the user signs in.
     */
    static Activity signInAgain(String mobile) {
        // The empty loop drains screens queued by the earlier session, so a later follow does not
        // return one of them.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // a screen that the earlier session opened is gone with it
        }
        Hawk.put("userUuid", "");
        return AppDriver.signIn(mobile);
    }

    /** Home tab: the count of unfinished inspections opens their list (TaskPresentActivity). */
    static Activity unfinishedInspections(Activity home) {
        AppDriver.click(home.findViewById(R.id.rl_home));
        // The home tab's counts get a second to load before one is tapped.
        AppDriver.idleFor(Duration.ofSeconds(1));
        AppDriver.click(home.findViewById(R.id.ll_inspection_nocomplet_number));
        return AppDriver.follow(home);
    }

    /** Home tab: the count of unfinished maintenance tasks opens their list. */
    static Activity unfinishedMaintenance(Activity home) {
        AppDriver.click(home.findViewById(R.id.rl_home));
        AppDriver.idleFor(Duration.ofSeconds(1));
        AppDriver.click(home.findViewById(R.id.ll_maintain_nocomplet_number));
        return AppDriver.follow(home);
    }

    /** My tab: the offline tasks entry opens OfflineTaskActivity. */
    static Activity offlineTasks(Activity home) {
        AppDriver.click(home.findViewById(R.id.rl_myinfo));
        AppDriver.click(home.findViewById(R.id.cl_outlin_task));
        return AppDriver.follow(home);
    }

    /** Downloads a task of the list and waits until its row offers the update (sync) action. */
    static void download(Activity list, String serial) {
        AppDriver.click(OfflineUi.row(list, serial).findViewById(R.id.btn_download));
        // The row's button reads "更新" only after the download is stored, so its text marks
        // completion.
        AppDriver.waitFor(() -> OfflineUi.text(OfflineUi.row(list, serial), "更新") != null);
    }

    /** Downloads the unfinished inspection task of the serial and opens its device list. */
    static Activity openDownloaded(Activity home, String serial) {
        Activity list = unfinishedInspections(home);
        download(list, serial);
        AppDriver.click(OfflineUi.row(list, serial));
        Activity devices = AppDriver.follow(list);
        // "设备" appears once the device list has loaded.
        OfflineUi.waitFor(devices, "设备");
        return devices;
    }

    /**
     * What a finished offline check leaves on the phone, as the check screens store it: every item
     * of the downloaded task answered ("异常" with a remark and a photo on the first choice item,
     * "8" for a number, the first option elsewhere). Returns the photographed item's id.
     */
    static long checkEverything(Activity screen, long taskId) {
        // 0 means no item has been photographed yet. A task with no choice item stores its photo
        // with item id 0.
        long photoItem = 0;
        // 20 covers every device of the tasks used here.
        for (CheckDeviceBean device : GreenDaoUtil.getCheckDeviceBeanList(taskId, 0, 20)) {
            for (CheckDeviceItemsBean item : device.getTaskCheckItems()) {
                List<CheckDeviceItemsOptionsBean> options = item.getTaskCheckItemOptions();
                // Every item first gets option 0. The photographed item is switched to option 1
                // below, so it needs at least two options.
                options.get(0).setChecked(1);
                // Type 1 is a number item, and its value goes into the option's name.
                if (item.getType() == 1) {
                    options.get(0).setName("8");
                } else if (photoItem == 0) {
                    options.get(0).setChecked(0);
                    options.get(1).setChecked(1);
                    item.setRemark("有异响");
                    photoItem = item.getId();
                }
                item.setIsChange(1);
                item.setCheckTime(ServiceTimeUtil.getServiceNowTime());
            }
            device.setIsChange(1);
            // The device is saved together with its edited items.
            GreenDaoUtil.addUpdateCheckDevice(device);
        }
        TaskImageBean photo = new TaskImageBean();
        photo.setTaskId(taskId);
        photo.setItemId(photoItem);
        photo.setType(2);
        photo.setCompressPath(photoFile(screen).getPath());
        GreenDaoUtil.addUpdateTaskImage(photo);
        return photoItem;
    }

    /**
     * Moves a downloaded task into the shared database that app versions up to
     * VersionEnum.VersionCode kept their tasks in, as such a version left it.
     */
    static void moveToOldDatabase(long taskId) {
        DaoSession old = AppLifecyclesImpl.getDaoSessionOld();
        CheckBean check = GreenDaoUtil.getCheckBean(taskId);
        List<CheckDeviceBean> devices = GreenDaoUtil.getCheckDeviceBeanList(taskId, 0, 20);
        // The task is written to the old database before it is cleared from the current one, so it
        // ends up in one database only.
        old.getTaskMainBeanDao().insertOrReplace(GreenDaoUtil.getItemTaskMainBean(taskId));
        old.getCheckBeanDao().insertOrReplace(check);
        old.getCheckDeviceBeanDao().insertOrReplaceInTx(devices);
        GreenDaoUtil.TaskDeviceClear(taskId, check);
        GreenDaoUtil.CheckClear(check.getId());
        // The task main record is read again here because the copy read above went into the old
        // database.
        GreenDaoUtil.TaskMainClear(GreenDaoUtil.getItemTaskMainBean(taskId));
    }

    /** The first count items of a downloaded task answered with their first option, as the check screens store it. */
    static void answer(long taskId, int count) {
        for (CheckDeviceBean device : GreenDaoUtil.getCheckDeviceBeanList(taskId, 0, 20)) {
            for (CheckDeviceItemsBean item : device.getTaskCheckItems()) {
                // count runs down across all devices in order, so only the first count items are
                // answered. Every device is still saved.
                if (count-- > 0) {
                    item.getTaskCheckItemOptions().get(0).setChecked(1);
                    item.setIsChange(1);
                    item.setCheckTime(ServiceTimeUtil.getServiceNowTime());
                    device.setIsChange(1);
                }
            }
            GreenDaoUtil.addUpdateCheckDevice(device);
        }
    }

    /** The stand-in's task of that id. */
    static JsonObject task(long id) {
        for (JsonElement t : Standin.state("tasks").getAsJsonArray()) {
            if (t.getAsJsonObject().get("id").getAsLong() == id) {
                return t.getAsJsonObject();
            }
        }
        throw new AssertionError("no task " + id);
    }

    /** Taps an option of the choice item that the check screen shows. */
    static void choose(Activity check, String option) {
        OfflineUi.waitFor(check, option);
        // The search is limited to the recyclerView, so a matching text elsewhere on the screen is
        // not tapped.
        AppDriver.click(OfflineUi.row(check.findViewById(R.id.recyclerView), option).findViewById(R.id.cv_option));
    }

    /** Types the digits on the check screen's keypad (keys 1-9 at 0-8, "." at 9, 0 at 10). */
    static void keypad(Activity check, String number) {
        GridView keys = ((VirtualKeyboardView) check.findViewById(R.id.virtualKeyboardView)).getGridView();
        for (char c : number.toCharArray()) {
            // For example, "7.5" taps keys 6, 9 and 4. Characters other than digits and "." give
            // indexes outside 0 to 10.
            int key = c == '.' ? 9 : c == '0' ? 10 : c - '1';
            // getChildAt needs the grid laid out, which the tall screen provides.
            keys.performItemClick(keys.getChildAt(key), key, key);
        }
        AppDriver.idleFor(Duration.ofMillis(100));
    }

    /** The picker the screen opened hands back one photo taken with the camera app. */
    static void pickPhoto(Activity screen) {
        // This takes the screen's latest started activity, so it must follow the tap that opened
        // the picker.
        Intent picker = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photoFile(screen))));
        AppDriver.idleFor(Duration.ofMillis(200));
    }

    /** A photo the camera app saved. */
    private static File photoFile(Activity screen) {
        try {
            // Each call writes a new file in the screen's cache directory.
            File photo = File.createTempFile("photo", ".jpg", screen.getCacheDir());
            // A small grey 64 by 48 image, compressed at quality 90, is a real JPEG that the app
            // can decode.
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GRAY);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return photo;
        } catch (IOException e) {
            // An I/O failure fails the test.
            throw new AssertionError(e);
        }
    }

    /** The scanner the caller opened: the code is typed in and handed back to the caller. */
    static void scan(Activity caller, String code) {
        // The scanner is the screen the caller started last, so the tap that opens it must come
        // first.
        Activity scanner = AppDriver.follow(caller);
        ((EditText) scanner.findViewById(R.id.et_scan_code)).setText(code);
        AppDriver.click(scanner.findViewById(R.id.bt_scan_ok));
        returnResult(caller, scanner);
    }

    /** A finger's stroke across a signature pad. */
    static void sign(View pad) {
        long t = SystemClock.uptimeMillis();
        // Down, move and up at 0, 50 and 100 ms draw one stroke through three points.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 80, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 150, 60, 0));
    }

    /** What the system does with a screen that finished: it destroys it. */
    static void destroyed(Activity finished) {
        // Only a screen that finished itself is destroyed, so a screen the app kept open fails the
        // test.
        if (!finished.isFinishing()) {
            throw new AssertionError(finished + " did not finish");
        }
        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(finished);
        AppDriver.idleFor(Duration.ofMillis(100));
    }

    /** The person comes back to a screen that another one covered. */
    static void backTo(Activity screen) {
        // Pause followed by resume runs the screen's resume work, as when it comes back to the
        // front.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(screen);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(screen);
        AppDriver.idleFor(Duration.ofMillis(100));
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    static void returnResult(Activity caller, Activity finished) {
        // The finished screen's own start intent identifies the request being answered.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        AppDriver.idleFor(Duration.ofMillis(200));
    }
}
