package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.ChildDeviceListModule;
import com.pelmelio.ops.mvp.ui.activity.work.ChildDeviceListActivity;

import dagger.Component;

/**
 * Injects ChildDeviceListActivity with the bindings of ChildDeviceListModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = ChildDeviceListModule.class, dependencies = AppComponent.class)
public interface ChildDeviceListComponent {
    /**
     * ChildDeviceListActivity's injected fields remain null until this call returns, so call it
     * before reading them.
     */
    void inject(ChildDeviceListActivity activity);
}
