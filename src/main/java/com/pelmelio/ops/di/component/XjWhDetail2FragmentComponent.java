package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.di.module.XjWhDetailFragmentModule;
import com.pelmelio.ops.mvp.ui.fragment.work.XjWhDetail2Fragment;

import dagger.Component;

/**
 * Injects XjWhDetail2Fragment with the bindings of XjWhDetailFragmentModule and the app-wide AppComponent.
 */
@FragmentScope
@Component(modules = XjWhDetailFragmentModule.class, dependencies = AppComponent.class)
public interface XjWhDetail2FragmentComponent {
    /**
     * Shares XjWhDetailFragmentModule with XjWhDetailFragmentComponent; each component builds
     * separate instances, so the two fragments share nothing scoped.
     */
    void inject(XjWhDetail2Fragment fragment);
}
