/*
 * Generated as DaggerCreateChangeOrderComponent; its builder takes the AppComponent, and build()
 * fails if it is missing.
 */
package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.CreateChangeOrderModule;
import com.pelmelio.ops.mvp.ui.activity.changeorder.CreateChangeOrderActivity;

import dagger.Component;

/**
 * Injects CreateChangeOrderActivity with the bindings of CreateChangeOrderModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = CreateChangeOrderModule.class, dependencies = AppComponent.class)
public interface CreateChangeOrderComponent {
    void inject(CreateChangeOrderActivity activity);
}
