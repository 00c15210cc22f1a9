/*
 * Module for the device attribute fragment that returns the view passed to its constructor and
 * exposes the injected DeviceAttributeFragmentModel as the contract Model, each under
 * FragmentScope so one fragment component reuses a single instance.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.mvp.contract.DeviceAttributeFragmentContract;
import com.pelmelio.ops.mvp.model.DeviceAttributeFragmentModel;

import dagger.Provides;

@dagger.Module
//构建DeviceAttributeFragment的模块
public class DeviceAttributeFragmentModule {
    private DeviceAttributeFragmentContract.View view;

    /**
     * 构建DeviceAttributeFragment的模块
     *
     * @param view
     */
    public DeviceAttributeFragmentModule(DeviceAttributeFragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    public DeviceAttributeFragmentContract.View provideView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    public DeviceAttributeFragmentContract.Model provideModel(DeviceAttributeFragmentModel model) {
        return model;
    }
}
