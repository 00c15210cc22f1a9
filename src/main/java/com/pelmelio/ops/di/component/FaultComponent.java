package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.FaultModule;
import com.pelmelio.ops.mvp.ui.activity.work.FaultActivity;

import dagger.Component;

/**
 * Injects FaultActivity with the bindings of FaultModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = FaultModule.class, dependencies = AppComponent.class)
public interface FaultComponent {
    /**
     * FaultModule also backs Fault2Component, so its bindings must suit Fault2Activity too.
     */
    void inject(FaultActivity activity);
}
