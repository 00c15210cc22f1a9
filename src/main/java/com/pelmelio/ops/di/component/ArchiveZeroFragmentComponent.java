package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.di.module.ArchiveZeroFragmentModule;
import com.pelmelio.ops.mvp.ui.fragment.archive.ArchiveZeroFragment;

import dagger.Component;

/**
 * Injects ArchiveZeroFragment with the bindings of ArchiveZeroFragmentModule and the app-wide AppComponent.
 */
@FragmentScope
@Component(modules = ArchiveZeroFragmentModule.class, dependencies = AppComponent.class)
public interface ArchiveZeroFragmentComponent {
    void inject(ArchiveZeroFragment fragment);
}
