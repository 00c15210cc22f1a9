package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.DeviceDetailModule;
import com.pelmelio.ops.mvp.ui.activity.work.DeviceDetailActivity;

import dagger.Component;

/**
 * Injects DeviceDetailActivity with the bindings of DeviceDetailModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = DeviceDetailModule.class, dependencies = AppComponent.class)
public interface DeviceDetailComponent {
    /**
     * The builder needs the AppComponent dependency set, and build() throws IllegalStateException
     * without it.
     */
    void inject(DeviceDetailActivity activity);
}
