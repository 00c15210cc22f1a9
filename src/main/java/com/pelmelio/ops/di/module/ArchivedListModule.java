/*
 * Binds ArchivedListContract.View to the instance given at construction. It binds the shared
 * BaseContract.Model to an injected mBaseModel, not to a list-specific model. Both bindings use
 * ActivityScope.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.ArchivedListContract;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.Provides;

@dagger.Module
public class ArchivedListModule {
    private ArchivedListContract.View view;

    /**
     * 构建ArchivedListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ArchivedListModule(ArchivedListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ArchivedListContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public BaseContract.Model provideModel(mBaseModel model) {
        return model;
    }
}
