/*
 * Declares the activity-scoped bindings for the device detail screen: the view passed to the
 * constructor, DeviceDetailModel exposed as the contract's Model, and three adapters the module
 * creates itself. Because each method carries @ActivityScope, a component using this module keeps
 * one instance of each binding for its lifetime.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.DeviceDetailContract;
import com.pelmelio.ops.mvp.model.DeviceDetailModel;
import com.pelmelio.ops.mvp.ui.adapter.DeviceDetaiModelAdapter;
import com.pelmelio.ops.mvp.ui.adapter.DeviceDetaiParameterAdapter;
import com.pelmelio.ops.mvp.ui.adapter.DeviceDetaiRelationAdapter;

import dagger.Provides;

@dagger.Module
public class DeviceDetailModule {
    /**
     * Set once by the constructor and returned unchanged by provideView, with no null check of its
     * own.
     */
    private DeviceDetailContract.View view;

    public DeviceDetailModule(DeviceDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    DeviceDetailContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    DeviceDetailContract.Model provideModel(DeviceDetailModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    DeviceDetaiParameterAdapter provideOneAdapter() {
        return new DeviceDetaiParameterAdapter();
    }

    @ActivityScope
    @Provides
    DeviceDetaiModelAdapter provideTwoAdapter() {
        return new DeviceDetaiModelAdapter();
    }


    @ActivityScope
    @Provides
    DeviceDetaiRelationAdapter provideRelationAdapter() {
        return new DeviceDetaiRelationAdapter();
    }
}
