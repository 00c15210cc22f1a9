package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.DeviceListModule;
import com.pelmelio.ops.mvp.ui.activity.work.DeviceListActivity;

import dagger.Component;

/**
 * Injects DeviceListActivity with the bindings of DeviceListModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = DeviceListModule.class, dependencies = AppComponent.class)
public interface DeviceListComponent {
    /**
     * Only AppComponent's declared provision methods are reachable, so undeclared app bindings
     * cannot be injected here.
     */
    void inject(DeviceListActivity activity);
}
