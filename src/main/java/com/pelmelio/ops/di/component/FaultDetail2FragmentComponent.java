package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.di.module.FaultDetailFragmentModule;
import com.pelmelio.ops.mvp.ui.fragment.order.FaultDetail2Fragment;

import dagger.Component;

/**
 * Injects FaultDetail2Fragment with the bindings of FaultDetailFragmentModule and the app-wide AppComponent.
 */
@FragmentScope
@Component(modules = FaultDetailFragmentModule.class, dependencies = AppComponent.class)
public interface FaultDetail2FragmentComponent {
    /**
     * Uses FaultDetailFragmentModule, so changes to that module's bindings reach this fragment's
     * graph at compile time.
     */
    void inject(FaultDetail2Fragment fragment);
}
