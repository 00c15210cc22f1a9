/*
 * Activity-level graph joining ChangeOrderDetailModule bindings with whatever AppComponent
 * exposes.
 */
package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.ChangeOrderDetailModule;
import com.pelmelio.ops.mvp.ui.activity.changeorder.ChangerOrderDetailActivity;

import dagger.Component;

/**
 * Injects ChangerOrderDetailActivity with the bindings of ChangeOrderDetailModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = ChangeOrderDetailModule.class, dependencies = AppComponent.class)
public interface ChangeOrderDetailComponent {
    void inject(ChangerOrderDetailActivity activity);
}
