/*
 * Binds ChangeDeviceListContract's view and model under ActivityScope. The view is the constructor
 * argument and the model is the injected ChangeDeviceListModel. Both provide methods are
 * package-private, so only code in this package can call them.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.ChangeDeviceListContract;
import com.pelmelio.ops.mvp.model.ChangeDeviceListModel;

import dagger.Provides;

@dagger.Module
//构建ChangeDeviceListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
public class ChangeDeviceListModule {
    private ChangeDeviceListContract.View view;

    public ChangeDeviceListModule(ChangeDeviceListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChangeDeviceListContract.View provideView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    ChangeDeviceListContract.Model provideModel(ChangeDeviceListModel model){
        return model;
    }
}
