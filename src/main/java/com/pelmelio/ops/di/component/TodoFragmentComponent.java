package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.di.module.TodoFragmentModule;
import com.pelmelio.ops.mvp.ui.fragment.home.TodoFragment;

import dagger.Component;

/**
 * Injects TodoFragment with the bindings of TodoFragmentModule and the app-wide AppComponent.
 */
@FragmentScope
@Component(modules = TodoFragmentModule.class, dependencies = AppComponent.class)
public interface TodoFragmentComponent {
    void inject(TodoFragment fragment);
}
