/*
 * Dagger module for an @ActivityScope component that hands out the list view passed to its
 * constructor and binds ChangeOrderListContract.Model to an injected ChangeOrderListModel.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.ChangeOrderListContract;
import com.pelmelio.ops.mvp.model.ChangeOrderListModel;

import dagger.Module;
import dagger.Provides;

@Module
//构建ChangeOrderListModule,注入的时候会从该类中寻找某种类型的对象的创建方法
public class ChangeOrderListModule {
    private ChangeOrderListContract.View view;

    /**
     * 构建ChangeOrderListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ChangeOrderListModule(ChangeOrderListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ChangeOrderListContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ChangeOrderListContract.Model provideModel(ChangeOrderListModel model) {
        return model;
    }

}
