/*
 * Dagger generates the implementation, needing a SystemDeviceFragmentModule and the AppComponent;
 * each built instance keeps its own set of @FragmentScope objects.
 */
package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.di.module.SystemDeviceFragmentModule;
import com.pelmelio.ops.mvp.ui.fragment.work.SystemDeviceFragment;

import dagger.Component;

/**
 * Injects SystemDeviceFragment with the bindings of SystemDeviceFragmentModule and the app-wide AppComponent.
 */
@FragmentScope
@Component(modules = SystemDeviceFragmentModule.class, dependencies = AppComponent.class)
public interface SystemDeviceFragmentComponent {
    /**
     * Fills the fragment's injected fields; they are unset before this runs.
     */
    void inject(SystemDeviceFragment fragment);
}
