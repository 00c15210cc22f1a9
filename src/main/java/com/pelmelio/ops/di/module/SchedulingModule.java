/*
 * Dagger module that binds four things, each under ActivityScope: the SchedulingContract.View
 * given at construction, an injected SchedulingModel as the contract Model, a LinearLayoutManager
 * built from the view's activity, and a new SchedulingAdapter.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.LinearLayoutManager;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.SchedulingContract;
import com.pelmelio.ops.mvp.model.SchedulingModel;
import com.pelmelio.ops.mvp.ui.adapter.SchedulingAdapter;

import dagger.Provides;

@dagger.Module
public class SchedulingModule {
    private SchedulingContract.View view;

    /**
     * 构建SchedulingModule时，将view的实现类传进来，这样就可以通过view的实现类获取Activity
     *
     * @param view
     */
    public SchedulingModule(SchedulingContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SchedulingContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    SchedulingContract.Model provideModel(SchedulingModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    static LinearLayoutManager provideLayoutManager(SchedulingContract.View view) {
        return new LinearLayoutManager(view.getActivity());
    }

    @ActivityScope
    @Provides
    SchedulingAdapter provideAdapter() {
        return new SchedulingAdapter();
    }
}
