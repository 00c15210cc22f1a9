package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.TaskAddBatchModule;
import com.pelmelio.ops.mvp.ui.activity.task.TaskAddBatchActivity;

import dagger.Component;

/**
 * Injects TaskAddBatchActivity with the bindings of TaskAddBatchModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = TaskAddBatchModule.class, dependencies = AppComponent.class)
public interface TaskAddBatchComponent {
    void inject(TaskAddBatchActivity activity);
}
