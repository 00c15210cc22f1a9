package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.TemConstructionModule;
import com.pelmelio.ops.mvp.ui.activity.work.TemConstructionActivity;

import dagger.Component;

/**
 * Injects TemConstructionActivity with the bindings of TemConstructionModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = TemConstructionModule.class, dependencies = AppComponent.class)
public interface TemConstructionComponent {
    void inject(TemConstructionActivity activity);
}
