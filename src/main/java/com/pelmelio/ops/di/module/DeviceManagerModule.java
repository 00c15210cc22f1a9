/*
 * Dagger module for the device manager screen that hands out the View given at construction and a
 * Model, each kept once per activity scope.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.DeviceManageContract;
import com.pelmelio.ops.mvp.model.DeviceManagerModel;

import dagger.Provides;

@dagger.Module
public class DeviceManagerModule {
    private DeviceManageContract.View view;

    /**
     * 构建DeviceManagerModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public DeviceManagerModule(DeviceManageContract.View view) {
        this.view = view;
    }
    @ActivityScope
    @Provides
    public DeviceManageContract.View provideDetailView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    public DeviceManageContract.Model provideDetailModel(DeviceManagerModel model){
        return model;
    }
}
