package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.di.module.CtnDetailFragmentModule;
import com.pelmelio.ops.mvp.ui.fragment.order.CtnDetail2Fragment;

import dagger.Component;

/**
 * Injects CtnDetail2Fragment with the bindings of CtnDetailFragmentModule and the app-wide AppComponent.
 */
@FragmentScope
@Component(modules = CtnDetailFragmentModule.class, dependencies = AppComponent.class)
public interface CtnDetail2FragmentComponent {
    /**
     * Uses CtnDetailFragmentModule, so any change to that module's bindings reaches this
     * fragment's graph at compile time.
     */
    void inject(CtnDetail2Fragment fragment);
}
