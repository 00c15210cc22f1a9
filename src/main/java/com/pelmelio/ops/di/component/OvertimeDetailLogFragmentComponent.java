/*
 * Dagger builds the implementation from an OvertimeDetailLogFragmentModule and the AppComponent;
 * only bindings the AppComponent exposes are usable here.
 */
package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.di.module.OvertimeDetailLogFragmentModule;
import com.pelmelio.ops.mvp.ui.fragment.overtime.OvertimeDetailLogFragment;

import dagger.Component;

/**
 * Injects OvertimeDetailLogFragment with the bindings of OvertimeDetailLogFragmentModule and the app-wide AppComponent.
 */
@FragmentScope
@Component(modules = OvertimeDetailLogFragmentModule.class, dependencies = AppComponent.class)
public interface OvertimeDetailLogFragmentComponent {
    /**
     * Assigns the fragment's injected fields, which stay unset until this call.
     */
    void inject(OvertimeDetailLogFragment fragment);
}
