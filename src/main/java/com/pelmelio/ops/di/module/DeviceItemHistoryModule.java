/*
 * Binds the history screen's view from the constructor and exposes mBaseModel as
 * BaseContract.Model, both activity-scoped. The screen therefore gets the base contract's model
 * rather than a model type of its own.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.DeviceItemHistoryContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.Provides;

@dagger.Module
public class DeviceItemHistoryModule {

    private DeviceItemHistoryContract.View view;

    public DeviceItemHistoryModule(DeviceItemHistoryContract.View view) {
        this.view = view;
    }


    @ActivityScope
    @Provides
    public DeviceItemHistoryContract.View provideView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    public BaseContract.Model provideModel(mBaseModel model){
        return model;
    }
}
