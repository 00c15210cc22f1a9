package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.di.module.Home2FragmentModule;
import com.pelmelio.ops.mvp.ui.fragment.home.Home2Fragment;

import dagger.Component;

/**
 * Injects Home2Fragment with the bindings of Home2FragmentModule and the app-wide AppComponent.
 */
@FragmentScope
@Component(modules = Home2FragmentModule.class, dependencies = AppComponent.class)
public interface Home2FragmentComponent {
    void inject(Home2Fragment fragment);
}
