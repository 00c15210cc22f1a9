/*
 * Activity graph built from DeviceChangeRecordModule plus whatever AppComponent exposes by
 * provision methods.
 */
package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.DeviceChangeRecordModule;
import com.pelmelio.ops.mvp.ui.activity.work.DeviceChangeRecordActivity;

import dagger.Component;

/**
 * Injects DeviceChangeRecordActivity with the bindings of DeviceChangeRecordModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = DeviceChangeRecordModule.class, dependencies = AppComponent.class)
public interface DeviceChangeRecordComponent {
    void inject(DeviceChangeRecordActivity activity);
}
