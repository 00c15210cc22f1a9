package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.mvp.contract.TodoFragmentContract;
import com.pelmelio.ops.mvp.model.TodoFragmentModel;

import dagger.Provides;

@dagger.Module
public class TodoFragmentModule {

    /**
     * Returned unchanged by provideWorkOrderView, so a null here fails in the factory's null
     * check.
     */
    private TodoFragmentContract.View view;

    public TodoFragmentModule(TodoFragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TodoFragmentContract.View provideWorkOrderView() {
        return view;
    }

    @FragmentScope
    @Provides
    TodoFragmentContract.Model provideWorkOrderModel(TodoFragmentModel model) {
        return model;
    }
}
