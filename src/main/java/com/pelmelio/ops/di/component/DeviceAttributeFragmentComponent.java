/*
 * Fragment graph: @FragmentScope bindings in DeviceAttributeFragmentModule live as long as the
 * component built here.
 */
package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.di.module.DeviceAttributeFragmentModule;
import com.pelmelio.ops.mvp.ui.fragment.device.DeviceAttributeFragment;

import dagger.Component;

/**
 * Injects DeviceAttributeFragment with the bindings of DeviceAttributeFragmentModule and the app-wide AppComponent.
 */
@FragmentScope
@Component(modules = DeviceAttributeFragmentModule.class, dependencies = AppComponent.class)
public interface DeviceAttributeFragmentComponent {
    void inject(DeviceAttributeFragment fragment);
}
