/*
 * DeviceAttributeLogFragmentModule also backs DeviceConfigureLogFragmentComponent, so edits to its
 * bindings affect both fragments.
 */
package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.di.module.DeviceAttributeLogFragmentModule;
import com.pelmelio.ops.mvp.ui.fragment.device.DeviceAttributeLogFragment;

import dagger.Component;

/**
 * Injects DeviceAttributeLogFragment with the bindings of DeviceAttributeLogFragmentModule and the app-wide AppComponent.
 */
@FragmentScope
@Component(modules = DeviceAttributeLogFragmentModule.class, dependencies = AppComponent.class)
public interface DeviceAttributeLogFragmentComponent {
    void inject(DeviceAttributeLogFragment fragment);
}
