package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.di.module.Home3FragmentModule;
import com.pelmelio.ops.mvp.ui.fragment.home.Home3Fragment;

import dagger.Component;

/**
 * Injects Home3Fragment with the bindings of Home3FragmentModule and the app-wide AppComponent.
 */
@FragmentScope
@Component(modules = Home3FragmentModule.class, dependencies = AppComponent.class)
public interface Home3FragmentComponent {
    /**
     * Injects the exact declared type: a Home3Fragment subclass gets only fields declared on
     * Home3Fragment or its superclasses.
     */
    void inject(Home3Fragment fragment);
}
