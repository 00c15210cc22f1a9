/*
 * Supplies the task fragment's Dagger bindings: the view given to the constructor,
 * TaskFragmentModel exposed as the contract model, a linear layout manager built from the view's
 * activity, and a new TaskAdapter. Each binding is fragment-scoped, so one component of that scope
 * reuses a single instance of each.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.mvp.contract.TaskFragmentContract;
import com.pelmelio.ops.mvp.model.TaskFragmentModel;
import com.pelmelio.ops.mvp.ui.adapter.TaskAdapter;

import dagger.Provides;

@dagger.Module
public class TaskFragmentModule {
    /**
     * Set once by the constructor and returned unchanged; a null value only fails when the view
     * binding is first requested.
     */
    private TaskFragmentContract.View view;

    /**
     * 构建TaskFragmentModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public TaskFragmentModule(TaskFragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TaskFragmentContract.View provideView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    TaskFragmentContract.Model provideModel(TaskFragmentModel model) {
        return model;
    }

    @FragmentScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(TaskFragmentContract.View view) {
        // Static because it needs only the view; LinearLayoutManager(Context) lays items out
        // vertically.
        return new LinearLayoutManager(view.getActivity());
    }

    @FragmentScope
    @Provides
    TaskAdapter provideAdapter() {
        return new TaskAdapter();
    }
}
