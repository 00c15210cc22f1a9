/*
 * Binds the home fragment's View and Model for fragment-scoped injection. The View is the object
 * passed to the constructor, and the Model binding exposes an injected HomeFragmentModel through
 * its contract interface.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.mvp.contract.HomeFragmentContract;
import com.pelmelio.ops.mvp.model.HomeFragmentModel;

import dagger.Provides;

@dagger.Module
public class HomeFragmentModule {
    private HomeFragmentContract.View view;

    public HomeFragmentModule(HomeFragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    HomeFragmentContract.View provideWorkOrderView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    HomeFragmentContract.Model provideWorkOrderModel(HomeFragmentModel model) {
        return model;
    }
}
