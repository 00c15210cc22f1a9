package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.SchedulUserModule;
import com.pelmelio.ops.mvp.ui.activity.work.SchedulUserActivity;

import dagger.Component;

/**
 * Injects SchedulUserActivity with the bindings of SchedulUserModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = SchedulUserModule.class, dependencies = AppComponent.class)
public interface SchedulUserComponent {
    /**
     * Scoped bindings are cached in the component, so they last exactly as long as the component
     * built for SchedulUserActivity.
     */
    void inject(SchedulUserActivity activity);
}
