/*
 * Provides the activity-scoped view and model for the TaskAddBatch contract. provideView returns
 * the view given to the constructor, and provideModel returns the TaskAddBatchModel it receives
 * unchanged, typed as TaskAddBatchContract.Model.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.TaskAddBatchContract;
import com.pelmelio.ops.mvp.model.TaskAddBatchModel;

import dagger.Provides;

@dagger.Module
public class TaskAddBatchModule {
    private TaskAddBatchContract.View view;

    /**
     * 构建TaskAddBatchModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public TaskAddBatchModule(TaskAddBatchContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TaskAddBatchContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    TaskAddBatchContract.Model provideModel(TaskAddBatchModel model) {
        return model;
    }
}
