// Stand-in for MVPArms' BaseApplication (com.jess.arms.base), written from the app's callers.
package com.jess.arms.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DaggerAppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application (named in the manifest). Loads the ConfigModules declared as
 * {@code <meta-data android:name="CLASS" android:value="ConfigModule"/>}, builds the AppComponent
 * from their options and runs the AppLifecycles they add.
 */
public class BaseApplication extends Application implements App {
    private static final String MODULE_VALUE = "ConfigModule";

    private List<ConfigModule> mModules;
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private AppComponent mAppComponent;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mModules = parseConfigModules(base);
        // Only each module's injectAppLifecycle and applyOptions are used; MVPArms also collects
        // and registers the modules' activity and fragment lifecycle callbacks, which this stub
        // never does.
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(base, mAppLifecycles);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : mModules) {
            module.applyOptions(this, builder);
        }
        mAppComponent = DaggerAppComponent.builder()
                .application(this)
                .globalConfigModule(builder.build())
                .build();
        // Starts tracking activities before the first one is created.
        mAppComponent.appManager();
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(this);
        }
    }

    @Override
    public AppComponent getAppComponent() {
        if (mAppComponent == null) {
            throw new IllegalStateException("AppComponent is built in BaseApplication.onCreate");
        }
        return mAppComponent;
    }

    private static List<ConfigModule> parseConfigModules(Context context) {
        List<ConfigModule> modules = new ArrayList<>();
        Bundle metaData;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = appInfo.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("cannot read the manifest's meta-data", e);
        }
        if (metaData == null) {
            return modules;
        }
        for (String key : metaData.keySet()) {
            if (MODULE_VALUE.equals(metaData.get(key))) {
                modules.add(newModule(key));
            }
        }
        return modules;
    }

    private static ConfigModule newModule(String className) {
        Object module;
        try {
            module = Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot instantiate ConfigModule " + className, e);
        }
        if (!(module instanceof ConfigModule)) {
            throw new RuntimeException(className + " does not implement ConfigModule");
        }
        return (ConfigModule) module;
    }
}
