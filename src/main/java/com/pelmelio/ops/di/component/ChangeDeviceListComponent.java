/*
 * Only objects that AppComponent exposes through provision methods, plus ChangeDeviceListModule's
 * bindings, can be injected here.
 */
package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.ChangeDeviceListModule;
import com.pelmelio.ops.mvp.ui.activity.changedevice.ChangeDeviceListActivity;

import dagger.Component;

/**
 * Injects ChangeDeviceListActivity with the bindings of ChangeDeviceListModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = ChangeDeviceListModule.class, dependencies = AppComponent.class)
public interface ChangeDeviceListComponent {
    void inject(ChangeDeviceListActivity activity);
}
