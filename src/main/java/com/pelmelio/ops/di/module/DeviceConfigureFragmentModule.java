/*
 * Module for the device configure fragment that returns the view given to its constructor and
 * exposes the injected DeviceConfigureFragmentModel as the contract Model, both under
 * FragmentScope so one fragment component reuses a single instance of each.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.mvp.contract.DeviceConfigureFragmentContract;
import com.pelmelio.ops.mvp.model.DeviceConfigureFragmentModel;

import dagger.Provides;

@dagger.Module
//构建DeviceConfigureFragment的模块
public class DeviceConfigureFragmentModule {
    private DeviceConfigureFragmentContract.View view;

    /**
     * 构建DeviceConfigureFragment的模块
     *
     * @param view
     */
    public DeviceConfigureFragmentModule(DeviceConfigureFragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    public DeviceConfigureFragmentContract.View provideView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    public DeviceConfigureFragmentContract.Model provideModel(DeviceConfigureFragmentModel model) {
        return model;
    }
}
