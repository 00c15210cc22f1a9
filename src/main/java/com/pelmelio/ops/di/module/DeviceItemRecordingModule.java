/*
 * Binds the recording screen's view from the constructor and exposes mBaseModel as
 * BaseContract.Model, both activity-scoped. The screen shares the base contract's model type
 * instead of a dedicated one.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.DeviceItemRecordingContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.Provides;

@dagger.Module
public class DeviceItemRecordingModule {

    private DeviceItemRecordingContract.View view;

    public DeviceItemRecordingModule(DeviceItemRecordingContract.View view) {
        this.view = view;
    }


    @ActivityScope
    @Provides
    public DeviceItemRecordingContract.View provideView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    public BaseContract.Model provideModel(mBaseModel model){
        return model;
    }
}
