/*
 * Supplies the IbeaconList screen's View and a base Model for activity-scoped injection. The View
 * is fixed at construction, and the Model is the injected mBaseModel, exposed as
 * BaseContract.Model.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.IbeaconListContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.Provides;

@dagger.Module
public class IbeaconListModule {
    private IbeaconListContract.View view;

    public IbeaconListModule(IbeaconListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public IbeaconListContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public BaseContract.Model provideModel(mBaseModel model) {
        return model;
    }
}
