package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.DeviceManagerModule;
import com.pelmelio.ops.mvp.ui.activity.work.DeviceManagerActivity;

import dagger.Component;

/**
 * Injects DeviceManagerActivity with the bindings of DeviceManagerModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = DeviceManagerModule.class, dependencies = AppComponent.class)
public interface DeviceManagerComponent {
    void inject(DeviceManagerActivity activity);
}
