// Stand-in for MVPArms' AppLifecycles (com.jess.arms.base.delegate), written from the app's callers.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

/**
 * Hooks run by the framework's Application in its own attachBaseContext, onCreate and onTerminate.
 */
public interface AppLifecycles {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
