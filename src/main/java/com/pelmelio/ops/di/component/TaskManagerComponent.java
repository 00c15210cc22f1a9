package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.TaskManagerModule;
import com.pelmelio.ops.mvp.ui.activity.work.TaskManagerActivity;

import dagger.Component;

/**
 * Injects TaskManagerActivity with the bindings of TaskManagerModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = TaskManagerModule.class, dependencies = AppComponent.class)
public interface TaskManagerComponent {
    void inject(TaskManagerActivity activity);
}
