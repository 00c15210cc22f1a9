package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.di.module.ArchiveOneFragmentModule;
import com.pelmelio.ops.mvp.ui.fragment.archive.ArchiveOneFragment;

import dagger.Component;

/**
 * Injects ArchiveOneFragment with the bindings of ArchiveOneFragmentModule and the app-wide AppComponent.
 */
@FragmentScope
@Component(modules = ArchiveOneFragmentModule.class, dependencies = AppComponent.class)
public interface ArchiveOneFragmentComponent {
    /**
     * Dagger generates this injector at compile time, so a binding missing from
     * ArchiveOneFragmentModule or AppComponent fails the build.
     */
    void inject(ArchiveOneFragment fragment);
}
