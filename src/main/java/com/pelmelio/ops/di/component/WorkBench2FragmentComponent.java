package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.di.module.WorkBenchFragmentModule;
import com.pelmelio.ops.mvp.ui.fragment.home.WorkBench2Fragment;

import dagger.Component;

/**
 * Injects WorkBench2Fragment with the bindings of WorkBenchFragmentModule and the app-wide AppComponent.
 */
@FragmentScope
@Component(modules = WorkBenchFragmentModule.class, dependencies = AppComponent.class)
public interface WorkBench2FragmentComponent {
    /**
     * Reuses WorkBenchFragmentModule from WorkBenchFragmentComponent; edits to that module change
     * both fragments' graphs, though instances stay per component.
     */
    void inject(WorkBench2Fragment fragment);
}
