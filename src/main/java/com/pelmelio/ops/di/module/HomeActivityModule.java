/*
 * Puts the stored View into the graph and exposes the graph's HomeActivityModel under the Model
 * interface.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.HomeActivityContract;
import com.pelmelio.ops.mvp.model.HomeActivityModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the home activity as HomeActivityContract.View and HomeActivityModel as its Model.
 */
@Module
public class HomeActivityModule {
    private HomeActivityContract.View view;

    /**
     * 构建HomeActivityModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public HomeActivityModule(HomeActivityContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HomeActivityContract.View provideView() {
        return this.view;
    }

    /**
     * Scoped, so every consumer in one built component gets the same model.
     */
    @ActivityScope
    @Provides
    HomeActivityContract.Model provideModel(HomeActivityModel model) {
        return model;
    }
}
