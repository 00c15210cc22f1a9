/*
 * Supplies the task manager screen's Dagger bindings: the view given to the constructor,
 * TaskManagerModel exposed as the contract model, a linear layout manager built from the view's
 * activity, and a new TaskManagerAdapter. Every binding is activity-scoped, so one component
 * reuses a single instance of each.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.TaskManagerContract;
import com.pelmelio.ops.mvp.model.TaskManagerModel;
import com.pelmelio.ops.mvp.ui.adapter.TaskManagerAdapter;

import dagger.Provides;

@dagger.Module
public class TaskManagerModule {
    /**
     * Set once in the constructor and never replaced; a null value is reported only when the view
     * binding is first requested.
     */
    private TaskManagerContract.View view;

    /**
     * 构建TaskManagerModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public TaskManagerModule(TaskManagerContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TaskManagerContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    TaskManagerContract.Model provideModel(TaskManagerModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(TaskManagerContract.View view) {
        // Static, so no module instance is needed; the manager lays out items vertically.
        return new LinearLayoutManager(view.getActivity());
    }

    @ActivityScope
    @Provides
    TaskManagerAdapter provideAdapter() {
        return new TaskManagerAdapter();
    }
}
