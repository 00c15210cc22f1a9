/*
 * Reuses ChangeOrderAllFragmentModule, the module behind ChangeOrderAllFragmentComponent, so both
 * fragments receive the same kinds of bindings.
 */
package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.di.module.ChangeOrderAllFragmentModule;
import com.pelmelio.ops.mvp.ui.fragment.changeorder.ChangerOrderUpcomingFragment;

import dagger.Component;

/**
 * Injects ChangerOrderUpcomingFragment with the bindings of ChangeOrderAllFragmentModule and the app-wide AppComponent.
 */
@FragmentScope
@Component(modules = ChangeOrderAllFragmentModule.class, dependencies = AppComponent.class)
public interface ChangeOrderUpComingFragmentComponent {
    void inject(ChangerOrderUpcomingFragment fragment);
}
