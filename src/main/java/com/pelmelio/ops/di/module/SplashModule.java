/*
 * Feeds the constructor's View into the graph and binds the graph's SplashModel to
 * SplashContract.Model.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.SplashContract;
import com.pelmelio.ops.mvp.model.SplashModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the launcher as SplashContract.View and SplashModel as its Model.
 */
@Module
public class SplashModule {
    private SplashContract.View view;

    /**
     * 构建SplashModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public SplashModule(SplashContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SplashContract.View provideView() {
        return this.view;
    }

    /**
     * Scoped per built component, so all consumers share one model.
     */
    @ActivityScope
    @Provides
    SplashContract.Model provideModel(SplashModel model) {
        return model;
    }
}
