/*
 * Module for the device change record activity that returns the view passed to its constructor and
 * exposes the injected DeviceChangeRecordModel as the contract Model, each under ActivityScope.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.DeviceChangeRecordContract;
import com.pelmelio.ops.mvp.model.DeviceChangeRecordModel;

import dagger.Provides;

@dagger.Module
//构建DeviceChangeRecordActivity的模块
public class DeviceChangeRecordModule {
    private DeviceChangeRecordContract.View view;

    /**
     * 构建DeviceChangeRecordActivity的模块
     *
     * @param view
     */
    public DeviceChangeRecordModule(DeviceChangeRecordContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    DeviceChangeRecordContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    DeviceChangeRecordContract.Model provideModel(DeviceChangeRecordModel model) {
        return model;
    }
}
