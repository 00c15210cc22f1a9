package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.FaultDetailActityModule;
import com.pelmelio.ops.mvp.ui.activity.work.FaultDetailActivity;

import dagger.Component;

/**
 * Injects FaultDetailActivity with the bindings of FaultDetailActityModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = FaultDetailActityModule.class, dependencies = AppComponent.class)
public interface FaultDetailActityComponent {
    /**
     * Injected fields of FaultDetailActivity stay null until this call returns, so read them only
     * afterwards.
     */
    void inject(FaultDetailActivity activity);
}
