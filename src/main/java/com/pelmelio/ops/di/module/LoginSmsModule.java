/*
 * Binds the LoginSms screen's View, set at construction, and exposes an injected mBaseModel as
 * BaseContract.Model, both under activity scope, in the same shape as IbeaconListModule.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.LoginSmsContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.Provides;

@dagger.Module
public class LoginSmsModule {
    private LoginSmsContract.View view;

    public LoginSmsModule(LoginSmsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public LoginSmsContract.View provideView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    public BaseContract.Model provideModel(mBaseModel model){
        return model;
    }
}
