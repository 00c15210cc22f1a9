/*
 * Dagger module for Home3Fragment under FragmentScope. It returns the View given at construction
 * and binds Home3FragmentModel as Home3FragmentContract.Model.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.mvp.contract.Home3FragmentContract;
import com.pelmelio.ops.mvp.model.Home3FragmentModel;

import dagger.Provides;

@dagger.Module
public class Home3FragmentModule {
    private Home3FragmentContract.View view;

    /**
     * 构建Home3FragmentModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public Home3FragmentModule(Home3FragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    Home3FragmentContract.View provideWorkOrderView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    Home3FragmentContract.Model provideWorkOrderModel(Home3FragmentModel model) {
        // Returns the injected Home3FragmentModel unchanged, exposed under its contract type.
        return model;
    }

}
