/*
 * Dagger module that supplies the View passed in at construction and binds
 * DeviceScrapActivityContract.Model to an injected DeviceScrapActityModel, both activity scoped.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.DeviceScrapActivityContract;
import com.pelmelio.ops.mvp.model.DeviceScrapActityModel;

import dagger.Provides;

@dagger.Module
public class DeviceScrapActivityModule {
    private  DeviceScrapActivityContract.View view;

    public DeviceScrapActivityModule(DeviceScrapActivityContract.View view){this.view = view;}
    @ActivityScope
    @Provides
    public DeviceScrapActivityContract.View provideView(){
         return view;
    }
     @ActivityScope
     @Provides
     DeviceScrapActivityContract.Model provideUserModel(DeviceScrapActityModel model){
          return model;
     }
}
