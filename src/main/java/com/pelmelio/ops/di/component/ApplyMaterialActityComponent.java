/*
 * Builds a per-activity Dagger graph; the generated DaggerApplyMaterialActityComponent builder
 * needs the AppComponent instance before build().
 */
package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.ApplyMaterialActityModule;
import com.pelmelio.ops.mvp.ui.activity.applymaterial.ApplyMaterialActivity;

import dagger.Component;

/**
 * Injects ApplyMaterialActivity with the bindings of ApplyMaterialActityModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = ApplyMaterialActityModule.class, dependencies = AppComponent.class)
public interface ApplyMaterialActityComponent {
    void inject(ApplyMaterialActivity activity);
}
