package com.pelmelio.ops.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.lzy.okgo.OkGo;
import com.pelmelio.ops.R;
import com.pelmelio.ops.greendao.dao.DbManager;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.fragment.home.Home3Fragment;
import com.pelmelio.ops.mvp.ui.fragment.home.TodoFragment;
import com.pelmelio.ops.standin.StandinServer;

import io.reactivex.schedulers.Schedulers;

import java.math.BigInteger;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Drives the app as a user's device would: the launcher from the manifest, each activity that a
 * screen starts, the main looper while the backend stand-in answers.
 */
public final class AppDriver {
    /** The HTTP clients of the app that this test started. */
    private static List<OkHttpClient> appClients = Collections.emptyList();

    private AppDriver() {
    }

    /** Starts the launcher activity of the manifest and follows the screens it opens. */
    public static Activity start() {
        StandinServer.ensureStarted();
        // a user's database opened by an earlier test of this JVM belongs to another device, and
        // so do the requests it left running
        DbManager.getInstance().close();
        // the home screens of an earlier test would reload with its token, and its 401 would end
        // this test's session
        Home3Fragment.handler_ = null;
        TodoFragment.handler_ = null;
        // and so would the Rx timers of its screens, such as a task screen's retry every second
        // while it found no network
        Schedulers.shutdown();
        // Restarted at once, since the app's code keeps scheduling on these schedulers.
        Schedulers.start();
        // Cancelled before the new clients are captured, so late answers to the previous test
        // cannot reach this one's screens.
        for (OkHttpClient client : appClients) {
            client.dispatcher().cancelAll();
        }
        // Only these two clients are counted by awaitAnswers; requests made on any other client
        // are not waited for.
        appClients = Arrays.asList(OkGo.getInstance().getOkHttpClient(),
                ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).okHttpClient());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first launcher activity of the manifest is taken; get(0) throws if the manifest
        // declares none.
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        Intent intent = main.setClassName(RuntimeEnvironment.getApplication(), launchers.get(0).activityInfo.name);
        Activity screen = launch(intent);
        Activity next;
        // Follows each screen until one starts nothing within 15 s, so start() always spends at
        // least 15 s of real time on its last screen.
        while ((next = follow(screen)) != null) {
            screen = next;
        }
        return screen;
    }

    /** Builds and shows the activity of an intent, as the system does for startActivity. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idleFor(Duration.ofMillis(100));
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits up to fifteen seconds for the screen to start another and opens it. */
    public static Activity follow(Activity from) {
        // Real time bounds the wait; each round also moves 100 ms of app time, so timers of the
        // current screen keep running.
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return launch(next);
            }
            idleFor(Duration.ofMillis(100));
        }
        return null;
    }

    /** Runs the service that the app started last, which must be of that class, as the system does. */
    public static <T extends Service> ServiceController<T> startedService(Class<T> type) {
        // Takes the next started service off the queue, so each call sees only starts after the
        // previous one; a missing start or another class fails the test.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (started == null || !type.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError("the app started no " + type.getName() + " but " + started);
        }
        // Runs onCreate, then onStartCommand with flags 0 and start id 1, as the first start of
        // the service.
        return Robolectric.buildService(type, started).create().startCommand(0, 1);
    }

    /**
     * Signs in through the login screen as a user does: mobile, SMS code (the stand-in's code is
     * the last six digits of the mobile), login; returns the home screen once it has stored the
     * user's configuration.
     */
    public static Activity signIn(String mobile) {
        Activity login = start();
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        click(login.findViewById(R.id.btn_get_code));
        // Gives the code request time to be answered before the login tap.
        idleFor(Duration.ofMillis(300));
        ((EditText) login.findViewById(R.id.et_code)).setText(mobile.substring(mobile.length() - 6));
        click(login.findViewById(R.id.bt_login_sms));
        Activity home = follow(login);
        if (home == null) {
            throw new AssertionError("sign-in did not open a screen: " + screen(login));
        }
        // many screens read the configuration that the home screen stores
        waitFor(() -> GreenDaoUtil.getConfigBean() != null);
        return home;
    }

    /** Taps a view and lets the main looper run what the tap posted. */
    public static void click(View view) {
        // performClick returns false when no listener takes the tap; the idle that follows runs
        // posted work without moving the clock.
        if (!view.performClick()) {
            throw new AssertionError("nothing handles a tap on " + view);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view, or else the nearest view around it that takes a tap, as a finger on it does. */
    public static void clickAround(View view) {
        // Climbs until a clickable view or the top of the tree; if nothing on the way is
        // clickable, the top view is tapped and click fails.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Lets the main looper run the given app time, with the stand-in's answers arriving meanwhile. */
    public static void idleFor(Duration time) {
        // Advances the clock by the given time and runs what falls due, then sleeps 20 ms of real
        // time so answers arriving on OkHttp threads can post back, and runs those posts too.
        shadowOf(Looper.getMainLooper()).idleFor(time);
        pause();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds or thirty seconds have passed. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        // The condition is checked before any looper work, so one that already holds returns at
        // once; the clock never moves here, so app timers only fire through idleFor or
        // passTimeUntil.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the screen");
            }
            pause();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper until no request of the app is on its way and the answers have been handed on. */
    public static void awaitAnswers() {
        // Both clients must show no running call before the 100 ms idle that hands their answers
        // to the main thread.
        waitFor(() -> appClients.stream().allMatch(c -> c.dispatcher().runningCallsCount() == 0));
        idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper a second of app time at a time until the condition holds, as for the app's timers. */
    public static void passTimeUntil(BooleanSupplier condition) {
        // Each round moves a full second of app time before testing, and takes at least 40 ms of
        // real time in sleeps, so the 30 s limit allows at most about 750 s of app time.
        waitFor(() -> {
            idleFor(Duration.ofSeconds(1));
            return condition.getAsBoolean();
        });
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The first shown text view under root, depth first, that the test accepts; null if none. */
    public static TextView shownText(View root, Predicate<TextView> accepts) {
        // isShown is false when any ancestor is hidden, so nothing inside a hidden part is
        // returned.
        if (root == null || !root.isShown()) {
            return null;
        }
        if (root instanceof TextView && accepts.test((TextView) root)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = shownText(group.getChildAt(i), accepts);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The activity's name and the text of its visible views, as a person sees the screen. */
    public static String screen(Activity activity) {
        // Each text follows a '\n', e.g. "Name\nA\nB", so tests match "A\nB\n" only when another
        // text follows B.
        StringBuilder text = new StringBuilder(activity.getClass().getName());
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty text falls back to the hint; whitespace-only text is skipped and all text
            // is trimmed.
            CharSequence shown = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (shown != null && shown.toString().trim().length() > 0) {
                text.append('\n').append(shown.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }

    /**
     * An iBeacon with the app's uuid comes into range of the phone's Bluetooth, from now on seen by
     * its scans: major, minor and the measured power, which the app reads as the battery level.
     */
    public static void beaconInRange(int major, int minor, int power) {
        // Major and minor go in as four hex digits and power as two, e.g. 10001, 1, 0xC5 give
        // 2711, 0001, C5; values above 0xFFFF or 0xFF would add digits and shift every later byte.
        String hex = String.format("0201061AFF4C000215%s%04X%04X%02X", "60662200339533953395018616723141", major, minor, power);
        // The leading 01 byte keeps toByteArray from adding a sign byte or dropping a leading zero
        // byte, so the array is exactly one byte longer than the hex; that byte is cut off below.
        byte[] record = new BigInteger("01" + hex, 16).toByteArray();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(
                adapter.getRemoteDevice(String.format("C0:FF:EE:%02X:%02X:%02X", major & 0xff, minor >> 8, minor & 0xff)),
                ScanRecord.parseFromBytes(Arrays.copyOfRange(record, 1, record.length)), -60, SystemClock.elapsedRealtimeNanos()));
    }
}
