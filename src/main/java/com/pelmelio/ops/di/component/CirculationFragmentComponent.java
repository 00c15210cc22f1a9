package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.di.module.CirculationFragmentModule;
import com.pelmelio.ops.mvp.ui.fragment.work.CirculationFragment;

import dagger.Component;

/**
 * Injects CirculationFragment with the bindings of CirculationFragmentModule and the app-wide AppComponent.
 */
@FragmentScope
@Component(modules = CirculationFragmentModule.class, dependencies = AppComponent.class)
public interface CirculationFragmentComponent {
    void inject(CirculationFragment fragment);
}
