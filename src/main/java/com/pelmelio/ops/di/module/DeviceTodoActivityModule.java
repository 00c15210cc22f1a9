/*
 * Dagger module that supplies the View passed in at construction and binds
 * DeviceTodoActivityContract.Model to an injected DeviceTodoActityModel, both kept once per
 * activity scope.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.DeviceTodoActivityContract;
import com.pelmelio.ops.mvp.model.DeviceTodoActityModel;

import dagger.Provides;

@dagger.Module
public class DeviceTodoActivityModule {
    private  DeviceTodoActivityContract.View view;

    public DeviceTodoActivityModule(DeviceTodoActivityContract.View view){this.view = view;}
    @ActivityScope
    @Provides
    public DeviceTodoActivityContract.View provideView(){
         return view;
    }
     @ActivityScope
     @Provides
     DeviceTodoActivityContract.Model provideUserModel(DeviceTodoActityModel model){
          return model;
     }
}
