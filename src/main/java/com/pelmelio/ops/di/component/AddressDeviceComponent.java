package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.di.module.AddressDeviceModule;
import com.pelmelio.ops.mvp.ui.fragment.work.AddressDeviceFragment;

import dagger.Component;

/**
 * Injects AddressDeviceFragment with the bindings of AddressDeviceModule and the app-wide AppComponent.
 */
@FragmentScope
@Component(modules = AddressDeviceModule.class, dependencies = AppComponent.class)
public interface AddressDeviceComponent {
    /**
     * Dagger's builder throws at build() unless an AppComponent is supplied, because it is a
     * declared dependency.
     */
    void inject(AddressDeviceFragment fragment);
}
