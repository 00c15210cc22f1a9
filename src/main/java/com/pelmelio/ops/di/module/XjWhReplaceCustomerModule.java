/*
 * Activity-scoped Dagger bindings for the replace-customer screen: the View handed in at
 * construction, and mBaseModel bound as the shared BaseContract.Model.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.XjWhReplaceCustomerContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.Provides;

@dagger.Module
public class XjWhReplaceCustomerModule {
    private XjWhReplaceCustomerContract.View view;

    /**
     * 构建XjWhReplaceCustomerModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public XjWhReplaceCustomerModule(XjWhReplaceCustomerContract.View view) {
        // The View is kept as given; a null here only surfaces when the generated view factory
        // rejects it.
        this.view = view;
    }

    @ActivityScope
    @Provides
    public XjWhReplaceCustomerContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public BaseContract.Model provideModel(mBaseModel model) {
        return model;
    }

}
