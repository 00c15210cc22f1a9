/*
 * The generated DaggerDeviceScrapLogFragmentComponent builder needs the AppComponent set before
 * build().
 */
package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.di.module.DeviceScrapLogFragmentModule;
import com.pelmelio.ops.mvp.ui.fragment.device.DeviceScrapLogFragment;

import dagger.Component;

/**
 * Injects DeviceScrapLogFragment with the bindings of DeviceScrapLogFragmentModule and the app-wide AppComponent.
 */
@FragmentScope
@Component(modules = DeviceScrapLogFragmentModule.class, dependencies = AppComponent.class)
public interface DeviceScrapLogFragmentComponent {
    void inject(DeviceScrapLogFragment fragment);
}
