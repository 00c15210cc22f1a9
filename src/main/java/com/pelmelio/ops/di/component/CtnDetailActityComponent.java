package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.CtnDetailActityModule;
import com.pelmelio.ops.mvp.ui.activity.work.CtnDetailActivity;

import dagger.Component;

/**
 * Injects CtnDetailActivity with the bindings of CtnDetailActityModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = CtnDetailActityModule.class, dependencies = AppComponent.class)
public interface CtnDetailActityComponent {
    /**
     * Fields of CtnDetailActivity are populated only when this returns, and reading them earlier
     * yields null.
     */
    void inject(CtnDetailActivity activity);
}
