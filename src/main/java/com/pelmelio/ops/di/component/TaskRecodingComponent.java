package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.TaskRecodingModule;
import com.pelmelio.ops.mvp.ui.activity.work.TaskRecodingActivity;

import dagger.Component;

/**
 * Injects TaskRecodingActivity with the bindings of TaskRecodingModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = TaskRecodingModule.class, dependencies = AppComponent.class)
public interface TaskRecodingComponent {
    /**
     * If TaskRecodingModule lacks a no-argument constructor, it needs explicit builder
     * registration; otherwise build() throws IllegalStateException.
     */
    void inject(TaskRecodingActivity activity);
}
