/*
 * Binds the view passed to the constructor and an injected mBaseModel as the view and
 * BaseContract.Model for the OpinionList screen, both under ActivityScope.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.OpinionListContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.Provides;

@dagger.Module
public class OpinionListModule {

    /**
     * Set only by the constructor and returned unchanged by provideView.
     */
    private OpinionListContract.View view;

    public OpinionListModule(OpinionListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public OpinionListContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public BaseContract.Model provideModel(mBaseModel model) {
        return model;
    }
}
