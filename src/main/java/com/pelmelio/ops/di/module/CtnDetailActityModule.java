/*
 * Dagger module, scoped to the activity, that returns the CtnDetailActityContract.View given to
 * its constructor and exposes a CtnDetailActityModel from the graph as the Model contract through
 * provideUserModel.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.CtnDetailActityContract;
import com.pelmelio.ops.mvp.model.CtnDetailActityModel;

import dagger.Module;
import dagger.Provides;

/**
 * ================================================
 * Dagger2 可以通过 {@link Module} 注入一些自定义对象,比如 {@link CtnDetailActityContract.Model,CtnDetailActityModel} 的实现类
 * ================================================
 */
@Module
public class CtnDetailActityModule {
    /**
     * Kept unchecked for the module's lifetime and returned by provideView.
     */
    private CtnDetailActityContract.View view;

    /**
     * 构建CtnDetailActityModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public CtnDetailActityModule(CtnDetailActityContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CtnDetailActityContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    CtnDetailActityContract.Model provideUserModel(CtnDetailActityModel model) {
        // The model is already built by the graph, and this method only widens it to the contract
        // type.
        return model;
    }
}
