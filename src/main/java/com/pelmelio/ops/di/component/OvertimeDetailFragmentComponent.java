/*
 * Dagger generates the implementation, fed by an OvertimeDetailFragmentModule and the
 * AppComponent; @FragmentScope bindings live once per built component.
 */
package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.di.module.OvertimeDetailFragmentModule;
import com.pelmelio.ops.mvp.ui.fragment.overtime.OvertimeDetailFragment;

import dagger.Component;

/**
 * Injects OvertimeDetailFragment with the bindings of OvertimeDetailFragmentModule and the app-wide AppComponent.
 */
@FragmentScope
@Component(modules = OvertimeDetailFragmentModule.class, dependencies = AppComponent.class)
public interface OvertimeDetailFragmentComponent {
    /**
     * Sets the fragment's injected fields; run it before those fields are used.
     */
    void inject(OvertimeDetailFragment fragment);
}
