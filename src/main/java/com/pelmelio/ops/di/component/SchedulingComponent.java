package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.SchedulingModule;
import com.pelmelio.ops.mvp.ui.activity.work.SchedulingActivity;

import dagger.Component;

/**
 * Injects SchedulingActivity with the bindings of SchedulingModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = SchedulingModule.class, dependencies = AppComponent.class)
public interface SchedulingComponent {
    void inject(SchedulingActivity activity);
}
