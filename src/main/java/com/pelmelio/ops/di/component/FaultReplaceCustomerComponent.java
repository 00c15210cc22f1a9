/*
 * Activity graph merging FaultReplaceCustomerModule bindings with AppComponent's provision methods
 * under @ActivityScope.
 */
package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.FaultReplaceCustomerModule;
import com.pelmelio.ops.mvp.ui.activity.work.FaultReplaceCustomerActivity;

import dagger.Component;

/**
 * Injects FaultReplaceCustomerActivity with the bindings of FaultReplaceCustomerModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = FaultReplaceCustomerModule.class, dependencies = AppComponent.class)
public interface FaultReplaceCustomerComponent {
    void inject(FaultReplaceCustomerActivity activity);
}
