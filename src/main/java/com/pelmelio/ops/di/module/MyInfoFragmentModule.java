/*
 * Binds the view passed in at construction and a MyInfoFragmentModel, as the view and Model of the
 * MyInfoFragment contract, under FragmentScope.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.mvp.contract.MyInfoFragmentContract;
import com.pelmelio.ops.mvp.model.MyInfoFragmentModel;

import dagger.Provides;

@dagger.Module
public class MyInfoFragmentModule {

    /**
     * Set only by the constructor. The matching view factory throws on get() if this is null.
     */
    private MyInfoFragmentContract.View view;

    /**
     * 构建MyInfoFragmentModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public MyInfoFragmentModule(MyInfoFragmentContract.View view) {
        this.view = view;
    }

    /**
     * 将View的实现类通过方法方法的形式提供给presenter
     */
    @FragmentScope
    @Provides
    MyInfoFragmentContract.View provideWorkOrderView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    MyInfoFragmentContract.Model provideWorkOrderModel(MyInfoFragmentModel model) {
        return model;
    }
}
