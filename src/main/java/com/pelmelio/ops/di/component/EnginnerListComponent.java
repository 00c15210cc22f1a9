package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.EnginnerListModule;
import com.pelmelio.ops.mvp.ui.activity.work.EnginnerListActivity;

import dagger.Component;

/**
 * Injects EnginnerListActivity with the bindings of EnginnerListModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = EnginnerListModule.class, dependencies = AppComponent.class)
public interface EnginnerListComponent {
    void inject(EnginnerListActivity activity);
}
