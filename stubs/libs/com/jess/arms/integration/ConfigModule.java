// Stand-in for MVPArms' ConfigModule (com.jess.arms.integration), written from the app's callers.
package com.jess.arms.integration;

import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;

import java.util.List;

/**
 * The app's configuration of the framework. Implementations are declared in the manifest as
 * {@code <meta-data android:name="IMPLEMENTATION_CLASS" android:value="ConfigModule"/>} inside
 * {@code <application>} and need a public no-argument constructor.
 */
public interface ConfigModule {
    /**
     * Sets the options of the framework: base URL, error listener, OkHttp configuration.
     */
    void applyOptions(Context context, GlobalConfigModule.Builder builder);

    /**
     * Adds the app's hooks into the Application's attachBaseContext, onCreate and onTerminate.
     */
    void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles);
}
