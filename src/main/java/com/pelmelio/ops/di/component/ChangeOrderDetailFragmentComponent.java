/*
 * Fragment graph; Dagger generates DaggerChangeOrderDetailFragmentComponent, built with the
 * AppComponent as its dependency.
 */
package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.di.module.ChangeOrderDetailFragmentModule;
import com.pelmelio.ops.mvp.ui.fragment.changeorder.ChangerOrderDetailFragment;

import dagger.Component;

/**
 * Injects ChangerOrderDetailFragment with the bindings of ChangeOrderDetailFragmentModule and the app-wide AppComponent.
 */
@FragmentScope
@Component(modules = ChangeOrderDetailFragmentModule.class, dependencies = AppComponent.class)
public interface ChangeOrderDetailFragmentComponent {
    void inject(ChangerOrderDetailFragment fragment);
}
