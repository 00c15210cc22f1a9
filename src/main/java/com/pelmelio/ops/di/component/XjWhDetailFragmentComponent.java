package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.di.module.XjWhDetailFragmentModule;
import com.pelmelio.ops.mvp.ui.fragment.work.XjWhDetailFragment;

import dagger.Component;

/**
 * Injects XjWhDetailFragment with the bindings of XjWhDetailFragmentModule and the app-wide AppComponent.
 */
@FragmentScope
@Component(modules = XjWhDetailFragmentModule.class, dependencies = AppComponent.class)
public interface XjWhDetailFragmentComponent {
    /**
     * The same module also backs XjWhDetail2FragmentComponent, so a binding change here must keep
     * XjWhDetail2Fragment injectable too.
     */
    void inject(XjWhDetailFragment fragment);
}
