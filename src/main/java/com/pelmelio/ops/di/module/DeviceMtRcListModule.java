/*
 * Dagger module that supplies the View given to its constructor and a model, both kept once per
 * activity scope.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.DeviceMtRcListContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.Provides;

@dagger.Module
public class DeviceMtRcListModule {
    private DeviceMtRcListContract.View view;
    public DeviceMtRcListModule(DeviceMtRcListContract.View view){this.view = view;}

    @ActivityScope
    @Provides
    public DeviceMtRcListContract.View provideView(){
         return view;
    }

    @ActivityScope
    @Provides
    public BaseContract.Model provideModel(mBaseModel model){
         return model;
    }
}
