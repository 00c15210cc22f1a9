// Stand-in for MVPArms' ArmsUtils (com.jess.arms.utils), written from the app's callers.
package com.jess.arms.utils;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

/**
 * Small helpers of the framework.
 */
public final class ArmsUtils {
    private ArmsUtils() {
    }

    /**
     * The AppComponent of the context's Application, which must implement {@link App}.
     */
    public static AppComponent obtainAppComponentFromContext(Context context) {
        Context application = context.getApplicationContext();
        if (!(application instanceof App)) {
            throw new IllegalStateException("the Application must implement com.jess.arms.base.App");
        }
        return ((App) application).getAppComponent();
    }

    /**
     * Shows the text in a Snackbar on the activity in front.
     */
    public static void snackbarText(String text) {
        AppManager.getAppManager().showSnackbar(text, false);
    }

    /**
     * Gives the list its layout manager, a fixed size and the default item animations.
     */
    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
