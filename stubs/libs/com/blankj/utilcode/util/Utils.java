// Stand-in for the blankj utilcode library's Utils (com.blankj.utilcode.util), written from the app's calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The running Application, found through the framework on first use, and the list of its live
 * activities (tracked from then on) that AppUtils.exitApp finishes.
 */
public final class Utils {
    private static Application sApp;
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private Utils() {
    }

    public static synchronized Application getApp() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app == null && sApp == null) throw new IllegalStateException("no Application is running");
            // another Application (a test's new one under Robolectric) starts the list afresh
            if (app != null && app != sApp) {
                synchronized (ACTIVITIES) {
                    ACTIVITIES.clear();
                }
                init((Application) app);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot find the Application", e);
        }
        return sApp;
    }

    private static void init(Application app) {
        sApp = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (ACTIVITIES) {
                    ACTIVITIES.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (ACTIVITIES) {
                    ACTIVITIES.remove(activity);
                }
            }
        });
    }

    /** Activities created since the first getApp call and not yet destroyed, oldest first. */
    static List<Activity> getActivityList() {
        getApp();
        synchronized (ACTIVITIES) {
            return new ArrayList<>(ACTIVITIES);
        }
    }
}
