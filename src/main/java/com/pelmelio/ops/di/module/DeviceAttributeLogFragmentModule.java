/*
 * Module for the device attribute log fragment that returns the view given to its constructor and
 * exposes the injected DeviceAttributeLogFragmentModel as the contract Model, both under
 * FragmentScope so a fragment component keeps one instance of each.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.mvp.contract.DeviceAttributeLogFragmentContract;
import com.pelmelio.ops.mvp.model.DeviceAttributeLogFragmentModel;

import dagger.Provides;

@dagger.Module
//构建DeviceAttributeLogFragment的模块
public class DeviceAttributeLogFragmentModule {
    /**
     * Set only in the constructor and never reassigned.
     */
    private DeviceAttributeLogFragmentContract.View view;

    /**
     * 构建DeviceAttributeLogFragment的模块
     *
     * @param view
     */
    public DeviceAttributeLogFragmentModule(DeviceAttributeLogFragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    public DeviceAttributeLogFragmentContract.View provideView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    public DeviceAttributeLogFragmentContract.Model provideModel(DeviceAttributeLogFragmentModel model) {
        return model;
    }
}
