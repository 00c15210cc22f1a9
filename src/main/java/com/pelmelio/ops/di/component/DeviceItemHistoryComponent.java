/*
 * Activity graph combining DeviceItemHistoryModule with AppComponent; Dagger generates
 * DaggerDeviceItemHistoryComponent.
 */
package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.DeviceItemHistoryModule;
import com.pelmelio.ops.mvp.ui.activity.recording.DeviceItemHistoryActivity;

import dagger.Component;

/**
 * Injects DeviceItemHistoryActivity with the bindings of DeviceItemHistoryModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = DeviceItemHistoryModule.class, dependencies = AppComponent.class)
public interface DeviceItemHistoryComponent {
    void inject(DeviceItemHistoryActivity activity);
}
