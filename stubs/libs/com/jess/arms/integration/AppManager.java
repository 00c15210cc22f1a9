// Stand-in for MVPArms' AppManager (com.jess.arms.integration), written from the app's callers.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities in start order (last = the one in front) and shows messages on
 * the front one.
 */
public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> mActivityList = new ArrayList<>();
    private Activity mCurrentActivity;
    private Application mApplication;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    /**
     * Starts tracking the activities of the application; a later call with another application
     * (a new process in tests) starts over with that one.
     */
    public synchronized AppManager init(Application application) {
        if (mApplication == application) {
            return this;
        }
        mApplication = application;
        mActivityList.clear();
        mCurrentActivity = null;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (AppManager.this) {
                    mActivityList.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mCurrentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (mCurrentActivity == activity) {
                    mCurrentActivity = null;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (AppManager.this) {
                    mActivityList.remove(activity);
                }
                if (mCurrentActivity == activity) {
                    mCurrentActivity = null;
                }
            }
        });
        return this;
    }

    /**
     * The resumed activity, or null when none is in front.
     */
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * The most recently created activity that is still alive, or null.
     */
    public synchronized Activity getTopActivity() {
        return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
    }

    public synchronized List<Activity> getActivityList() {
        return new ArrayList<>(mActivityList);
    }

    /**
     * Shows the message in a Snackbar on the front activity (on the main thread); does nothing when
     * no activity is alive.
     */
    public void showSnackbar(final String message, final boolean isLong) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Activity activity = mCurrentActivity != null ? mCurrentActivity : getTopActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            try {
                Snackbar.make(view, message, isLong ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT).show();
            } catch (IllegalArgumentException e) {
                // Snackbar needs an AppCompat theme; other activities get a toast.
                Toast.makeText(activity, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        });
    }
}
