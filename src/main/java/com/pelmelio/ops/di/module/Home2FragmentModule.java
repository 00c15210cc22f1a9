/*
 * Dagger module for Home2Fragment under FragmentScope rather than the activity scope. It returns
 * the View given at construction and binds Home2FragmentModel as Home2FragmentContract.Model.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.mvp.contract.Home2FragmentContract;
import com.pelmelio.ops.mvp.model.Home2FragmentModel;

import dagger.Provides;

@dagger.Module
public class Home2FragmentModule {
    private Home2FragmentContract.View view;

    /**
     * 构建Home2FragmentModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public Home2FragmentModule(Home2FragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    Home2FragmentContract.View provideWorkOrderView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    Home2FragmentContract.Model provideWorkOrderModel(Home2FragmentModel model) {
        // Returns the injected Home2FragmentModel unchanged, exposed under its contract type.
        return model;
    }

}
