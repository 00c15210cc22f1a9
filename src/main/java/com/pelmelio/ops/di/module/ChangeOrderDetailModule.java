/*
 * Dagger module for an @ActivityScope component that exposes the view passed to its constructor
 * and binds BaseContract.Model to an injected mBaseModel, not to a
 * ChangeOrderDetailContract.Model.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.ChangeOrderDetailContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.Module;
import dagger.Provides;

@Module
//构建ChangeOrderDetailModule
public class ChangeOrderDetailModule {
    /**
     * Returned as is by provideView; the view factory's null check is the only guard on it.
     */
    private ChangeOrderDetailContract.View view;

    /**
     * 构建ChangeOrderDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ChangeOrderDetailModule(ChangeOrderDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ChangeOrderDetailContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public BaseContract.Model provideModel(mBaseModel model) {
        return model;
    }

}
