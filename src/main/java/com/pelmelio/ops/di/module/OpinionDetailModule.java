/*
 * Binds the view passed to the constructor and an injected mBaseModel as the view and
 * BaseContract.Model for the OpinionDetail screen, both under ActivityScope.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.OpinionDetailContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.Provides;

@dagger.Module
public class OpinionDetailModule {

    /**
     * Set only by the constructor and returned unchanged by provideView.
     */
    private OpinionDetailContract.View view;

    public OpinionDetailModule(OpinionDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public OpinionDetailContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public BaseContract.Model provideModel(mBaseModel model) {
        return model;
    }
}
