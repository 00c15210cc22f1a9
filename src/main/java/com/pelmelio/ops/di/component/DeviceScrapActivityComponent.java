package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.DeviceScrapActivityModule;
import com.pelmelio.ops.mvp.ui.activity.device.DeviceScrapActivity;

import dagger.Component;

/**
 * Injects DeviceScrapActivity with the bindings of DeviceScrapActivityModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = DeviceScrapActivityModule.class, dependencies = AppComponent.class)
public interface DeviceScrapActivityComponent {
    /**
     * Needs AppComponent on the builder before build(), since Dagger throws IllegalStateException
     * when a dependency is missing.
     */
    void inject(DeviceScrapActivity activity);
}
