/*
 * Fragment graph; the generated builder requires the AppComponent, and build() throws
 * IllegalStateException without it.
 */
package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.di.module.DeviceConfigureFragmentModule;
import com.pelmelio.ops.mvp.ui.fragment.device.DeviceConfigureFragment;

import dagger.Component;

/**
 * Injects DeviceConfigureFragment with the bindings of DeviceConfigureFragmentModule and the app-wide AppComponent.
 */
@FragmentScope
@Component(modules = DeviceConfigureFragmentModule.class, dependencies = AppComponent.class)
public interface DeviceConfigureFragmentComponent {
    void inject(DeviceConfigureFragment fragment);
}
