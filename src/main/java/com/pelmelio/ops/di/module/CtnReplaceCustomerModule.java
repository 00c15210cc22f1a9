/*
 * Module for the customer-replace screen that hands out the view given to its constructor and
 * exposes the injected mBaseModel as BaseContract.Model, both under ActivityScope so a component
 * reuses one instance of each.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.CtnReplaceCustomerContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.Provides;

@dagger.Module
//构建CtnReplaceCustomerFragment的模块
public class CtnReplaceCustomerModule {
    /**
     * Set once by the constructor; a null here makes the view factory throw on injection.
     */
    private CtnReplaceCustomerContract.View view;

    /**
     * 构建CtnReplaceCustomerFragment的模块
     *
     * @param view
     */
    public CtnReplaceCustomerModule(CtnReplaceCustomerContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public CtnReplaceCustomerContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public BaseContract.Model provideModel(mBaseModel model) {
        return model;
    }
}
