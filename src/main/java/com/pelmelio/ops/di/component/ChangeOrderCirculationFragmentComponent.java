/*
 * Fragment graph whose generated builder requires the AppComponent; build() throws if that
 * dependency was not set.
 */
package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.di.module.ChangeOrderCirculationFragmentModule;
import com.pelmelio.ops.mvp.ui.fragment.changeorder.ChangerOrderCirculationFragment;

import dagger.Component;

/**
 * Injects ChangerOrderCirculationFragment with the bindings of ChangeOrderCirculationFragmentModule and the app-wide AppComponent.
 */
@FragmentScope
@Component(modules = ChangeOrderCirculationFragmentModule.class, dependencies = AppComponent.class)
public interface ChangeOrderCirculationFragmentComponent {
    void inject(ChangerOrderCirculationFragment fragment);
}
