/*
 * Binds the TaskRecodingContract.View passed to the constructor and exposes mBaseModel as
 * BaseContract.Model, both activity-scoped, so this screen uses the shared base model rather than
 * a model of its own.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.TaskRecodingContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.Provides;

@dagger.Module
public class TaskRecodingModule {
    private TaskRecodingContract.View view;

    public TaskRecodingModule(TaskRecodingContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public TaskRecodingContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public BaseContract.Model provideModel(mBaseModel model) {
        return model;
    }
}
