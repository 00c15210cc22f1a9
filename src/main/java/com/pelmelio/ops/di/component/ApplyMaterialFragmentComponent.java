/*
 * Bindings marked @FragmentScope in the module live as long as the component instance built for
 * the fragment.
 */
package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.di.module.ApplyMaterialFragmentModule;
import com.pelmelio.ops.mvp.ui.fragment.work.ApplyMaterialFragment;

import dagger.Component;

/**
 * Injects ApplyMaterialFragment with the bindings of ApplyMaterialFragmentModule and the app-wide AppComponent.
 */
@FragmentScope
@Component(modules = ApplyMaterialFragmentModule.class, dependencies = AppComponent.class)
public interface ApplyMaterialFragmentComponent {
    /**
     * A fresh component per fragment gives fresh scoped objects, while repeated injections from
     * one instance share them.
     */
    void inject(ApplyMaterialFragment fragment);
}
