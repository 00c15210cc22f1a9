/*
 * ChangeOrderUpComingFragmentComponent reuses this same module, so ChangeOrderAllFragmentModule's
 * bindings serve both fragments.
 */
package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.di.module.ChangeOrderAllFragmentModule;
import com.pelmelio.ops.mvp.ui.fragment.changeorder.ChangerOrderAllFragment;

import dagger.Component;

/**
 * Injects ChangerOrderAllFragment with the bindings of ChangeOrderAllFragmentModule and the app-wide AppComponent.
 */
@FragmentScope
@Component(modules = ChangeOrderAllFragmentModule.class, dependencies = AppComponent.class)
public interface ChangeOrderAllFragmentComponent {
    void inject(ChangerOrderAllFragment fragment);
}
