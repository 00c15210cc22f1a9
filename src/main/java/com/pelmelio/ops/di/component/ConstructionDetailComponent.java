/*
 * Activity graph whose bindings come only from ConstructionDetailModule and AppComponent's
 * provision methods.
 */
package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.ConstructionDetailModule;
import com.pelmelio.ops.mvp.ui.activity.work.ConstructionDetailActivity;

import dagger.Component;

/**
 * Injects ConstructionDetailActivity with the bindings of ConstructionDetailModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = ConstructionDetailModule.class, dependencies = AppComponent.class)
public interface ConstructionDetailComponent {
    void inject(ConstructionDetailActivity activity);
}
