/*
 * Dagger module for the fault replace-customer screen under ActivityScope. It returns the View
 * given at construction and binds mBaseModel as BaseContract.Model.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.FaultReplaceCustomerContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.Provides;

@dagger.Module
public class FaultReplaceCustomerModule {
    private FaultReplaceCustomerContract.View view;

    public FaultReplaceCustomerModule(FaultReplaceCustomerContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public FaultReplaceCustomerContract.View provideView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    public BaseContract.Model provideModel(mBaseModel model){
        return model;
    }
}
