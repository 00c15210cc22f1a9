package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.ConstructionModule;
import com.pelmelio.ops.mvp.ui.activity.work.ConstructionActivity;

import dagger.Component;

/**
 * Injects ConstructionActivity with the bindings of ConstructionModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = ConstructionModule.class, dependencies = AppComponent.class)
public interface ConstructionComponent {
    void inject(ConstructionActivity activity);
}
