package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.di.module.HomeFragmentModule;
import com.pelmelio.ops.mvp.ui.fragment.home.HomeFragment;

import dagger.Component;

/**
 * Injects HomeFragment with the bindings of HomeFragmentModule and the app-wide AppComponent.
 */
@FragmentScope
@Component(modules = HomeFragmentModule.class, dependencies = AppComponent.class)
public interface HomeFragmentComponent {
    /**
     * Only bindings that AppComponent exports through provision methods can reach HomeFragment,
     * not the bindings inside AppComponent's modules.
     */
    void inject(HomeFragment fragment);
}
