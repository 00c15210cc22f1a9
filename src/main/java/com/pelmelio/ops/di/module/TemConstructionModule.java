/*
 * Binds the TemConstructionContract.View given to the constructor and exposes the shared
 * mBaseModel as BaseContract.Model, both under activity scope.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.TemConstructionContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.Provides;

@dagger.Module
public class TemConstructionModule {
    //构建TemConstructionModule时,将View的实现类传进来,这样就可以提供View的实现类给Presenter
    private TemConstructionContract.View view;

    public TemConstructionModule(TemConstructionContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public TemConstructionContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public BaseContract.Model provideModel(mBaseModel model) {
        // Returns the same instance unchanged; only its static type changes to the contract
        // interface.
        return model;
    }
}
