/*
 * Joins CtnReplaceCustomerModule with AppComponent's exported objects into one activity-scoped
 * graph.
 */
package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.CtnReplaceCustomerModule;
import com.pelmelio.ops.mvp.ui.activity.work.CtnReplaceCustomerActivity;

import dagger.Component;

/**
 * Injects CtnReplaceCustomerActivity with the bindings of CtnReplaceCustomerModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = CtnReplaceCustomerModule.class, dependencies = AppComponent.class)
public interface CtnReplaceCustomerComponent {
    void inject(CtnReplaceCustomerActivity activity);
}
